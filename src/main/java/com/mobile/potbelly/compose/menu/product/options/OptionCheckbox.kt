/*
 * Adds a product option group's choices to a LazyGrid. optionModifierMultipleSelectionGrid walks
 * the group's multiChoiceGroupInfo lists: a one-element list becomes a radio-button option via
 * addSingleRadioButtonOption when the element isDouble, or a MultiSelectModifierCard via
 * singleMultiSelectionCart otherwise, and a longer list becomes a TwoStateSelectionModifierCard.
 * singleMultiSelectionCart picks the click callback from the group's selection mode. Padding for
 * both card kinds comes from getGridPaddingValues using the item index and maxItemsInRow.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.getDimens

/**
 * The preview content emits nothing.
 */
@Composable
private fun WingsCountSectionPreview() {
    PotbellyUITheme { }
}

/**
 * Method to add a SingleMultiSelection item to our LazyGrid
 */
fun LazyGridScope.singleMultiSelectionCart(
    option: ProductOptionsUIModel,
    group: ProductOptionGroupUIModel,
    userCanAddOptions: Boolean,
    optionClickCallbacks: OptionClickCallbacks,
    index: Int,
    maxItemsInRow: Float = 3f
) {
    // Keys combine group id, option id and grid position, e.g. group 5, option 12, index 0 gives
    // "multi_select_5_12_0"; LazyGrid keys must be unique, and the index keeps two entries for the
    // same option apart.
    item(key = "multi_select_${group.id}_${option.id}_$index") {
        // Single-selection groups route clicks to onSingleSelectionClicked; every other group uses
        // onOptionSelected.
        val onClickCallback = if (group.isSingleSelection()) {
            optionClickCallbacks.onSingleSelectionClicked
        } else optionClickCallbacks.onOptionSelected
        // Padding comes from getGridPaddingValues with this item's index, the current dimens and
        // maxItemsInRow.
        MultiSelectModifierCard(
            group,
            option,
            getGridPaddingValues(
                index,
                getDimens(),
                maxItemsInRow
            ),
            index,
            onClickCallback,
            userCanAddOptions,
        )
    }
}

/**
 * Method to add [optionGroup]'s options to our LazyGrid container.
 */
fun LazyGridScope.optionModifierMultipleSelectionGrid(
    optionGroup: ProductOptionGroupUIModel?,
    background: Color? = null,
    optionClickCallbacks: OptionClickCallbacks,
    maxItemsInRow: Float = 3f
) {

    optionGroup ?: return //If somehow Observes a null OptionGroup, will prevent further execution
    // Each entry of multiChoiceGroupInfo is a list of options, and its size decides which kind of
    // grid item is added.
    val grouping = optionGroup.multiChoiceGroupInfo
    if (grouping.isEmpty()) return //If the grouping is empty, will prevent further execution

    // Read once before the loop, so every item added in this call sees the same add permission,
    // double flag and group id.
    val canAddItemsInSection = optionGroup.canAddItemsInSection()
    val isDoubleOption = optionGroup.isDoubleEnabled
    val optionId = optionGroup.id

    for (index in grouping.indices) {
        val group = grouping[index]

        // A list of size 0 matches neither branch and adds nothing.
        when {
            group.size == 1 -> {
                // lastOrNull yields the single element; continue only skips this position if that
                // element is null.
                val onlyLevel = group.lastOrNull() ?: continue
                when {
                    // An isDouble option is added through addSingleRadioButtonOption with both
                    // callbacks and the group's isDoubleEnabled flag instead of as a card.
                    onlyLevel.isDouble -> {
                        addSingleRadioButtonOption(
                            optionGroup,
                            optionClickCallbacks.onSingleSelectionClicked,
                            optionClickCallbacks.onOptionSelected,
                            background,
                            onlyLevel,
                            index,
                            false,
                            isDoubleOption,
                            true
                        )
                    }
                    else -> {
                        // Any other single option becomes a card added under its own multi_select
                        // key.
                        singleMultiSelectionCart(
                            option = onlyLevel,
                            group = optionGroup,
                            userCanAddOptions = canAddItemsInSection,
                            optionClickCallbacks = optionClickCallbacks,
                            index = index,
                            maxItemsInRow = maxItemsInRow
                        )
                    }
                }
            }
            group.size > 1 -> {
                // Lists with two or more options become one item keyed by group id and index, e.g.
                // "two_state_5_3" for group 5 at position 3.
                item(key = "two_state_${optionId}_$index") {
                    // The card receives the whole list, clicks go to onTwoStateSelectionClicked,
                    // and padding follows the same call as the single cards.
                    TwoStateSelectionModifierCard(
                        group,
                        optionGroup,
                        optionClickCallbacks.onTwoStateSelectionClicked,
                        index,
                        getGridPaddingValues(
                            index,
                            getDimens(),
                            maxItemsInRow
                        ),
                        canAddItemsInSection,
                    )
                }
            }
        }
    }
}
