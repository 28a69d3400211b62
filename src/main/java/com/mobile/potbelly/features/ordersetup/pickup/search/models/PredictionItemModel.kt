package com.mobile.potbelly.features.ordersetup.pickup.search.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * A place suggested for what was typed.
 */
class PredictionItemModel : RowModel<PredictionItemModel>() {
    private var text: String? = null
    private var clickListener: View.OnClickListener? = null

    fun text(text: String) = set { this.text = text }
    fun clickListener(clickListener: View.OnClickListener) = set { this.clickListener = clickListener }

    override fun title(): CharSequence? = text
    override fun click(): View.OnClickListener? = clickListener
    override fun attributes(): List<Any?> = listOf(text)
}
