/*
 * A row that shows one piece of text as its title; a null text gives a null title.
 */
package com.mobile.potbelly.features.menu.models

import com.mobile.potbelly.common.epoxy.RowModel

/**
 * A category's description above its products.
 */
class MessageModel : RowModel<MessageModel>() {
    private var _text: String? = null

    fun text(text: String?) = set { _text = text }

    override fun title(): CharSequence? = _text
    override fun attributes(): List<Any?> = listOf(_text)
}
