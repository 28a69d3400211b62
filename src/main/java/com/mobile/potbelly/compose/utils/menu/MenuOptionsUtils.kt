/*
 * Reads the checked flags and counts of product option groups. One extension joins the names of
 * checked options into display text. The other decides whether a group's selection meets its
 * single-choice, max-selection, per-option quantity and aggregate quantity limits.
 */
package com.mobile.potbelly.compose.utils.menu

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel

fun List<ProductOptionGroupUIModel>?.asSummaryText(): String {

    var summaryText = ""
    this?.forEach { productOptionGroupUIModel ->
        productOptionGroupUIModel.options.filter { it?.checked?.value == true }.forEach {
            val summaryTextLine = if ((it?.count?.value ?: 0) > 1) {
                "${it?.name} (${it?.count?.value}) "
            } else {
                "${it?.name} "
            }
            summaryText += summaryTextLine
        }
    }

    val summaryList =
        this?.flatMap { it.options }?.filter { it?.checked?.value == true }

    // A null list gives an empty string. Names are joined with the default comma-and-space
    // separator, and a checked option with a null name adds an empty entry.
    return summaryList.orEmpty().joinToString { it?.name ?: "" }
}

fun ProductOptionGroupUIModel?.meetsRequirements(): Boolean {
    if (this == null) {
        return false
    }
    // A single-choice group needs only one checked option, and none of the count or quantity
    // limits below apply to it.
    if (!multiChoice) {
        return options.any { it?.checked?.value == true }
    }

    val checkedOptions = this.options.filter { it?.checked?.value == true }

    val checkedOptionsCount = checkedOptions.size
    // A null or non-numeric limit means unlimited, and so does a parsed value equal to
    // Int.MAX_VALUE.
    val maxSelections = this.maxSelects?.toIntOrNull() ?: Int.MAX_VALUE
    if (checkedOptionsCount > maxSelections) {
        return false
    }

    if (checkedOptions.isNotEmpty()) {
        val checkedOptionsCountWithQuantity = checkedOptions.run {
            // When maxChoiceQuantity is set, the count of every checked option must equal it. A
            // null option or null count never matches.
            this.all {
                val maxChoiceQuantity =
                    this@meetsRequirements.maxChoiceQuantity?.toIntOrNull() ?: Int.MAX_VALUE
                it?.count?.value == maxChoiceQuantity ||
                    (maxChoiceQuantity == Int.MAX_VALUE && it?.count?.value != null)
            }
        }

        if (!checkedOptionsCountWithQuantity) {
            return false
        }
    }

    val checkedOptionsAggregateValue = checkedOptions.sumOf { it?.count?.value ?: 0 }
    val maxAggregateQuantity =
        this.maxAggregateQuantity?.toIntOrNull() ?: Int.MAX_VALUE
    // Example: a limit of 3 with checked counts 1 and 2 sums to 3 and passes, while counts 1 and 1
    // fail. With nothing checked the sum is 0, so any set nonzero limit fails.
    if (maxAggregateQuantity != Int.MAX_VALUE && checkedOptionsAggregateValue != maxAggregateQuantity) {
        return false
    }
    return true
}
