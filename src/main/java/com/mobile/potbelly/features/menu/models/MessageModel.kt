package com.mobile.potbelly.features.menu.models

import com.mobile.potbelly.common.epoxy.RowModel

/**
 * A category's description above its products.
 */
class MessageModel : RowModel<MessageModel>() {
    private var text: String? = null

    fun text(text: String?) = set { this.text = text }

    override fun title(): CharSequence? = text
    override fun attributes(): List<Any?> = listOf(text)
}
