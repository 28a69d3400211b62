/*
 * Holds the Compose state for one selectable product option: checked, count and updatedTime. It
 * reads display flags from the option's metadata list by matching key prefixes without regard to
 * case. The extension functions walk nested option groups recursively, and each recursive walker
 * here descends only into the modifiers of checked options. Those walks produce validation
 * results, selection lists, prices and calorie entries. selectOptionAndSetCount writes checked,
 * count and updatedTime together, and updatedTime decides the newest-first order of the sorted
 * selection lists.
 */
package com.mobile.potbelly.compose.menu.product

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.catalog.RestaurantMetadata
import menu.OptionCustomField
import java.time.LocalTime

data class ProductOptionsUIModel(
    val id: String,
    val chainId: String,
    val name: String,
    val cost: Double,
    val baseCalories: String?,
    val children: Boolean,
    val modifiers: List<ProductOptionGroupUIModel>,
    val isDefault: Boolean,
    val adjustsParentPrice: Boolean = false,
    var parentGroupId: String? = null,
    val checked: MutableState<Boolean>,
    val count: MutableState<Int>,
    val shouldHideElement: MutableState<Boolean> = mutableStateOf(false),
    val updatedTime: MutableState<LocalTime> = mutableStateOf(LocalTime.now()),
    val metadata: List<RestaurantMetadata>,
    val customFields: List<OptionCustomField>?,
) {

    /**
     * find returns the first entry in list order whose key starts with the prefix, ignoring case,
     * and a missing key gives "". The prefix "display-group-name" cannot match a
     * "display-group-option-name" key, so group-level and option-level names stay apart.
     */
    val groupName: String get() = metadata.find { it.key.startsWith("display-group-name", true) }?.value ?: ""

    fun containsGroupName(): Boolean = metadata.any { it.key.startsWith("display-group-name", true) }

    val defaultQuantityMetaData: String get() = metadata.find { it.key.startsWith("default-quantity", true) }?.value ?: ""

    /**
     * The value must equal "true" exactly, with case counting, so a value of "True" or a missing
     * key both give false; only the first matching key is read.
     */
    val isDouble: Boolean get() = metadata.find { it.key.startsWith("double", true) }?.value == "true"

    val isMutuallyExclusive: Boolean get() = metadata.find { it.key.startsWith("mutually-exclusive", true) }?.value == "true"

    val isIncludesDisabled: Boolean get() = metadata.find { it.key.startsWith("includes-disabled", true) }?.value == "true"

    val groupOptionName: String get() = metadata.find { it.key.startsWith("display-group-option-name", true) }?.value ?: ""

    /**
     * An option counts as an added selection when it has an option-level name, no group-level name
     * and no removal key of any value.
     */
    val isSelectionAddedMetadata: Boolean get() = metadata.any { it.key.startsWith("display-group-option-name", true) } &&
        metadata.none { it.key.startsWith("display-group-name", true) } &&
        metadata.none { it.key.startsWith("removal", true) }

    /**
     * This checks that a removal key is present, not its value, unlike isRemoval.
     */
    val isSelectionRemoveMetadata: Boolean get() = metadata.any { it.key.startsWith("display-group-option-name", true) } &&
        metadata.none { it.key.startsWith("display-group-name", true) } &&
        metadata.any { it.key.startsWith("removal", true) }

    /**
     * This is the shared part of the two selection checks above, without the removal test.
     */
    fun containsSelectionGroupName(): Boolean = metadata.any { it.key.startsWith("display-group-option-name", true) } &&
        metadata.none { it.key.startsWith("display-group-name", true) }

    val selectionGroupName: String get() = metadata.find { it.key.startsWith("display-group-option-name", true) }?.value ?: ""

    val metadataImage: String get() = metadata.find { it.key.startsWith("image-url", true) }?.value ?: ""

    fun hasDressing(): Boolean = metadata.find { it.key.startsWith("has_dressing", true) }?.value == "true"

    val isRemoval: Boolean get() = metadata.find { it.key.startsWith("removal", true) }?.value == "true"

    /**
     * This is a case-insensitive substring test on groupName, so an empty or missing group name
     * gives false.
     */
    val isRegularOption get() = groupName.contains("regular", true)

    // maxChoiceQuantity caps the count when selected and sets its floor when deselected.
    fun selectOptionAndSetCount(
        selected: Boolean,
        count: Int,
        maxChoiceQuantity: Int? = null,
        localTime: LocalTime? = null,
    ) = apply {
        // checked is set before the count is adjusted, so a deselected option can still keep a
        // count above zero.
        checked.value = selected
        var newCount = count
        if (selected) {
            // Order matters: the cap is applied first, then the floor of 1 wins, so a selected
            // option always ends at 1 or more. With maxChoiceQuantity 3, count 5 gives 3; with
            // maxChoiceQuantity 0, count 5 still gives 1.
            if (newCount > (maxChoiceQuantity ?: Int.MAX_VALUE)) newCount = maxChoiceQuantity ?: Int.MAX_VALUE
            if (newCount < 1) newCount = 1
        } else {
            // When deselected there is no upper cap; only a floor applies. With maxChoiceQuantity 2,
            // count 0 gives 2; with no limit, the floor is 0.
            if (newCount < (maxChoiceQuantity ?: 0)) newCount = maxChoiceQuantity ?: 0
        }
        this.count.value = newCount
        // Every call stamps the time, deselection included; passing localTime lets a caller
        // control the order produced by toSelectedProductList and toProductChoiceList.
        this.updatedTime.value = localTime ?: LocalTime.now()
    }

    companion object {
        /** A plain unchecked option for previews. */
        fun fake(): ProductOptionsUIModel = ProductOptionsUIModel(
            id = "1", chainId = "1", name = "Option", cost = 0.5, baseCalories = "100", children = false,
            modifiers = emptyList(), isDefault = false, checked = mutableStateOf(false), count = mutableStateOf(0),
            metadata = emptyList(), customFields = null,
        )
    }

    /**
     * Returns groupName when the metadata provides one, otherwise the caller's default.
     */
    fun getSelectedLevelsText(default: String): String {
        var selectLevelsText = default
        val groupName = this.groupName
        if (groupName.isNotEmpty()) {
            selectLevelsText = groupName
        }
        return selectLevelsText
    }
}


