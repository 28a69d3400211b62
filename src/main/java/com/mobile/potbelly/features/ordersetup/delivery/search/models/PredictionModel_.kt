/*
 * Shows one suggested address and returns the listener given to onClick() as its tap handler. Only
 * the text goes into attributes(), so rows with equal text but different listeners list equal
 * attributes.
 */
package com.mobile.potbelly.features.ordersetup.delivery.search.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * An address suggested for what was typed.
 */
class PredictionModel_ : RowModel<PredictionModel_>() {
    private var _addressText: String? = null
    private var _onClick: View.OnClickListener? = null

    fun addressText(addressText: String) = set { _addressText = addressText }
    fun onClick(onClick: View.OnClickListener) = set { _onClick = onClick }

    override fun title(): CharSequence? = _addressText
    override fun click(): View.OnClickListener? = _onClick
    override fun attributes(): List<Any?> = listOf(_addressText)
}
