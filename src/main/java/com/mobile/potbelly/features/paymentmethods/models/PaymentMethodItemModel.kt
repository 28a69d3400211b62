/*
 * A list row for one billing account: it shows the account's name and masked card number, marks
 * the default account as selected, and passes the account to the listener on a tap.
 */
package com.mobile.potbelly.features.paymentmethods.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.billing.BillingAccount

/**
 * A saved card; tapping it offers its actions.
 */
class PaymentMethodItemModel : RowModel<PaymentMethodItemModel>() {
    private var _billingAccount: BillingAccount? = null
    private var _listener: PaymentMethodActions.Listener? = null

    fun billingAccount(billingAccount: BillingAccount) = set { _billingAccount = billingAccount }
    fun listener(listener: PaymentMethodActions.Listener) = set { _listener = listener }

    override fun title(): CharSequence? = _billingAccount?.getDisplayName()
    /**
     * Masks the number as four dots and the suffix, so suffix 1234 shows "•••• 1234".
     */
    override fun text(): CharSequence? = _billingAccount?.let { "•••• " + it.getCardSuffix() }
    /**
     * Returns a click listener only when both the account and the listener are set; otherwise it
     * returns null.
     */
    override fun click(): View.OnClickListener? = _billingAccount?.let { a -> _listener?.let { l -> View.OnClickListener { l.onAccountSelected(a) } } }
    /**
     * Marks the default account as selected; a null isDefault counts as not the default.
     */
    override fun selected(): Boolean = _billingAccount?.isDefault == true
    /**
     * Only the account is listed in the attributes; the listener is not.
     */
    override fun attributes(): List<Any?> = listOf(_billingAccount)
}
