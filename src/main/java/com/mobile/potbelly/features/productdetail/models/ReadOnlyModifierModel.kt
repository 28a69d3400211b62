package com.mobile.potbelly.features.productdetail.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.productdetail.ProductModifier

/** A part of a bundle that cannot be changed: its name and what it comes with. */
class ReadOnlyModifierModel : RowModel<ReadOnlyModifierModel>() {
    private var readOnlyModifier: ProductModifier? = null

    fun readOnlyModifier(readOnlyModifier: ProductModifier) = set { this.readOnlyModifier = readOnlyModifier }

    override fun title(): CharSequence? = readOnlyModifier?.name
    override fun text(): CharSequence? =
        readOnlyModifier?.options?.filter { it.selected || it.isDefault }?.joinToString(", ") { it.displayName }
    override fun attributes(): List<Any?> = listOf(readOnlyModifier)
}
