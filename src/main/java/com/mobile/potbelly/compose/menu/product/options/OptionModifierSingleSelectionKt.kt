/*
 * Adds product option groups to a lazy grid as header or item entries: plain lists, selection
 * grids, level groups, a segmented picker, quantity cards and radio buttons. Most builders return
 * at once for a null group. They then walk the group's options, or its nested option lists, and
 * pick a card type from the list size and flags such as isDouble. Each entry's key joins a prefix,
 * the group id, an option id where there is one, and the position, so keys stay unique within the
 * grid. Grid cells get their padding from getGridPaddingValues, based on where their position
 * falls in a row. Clicks go back through the passed lambdas or through the OptionClickCallbacks
 * bundle.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.header
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.OptionModifierSingleListItem
import com.mobile.potbelly.compose.ui.buttons.RadioButtonOption
import com.mobile.potbelly.compose.ui.buttons.RoundedSingleSelectSegmentedButton
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import dimens.Dimensions

/**
 * Emits one header per non-null option. Null options are skipped but still use up an index, so
 * keys and test tags keep the positions of the full list: options [A, null, C] give tags desc_0
 * and desc_2.
 */
fun LazyGridScope.optionModifierSingleSelectionList(
    optionGroup: ProductOptionGroupUIModel?,
    onClick: (ProductOptionGroupUIModel, ProductOptionsUIModel, Boolean) -> Unit
) {
    optionGroup ?: return

    val id = optionGroup.id
    // The cleaned-up description is computed once and shared by every item's test tag.
    val description = optionGroup.description.adaptForTestTag()

    optionGroup.options.forEachIndexed { index, option ->
        option ?: return@forEachIndexed
        // The key mixes group id, option id and index, so the same option id in two groups, or
        // twice in one group, does not collide. Compose lazy layouts throw when a key is used
        // twice.
        header(key = "single_select_${id}_${option.id}_$index") {
            OptionModifierSingleListItem(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = dimens.spacingLarge)
                    .padding(bottom = dimens.spacingMedium),
                optionGroup = optionGroup,
                option = option,
                onClick = onClick,
                testTag = "${description}_$index"
            )
        }
    }
}


/**
 * Walks multiChoiceGroupInfo, a list of option lists, one grid entry per inner list. A
 * single-option list becomes a radio header if the option is a double, otherwise a single-select
 * card. A longer list becomes one two-state card. Empty inner lists match neither branch and add
 * nothing. maxItemsInRow is used only to work out padding.
 */
fun LazyGridScope.optionModifierSingleSelectionGrid(
    optionGroup: ProductOptionGroupUIModel?,
    optionClickCallbacks: OptionClickCallbacks,
    maxItemsInRow: Float = 3f
) {
    optionGroup ?: return

    val multiChoiceGroupInfo = optionGroup.multiChoiceGroupInfo
    if (multiChoiceGroupInfo.isEmpty()) return

    // This value is passed only to the two-state cards, as their enabled flag.
    val isCartItem = optionGroup.canAddItemsInSection()

    val isDoubleEnabled = optionGroup.isDoubleEnabled
    val optionId = optionGroup.id

    multiChoiceGroupInfo.forEachIndexed { outerIndex, list ->
        when {
            list.size == 1 -> {
                // The list has exactly one element, so null here means that element is null; the
                // position is skipped.
                val option = list.firstOrNull() ?: return@forEachIndexed
                // Doubles are shown as a radio header with isSingleSelection false, so taps go to
                // onOptionSelected. The group's isDoubleEnabled is passed through as the button's
                // selected state.
                if (option.isDouble) {
                    addSingleRadioButtonOption(
                        options = optionGroup,
                        onSingleClick = optionClickCallbacks.onSingleSelectionClicked,
                        onMultipleClick = optionClickCallbacks.onOptionSelected,
                        option = option,
                        index = outerIndex,
                        isSingleSelection = false,
                        isButtonEnabled = isDoubleEnabled,
                        hideExplanatoryText = true,
                    )
                } else {
                    // Keyed by outerIndex, the position in the outer list, not by any index inside
                    // the inner list.
                    item(key = "single_select_${optionId}_${option.id}_$outerIndex") {
                        OptionModifierSingleSelectionGridItem(
                            optionGroup = optionGroup,
                            callbacks = optionClickCallbacks,
                            outerIndex = outerIndex,
                            maxItemsInRow = maxItemsInRow,
                            option = option,
                        )
                    }
                }
            }

            list.size > 1 -> {
                // The two_state_grid prefix keeps these keys apart from the single_select keys
                // built from the same group and position.
                item(key = "two_state_grid_${optionId}_$outerIndex") {
                    OptionModifierSingleSelectionGridTwoState(
                        callbacks = optionClickCallbacks,
                        outerIndex = outerIndex,
                        maxItemsInRow = maxItemsInRow,
                        optionGroup = optionGroup,
                        list = list,
                        isCartItem = isCartItem
                    )
                }
            }
        }

    }
}


