package com.mobile.potbelly.features.paymentmethods.models

import com.mobile.potbelly.data.network.model.billing.BillingAccount

/** The actions of the saved cards list. */
object PaymentMethodActions {

    interface Listener {
        fun onAccountSelected(billingAccount: BillingAccount)
    }
}