const val MAKE_IT_THIN_CUT_STRING = "MakeItThinCut"
/**
 * hasModifiersChanged compares group descriptions with these, ignoring case, to leave size groups
 * out of its change check.
 */
const val SIZES_STRING = "Sizes"
const val SIZE_STRING = "Size"

/**
 * Checks groups in list order and stops at the first failure, returning false with that group's
 * description. The when takes its first matching branch, so a read-only flag overrides mandatory,
 * and mandatory overrides multiChoice. When checkModifiers is set, the modifiers of a passing
 * group's checked options are validated before the next group; nested calls always use the default
 * true. A null list passes with an empty title.
 */
internal fun List<ProductOptionGroupUIModel>?.allRequiredSectionsSelected(
    checkModifiers: Boolean = true
): Pair<Boolean, String> { // isSelected to Section Title
    this?.forEach {
        val isSelected = when {
            it.isReadOnly -> true
            it.mandatory -> {
                // A mandatory group passes on summed counts, not on checked flags. Counts of 0 and
                // 2 give 2 and pass, while one checked option with count 0 fails.
                it.options.sumOf { option -> option?.count?.value ?: 0 } >= 1
            }

            it.multiChoice -> isAllSelectedInMultiChoice(it)
            it.minSelects.isNullOrEmpty().not() -> isAllSelectedWhenMinSelectsIsAvailable(it)
            else -> true
        }
        if (!isSelected) return false to it.description
        if (checkModifiers) {
            val selectedOptions = it.options.filter { option ->
                option != null && option.checked.value && option.modifiers.isNotEmpty()
            }
            selectedOptions.forEach { option ->
                val modifierResult = option?.modifiers.orEmpty().allRequiredSectionsSelected()
                if (modifierResult.first.not()) return modifierResult
            }
        }
    }
    return true to ""
}

/**
 * The range runs from minSelects (default 1) to maxSelects, but only when maxSelects parses to at
 * least that minimum; otherwise it has no upper limit. With minSelects "2", maxSelects "3" gives
 * 2..3, and a missing or "0" maxSelects gives 2..Int.MAX_VALUE.
 */
