/*
 * Holds one option group of a product's configuration screen and decides both how the group is
 * displayed and how selecting or clearing its options affects the others. Most display flags come
 * from metadata entries whose keys match case-insensitively but whose values must equal a literal
 * string exactly. Selection limits are kept as nullable strings and parsed on each call, so a
 * missing or non-numeric value behaves as no limit. The selection methods change each option's
 * checked and count state through selectOptionAndSetCount and then read it back through
 * countItemsAdded, so each call acts on whatever state the previous calls left behind.
 */
package com.mobile.potbelly.compose.menu.product

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.catalog.RestaurantMetadata
import com.mobile.potbelly.compose.utils.extensions.toInt
import com.mobile.potbelly.compose.utils.text.removeSpaceAndDash
import java.util.Locale

data class ProductOptionGroupUIModel(
    val id: String,
    val description: String,
    val mandatory: Boolean,
    val multiChoice: Boolean,
    val minSelects: String?,
    val maxSelects: String?,
    val minChoiceQuantity: String?,
    val maxChoiceQuantity: String?,
    val minAggregateQuantity: String?,
    val maxAggregateQuantity: String?,
    val choiceQuantityIncrement: String,
    val explanationText: String,
    val options: List<ProductOptionsUIModel?>,
    val metadata: List<RestaurantMetadata>,
    val addReadOnlyHeader: Boolean = false,
    val shouldHideElement: MutableState<Boolean> = mutableStateOf(false),
) {

    companion object {
        /** A single-choice group of two preview options. */
        fun fake(): ProductOptionGroupUIModel = ProductOptionGroupUIModel(
            id = "1", description = "Options", mandatory = true, multiChoice = false, minSelects = "1",
            maxSelects = "1", minChoiceQuantity = null, maxChoiceQuantity = null, minAggregateQuantity = null,
            maxAggregateQuantity = null, choiceQuantityIncrement = "1", explanationText = "",
            options = listOf(ProductOptionsUIModel.fake(), ProductOptionsUIModel.fake().copy(id = "2", name = "Other option")),
            metadata = emptyList(),
        )
    }

    init {
        // Because copy() also runs this block and shares the same option objects, copying a group
        // with a new id re-points every option's parentGroupId to the copy.
        options.forEach {
            it?.parentGroupId = id
        }
    }

    fun hasDressing(): Boolean =
        metadata.find { it.key.equals("has_dressing", ignoreCase = true) }?.value == "true"

    /**
     * Null options are excluded, and so are options whose shouldHideElement chain yields null.
     */
    val allAllowedOptions: List<ProductOptionsUIModel?> get() =
        options.filter { it?.shouldHideElement?.value?.not() ?: false }

    /**
     * A group whose only option is a mandatory default needs no choice from the user, so it is
     * hidden along with groups flagged "is-hidden" or hidden at runtime.
     */
    fun shouldHideOption(): Boolean =
        (options.size == 1 && mandatory && options.all { it?.isDefault ?: false })
                || isHidden() || shouldHideElement.value

    /**
     * Example with maxSelects "3": if an unchecked double option exists, adding stays allowed
     * while fewer than 2 items are counted; if a double is checked, up to 2 counted items still
     * allow adding. Only the checked-double branch uses the aggregate maximum when
     * isQuantitySelection is true.
     */
    fun canAddItemsInSection(isQuantitySelection: Boolean = false): Boolean {
        val hasCheckedDoubled = options.any { it?.isDouble == true && it.checked.value == true }
        val hasDoubled = options.any { it?.isDouble == true }

        val maxOrAggregateSelection = if (isQuantitySelection) maxAggregateSelection() else maxSelection()

        val canAddNoneML = when {
            hasCheckedDoubled -> if (maxOrAggregateSelection == null) true else countItemsAdded() <= (maxOrAggregateSelection - 1)

            hasDoubled -> if (maxSelection() == null) true else countItemsAdded() < (maxSelection()!! - 1)

            else -> if (maxSelection() == null) true else countItemsAdded() < maxSelection()!!
        }

        // Still addable when every checked option is a removal option
        return canAddNoneML
                || options.filter { it?.checked?.value ?: false }
            .all { it?.isRemoval ?: false }
    }

    /**
     * Options flagged isSelectionRemoveMetadata, and null options, add nothing to the total.
     */
    fun countItemsAdded() = options.filter { it?.isSelectionRemoveMetadata?.not() ?: false }
        .sumOf { it?.count?.value ?: 0 }

    fun countSelectedOptions(): Int = options.count { it?.checked?.value ?: false }

    fun isLevelsDisplay(): Boolean {
        // Elvis binds tighter than &&, so an option must carry both display-group keys for this
        // second condition to hold.
        return (!isRequired() && !multiChoice && isDisplayKind("levels")) || options.any {
            it?.metadata?.any { it.key.equals("display-group-option-name", ignoreCase = true) } ?: false &&
                    it?.metadata?.any { it.key.equals("display-group-name", ignoreCase = true) } ?: false
        }
    }

    private fun isRequired(): Boolean {
        return this.mandatory
    }

    fun isGridDisplayKind(): Boolean {
        return isDisplayKind("grid")
    }

    private fun isDisplayKind(kind: String): Boolean {
        // Only the key ignores case; "Grid" as a value would not match "grid".
        return metadata.find { it.key.equals("display-kind", ignoreCase = true) }?.value == kind
    }

    private fun isHidden(): Boolean {
        return metadata.find { it.key.equals("is-hidden", ignoreCase = true) }?.value == "true"
    }

    val isFeaturedModifier: Boolean get() {
        return metadata.find { it.key.equals("featured", ignoreCase = true) }?.value == "true"
    }

    val isSizeOptionGroup
        get() = description.equals("Size", ignoreCase = true) || description.equals(
            "Sizes", ignoreCase = true
        )

    /**
     * True when any one of the four layouts applies, so a mandatory group that is not a grid
     * always counts through isListDisplay.
     */
    fun isSingleDisplay(): Boolean =
        isPickerDisplay() || isSingleSelection() || isSingleGridDisplay() || isListDisplay()

    fun isPickerDisplay() = isRequired() && isDisplayKind("picker")

    fun isRadioButtonDisplay(): Boolean =
        options.size == 1 && !isDisplayKind("grid") && !isDisplayKind("levels")

    fun isListDisplay(): Boolean = isRequired() && !isDisplayKind("grid")

    fun isQuantityGridDisplay(): Boolean = !isRequired() && multiChoice

    // A maximum of two still counts as a single selection when one slot is taken by a double option
    fun isSingleSelection(): Boolean = maxSelection() == 1
            || (maxSelection() == 2 && maxSelection() != maxSelectionIgnoreDouble())

    fun maxSelection() = maxSelects?.toIntOrNull()

    fun maxChoiceQuantityAllowed() = maxChoiceQuantity?.toIntOrNull()

    private fun maxAggregateSelection() = maxAggregateQuantity?.toIntOrNull()

    /**
     * Falls back from the aggregate maximum to maxSelects and then to 1; for example, aggregate
     * null and maxSelects "2" gives 2.
     */
    val maxOrAggregateSelection: Int get() = maxAggregateSelection() ?: maxSelection() ?: 1

    /**
     * Returns null when neither value parses, unlike the maximum, which has a fixed fallback.
     */
    fun getMinOrMinAggregateSelection(): Int? =
        minSelects?.toIntOrNull() ?: minAggregateQuantity?.toIntOrNull()

    /**
     * True once any ordinary option (neither double nor removal) is checked, or once a double
     * option is already checked.
     */
    val isDoubleEnabled: Boolean get() =
        options.any { it != null && it.checked.value == true && !it.isDouble && !it.isRemoval }
                || (options.any { it != null && it.checked.value == true && it.isDouble })

    val isIncludesSection
        get() = metadata.find {
            it.key.equals(
                "includes-next",
                ignoreCase = true
            )
        }?.value == "true"

    val isIncludesBeforeSection
        get() = metadata.find {
            it.key.equals(
                "includes-before",
                ignoreCase = true
            )
        }?.value == "true"

    val isIncludesDisabled
        get() = metadata.find {
            it.key.equals(
                "includes-disabled",
                ignoreCase = true
            )
        }?.value == "true"

    /**
     * Reduces maxSelects by the toInt() of whether any option is double, so that isSingleSelection
     * can tell whether a double option is present.
     */
    fun maxSelectionIgnoreDouble(): Int? =
        maxSelects?.toIntOrNull()?.minus(options.any { it?.isDouble == true }
            .toInt())

    /**
     * More than one checked option is only a conflict in single-choice layouts.
     */
    fun shouldDeselectOtherOptions() = countSelectedOptions() > 1 && isSingleDisplay()

    /**
     * Builds text such as "(2 Bacon, 1 Cheese)" from options that carry default-quantity metadata,
     * and "()" when no option does.
     */
    val readOnlyProducts get() = "(${
        options.filter { it?.defaultQuantityMetaData?.isNotEmpty() ?: false }
            .joinToString(", ") { "${it?.defaultQuantityMetaData.orEmpty()} ${it?.name.orEmpty()}" }
    })"

    fun updateOptionSelected(
        option: ProductOptionsUIModel,
        isSelected: Boolean,
        count: Int,
        isIncludeSection: Boolean
    ) {
        // This branch handles deselecting a grouped, non-removal option; every other change is
        // applied directly in the else branch.
        val optionSelected = option.containsSelectionGroupName()
                && option.isRemoval.not()
                && isSelected.not()
        if (optionSelected) {
            if (isIncludeSection) {
                // Within an include section, the removal option whose display-group-option-name
                // equals this option's group name is checked with count 1, so the slot stays
                // filled.
                options.find { it?.isRemoval ?: false && (it?.metadata?.any { it?.key == "display-group-option-name" && it.value == option.groupOptionName } ?: false) }
                    ?.selectOptionAndSetCount(selected = true, count = 1, maxChoiceQuantityAllowed())
            }
            option.selectOptionAndSetCount(selected = false, count = count)
            // This local list of checked options shadows the property, so the double options
            // cleared below are only the checked ones.
            val options = options.filter { it?.checked?.value ?: false }
            // Drop doubles once nothing but removal or double options remains checked
            if (options.all { it?.isRemoval ?: false || it?.isDouble ?: false }) {
                options.filter { it?.isDouble ?: false }
                    .forEach { it?.selectOptionAndSetCount(selected = false, 0) }
            }
        } else {
            // The choice-quantity cap is passed only when selecting; deselecting passes null.
            option.selectOptionAndSetCount(
                selected = isSelected,
                count = count,
                if (isSelected) maxChoiceQuantityAllowed() else null
            )
        }
    }

    fun preventOptionGroupBeingEmpty(
        isSelected: Boolean,
        count: Int,
        option: ProductOptionsUIModel
    ) {
        // The branches are tried in order, and each requires a deselection; the first match
        // decides which option is re-checked.
        if (isSingleDisplay() && isSelected.not() && countItemsAdded() == 0) {
            reselectOptionAndSetCount(this, option, count)
        } else if (isSingleDisplay() && isSelected.not() && countItemsAdded() == 1) {
            // With exactly one counted item left, the option is restored only if another checked
            // option is a double, which cannot stand on its own.
            if (options.filterNotNull()
                    .filter { it.checked.value && it.id != option.id }
                    .any { it.isDouble }
            ) {
                reselectOptionAndSetCount(this, option, count)
            }
        } else if (mandatory && isSelected.not() && countItemsAdded() == 0) {
            reselectOptionAndSetCount(this, option, count)
        } else if (minSelects?.toIntOrNull() == 1 && isSelected.not() && countItemsAdded() == 0) {
            val defaultOption = options
                .firstOrNull { it?.isRemoval ?: false }

            defaultOption?.let { reselectOptionAndSetCount(this, it, 1) }
        }
    }

    fun preventOptionGroupBeingEmptyAndSelectDefault(
        isSelected: Boolean,
        count: Int,
        option: ProductOptionsUIModel
    ) {
        // When the group has a default option, that option is re-checked instead of the one the
        // user cleared.
        val defaultOption = options.firstOrNull { it?.isDefault ?: false }

        preventOptionGroupBeingEmpty(isSelected, count, defaultOption ?: option)
    }

    fun reselectOptionAndSetCount(
        group: ProductOptionGroupUIModel,
        option: ProductOptionsUIModel?,
        count: Int
    ) {
        // Counts options sharing this option's groupOptionName; a null name also matches other
        // null names.
        val optionSize = group.options.count { it?.groupOptionName == option?.groupOptionName }
        // A single-grid group with exactly two options of the same name is left empty here.
        if (
            !(optionSize == 2 &&
                    group.isSingleGridDisplay())
        ) {
            // Ungrouped groups that offer a removal option fall back to it: removal options are
            // checked with count 1 and every other checked option is cleared.
            if (!group.options.any { it?.containsSelectionGroupName() ?: false } &&
                group.options.any { it?.isRemoval ?: false }
            ) {
                group.options.filter { it?.checked?.value ?: false || it?.isRemoval ?: false }
                    .filterNotNull()
                    .forEach {
                        if (it.isRemoval)
                            it.selectOptionAndSetCount(
                                selected = true, count = 1,
                                maxChoiceQuantity = group.maxChoiceQuantityAllowed()
                            )
                        else
                            it.selectOptionAndSetCount(selected = false, count = 0)
                    }
            } else {
                // A count of 0 is raised to 1 so that the re-checked option is not empty.
                option?.selectOptionAndSetCount(
                    selected = true,
                    if (count == 0) 1 else count,
                    maxChoiceQuantity = group.maxChoiceQuantityAllowed()
                )
            }
        }
    }

    /**
     * Example: optional, single-choice, maxSelects "2" gives true; maxSelects missing gives false
     * unless the group is a required grid.
     */
    fun isSingleGridDisplay(): Boolean =
        (!isRequired() && !multiChoice && maxSelection() != null && (maxSelection() ?: 1) <= 2) || (isGridDisplayKind() && isRequired())

    val bundleDisplayName: String get() {
        return metadata.find { it.key.equals("bundle-step-name", ignoreCase = true) }?.value.orEmpty()
    }

    val productNoun: String get() {
        return metadata.find { it.key.equals("product-noun", ignoreCase = true) }?.value.orEmpty()
    }

    val modifierSubTitleText: String get() {
        return metadata.find { it.key.equals("modifierSubTitleText", ignoreCase = true) }?.value.orEmpty()
    }

    /**
     * Options without display-group-option-name are grouped by id, usually one per list; options
     * that have it but lack display-group-name are grouped by selectionGroupName and appended
     * after them.
     */
    val multiChoiceGroupInfo: List<List<ProductOptionsUIModel?>> get() {
        val infoList = options
            .filter { it?.metadata?.any { it.key.equals("display-group-option-name", ignoreCase = true) } ?: false }
            .filter { it?.metadata?.any { it.key.equals("display-group-name", ignoreCase = true) } == false }

        val selectionGroups = infoList
            .groupBy { it?.selectionGroupName }
            .values

        return options
            .filter { it?.metadata?.none { it.key.equals("display-group-option-name", ignoreCase = true) } ?: false }
            .groupBy { it?.id }
            .values
            .plus(selectionGroups)
    }

    val levelOptions: List<List<ProductOptionsUIModel?>> get() {
        // Options that carry both display-group keys are grouped by groupOptionName and appended
        // after multiChoiceGroupInfo's lists.
        val levelsInfoList = options.filter {
            it?.metadata?.any { it.key.equals("display-group-option-name", ignoreCase = true) } ?: false &&
                    it?.metadata?.any { it.key.equals("display-group-name", ignoreCase = true) } ?: false
        }
        val levels = levelsInfoList
            .groupBy { it?.groupOptionName }
            .values
            .toList()
        return multiChoiceGroupInfo.plus(levels)
    }

    fun getAnalyticsDescription(showingModifier: Boolean): String {
        // Example: "Add-Ons?" becomes "add ons", or "add ons customize" when showingModifier is
        // true.
        var description = this.description.lowercase(Locale.ROOT)
        description = description.replace("-", " ")
        description = description.replace("?", "")
        if (showingModifier) {
            description = "$description customize"
        }
        return description
    }

    val modifierSubDescriptionText: String get() {
        return metadata.find { it.key.equals("modifierSubDescriptionText", ignoreCase = true) }?.value.orEmpty()
    }

    fun getModifierWithParentDressing(selected: Boolean = true): ProductOptionGroupUIModel? {
        // The search checks this group first, then descends recursively into the modifiers of each
        // option whose checked state equals selected, and returns the first group found.
        if (options.any { it?.checked?.value == selected } && hasDressing()) return this
        return options.firstNotNullOfOrNull {
            if (it != null && it.checked.value == selected) {
                it.modifiers.getModifierWithParentDressing(selected)
            } else {
                null
            }
        }
    }

    /**
     * Matches descriptions like "Make it thin-cut" once spaces and dashes are removed by
     * removeSpaceAndDash.
     */
    fun isMakeThinCut() =
        description.removeSpaceAndDash().equals("MakeItThinCut", ignoreCase = true)

    fun hasBundleStepCustomizeInPlace(): Boolean =
        metadata.find { it.key.equals("bundle-step-customize-in-place", ignoreCase = true) }?.value == "true"

    val isReadOnly: Boolean get() =
        metadata.find { it.key.equals("is-read-only", ignoreCase = true) }?.value == "true"
}
