/*
 * Shows a bundle step's explanation as the row's only text, with no title, and makes that same
 * explanation the row's single attribute.
 */
package com.mobile.potbelly.features.productdetail.models

import com.mobile.potbelly.common.epoxy.RowModel

/** The explanation under an open bundle step. */
class StepExplanationModel : RowModel<StepExplanationModel>() {
    private var explanation: String? = null

    fun explanation(explanation: String?) = set { this.explanation = explanation }

    override fun title(): CharSequence? = null
    override fun text(): CharSequence? = explanation
    override fun attributes(): List<Any?> = listOf(explanation)
}