private fun isAllSelectedInMultiChoice(group: ProductOptionGroupUIModel): Boolean {
    val minSelection = group.minSelects?.toIntOrNull() ?: 1
    val maxSelection = if ((group.maxSelects?.toIntOrNull() ?: 0) >= minSelection) {
        group.maxSelects?.toIntOrNull() ?: 1
    } else {
        Int.MAX_VALUE
    }
    val selectedOptionSize = group.options.count { it?.checked?.value == true }
    // The aggregate sums the count of every option in the group, checked or not, while
    // selectedOptionSize counts only checked options.
    val totalSelectionAggregate = group.options.sumOf { it?.count?.value ?: 0 }
    val isMinMaxSelected = selectedOptionSize in minSelection..maxSelection
    // The aggregate bound applies only when minAggregateQuantity is set, and its maximum follows
    // the same rule as the selection maximum. With min "3" and max "5", counts 2 and 2 sum to 4
    // and pass.
    val isAggregateSelected = if (group.minAggregateQuantity.isNullOrEmpty().not()) {
        val minAggregation = group.minAggregateQuantity?.toIntOrNull() ?: 1
        val maxAggregation = if ((group.maxAggregateQuantity?.toIntOrNull() ?: 0) >= minAggregation) {
            group.maxAggregateQuantity?.toIntOrNull() ?: 1
        } else {
            Int.MAX_VALUE
        }
        totalSelectionAggregate in minAggregation..maxAggregation
    } else {
        true
    }
    return isMinMaxSelected && isAggregateSelected
}

/**
 * This uses the same min/max rule as the multi-choice check, but has no aggregate test.
 */
private fun isAllSelectedWhenMinSelectsIsAvailable(group: ProductOptionGroupUIModel): Boolean {
    val minSelection = group.minSelects?.toIntOrNull() ?: 1
    val maxSelection = if ((group.maxSelects?.toIntOrNull() ?: 0) >= minSelection) {
        group.maxSelects?.toIntOrNull() ?: 1
    } else {
        Int.MAX_VALUE
    }
    val selectedOptionSize = group.options.count { it?.checked?.value == true }
    return selectedOptionSize >= minSelection && selectedOptionSize <= maxSelection
}

/**
 * Collects checked options depth-first, each option before its own checked modifiers, into the one
 * shared choiceList. The return value of nested calls is ignored, because their results arrive
 * through the list itself. The final sort builds a new list, newest updatedTime first, and because
 * the sort is stable, ties keep walk order.
 */
internal fun List<ProductOptionGroupUIModel>?.toSelectedProductList(
    choiceList: MutableList<ProductOptionsUIModel> = mutableListOf(),
    sortList: Boolean = true,
): List<ProductOptionsUIModel> {
    this?.forEach {
        it.options.forEach { option ->
            if (option != null && option.checked.value) {
                choiceList.add(option)
                option.modifiers.toSelectedProductList(choiceList)
            }
        }
    }
    return if (sortList) choiceList.sortedByDescending { it.updatedTime.value } else choiceList
}

internal fun List<ProductOptionGroupUIModel>?.toProductChoiceList(
    choiceList: MutableList<ProductOptionsUIModel> = mutableListOf(),
    sortList: Boolean = true,
): List<ProductOptionsUIModel> {
    this?.forEach {
        it.options.forEach { option ->
            if (option != null && option.checked.value) {
                // The option is left out when it or its group is includes-disabled or when it is a
                // removal. Its modifiers are still walked on the next line, so their selections
                // can appear without their parent.
                if (option.isIncludesDisabled.not() && option.isRemoval.not() && it.isIncludesDisabled.not()) {
                    choiceList.add(option)
                }
                option.modifiers.toProductChoiceList(choiceList)
            }
        }
    }
    return if(sortList) {choiceList.sortedByDescending { it.updatedTime.value }} else {choiceList}
}

/**
 * The single-group form sorts newest first, while the list form keeps walk order, so the same
 * selections can be joined in a different order, as in "A, B" versus "B, A".
 */
fun ProductOptionGroupUIModel.getSelectedOptionsString() =
    listOf(this).toSelectedProductList().joinToString(separator = ", ") { it.name }

fun List<ProductOptionGroupUIModel>.getSelectedOptionsString() =
    toSelectedProductList(sortList = false).joinToString(separator = ", ") { it.name }

/**
 * getOrNull gives null for any index outside the list, negative ones included.
 */
fun List<ProductOptionGroupUIModel>.getOptionForCurrentPage(currentIndex: Int): ProductOptionGroupUIModel? {
    return this.getOrNull(currentIndex)
}

fun List<ProductOptionGroupUIModel>.getFirstSelectedModifier(currentIndex: Int): ProductOptionsUIModel? {
    return this.getOrNull(currentIndex)?.options?.firstOrNull { it?.checked?.value == true }
}

