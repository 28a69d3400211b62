package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.header
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag

/**
 * Composable item that renders a read-only option group.
 *
 * Shows the group `description`, the read-only products of the group, and the
 * calories of the checked options as a `min`/`max` range - or a single value when
 * only one option has calories or all of them have exactly the same calories.
 * When no checked option has calories, a spacer is shown instead.
 *
 * @param group Option group to display
 * @param backgroundColor Background color of the item
 */
@Composable
@JvmName("ReadOnlyItem")
fun ReadOnlyItem(
    group: ProductOptionGroupUIModel,
    backgroundColor: Color = offWhite
) {
    // The data is rebuilt when the group id, description, products text or any option's checked
    // state or calories change.
    val data = remember(
        group.id,
        group.description,
        group.readOnlyProducts,
        group.options.map { it?.checked?.value to it?.baseCalories }
    ) {
        computeReadOnlyItemData(group)
    }

    Column(
        modifier = Modifier
            .background(backgroundColor)
            // Merges the texts into a single accessibility node
            .semantics(mergeDescendants = true) {
            }
    ) {
        Text(
            text = data.description,
            modifier = Modifier
                .padding(horizontal = dimens.paddingMedium)
                .testTag(data.titleTestTag),
            color = neutralGrey,
            style = MaterialTheme.typography.headlineMedium
        )

        Text(
            text = data.productsText,
            modifier = Modifier
                .padding(horizontal = dimens.paddingMedium)
                .testTag(data.productsTestTag),
            color = neutralGrey,
            style = MaterialTheme.typography.bodyMedium
        )

        // Without a calories line, the spacer keeps the same bottom gap as the calories text
        // padding.
        if (data.caloriesToDisplay.isNotEmpty()) {
            Text(
                text = data.caloriesToDisplay,
                modifier = Modifier
                    .padding(bottom = dimens.paddingMedium)
                    .padding(horizontal = dimens.paddingMedium)
                    .testTag(data.caloriesToDisplayTestTag),
                color = neutralGrey,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            Spacer(
                modifier = Modifier.height(dimens.paddingMedium)
            )
        }
    }
}

private fun computeReadOnlyItemData(item: ProductOptionGroupUIModel): ReadOnlyItemData {
    // Every test tag shares this prefix, so groups with the same description get the same tags.
    val templateKey = item.description.adaptForTestTag()
    val productsText = item.readOnlyProducts

    // Calories of the checked options
    val itemCalories = item.options
        .filter { it?.checked?.value == true }
        .mapNotNull { (it?.baseCalories?.toIntOrNull() ?: 0).takeIf { calorie -> calorie > 0 } }

    // Only checked options with a positive numeric calorie value count. Non-numeric, zero or
    // negative values are dropped. For example, [250, 400, 250] gives "250 cal - 400 cal" and
    // [300, 300] gives "300 cal".
    val caloriesToDisplay = when {
        itemCalories.isEmpty() -> ""
        itemCalories.size == 1 -> "${itemCalories.first()} cal"
        else -> {
            // The list has at least two entries here, so the zero fallbacks are never reached.
            val minimum = itemCalories.minOrNull() ?: 0
            val maximum = itemCalories.maxOrNull() ?: 0
            if (minimum == maximum) {
                "$minimum cal"
            } else {
                "$minimum cal - $maximum cal"
            }
        }
    }

    return ReadOnlyItemData(
        description = item.description,
        productsText = productsText,
        titleTestTag = "${templateKey}_title",
        productsTestTag = "${templateKey}_products",
        caloriesToDisplay = caloriesToDisplay,
        caloriesToDisplayTestTag = "${templateKey}_calories"
    )
}

/**
 * Renders an optional read-only option row for a single customization group.
 *
 * This is a no-op when [optionGroup] is absent; otherwise it forwards to [header] with a
 * `read_only_info_<groupId>` key.
 */
fun LazyGridScope.optionReadOnly(
    optionGroup: ProductOptionGroupUIModel?
) {
    // A null group adds no list item at all.
    optionGroup ?: return

    // The key is built from the group id, so each read-only group gets its own key.
    header(
        "read_only_info_${optionGroup.id}"
    ) {
        ReadOnlyItem(group = optionGroup)
    }
}

@Composable
@Preview(showBackground = true)
private fun OptionReadOnlyPreview() {
    PotbellyUITheme {
    }
}