/**
 * Follows the same plan as the grid, but reads levelOptions. A single non-double option goes to
 * singleMultiSelectionCart together with the section's can-add flag. A longer list becomes either
 * a two-state card or a levels card.
 */
fun LazyGridScope.optionModifierLevelsSelectionList(
    optionGroup: ProductOptionGroupUIModel?,
    optionClickCallbacks: OptionClickCallbacks,
    maxItemsInRow: Float = 3f
) {
    optionGroup ?: return

    val levels = optionGroup.levelOptions
    if (levels.isEmpty()) return

    val isCartItem = optionGroup.canAddItemsInSection()
    val isDoubleEnabled = optionGroup.isDoubleEnabled
    val optionId = optionGroup.id

    levels.forEachIndexed { outerIndex, list ->
        when {
            list.size == 1 -> {
                val option = list.firstOrNull() ?: return@forEachIndexed
                if (option.isDouble) {
                    addSingleRadioButtonOption(
                        options = optionGroup,
                        onSingleClick = optionClickCallbacks.onSingleSelectionClicked,
                        onMultipleClick = optionClickCallbacks.onOptionSelected,
                        option = option,
                        index = outerIndex,
                        isSingleSelection = false,
                        isButtonEnabled = isDoubleEnabled,
                        hideExplanatoryText = true
                    )
                } else {
                    singleMultiSelectionCart(
                        option = option,
                        group = optionGroup,
                        userCanAddOptions = isCartItem,
                        optionClickCallbacks = optionClickCallbacks,
                        index = outerIndex,
                        maxItemsInRow = maxItemsInRow
                    )
                }
            }

            list.size > 1 -> {
                // Only the first option is checked. If it is null, the result falls back to false
                // and the list is shown as a levels card.
                val isTwoStateSelection = list.firstOrNull()?.containsSelectionGroupName() ?: false
                when (isTwoStateSelection) {
                    true -> {
                        // The two_state_selection and levels prefixes keep these keys apart, even
                        // though both kinds are keyed only by group id and position.
                        item(key = "two_state_selection_${optionId}_$outerIndex") {
                            TwoStateSelectionModifierCard(
                                optionsItems = list,
                                optionGroup = optionGroup,
                                onClick = optionClickCallbacks.onTwoStateSelectionClicked,
                                index = outerIndex,
                                paddingValues = getGridPaddingValues(
                                    index = outerIndex,
                                    dimens = dimens,
                                    maxItemsInRow = maxItemsInRow
                                ),
                                userCanAddOptions = isCartItem
                            )
                        }
                    }

                    false -> {
                        item(key = "levels_${optionId}_$outerIndex") {
                            optionModifierLevelsSelectionListCard(
                                callbacks = optionClickCallbacks,
                                optionGroup = optionGroup,
                                outerIndex = outerIndex,
                                maxItemsInRow = maxItemsInRow,
                                list = list,
                            )
                        }
                    }
                }
            }
        }

    }
}

/**
 * Emits every non-null option as a radio header. isSingleSelection keeps its default of true, so
 * onClick always handles taps and the empty onMultipleClick lambda is never chosen. Passing
 * background as null overrides the White default, and the radio then uses the theme background.
 */