/**
 * Yields an empty string when the index is out of range or the group's description is null.
 */
fun List<ProductOptionGroupUIModel>.getOptionDescriptionForPage(currentIndex: Int, showingModifier: Boolean): String {
    return this.getOrNull(currentIndex)?.getAnalyticsDescription(showingModifier).orEmpty()
}

/**
 * Looks one page ahead, so the last page always gives false.
 */
fun List<ProductOptionGroupUIModel>.hasReachedReadOnlySection(currentIndex: Int): Boolean {
    return this.getOptionForCurrentPage(currentIndex.plus(1))?.isReadOnly == true
}

fun ProductOptionGroupUIModel.getModifierImage(): String {
    return this.options.firstOrNull { it?.checked?.value == true }?.metadataImage.orEmpty()
}

/**
 * Returns the modifiers of the first checked option only, or an empty list when nothing is
 * checked.
 */
fun List<ProductOptionsUIModel?>.getFirstCheckedModifiers(): List<ProductOptionGroupUIModel> {
    return this.firstOrNull { it?.checked?.value == true }?.modifiers.orEmpty()
}

/**
 * Returns the first non-null result, taking groups in order, or null when no group produces one.
 */
fun List<ProductOptionGroupUIModel>?.getModifierWithParentDressing(selected: Boolean = true): ProductOptionGroupUIModel? {
    this?.forEach { group ->
        group.getModifierWithParentDressing(selected)?.let { return it }
    }
    return null
}

/**
 * Each checked option adds cost × count plus its own modifiers' price; the modifiers' price is not
 * multiplied by the parent's count. baseCost is added once, then the whole sum is multiplied by
 * quantity. Options 0.5×2 and 1.0×1, the second with a 0.25×1 modifier, plus baseCost 5 at
 * quantity 2 give (1.0 + 1.25 + 5) × 2 = 14.5.
 */
fun List<ProductOptionGroupUIModel>?.calculateOptionsPrice(
    quantity: Int,
    baseCost: Double? = null
): Double {
    var optionsCost = 0.0
    this?.forEach { group ->
        optionsCost += group.options.filter { it?.checked?.value == true }.sumOf { option ->
            val optionCost = if (option != null) {
                option.cost * (if (option.checked.value) option.count.value else 0)
            } else {
                0.0
            }
            option?.modifiers.calculateOptionsPrice() + optionCost
        }
    }
    return (optionsCost + (baseCost ?: 0.0)) * quantity
}

/**
 * The same sum without base cost or quantity; it prices nested modifiers for both overloads.
 */
fun List<ProductOptionGroupUIModel>?.calculateOptionsPrice(): Double {
    var optionsCost = 0.0
    this?.forEach { group ->
        optionsCost += group.options.filter { it?.checked?.value == true }.sumOf { option ->
            val optionCost = if (option != null) {
                option.cost * (if (option.checked.value) option.count.value else 0)
            } else {
                0.0
            }
            option?.modifiers.calculateOptionsPrice() + optionCost
        }
    }
    return optionsCost
}

/**
 * Adds one entry per checked option that has numeric baseCalories: the base value when count is 1
 * or less, otherwise count × base. For example "120" with count 3 adds 360, and with count 0 adds
 * 120. Options with non-numeric calories add nothing, but their modifiers are still walked.
 */
fun ProductOptionGroupUIModel?.calculateCalories(
    listOfCalories: MutableList<Int> = mutableListOf()
): List<Int> {
    this?.options?.forEach { option ->
        if (option != null && option.checked.value) {
            if (option.baseCalories?.toIntOrNull() != null) {
                val count = option.count.value
                listOfCalories.add(
                    if (count <= 1) {
                        option.baseCalories.toIntOrNull() ?: 0
                    } else {
                        count * (option.baseCalories.toIntOrNull() ?: 0)
                    }
                )
            }
            option.modifiers.calculateCalories(listOfCalories)
        }
    }
    // The list is shared across calls, so a 0 is added only while it is still empty. After that,
    // later groups append to a non-empty list.
    if (listOfCalories.isEmpty()) listOfCalories.add(0)
    return listOfCalories
}

