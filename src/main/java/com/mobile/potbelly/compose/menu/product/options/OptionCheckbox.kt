package com.mobile.potbelly.compose.menu.product.options

import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.getDimens

/**
 * The preview content emits nothing. It is built once and shared by every preview pass.
 */
private val wingsCountPreviewContent = a2.i_2({ _: s1.n, _: Int -> }, false, -1900213175)

private fun WingsCountSectionPreview(composer: s1.n, changed: Int) {
    val composerImpl = composer as s1.r_2
    composerImpl.b0(1115831056)
    if (composerImpl.P(changed and 1, changed != 0)) {
        PotbellyUITheme(false, false, wingsCountPreviewContent, composerImpl, 384, 3)
    } else {
        composerImpl.S()
    }
    // Re-runs the preview when its scope is invalidated
    composerImpl.s()?.let { restartScope ->
        restartScope.d = { restartComposer: s1.n, _: Int ->
            WingsCountSectionPreview(restartComposer, s1.z_2.K(changed or 1))
        }
    }
}

/**
 * Method to add a SingleMultiSelection item to our LazyGrid
 */
fun o0.w_2.singleMultiSelectionCart(
    option: ProductOptionsUIModel,
    group: ProductOptionGroupUIModel,
    userCanAddOptions: Boolean,
    optionClickCallbacks: OptionClickCallbacks,
    index: Int,
    maxItemsInRow: Float = 3f
) {
    // The item key joins the group id, option id and index; group 5, option 12, index 0 gives
    // "multi_select_5_12_0". The index keeps keys distinct when an option repeats.
    o0.w_2.d(
        this,
        "multi_select_${group.getId()}_${option.getId()}_$index",
        null,
        a2.i_2({ _: o0.m, composer: s1.n, changed: Int ->
            val composerImpl = composer as s1.r_2
            if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                // Single-selection groups route clicks to onSingleSelectionClicked, and every
                // other group to onOptionSelected.
                val onClickCallback = if (group.isSingleSelection()) {
                    optionClickCallbacks.onSingleSelectionClicked
                } else optionClickCallbacks.onOptionSelected
                MultiSelectModifierCard(
                    group,
                    option,
                    getGridPaddingValues(
                        index,
                        getDimens(composerImpl, 0),
                        maxItemsInRow
                    ),
                    index,
                    onClickCallback,
                    userCanAddOptions,
                    composerImpl,
                    0,
                    0
                )
            } else {
                composerImpl.S()
            }
        }, true, 1026099599),
        6
    )
}

/**
 * Method to add [optionGroup]'s options to our LazyGrid container.
 */
fun o0.w_2.optionModifierMultipleSelectionGrid(
    optionGroup: ProductOptionGroupUIModel?,
    background: o2.t_2? = null,
    optionClickCallbacks: OptionClickCallbacks,
    maxItemsInRow: Float = 3f
) {

    optionGroup ?: return //If somehow Observes a null OptionGroup, will prevent further execution
    val grouping = optionGroup.getMultiChoiceGroupInfo()
    if (grouping.isEmpty()) return //If the grouping is empty, will prevent further execution

    val canAddItemsInSection = optionGroup.canAddItemsInSection()
    val isDoubleOption = optionGroup.isDoubleEnabled()
    val optionId = optionGroup.getId()

    // index counts entries of grouping, not options, and is reused in item keys, test tags and
    // padding.
    for (index in grouping.indices) {
        val group = grouping[index]

        when {
            // A one-option entry becomes a single card. Options flagged isDouble take the
            // radio-button form instead.
            group.size == 1 -> {
                // Since size is 1 this is never null; continue only satisfies the nullable type.
                val onlyLevel = group.lastOrNull() ?: continue
                when {
                    onlyLevel.isDouble -> {
                        addSingleRadioButtonOption(
                            this,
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
                        // The whole callbacks object is passed, so the card's handler is chosen by
                        // the group's selection mode.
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
            // Entries of two or more share one two-state card keyed by optionId and index. An
            // empty entry matches neither branch and adds nothing.
            group.size > 1 -> {
                o0.w_2.d(
                    this,
                    "two_state_${optionId}_$index",
                    null,
                    a2.i_2({ _: o0.m, composer: s1.n, changed: Int ->
                        val composerImpl = composer as s1.r_2
                        if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                            TwoStateSelectionModifierCard(
                                group,
                                optionGroup,
                                optionClickCallbacks.onTwoStateSelectionClicked,
                                index,
                                getGridPaddingValues(
                                    index,
                                    getDimens(composerImpl, 0),
                                    maxItemsInRow
                                ),
                                canAddItemsInSection,
                                composerImpl,
                                0
                            )
                        } else {
                            composerImpl.S()
                        }
                    }, true, -67781211),
                    6
                )
            }
        }
    }
}
