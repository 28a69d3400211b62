/*
 * A list row that shows one suggested place's text and runs the click listener set through the
 * chained setters.
 */
package com.mobile.potbelly.features.ordersetup.pickup.search.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * A place suggested for what was typed.
 */
class PredictionItemModel : RowModel<PredictionItemModel>() {
    private var _text: String? = null
    private var _clickListener: View.OnClickListener? = null

    fun text(text: String) = set { _text = text }
    fun clickListener(clickListener: View.OnClickListener) = set { _clickListener = clickListener }

    override fun title(): CharSequence? = _text
    override fun click(): View.OnClickListener? = _clickListener
    /**
     * Only the text is listed in the attributes; the click listener is not.
     */
    override fun attributes(): List<Any?> = listOf(_text)
}
