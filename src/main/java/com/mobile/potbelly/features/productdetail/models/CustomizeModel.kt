/*
 * Builds the customise row of a product screen. Its title is the given button text, with a string
 * resource alongside it. bind writes a body listing the added and removed option names onto the
 * rowText view. A tap goes to the given listener.
 */
package com.mobile.potbelly.features.productdetail.models

import android.view.View
import android.widget.TextView
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.common.extensions.setTextOrHide

/**
 * The product's "customize" row: the button text (the product's own, else "Customize") and the
 * options added to and removed from the defaults; tapping it opens the customisation.
 */
class CustomizeModel : RowModel<CustomizeModel>() {
    private var _buttonText: String? = null
    private var _addedOptions: List<String> = emptyList()
    private var _removedOptions: List<String> = emptyList()
    private var _clickListener: View.OnClickListener? = null

    fun buttonText(buttonText: String?) = set { _buttonText = buttonText }
    fun addedOptions(addedOptions: List<String>) = set { _addedOptions = addedOptions }
    fun removedOptions(removedOptions: List<String>) = set { _removedOptions = removedOptions }
    fun customizeClickListener(clickListener: View.OnClickListener) = set { _clickListener = clickListener }

    // The same attributes under the names the bundle screen uses.
    fun addedOptionNames(addedOptions: List<String>) = addedOptions(addedOptions)
    fun removedOptionNames(removedOptions: List<String>) = removedOptions(removedOptions)
    fun onCustomizeClicked(clickListener: View.OnClickListener) = customizeClickListener(clickListener)

    override fun title(): CharSequence? = _buttonText
    override fun titleRes(): Int = R.string.pdp_customize

    override fun bind(view: View) {
        // The base row is bound first, so the text written to rowText below is the last one set on
        // it.
        super.bind(view)
        val context = view.context
        // Each non-empty list becomes one line. For example, added [Bacon, Avocado] with no
        // removals gives only the pdp_added line. Both lists empty give an empty string, which is
        // handed to setTextOrHide.
        val text = listOfNotNull(
            _addedOptions.takeIf { it.isNotEmpty() }?.let { context.getString(R.string.pdp_added, it.joinToString(", ")) },
            _removedOptions.takeIf { it.isNotEmpty() }?.let { context.getString(R.string.pdp_removed, it.joinToString(", ")) }
        ).joinToString("\n")
        (view.findViewById<View>(R.id.rowText) as TextView).setTextOrHide(text)
    }

    override fun click(): View.OnClickListener? = _clickListener
    override fun attributes(): List<Any?> = listOf(_buttonText, _addedOptions, _removedOptions)
}
