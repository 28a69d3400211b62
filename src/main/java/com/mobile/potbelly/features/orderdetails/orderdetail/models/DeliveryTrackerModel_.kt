/*
 * Shows a delivery's dispatch status text as the row's title, read from the stored
 * OrderDispatchStatus each time title() is called.
 */
package com.mobile.potbelly.features.orderdetails.orderdetail.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.order.OrderDispatchStatus

/**
 * Where the delivery is.
 */
class DeliveryTrackerModel_ : RowModel<DeliveryTrackerModel_>() {
    private var _dispatchStatus: OrderDispatchStatus? = null

    fun dispatchStatus(dispatchStatus: OrderDispatchStatus?) = set { _dispatchStatus = dispatchStatus }

    /**
     * Null when no status was given or when the status object's text is null.
     */
    override fun title(): CharSequence? = _dispatchStatus?.status
    override fun attributes(): List<Any?> = listOf(_dispatchStatus)
}
