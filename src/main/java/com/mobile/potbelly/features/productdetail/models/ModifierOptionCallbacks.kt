package com.mobile.potbelly.features.productdetail.models

import android.widget.CheckBox
import com.mobile.potbelly.data.network.model.productdetail.ProductOption

/** A tick on one option of a multiple-choice group. */
object ModifierOptionCallbacks {

    interface Listener {
        fun onOptionChecked(checkBox: CheckBox, option: ProductOption)
    }
}
