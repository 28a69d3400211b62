/*
 * Composes the level stepper inside a ConstraintLayout: a minus button pinned to the start, the
 * selected option's text centered, and a plus button pinned to the end. The neighbours of index in
 * data.optionsItems are looked up once per composition. They are captured into the two click
 * classes, so each click reports the group, the current selection and the neighbour it moves to.
 * Accessibility text for each part comes from small semantics classes built from the passed
 * descriptions.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIGroup
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel

@Composable
fun ConstraintLayoutScope.MainButtonLayoutContent(
    contentTracker: MutableState<Unit>,
    data: LevelsUIData,
    index: Int,
    testTag: String,
    plusContentDescription: String,
    minusContentDescription: String,
    requestFocus: () -> Unit,
    onClick: (
        optionGroup: ProductOptionsUIGroup,
        previousOption: ProductOptionsUIModel?,
        nextOption: ProductOptionsUIModel?,
    ) -> Unit,
) {
    contentTracker.value = Unit

    // Destructured in order: minus, selected text, plus.
    val (minus, selected, plus) = createRefs()
    // getOrNull gives null past either end; with 3 items, index 0 has no previous option and index
    // 2 has no next option.
    val previousOption = data.optionsItems.getOrNull(index - 1)
    val nextOption = data.optionsItems.getOrNull(index + 1)
    // Shows an empty string when nothing is selected.
    val selectedOptionText = data.selectedOption?.localizedText.orEmpty()

    // No enabled flag here, so minus stays clickable at index 0 with a null previous option; the
    // click class requests focus in that case.
    TextButton(
        onClick = LevelsButtonsPreviousOptionClick(index, requestFocus, onClick, data, previousOption),
        modifier = Modifier
            .constrainAs(minus) { start.linkTo(parent.start) }
            .semantics(properties = LevelsButtonsMinusContentDescription(minusContentDescription)),
    ) {
        Text(text = "-")
    }
    Text(
        text = selectedOptionText,
        modifier = Modifier
            .constrainAs(selected) { centerHorizontallyTo(parent) }
            .testTag(testTag)
            .semantics(properties = LevelsButtonsSelectedOptionDescription(selectedOptionText)),
    )
    // Disabled at the last index, where nextOption is null.
    TextButton(
        onClick = LevelsButtonsNextOptionClick(onClick, data, nextOption),
        enabled = nextOption != null,
        modifier = Modifier
            .constrainAs(plus) { end.linkTo(parent.end) }
            .semantics(properties = LevelsButtonsPlusContentDescription(plusContentDescription)),
    ) {
        // The label is chosen by LevelsButtonsTextButton, which blanks it when no item follows
        // index.
        LevelsButtonsTextButton(index = index, data = data)
    }
}
