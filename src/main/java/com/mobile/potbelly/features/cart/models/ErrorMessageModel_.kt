package com.mobile.potbelly.features.cart.models

import com.mobile.potbelly.common.epoxy.RowModel

/** A problem with the bag, e.g. an item the restaurant no longer has. */
class ErrorMessageModel_ : RowModel<ErrorMessageModel_>() {
    private var message: String? = null

    fun message(message: String) = set { this.message = message }

    override fun title(): CharSequence? = message
    override fun attributes(): List<Any?> = listOf(message)
}
