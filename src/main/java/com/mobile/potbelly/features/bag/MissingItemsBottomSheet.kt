package com.mobile.potbelly.features.bag

import com.mobile.potbelly.R
import com.mobile.potbelly.common.FormSheet

/** Tells which items of the bag could not come along (one a line). */
class MissingItemsBottomSheet : FormSheet() {

    var items: List<String> = emptyList()

    override fun buildSheet() {
        setTitle(getString(R.string.legacy_missing_items_title))
        setMessage(items.joinToString("\n"))
        setButton(getString(R.string.date_picker_confirm)) { true }
    }
}
