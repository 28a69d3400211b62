package com.mobile.potbelly.common.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.mobile.potbelly.R

/**
 * A thin line between sections of the older screens' lists.
 */
class DividerModel_ : EpoxyModel<View>() {

    override fun getDefaultLayout(): Int = R.layout.item_legacy_divider

    override fun id(id: CharSequence?): DividerModel_ = apply { super.id(id) }

    override fun id(id: Long): DividerModel_ = apply { super.id(id) }
}
