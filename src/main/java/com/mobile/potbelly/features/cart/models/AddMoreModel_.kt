package com.mobile.potbelly.features.cart.models

import android.view.View
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/** Goes back to the menu to add more items to the bag. */
class AddMoreModel_ : RowModel<AddMoreModel_>() {
    private var onClick: View.OnClickListener? = null

    fun onClick(onClick: View.OnClickListener) = set { this.onClick = onClick }

    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.add_more_items
    override fun click(): View.OnClickListener? = onClick
    override fun attributes(): List<Any?> = listOf()
}
