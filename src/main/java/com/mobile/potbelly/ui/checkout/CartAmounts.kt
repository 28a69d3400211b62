package com.mobile.potbelly.ui.checkout

import app.billing.OrderTimePreference
import app.checkout2.Cart2

/** The basket's taxes summed. */
val Cart2.salesTax: Double get() = taxes.sumOf { it.tax }

/** What the handoff (delivery) costs the customer. */
val Cart2.deliveryFee: Double get() = customerHandoffCharge

/** True for an order placed ahead for a later time. */
val Cart2.isFutured: Boolean get() = timeMode == OrderTimePreference.ADVANCE
