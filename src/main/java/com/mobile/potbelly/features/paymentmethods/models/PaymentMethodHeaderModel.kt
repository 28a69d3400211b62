/*
 * A fixed row whose text comes from the payment_method string, with empty attributes.
 */
package com.mobile.potbelly.features.paymentmethods.models

import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * The title above the saved cards.
 */
class PaymentMethodHeaderModel : RowModel<PaymentMethodHeaderModel>() {


    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.payment_method
    override fun attributes(): List<Any?> = listOf()
}