fun LazyGridScope.radioButtonGroupOption(
    optionGroup: ProductOptionGroupUIModel,
    onClick: (ProductOptionGroupUIModel, ProductOptionsUIModel, Boolean) -> Unit,
    background: Color? = null,
) {
    optionGroup.options.forEachIndexed { index, option ->
        option ?: return@forEachIndexed
        addSingleRadioButtonOption(
            options = optionGroup,
            onSingleClick = onClick,
            onMultipleClick = { _, _, _ -> },
            background = background,
            option = option,
            index = index
        )
    }
}


/**
 * Always adds one header, even for a null group. In that case the key uses id 0 and the segmented
 * button gets an empty list. shouldShowResetModifierDialog reaches the click handler as its
 * Boolean argument.
 */
fun LazyGridScope.optionModifierPickerRow(
    modifier: Modifier = Modifier,
    optionGroup: ProductOptionGroupUIModel?,
    onClick: (ProductOptionGroupUIModel, ProductOptionsUIModel, Boolean) -> Unit,
    shouldShowResetModifierDialog: Boolean
) {
    val optionId = optionGroup?.id ?: 0
    header(key = "picker_info_$optionId") {
        OptionModifierPickerRowContent(
            modifier = modifier,
            optionGroup = optionGroup,
            onClick = onClick,
            isCartItem = shouldShowResetModifierDialog
        )
    }
}

@Composable
private fun OptionModifierPickerRowContent(
    modifier: Modifier,
    optionGroup: ProductOptionGroupUIModel?,
    onClick: (ProductOptionGroupUIModel, ProductOptionsUIModel, Boolean) -> Unit,
    isCartItem: Boolean
) {
    // Finds the first checked allowed option. indexOfFirst returns -1 when none is checked, so the
    // 0 fallback applies only when the group or its allowed list is null. For example, [unchecked,
    // checked] gives 1 and [unchecked, unchecked] gives -1.
    val selectedIndex = optionGroup?.allAllowedOptions?.indexOfFirst {
        it?.checked?.value ?: false
    } ?: 0
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colors.background)
            .padding(horizontal = dimens.spacingLarge)
            .padding(top = dimens.spacingSmall, bottom = dimens.spacingMedium)
    ) {
        val allowerOptions = optionGroup?.allAllowedOptions
        // Null options get an empty label instead of being dropped, so each label's position
        // matches its option in allAllowedOptions. The click handler depends on this when it looks
        // up the tapped index.
        val names = allowerOptions?.map { it?.name ?: "" } ?: emptyList()
        // The test tag prefix includes the current selection, so it changes whenever the checked
        // option changes.
        RoundedSingleSelectSegmentedButton(
            selectedIndex = selectedIndex,
            options = names,
            testTagPrefix = "segmented_$selectedIndex",
            onClick = { index ->
                optionGroup ?: return@RoundedSingleSelectSegmentedButton

                val allowedOptions = optionGroup.allAllowedOptions ?: return@RoundedSingleSelectSegmentedButton
                val selectedItem = allowedOptions.getOrNull(index) ?: return@RoundedSingleSelectSegmentedButton
                if (!selectedItem.checked.value) {
                    // getOrNull above ignores out-of-range and null entries. Tapping the option
                    // that is already checked does nothing, so onClick fires only when the
                    // selection changes.
                    onClick(optionGroup, selectedItem, isCartItem)
                }

            }
        )
    }
}


/**
 * Adds an optional description header, then one quantity card per remaining option. The
 * description is left out for catering. Each card gets the same can-add flag and per-option
 * maximum.
 */
