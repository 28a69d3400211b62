package com.mobile.potbelly.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * The date and time choices of order setup. With a placeholder, the first row ("Select a time")
 * shows greyed out in the list.
 */
class OrderTimeSelectAdapter(
    context: Context,
    items: List<String>,
    private val hasPlaceholder: Boolean = false
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        (view as? TextView)?.alpha = if (hasPlaceholder && position == 0) 0.5f else 1f
        return view
    }
}
