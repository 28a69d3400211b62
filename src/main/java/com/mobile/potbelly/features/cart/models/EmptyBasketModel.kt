package com.mobile.potbelly.features.cart.models

import android.view.View
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/** What an empty bag shows: tapping it goes to add items. */
open class EmptyBasketModel : RowModel<EmptyBasketModel>() {
    private var onClick: View.OnClickListener? = null

    fun onClick(onClick: View.OnClickListener) = set { this.onClick = onClick }

    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.cart_empty_bag
    override fun text(): CharSequence? = null
    override fun click(): View.OnClickListener? = onClick
    override fun attributes(): List<Any?> = listOf()
}

/** The empty-bag row under the name the bag's Epoxy helper creates it by. */
class EmptyBasketItemModel : EmptyBasketModel()
