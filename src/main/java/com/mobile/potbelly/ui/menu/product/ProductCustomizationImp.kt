/*
 * Decides what a tap or a quantity change on a product option should do, and hands the result to a
 * caller-supplied onClick callback. Two StateFlows expose the current option groups and the choice
 * list, and they are written only through the two update methods. A tap goes selectOption →
 * setSelectionOption → collectRemovalCandidateNames → collectRemovalCandidates, which returns the
 * names of options the caller should clear when the new option is checked. A quantity change goes
 * through updateQuantitySelection, which first checks or unchecks the group's removal option and
 * then calls onClick.
 */
package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.utils.extensions.removeAllSpaces
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProductCustomizationImp : ProductCustomizationDelegate {

    /**
     * Starts as null until updateMenuProductOptions supplies a list, and passing null there resets
     * it.
     */
    private val _menuProductOptions = MutableStateFlow<List<ProductOptionGroupUIModel>?>(null)
    override val menuProductOptions: StateFlow<List<ProductOptionGroupUIModel>?> =
        _menuProductOptions.asStateFlow()

    private val _choiceList = MutableStateFlow<List<ProductOptionsUIModel>>(emptyList())
    override val choiceList: StateFlow<List<ProductOptionsUIModel>> = _choiceList.asStateFlow()

    override fun updateMenuProductOptions(
        optionsList: MutableList<ProductOptionGroupUIModel>?,
    ) {
        // tryEmit on a MutableStateFlow always succeeds and acts like setting value, so an equal
        // list is conflated and collectors are not notified again.
        _menuProductOptions.tryEmit(optionsList)
    }

    override fun updateChoiceList(
        choiceList: List<ProductOptionsUIModel>,
    ) {
        _choiceList.value = choiceList
    }

    /**
     * When true, collectRemovalCandidates leaves double options out of the list to clear. This
     * needs the group's maxSelection and maxSelectionIgnoreDouble to differ, and the option to be
     * either a non-removal or inside a selection group.
     */
    private fun shouldIgnoreDoubleModifier(
        option: ProductOptionsUIModel,
        group: ProductOptionGroupUIModel,
    ): Boolean =
        group.maxSelection() != group.maxSelectionIgnoreDouble() &&
                (!option.isRemoval || option.containsSelectionGroupName())

    /**
     * Clearing is forced either by the caller's flag or by a checked removal option outside a
     * selection group that already sits in the group.
     */
    private fun shouldRemoveAllSelections(
        removeAllSelections: Boolean,
        group: ProductOptionGroupUIModel,
    ): Boolean = removeAllSelections ||
            group.options.any {
                it?.isRemoval == true &&
                        !it.containsSelectionGroupName() &&
                        it.checked.value
            }

    private fun collectRemovalCandidateNames(
        optionGroup: ProductOptionGroupUIModel?,
        option: ProductOptionsUIModel,
        removeAllSelections: Boolean = false,
    ): List<String> {
        // A null group yields no names, so setSelectionOption can still call onClick.
        optionGroup ?: return emptyList()
        return when {
            // Multi-choice groups and forced clears go straight to the rule chain in
            // collectRemovalCandidates.
            optionGroup.multiChoice ||
                    removeAllSelections -> collectRemovalCandidates(
                group = optionGroup,
                option = option,
                removeAllSelections = removeAllSelections,
            )

            else -> {
                // In a single-choice group, names are collected only when a checked removal option
                // exists and a non-removal option is being picked. Switching between two regular
                // options returns an empty list.
                val hasRemovalSelected = optionGroup.options.count { options ->
                    options?.checked?.value == true && options.isRemoval
                } > 0
                when {
                    hasRemovalSelected && !option.isRemoval -> collectRemovalCandidates(
                        group = optionGroup,
                        option = option,
                        removeAllSelections = removeAllSelections,
                    )

                    else -> emptyList()
                }
            }
        }
    }

    private fun collectRemovalCandidates(
        group: ProductOptionGroupUIModel,
        option: ProductOptionsUIModel,
        removeAllSelections: Boolean = false,
    ): List<String> {
        // Spaces are stripped so that "Extra Cheese" and "ExtraCheese" compare equal in the prefix
        // test below.
        val optionName = option.name.removeAllSpaces()
        val removalOptions = when {
            shouldRemoveAllSelections(removeAllSelections, group) -> {
                // Unchecked options whose name starts with the selected option's name are kept out
                if (shouldIgnoreDoubleModifier(option, group)) {
                    // Example with optionName "Cheese": checked "Bacon" is kept, unchecked "Extra
                    // Cheese" is kept because "ExtraCheese" does not start with "Cheese", and
                    // unchecked "Cheese Double" is dropped. This branch also drops every double
                    // option.
                    group.options.filter { currentOption ->
                        (currentOption?.checked?.value == true ||
                                currentOption?.name.orEmpty().removeAllSpaces()
                                    .startsWith(optionName, ignoreCase = true)
                                    .not()) &&
                                currentOption?.isDouble == false
                    }
                } else {
                    group.options.filter { currentOption ->
                        currentOption?.checked?.value == true ||
                                currentOption?.name.orEmpty().removeAllSpaces()
                                    .startsWith(optionName, ignoreCase = true)
                                    .not()
                    }
                }
            }

            // The branches are tried in order, so a forced clear takes priority over the mutually
            // exclusive rule and the double rules.
            isMutuallyExclusiveSelected(option) -> {
                group.options.filter {
                    it?.isMutuallyExclusive == true && it.checked.value
                }
            }

            // all() is true on an empty list, so with nothing checked this branch wins and returns
            // nothing. It must come before the next branch, because every all-double set also
            // passes that wider test.
            isOnlyDoubleSelected(group) -> {
                group.options.filter { it?.checked?.value == true }
            }

            // When the checked options are only doubles and removals, only the doubles are cleared
            // and the removal stays.
            isOnlyDoubleAndRemovalSelected(group) -> {
                group.options.filter {
                    it?.checked?.value == true &&
                            it.isDouble
                }
            }

            else -> emptyList()
        }
        // Any null entry that passed a filter becomes an empty string here.
        return removalOptions.map { it?.name.orEmpty() }
    }

    private fun isOnlyDoubleAndRemovalSelected(group: ProductOptionGroupUIModel): Boolean =
        group.options.filter { it?.checked?.value == true }
            .all { it?.isDouble == true || it?.isRemoval == true }

    private fun isOnlyDoubleSelected(group: ProductOptionGroupUIModel): Boolean =
        group.options.filter { it?.checked?.value == true }
            .all { it?.isDouble == true }

    private fun isMutuallyExclusiveSelected(option: ProductOptionsUIModel): Boolean =
        option.isMutuallyExclusive && !option.containsSelectionGroupName()

    private fun updateRemovalOptionWithQuantityChange(
        optionGroup: ProductOptionGroupUIModel,
        quantity: Int,
    ) {
        // if last option quantity is removed for removal option then select the removal option
        val areAllOptionsCountOne = optionGroup.options.sumOf { it?.count?.value ?: 0 } == 1
        // areAllOptionsCountOne is true when the counts across the whole group add up to 1, for
        // example one option at 1 and the rest at 0. Only the first removal option in the group is
        // changed.
        optionGroup.options.firstOrNull { it?.isRemoval == true }?.let { removalOptions ->
            when {
                // A quantity of 0 with a total of 1 means the last unit is being removed. The
                // removal option is then checked with minAggregateQuantity, or 1 if that does not
                // parse. Any other change unchecks it with count 0.
                quantity == 0 && areAllOptionsCountOne -> removalOptions.selectOptionAndSetCount(
                    selected = true,
                    count = optionGroup.minAggregateQuantity?.toIntOrNull() ?: 1,
                    maxChoiceQuantity = optionGroup.maxChoiceQuantityAllowed(),
                )

                else -> removalOptions.selectOptionAndSetCount(
                    selected = false,
                    count = 0,
                    maxChoiceQuantity = optionGroup.minChoiceQuantity?.toIntOrNull(),
                )
            }
        }
    }

    override fun updateQuantitySelection(
        optionGroup: ProductOptionGroupUIModel,
        option: ProductOptionsUIModel,
        quantity: Int,
        onClick: (
            option: ProductOptionGroupUIModel,
            productModifier: ProductOptionsUIModel,
            isSelected: Boolean,
            maxSelection: Int,
            isIncludeSection: Boolean,
        ) -> Unit,
    ) {
        // This runs before onClick, so the counts it reads are the ones from before the caller
        // applies the new quantity.
        updateRemovalOptionWithQuantityChange(optionGroup = optionGroup, quantity = quantity)
        // The quantity is passed both as the selected flag (quantity > 0) and as maxSelection, and
        // the include-section flag is always false here.
        onClick(
            optionGroup,
            option,
            quantity > 0,
            quantity,
            false,
        )
    }

    fun setSelectionOption(
        optionGroup: ProductOptionGroupUIModel?,
        option: ProductOptionsUIModel,
        onClick: (
            option: ProductOptionGroupUIModel?,
            productModifier: ProductOptionsUIModel,
            isSelected: Boolean,
            maxSelection: Int,
            isIncludeSection: Boolean,
            selectedOptionsToRemove: List<String>,
        ) -> Unit,
        isSingleSelection: Boolean = false,
        isIncludeSection: Boolean,
    ) {
        // A tap toggles the option: unchecked becomes selected, and checked becomes deselected.
        val isSelected = !option.checked.value
        val optionsToRemove = when {
            // Only a selection collects names to clear; a deselection sends an empty list.
            isSelected -> collectRemovalCandidateNames(
                optionGroup = optionGroup,
                option = option,
                removeAllSelections = isSingleSelection ||
                        // A removal option outside a selection group clears the other selections
                        option.isRemoval && !option.containsSelectionGroupName(),
            )

            else -> emptyList()
        }
        onClick(
            optionGroup,
            option,
            isSelected,
            when {
                isSelected -> {
                    // For example, minAggregateQuantity "2" gives 2, while null or a non-number
                    // gives 1. A deselection always sends 0.
                    optionGroup?.minAggregateQuantity?.toIntOrNull() ?: 1
                }

                else -> 0
            },
            isIncludeSection,
            optionsToRemove,
        )
    }

    override fun selectOption(
        optionGroup: ProductOptionGroupUIModel?,
        option: ProductOptionsUIModel,
        onClick: (
            option: ProductOptionGroupUIModel?,
            productModifier: ProductOptionsUIModel,
            isSelected: Boolean,
            maxSelection: Int,
            isIncludeSection: Boolean,
            selectedOptionsToRemove: List<String>,
        ) -> Unit,
        isSingleSelection: Boolean,
        isIncludeSection: Boolean,
        shouldShowResetModifierDialog: ((
            optionGroup: ProductOptionGroupUIModel?,
            productModifier: ProductOptionsUIModel,
            runCallback: () -> Unit
        ) -> Unit)?,
    ) {
        // When the dialog handler is present, invoke returns Unit, which is never null, so the run
        // branch executes only when shouldShowResetModifierDialog is null. With a handler, the
        // selection happens only if the handler calls runCallback.
        shouldShowResetModifierDialog?.invoke(
            optionGroup,
            option,
            {
                setSelectionOption(
                    optionGroup = optionGroup,
                    option = option,
                    onClick = onClick,
                    isSingleSelection = isSingleSelection,
                    isIncludeSection = isIncludeSection,
                )
            },
        ) ?: run {
            setSelectionOption(
                optionGroup = optionGroup,
                option = option,
                onClick = onClick,
                isSingleSelection = isSingleSelection,
                isIncludeSection = isIncludeSection,
            )
        }
    }
}
