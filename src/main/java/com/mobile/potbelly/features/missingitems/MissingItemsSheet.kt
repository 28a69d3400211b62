package com.mobile.potbelly.features.missingitems

import com.mobile.potbelly.R
import com.mobile.potbelly.common.FormSheet

/** Tells which items of the bag are no longer available (one a line). */
class MissingItemsSheet : FormSheet() {

    var items: List<String> = emptyList()

    override fun buildSheet() {
        setTitle(getString(R.string.legacy_missing_items_title))
        setMessage(items.joinToString("\n"))
        setButton(getString(R.string.date_picker_confirm)) { true }
    }

    companion object {
        fun newInstance(items: List<String>) = MissingItemsSheet().also { it.items = items }
    }
}
