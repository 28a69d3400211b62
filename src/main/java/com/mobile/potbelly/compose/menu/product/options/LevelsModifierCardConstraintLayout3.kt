/*
 * Defines a function object shaped as ConstraintLayout content, taking the scope, a Composer and
 * flags. It holds the card data used by LevelsModifierCardContent and a content tracker. The same
 * tracker is read by the measure policy in LevelsModifierCardConstraintLayout4.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.InvalidationStrategy
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor holds the option data, callbacks and coroutine scope as fields.
 * invalidationStrategy is a plain constructor parameter and is not kept as a field.
 */
internal class LevelsModifierCardConstraintLayout3(
    private val contentTracker: MutableState<Unit>,
    invalidationStrategy: InvalidationStrategy,
    private val compositionSource: Ref<CompositionSource>,
    private val changed: Int,
    private val firstOption: ProductOptionsUIModel?,
    private val title: String,
    private val productCalories: String,
    private val option: ProductOptionsUIModel?,
    private val index: Int,
    private val thisCard: ColumnScope,
    private val optionsItems: List<ProductOptionsUIModel?>,
    private val optionGroup: ProductOptionGroupUIModel,
    private val onClick: (ProductOptionGroupUIModel, ProductOptionsUIModel?, Int) -> Unit,
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester?
) : (ConstraintLayoutScope?, Composer, Int) -> Unit {
    /**
     * Runs as the content lambda. It first writes the tracker that
     * LevelsModifierCardConstraintLayout4 reads during measure.
     */
    override fun invoke(layoutScope: ConstraintLayoutScope?, composer: Composer, flags: Int) {
        // Forces readers of the tracker to recompose in the same pass as the content
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
