package com.mobile.potbelly.features.paymentmethods.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.billing.BillingAccount

/**
 * A saved card; tapping it offers its actions.
 */
class PaymentMethodItemModel : RowModel<PaymentMethodItemModel>() {
    private var billingAccount: BillingAccount? = null
    private var listener: PaymentMethodActions.Listener? = null

    fun billingAccount(billingAccount: BillingAccount) = set { this.billingAccount = billingAccount }
    fun listener(listener: PaymentMethodActions.Listener) = set { this.listener = listener }

    override fun title(): CharSequence? = billingAccount?.getDisplayName()
    override fun text(): CharSequence? = billingAccount?.let { "•••• " + it.getCardSuffix() }
    override fun click(): View.OnClickListener? = billingAccount?.let { a -> listener?.let { l -> View.OnClickListener { l.onAccountSelected(a) } } }
    override fun selected(): Boolean = billingAccount?.isDefault == true
    override fun attributes(): List<Any?> = listOf(billingAccount)
}
