package com.mobile.potbelly.compose.menu.product

const val MAKE_IT_THIN_CUT_STRING = "MakeItThinCut"
const val SIZES_STRING = "Sizes"
const val SIZE_STRING = "Size"

internal fun List<ProductOptionGroupUIModel>?.allRequiredSectionsSelected(
    checkModifiers: Boolean = true
): Pair<Boolean, String> { // isSelected to Section Title
    this?.forEach {
        val isSelected = when {
            // Read-only groups always pass and skip every other rule.
            it.isReadOnly -> true
            it.mandatory -> {
                // Mandatory groups are judged by summed quantities, not by checked flags.
                it.options.sumOf { option -> option?.count?.value?.toInt() ?: 0 } >= 1
            }

            it.multiChoice -> isAllSelectedInMultiChoice(it)
            it.minSelects.isNullOrEmpty().not() -> isAllSelectedWhenMinSelectsIsAvailable(it)
            else -> true
        }
        // The first failing group in list order decides which description is reported.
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

private fun isAllSelectedInMultiChoice(group: ProductOptionGroupUIModel): Boolean {
    val minSelection = group.minSelects?.toIntOrNull() ?: 1
    // A maxSelects only applies when it parses to at least minSelects; otherwise the upper bound
    // is unlimited. With min "2" and max "1", the range is 2..Int.MAX_VALUE. With min "0" and max
    // missing, the range is 0..1.
    val maxSelection = if ((group.maxSelects?.toIntOrNull() ?: 0) >= minSelection) {
        group.maxSelects?.toIntOrNull() ?: 1
    } else {
        Int.MAX_VALUE
    }
    val selectedOptionSize = group.options.count { it?.checked?.value == true }
    val totalSelectionAggregate = group.options.sumOf { it?.count?.value?.toInt() ?: 0 }
    val isMinMaxSelected = selectedOptionSize in minSelection..maxSelection
    val isAggregateSelected = if (group.minAggregateQuantity.isNullOrEmpty().not()) {
        val minAggregation = group.minAggregateQuantity?.toIntOrNull() ?: 1
        // The aggregate bounds follow the same rule as the selection bounds, but count option
        // quantities rather than checked options.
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

internal fun List<ProductOptionGroupUIModel>?.toSelectedProductList(
    choiceList: MutableList<ProductOptionsUIModel> = mutableListOf(),
    sortList: Boolean = true,
): List<ProductOptionsUIModel> {
    this?.forEach {
        it.options.forEach { option ->
            if (option != null && option.checked.value) {
                choiceList.add(option)
                // The recursion appends into the same choiceList, so nested choices follow their
                // parent; the nested call's sorted return value is discarded.
                option.modifiers.toSelectedProductList(choiceList)
            }
        }
    }
    // Sorting returns a new list, newest updatedTime first; when sortList is false, the caller's
    // list itself is returned.
    return if (sortList) choiceList.sortedByDescending { it.updatedTime.value } else choiceList
}

internal fun List<ProductOptionGroupUIModel>?.toProductChoiceList(
    choiceList: MutableList<ProductOptionsUIModel> = mutableListOf(),
    sortList: Boolean = true,
): List<ProductOptionsUIModel> {
    this?.forEach {
        it.options.forEach { option ->
            if (option != null && option.checked.value) {
                // Excluded options still contribute their nested modifiers.
                if (option.isIncludesDisabled.not() && option.isRemoval.not() && it.isIncludesDisabled.not()) {
                    choiceList.add(option)
                }
                option.modifiers.toProductChoiceList(choiceList)
            }
        }
    }
    return if(sortList) {choiceList.sortedByDescending { it.updatedTime.value }} else {choiceList}
}

fun ProductOptionGroupUIModel.getSelectedOptionsString() =
    listOf(this).toSelectedProductList().joinToString(separator = ", ") { it.name }

/**
 * Unsorted, so names follow group and option order, not update time.
 */
fun List<ProductOptionGroupUIModel>.getSelectedOptionsString() =
    toSelectedProductList(sortList = false).joinToString(separator = ", ") { it.name }

fun List<ProductOptionGroupUIModel>.getOptionForCurrentPage(currentIndex: Int): ProductOptionGroupUIModel? {
    return this.getOrNull(currentIndex)
}

fun List<ProductOptionGroupUIModel>.getFirstSelectedModifier(currentIndex: Int): ProductOptionsUIModel? {
    return this.getOrNull(currentIndex)?.options?.firstOrNull { it?.checked?.value == true }
}

fun List<ProductOptionGroupUIModel>.getOptionDescriptionForPage(currentIndex: Int, showingModifier: Boolean): String {
    return this.getOrNull(currentIndex)?.getAnalyticsDescription(showingModifier).orEmpty()
}

fun List<ProductOptionGroupUIModel>.hasReachedReadOnlySection(currentIndex: Int): Boolean {
    // Looks one page ahead, so this is true when the next page is read-only; past the end it is
    // false.
    return this.getOptionForCurrentPage(currentIndex.plus(1))?.isReadOnly == true
}

fun ProductOptionGroupUIModel.getModifierImage(): String {
    return this.options.firstOrNull { it?.checked?.value == true }?.metadataImage.orEmpty()
}

fun List<ProductOptionsUIModel?>.getFirstCheckedModifiers(): List<ProductOptionGroupUIModel> {
    return this.firstOrNull { it?.checked?.value == true }?.modifiers.orEmpty()
}

fun List<ProductOptionGroupUIModel>?.getModifierWithParentDressing(selected: Boolean = true): ProductOptionGroupUIModel? {
    this?.forEach { group ->
        group.getModifierWithParentDressing(selected)?.let { return it }
    }
    return null
}

fun List<ProductOptionGroupUIModel>?.calculateOptionsPrice(
    quantity: Int,
    baseCost: Double? = null
): Double {
    var optionsCost = 0.0
    this?.forEach { group ->
        optionsCost += group.options.filter { it?.checked?.value == true }.sumOf { option ->
            val optionCost = if (option != null) {
                option.cost * (if (option.checked.value) option.count.value.toInt() else 0)
            } else {
                0.0
            }
            option?.modifiers.calculateOptionsPrice() + optionCost
        }
    }
    // Base cost is added once before scaling. Options 1.5, base 6.0 and quantity 2 give 15.0.
    return (optionsCost + (baseCost ?: 0.0)) * quantity
}

fun List<ProductOptionGroupUIModel>?.calculateOptionsPrice(): Double {
    var optionsCost = 0.0
    this?.forEach { group ->
        optionsCost += group.options.sumOf { option ->
            val optionCost = if (option != null) {
                option.cost * (if (option.checked.value) option.count.value.toInt() else 0)
            } else {
                0.0
            }
            option?.modifiers.calculateOptionsPrice() + optionCost
        }
    }
    return optionsCost
}

fun ProductOptionGroupUIModel?.calculateCalories(
    listOfCalories: MutableList<Int> = mutableListOf()
): List<Int> {
    this?.options?.forEach { option ->
        if (option != null && option.checked.value) {
            if (option.baseCalories?.toIntOrNull() != null) {
                val count = option.count.value.toInt()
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
    // The result always holds at least one entry.
    if (listOfCalories.isEmpty()) listOfCalories.add(0)
    return listOfCalories
}

fun List<ProductOptionGroupUIModel>?.calculateCalories(
    listOfCalories: MutableList<Int> = mutableListOf(),
    currentPage: ComboPagePositionData? = null,
    baseCalories: String? = null
): List<Int> {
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
    // The fallback applies only when every collected value is zero, so a single non-zero entry
    // suppresses baseCalories.
    if (listOfCalories.isNotEmpty() && listOfCalories.any { it != 0 }) {
        return listOfCalories
    }
    listOfCalories.add(baseCalories?.toIntOrNull() ?: 0)
    return listOfCalories
}

fun List<ProductOptionGroupUIModel>?.calculateCaloriesWithParentCalorie(
    listOfCalories: MutableList<Int> = mutableListOf(),
    currentPage: ComboPagePositionData? = null,
    baseCalories: String? = null
): List<Int> {
    // A non-zero parent value added here makes the later fallback skip, so it appears only once. A
    // parent of "0" is appended twice.
    if (baseCalories.orEmpty().isNotEmpty()) {
        listOfCalories.add(baseCalories.orEmpty().toIntOrNull() ?: 0)
    }
    calculateCalories(listOfCalories, currentPage, baseCalories)
    return listOfCalories
}

fun List<ProductOptionGroupUIModel>?.hasModifiersChanged(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }

    return this.any { group ->
        val options = group.options.filterNotNull()
        // Counts options whose checked state differs from their default, in either direction.
        val selectedOption = options.count { option ->
            option.checked.value != option.isDefault
        }
        // Size groups never count as a change by themselves, but their checked options' modifiers
        // are still inspected.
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
                // A featured group with no non-removal options, or with only default ones, is not
                // required.
                hasUserAddedFeaturedModifier.isEmpty() -> return@forEach
                hasUserAddedFeaturedModifier.all { option ->
                    option?.isDefault == true
                } -> return@forEach
                // Any checked non-default option satisfies the group, including removal options.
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

fun List<ProductOptionGroupUIModel>.getOptionModifiersForCurrentPage(currentIndex: Int): List<ProductOptionGroupUIModel> {
    return this.getOrNull(currentIndex)?.options?.getFirstCheckedModifiers().orEmpty()
}
