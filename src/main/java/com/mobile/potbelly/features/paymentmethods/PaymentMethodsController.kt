/*
 * Builds the payment methods list in a fixed order: a header, one item per billing account, then a
 * footer. Assigning billingAccounts requests a rebuild. Every item gets the listener passed in,
 * which is how PaymentMethodsFragment receives taps. When the list is null or empty, only the
 * header and footer are built.
 */
package com.mobile.potbelly.features.paymentmethods

import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.billing.BillingAccount
import com.mobile.potbelly.features.paymentmethods.models.PaymentMethodActions
import com.mobile.potbelly.features.paymentmethods.models.PaymentMethodFooterModel
import com.mobile.potbelly.features.paymentmethods.models.PaymentMethodHeaderModel
import com.mobile.potbelly.features.paymentmethods.models.PaymentMethodItemModel

class PaymentMethodsController(
    private val paymentMethodListener: PaymentMethodActions.Listener
) : AsyncEpoxyController(true) {

    var billingAccounts: List<BillingAccount>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        add(PaymentMethodHeaderModel().apply {
            id("paymentMethodHeader")
        })

        billingAccounts?.forEach { account ->
            add(PaymentMethodItemModel().apply {
                // Account IDs become model ids, so they must be unique and must not clash with
                // "paymentMethodHeader" or "paymentMethodFooter".
                id(account.accountId)
                billingAccount(account)
                listener(paymentMethodListener)
            })
        }

        add(PaymentMethodFooterModel().apply {
            id("paymentMethodFooter")
        })
    }
}