fun List<ProductOptionGroupUIModel>?.calculateCalories(
    listOfCalories: MutableList<Int> = mutableListOf(),
    currentPage: ComboPagePositionData? = null,
    baseCalories: String? = null
): List<Int> {
    // Without a page, every group contributes. With a page, only that page's group contributes,
    // unless the index has no group.
    if (currentPage == null) {
        this?.forEach { group -> group.calculateCalories(listOfCalories) }
    } else {
        // Falls back to every group when the current page has no group or the lookup fails
        try {
            this?.getOrNull(currentPage.currentPage)?.calculateCalories(listOfCalories)
                ?: this?.forEach { group -> group.calculateCalories(listOfCalories) }
        } catch (e: Exception) {
            this?.forEach { group -> group.calculateCalories(listOfCalories) }
        }
    }
    // When every entry is 0, the parsed baseCalories (or 0) is appended. An empty walk therefore
    // turns [0] into [0, 450] for "450".
    if (listOfCalories.isNotEmpty() && listOfCalories.any { it != 0 }) {
        return listOfCalories
    }
    listOfCalories.add(baseCalories?.toIntOrNull() ?: 0)
    return listOfCalories
}

fun List<ProductOptionGroupUIModel>?.calculateCaloriesWithParentCalorie(
    listOfCalories: MutableList<Int> = mutableListOf(),
    currentPage: ComboPagePositionData? = null,
    parentCalorie: String? = null
): List<Int> {
    // A non-empty parentCalorie becomes the first entry, with unparsable text giving 0, and it
    // also serves as the fallback base. For "300" with no selections the result is [300, 0]: the
    // group pass adds a 0 only if the list is empty, and no fallback is added because 300 is
    // non-zero.
    if (parentCalorie.orEmpty().isNotEmpty()) {
        listOfCalories.add(parentCalorie.orEmpty().toIntOrNull() ?: 0)
    }
    calculateCalories(listOfCalories, currentPage, parentCalorie)
    return listOfCalories
}

fun List<ProductOptionGroupUIModel>?.hasModifiersChanged(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }

    // Reports a change when, in a non-size group, any option's checked state differs from
    // isDefault; for example, an unchecked default is a change. Size groups skip that test, but
    // the modifiers of their checked options are still searched.
    return this.any { group ->
        val options = group.options.filterNotNull()
        val selectedOption = options.count { option ->
            option.checked.value != option.isDefault
        }
        val isSizeOption = group.description.equals(SIZE_STRING, ignoreCase = true) || group.description.equals(SIZES_STRING, ignoreCase = true)
        if (selectedOption > 0 && isSizeOption.not()) {
            return@any true
        }
        return@any options.filter { option ->
            option.checked.value && option.modifiers.isNotEmpty()
        }.any { option ->
            option.modifiers.hasModifiersChanged()
        }
    }
}

/**
 * A featured group passes when its non-removal options are none or all defaults; otherwise it
 * needs a checked non-default option. The two passing branches use return@forEach, which also
 * skips the modifier check below for that group. Every other group is passed to the modifier
 * recursion; in the first failing group, the result is returned with that group's description.
 */
fun List<ProductOptionGroupUIModel>?.hasUserAddedFeaturedModifier(): Pair<Boolean, String> {
    if (this.isNullOrEmpty()) {
        return true to ""
    }

    this.forEach { group ->
        if (group.isFeaturedModifier) {
            val hasUserAddedFeaturedModifier = group.options.filter { option ->
                option != null && option.isRemoval.not()
            }
            when {
                hasUserAddedFeaturedModifier.isEmpty() -> return@forEach
                hasUserAddedFeaturedModifier.all { option ->
                    option?.isDefault == true
                } -> return@forEach
                group.options.any { option ->
                    option != null && option.checked.value && option.isDefault.not()
                }.not() -> {
                    return false to group.description
                }
            }
        }
        val checkForUserAddedFeaturedModifier = group.options.filter { option ->
            option != null && option.checked.value && option.modifiers.isNotEmpty()
        }
        checkForUserAddedFeaturedModifier.forEach { option ->
            val modifierResult = option?.modifiers.hasUserAddedFeaturedModifier()
            if (modifierResult.first.not()) return modifierResult
        }
    }
    return true to ""
}

/**
 * Takes the page's group, then the modifiers of its first checked option, giving an empty list
 * when either is missing.
 */
fun List<ProductOptionGroupUIModel>.getOptionModifiersForCurrentPage(currentIndex: Int): List<ProductOptionGroupUIModel> {
    return this.getOrNull(currentIndex)?.options?.getFirstCheckedModifiers().orEmpty()
}
