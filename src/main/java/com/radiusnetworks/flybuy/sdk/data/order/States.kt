/*
 * Converts a possibly null API PickupStates into States. Each of the six lists comes from the
 * input when it is non-null and otherwise from DEFAULT_PICKUP_STATES, so every field falls back
 * independently.
 */
package com.radiusnetworks.flybuy.sdk.data.order

import com.radiusnetworks.flybuy.api.model.PickupStates
import com.radiusnetworks.flybuy.sdk.data.defaults.DEFAULT_PICKUP_STATES

/**
 * For example, an input with only order set yields that order list plus five default lists;
 * toMutableList gives each field a new list.
 */
internal fun PickupStates?.toStates(): States =
    States(
        (this?.order ?: DEFAULT_PICKUP_STATES.order).toMutableList(),
        (this?.customer ?: DEFAULT_PICKUP_STATES.customer).toMutableList(),
        (this?.orderOpen ?: DEFAULT_PICKUP_STATES.orderOpen).toMutableList(),
        (this?.customerOpen ?: DEFAULT_PICKUP_STATES.customerOpen).toMutableList(),
        (this?.orderDeferred ?: DEFAULT_PICKUP_STATES.orderDeferred).toMutableList(),
        (this?.customerDeferred ?: DEFAULT_PICKUP_STATES.customerDeferred).toMutableList()
    )