fun LazyGridScope.optionModifierQuantitySelection(
    optionGroup: ProductOptionGroupUIModel?,
    onClick: (ProductOptionGroupUIModel, ProductOptionsUIModel, Int) -> Unit,
    isCatering: Boolean,
    maxItemsInRow: Float = 3f
) {
    optionGroup ?: return

    if (!isCatering) {
        header(key = "quantity_description_${optionGroup.id}") {
            QuantitySelectionDescription(optionGroup)
        }
    }

    // Passes isQuantitySelection = true, which gives a separate can-add check for quantity
    // sections. The result goes to every card as isAllowedToAddMoreItems.
    val isCartItem = optionGroup.canAddItemsInSection(isQuantitySelection = true)
    // If the group reports no maximum, each card is capped at 1.
    val maxCount = optionGroup.maxChoiceQuantityAllowed() ?: 1

    // Nulls and removal options are dropped before indexing, so index counts only the cards shown.
    // For example, [A, removal R, null, B] becomes [A, B] at indices 0 and 1, which sets both
    // their keys and their grid padding.
    val options = optionGroup.options.filterNotNull().filterNot { it.isRemoval }

    val size = options.size
    repeat(size) { index ->
        val option = options[index]
        item(key = "quantity_${option.id}_$index") {
            QuantitySelectionCard(
                optionGroup = optionGroup,
                index = index,
                maxItemsInRow = maxItemsInRow,
                option = option,
                onClick = onClick,
                isAllowedToAddMoreItems = isCartItem,
                maxCount = maxCount
            )
        }
    }
}

@Composable
private fun QuantitySelectionDescription(optionGroup: ProductOptionGroupUIModel) {
    // The format arguments are given in a fixed order: first the selection limit, then the group
    // description.
    Text(
        text = stringResource(
            R.string.choice_of_description,
            optionGroup.maxOrAggregateSelection,
            optionGroup.description
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimens.spacingLarge,
                top = dimens.spacingLarge,
                end = dimens.spacingLarge,
                bottom = dimens.spacingMedium
            )
            .testTag(optionGroup.description.adaptForTestTag() + "_explanation_text"),
        color = colors.onBackground,
        style = MaterialTheme.typography.titleSmall
    )
}

@Composable
private fun QuantitySelectionCard(
    optionGroup: ProductOptionGroupUIModel,
    index: Int,
    maxItemsInRow: Float,
    option: ProductOptionsUIModel,
    onClick: (ProductOptionGroupUIModel, ProductOptionsUIModel, Int) -> Unit,
    isAllowedToAddMoreItems: Boolean,
    maxCount: Int
) {
    // Works out the cell padding from the card's position in the filtered list, then passes
    // everything else through unchanged.
    QuantitySelectionModifierCard(
        optionGroup = optionGroup,
        option = option,
        paddingValue = getGridPaddingValues(
            index = index,
            dimens = dimens,
            maxItemsInRow = maxItemsInRow
        ),
        index = index,
        onClick = onClick,
        isAllowedToAddMoreItems = isAllowedToAddMoreItems,
        maxCount = maxCount
    )
}

@Composable
private fun OptionModifierSingleSelectionGridItem(
    optionGroup: ProductOptionGroupUIModel,
    callbacks: OptionClickCallbacks,
    outerIndex: Int,
    maxItemsInRow: Float,
    option: ProductOptionsUIModel
) {
    // Always passes selected = true, and taps go to onSingleSelectionClicked.
    SingleSelectModifierCard(
        model = optionGroup,
        option = option,
        paddingValues = getGridPaddingValues(
            index = outerIndex,
            dimens = dimens,
            maxItemsInRow = maxItemsInRow
        ),
        index = outerIndex,
        onClick = callbacks.onSingleSelectionClicked,
        selected = true
    )
}

@Composable
private fun optionModifierLevelsSelectionListCard(
    callbacks: OptionClickCallbacks,
    optionGroup: ProductOptionGroupUIModel,
    outerIndex: Int,
    maxItemsInRow: Float,
    list: List<ProductOptionsUIModel?>,
) {
    // Shows the whole inner list as one card. Taps go to onLevelsOptionsClicked.
    LevelsModifierCard(
        optionsItems = list,
        optionGroup = optionGroup,
        onClick = callbacks.onLevelsOptionsClicked,
        index = outerIndex,
        paddingValues = getGridPaddingValues(
            index = outerIndex,
            dimens = dimens,
            maxItemsInRow = maxItemsInRow
        ),
    )
}

