package com.mobile.potbelly.features.ordersetup.delivery.search.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel

/**
 * An address suggested for what was typed.
 */
class PredictionModel_ : RowModel<PredictionModel_>() {
    private var addressText: String? = null
    private var onClick: View.OnClickListener? = null

    fun addressText(addressText: String) = set { this.addressText = addressText }
    fun onClick(onClick: View.OnClickListener) = set { this.onClick = onClick }

    override fun title(): CharSequence? = addressText
    override fun click(): View.OnClickListener? = onClick
    override fun attributes(): List<Any?> = listOf(addressText)
}
