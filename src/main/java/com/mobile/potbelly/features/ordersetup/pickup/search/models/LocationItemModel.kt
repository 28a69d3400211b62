/*
 * A list row that offers the user's current location, with a fixed title from the
 * use_current_location string and a click listener set through the chained clickListener call.
 */
package com.mobile.potbelly.features.ordersetup.pickup.search.models

import android.view.View
import com.mobile.potbelly.R
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * Searches near the user's current location.
 */
class LocationItemModel : RowModel<LocationItemModel>() {
    private var _clickListener: View.OnClickListener? = null

    fun clickListener(clickListener: View.OnClickListener) = set { _clickListener = clickListener }

    override fun title(): CharSequence? = null
    override fun titleRes(): Int = R.string.use_current_location
    override fun click(): View.OnClickListener? = _clickListener
    /**
     * The attributes are empty, so no field of this row, including its listener, is listed.
     */
    override fun attributes(): List<Any?> = listOf()
}