@Composable
private fun OptionModifierSingleSelectionGridTwoState(
    callbacks: OptionClickCallbacks,
    outerIndex: Int,
    maxItemsInRow: Float,
    optionGroup: ProductOptionGroupUIModel,
    list: List<ProductOptionsUIModel?>,
    isCartItem: Boolean
) {
    // The section's can-add flag becomes the card's isEnabled, and taps go to
    // onTwoStateSelectionClicked.
    TwoStateGridRadioModifierCard(
        optionsItems = list,
        optionGroup = optionGroup,
        onClick = callbacks.onTwoStateSelectionClicked,
        index = outerIndex,
        paddingValues = getGridPaddingValues(
            index = outerIndex,
            dimens = dimens,
            maxItemsInRow = maxItemsInRow
        ),
        isEnabled = isCartItem
    )
}


/**
 * Adds one radio header keyed by group id, option id and index. isSingleSelection picks which of
 * the two lambdas handles taps. isButtonEnabled becomes the radio's selected state and
 * hideExplanatoryText becomes suppressTooltip. A null background falls back to the theme
 * background colour.
 */
fun LazyGridScope.addSingleRadioButtonOption(
    options: ProductOptionGroupUIModel,
    onSingleClick: (ProductOptionGroupUIModel, ProductOptionsUIModel, Boolean) -> Unit,
    onMultipleClick: (ProductOptionGroupUIModel, ProductOptionsUIModel, Boolean) -> Unit,
    background: Color? = White,
    option: ProductOptionsUIModel,
    index: Int,
    isSingleSelection: Boolean = true,
    isButtonEnabled: Boolean = true,
    hideExplanatoryText: Boolean = false
) {
    header(key = "radio_btn_${options.id}_${option.id}_$index") {
        RadioButtonOption(
            optionGroup = options,
            option = option,
            index = index,
            color = background ?: colors.background,
            onClick = if (isSingleSelection) onSingleClick else onMultipleClick,
            selected = isButtonEnabled,
            suppressTooltip = hideExplanatoryText
        )
    }
}

/**
 * Chooses horizontal padding from the cell's column: (index + 1) % maxSpan gives 1 for the first
 * column, 0 for the last and anything else for a middle column. With 3 per row, index 0 gets start
 * large and end 0, index 1 gets medium on both sides, and index 2 gets start 0 and end large.
 * maxItemsInRow is truncated, so 2.5 acts as 2. It must be at least 1, because 0 would make the
 * modulo throw ArithmeticException.
 */
fun getGridPaddingValues(index: Int, dimens: Dimensions, maxItemsInRow: Float): PaddingValues {
    var start = dimens.spacingMedium
    var end = dimens.spacingMedium

    val maxSpan = maxItemsInRow.toInt()
    when ((index + 1) % maxItemsInRow.toInt()) {
        0 -> {
            // With two per row there is no middle column, so both inner edges get small spacing
            // instead of 0. With 3 per row, the middle column's medium padding fills the gaps.
            start = if (maxSpan == 2) dimens.spacingSmall else 0.dp
            end = dimens.spacingLarge
        }

        1 -> {
            start = dimens.spacingLarge
            // With one per row, the remainder is always 0, so every cell takes the last-column
            // branch: start 0 and end large.
            end = if (maxSpan == 2) dimens.spacingSmall else 0.dp
        }

        else -> {
            start = dimens.spacingMedium
            end = dimens.spacingMedium
        }

    }
    // Top and bottom padding are medium for every position; only start and end depend on the
    // column.
    return PaddingValues(start = start, top = dimens.spacingMedium, end = end, bottom = dimens.spacingMedium)

}

//region Previews
@Composable
@Preview
private fun OptionModifierPickerRowPreview() {
    PotbellyUITheme {
    }
}

@Composable
@Preview
private fun OptionModifierSingleSelectionListPreview() {
    PotbellyUITheme {
    }
}

@Composable
@Preview
private fun OptionModifierSingleSelectionGridPreview() {
    PotbellyUITheme {
    }
}

@Composable
@Preview
private fun OptionModifierQuantitySelectionPreview() {
    PotbellyUITheme {
    }
}

@Composable
@Preview
private fun OptionModifierLevelsSelectionListPreview() {
    PotbellyUITheme {
    }
}

@Composable
@Preview
private fun RadioButtonGroupOptionPreview() {
    PotbellyUITheme {
    }
}
//endregion
