/*
 * A fixed row whose text comes from the payment_details string, with empty attributes.
 */
package com.mobile.potbelly.features.paymentmethods.models

import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The line under the saved cards.
 */
class PaymentMethodFooterModel : RowModel<PaymentMethodFooterModel>() {


    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.payment_details
    override fun attributes(): List<Any?> = listOf()
}
