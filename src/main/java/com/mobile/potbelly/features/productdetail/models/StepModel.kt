/*
 * Renders one bundle step row. The title joins the step number and name, and the text shows the
 * option currently selected in the step's modifier. A tap flips that modifier's expanded flag,
 * which also drives the selected state.
 */
package com.mobile.potbelly.features.productdetail.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.productdetail.ProductModifier

/**
 * A numbered step of a bundle ("1. Choose your sandwich") with what is chosen for it; tapping it
 * opens or closes the step.
 */
class StepModel : RowModel<StepModel>() {
    private var stepModifier: ProductModifier? = null
    private var title: String? = null
    private var stepNumber: Int? = null
    private var onStepClicked: View.OnClickListener? = null

    fun stepModifier(stepModifier: ProductModifier) = set { this.stepModifier = stepModifier }
    fun title(title: String?) = set { this.title = title }
    fun stepNumber(stepNumber: Int?) = set { this.stepNumber = stepNumber }
    fun onStepClicked(onStepClicked: View.OnClickListener) = set { this.onStepClicked = onStepClicked }

    /**
     * Null parts are dropped before joining: number 2 with "Bread" gives "2. Bread", no number
     * gives "Bread", and neither gives "".
     */
    override fun title(): CharSequence? = listOfNotNull(stepNumber?.let { "$it." }, title).joinToString(" ")
    override fun text(): CharSequence? = stepModifier?.selectedOption()?.displayName

    override fun click(): View.OnClickListener = View.OnClickListener { view ->
        stepModifier?.let { it.expanded = !it.expanded }
        onStepClicked?.onClick(view)
    }

    override fun selected(): Boolean = stepModifier?.expanded == true

    /**
     * Expanded is listed on its own, so the list changes when the flag flips even though the same
     * modifier object is held.
     */
    override fun attributes(): List<Any?> = listOf(stepModifier, title, stepNumber, stepModifier?.expanded)
}
