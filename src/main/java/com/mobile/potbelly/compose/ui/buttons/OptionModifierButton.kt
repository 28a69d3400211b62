/*
 * Draws two kinds of tappable option rows for a product option group. One is a raised card with a
 * thumbnail, the option name, a cost and calorie line and a check icon. The other is a flat row
 * with a toggle icon, the name with its cost, and an optional info tooltip for the group. Both
 * read `option.checked.value` for their icon and their selected semantics, so each row redraws
 * when that state changes. Both report taps as `onClick(optionGroup, option, false)`. The card row
 * builds its text through `computeOptionModifierItemData`, keeps the result with `remember`, and
 * shows only the parts that have nonzero values.
 */
package com.mobile.potbelly.compose.ui.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogTooltipContainer
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.calculateCaloriesWithParentCalorie
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.buttonClickableHeight
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import com.mobile.potbelly.compose.utils.text.toCurrencyString

/**
 * Card-style row for one option of a group. `selected` only decides whether an unchecked row can
 * be tapped. The checked look and the semantics both come from `option.checked`.
 */
@Composable
fun OptionModifierSingleListItem(
    modifier: Modifier = Modifier,
    optionGroup: ProductOptionGroupUIModel,
    option: ProductOptionsUIModel,
    onClick: (
        optionGroup: ProductOptionGroupUIModel,
        option: ProductOptionsUIModel,
        shouldReload: Boolean
    ) -> Unit,
    testTag: String,
    selected: Boolean = true
) {
    // Reading the state here makes the row recompose on toggle, and the value is also one of the
    // `remember` keys. The item data is rebuilt only when one of the listed keys changes. A change
    // to `metadataImage` alone, or to modifiers that keeps their count, reuses the old data.
    val checked = option.checked.value
    val data = remember(option.id, option.name, option.cost, option.baseCalories, option.modifiers.size, checked) {
        computeOptionModifierItemData(option)
    }

    Row(
        modifier = modifier
            .padding(top = dimens.spacingExtraSmall)
            .fillMaxWidth()
            .heightIn(min = 64.dp)
            .shadow(
                elevation = dimens.spacingExtraSmall,
                shape = RoundedCornerShape(dimens.spacingMedium)
            )
            .background(colors.surface, RoundedCornerShape(dimens.spacingMedium))
            .clickable(enabled = selected || checked) {
                // The click stays enabled when `selected` is true or the option is already
                // checked. With `selected` false, an unchecked row ignores taps, while a checked
                // row still responds. This row always passes `shouldReload` as false.
                onClick.invoke(
                    optionGroup,
                    option,
                    false
                )
            }
            .semantics(mergeDescendants = true) {
                // Merging descendants exposes the whole card as a single radio button. Its
                // selected flag mirrors `checked`, not the `selected` parameter. The thumbnail and
                // the check icon are hidden from accessibility, so the merged node carries only
                // the texts.
                role = Role.RadioButton
                this.selected = checked
            }
            .testTag(testTag)
            .padding(horizontal = dimens.spacingLarge, vertical = dimens.spacingMedium),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The placeholder drawable serves as both the loading image and the error image. The
        // request size takes the raw dp numbers of `space25` and `iconSize` as its two pixel
        // dimensions.
        val errorPainter = painterResource(R.drawable.ic_menuitem_placeholder)
        // The thumbnail is requested at the size it is shown and cached under its URL
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(data.imageUrl)
                .size(dimens.space25.value.toInt(), dimens.iconSize.value.toInt())
                .memoryCacheKey(data.imageUrl)
                .diskCacheKey(data.imageUrl)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .width(dimens.space25)
                .semantics {
                    hideFromAccessibility()
                },
            placeholder = painterResource(R.drawable.ic_menuitem_placeholder),
            error = errorPainter,
            alignment = Alignment.TopCenter
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimens.spacingMedium)
        ) {
            Text(
                text = data.name,
                modifier = Modifier.testTag("${testTag}_text"),
                color = colors.onSurface,
                style = MaterialTheme.typography.bodySmall
            )

            // This second line appears only when there are calories above zero or a positive cost.
            // An option with neither shows just its name.
            if (data.shouldShowCaloriesAndCost) {
                Text(
                    text = data.caloriesAndCostText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("${testTag}_calories"),
                    color = neutralGrey,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }

        // The filled check drawable marks the checked option, and the radio outline marks the
        // others. The row shows no separate disabled look.
        Image(
            painter = painterResource(if (checked) R.drawable.ic_modifier_checked else R.drawable.ic_radio_unchecked),
            contentDescription = null,
            modifier = Modifier
                .testTag("${testTag}_checkmark")
                .size(dimens.iconSize)
                .padding(bottom = dimens.spacingSmall)
                .semantics {
                    hideFromAccessibility()
                }
        )
    }
}

@Preview
@Composable
private fun OptionModifierSingleListItemPreview() {
    PotbellyUITheme {

    }
}

/**
 * Flat radio-style row for one option. Here a tap is possible only while `selected` is true. The
 * text turns grey when `selected` is false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RadioButtonOption(
    optionGroup: ProductOptionGroupUIModel,
    option: ProductOptionsUIModel,
    index: Int,
    color: Color = colors.surface,
    onClick: (optionGroup: ProductOptionGroupUIModel, option: ProductOptionsUIModel, shouldReload: Boolean) -> Unit,
    selected: Boolean = true,
    suppressTooltip: Boolean = false
) {
    // The tooltip state and the composition-bound scope are handed to `DialogTooltipContainer`,
    // which uses them to show the explanation.
    val tooltipState = rememberTooltipState()
    val coroutineScope = rememberCoroutineScope()

    var placement by remember { mutableStateOf(IntOffset(0, 0)) }

    // The test tag joins the adapted group description, the adapted option name and the index with
    // underscores. Rows with the same name in one group therefore stay distinct by their index.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = buttonClickableHeight)
            .background(color, RectangleShape)
            .padding(horizontal = dimens.spacingLarge)
            .clickable(enabled = selected) {
                // Unlike the card row, a checked row with `selected` false cannot be tapped here.
                onClick.invoke(optionGroup, option, false)
            }
            .semantics(mergeDescendants = true) {
                role = Role.RadioButton
                // Semantics follow `option.checked`, the same source as the toggle icon below.
                this.selected = option.checked.value
            }
            .testTag(
                "${optionGroup.description.adaptForTestTag()}_${option.name.adaptForTestTag()}_$index"
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(
                if (option.checked.value) R.drawable.ic_checked_toggle else R.drawable.ic_unchecked_toggle
            ),
            contentDescription = null,
            modifier = Modifier.semantics {
                hideFromAccessibility()
            }
        )

        // A positive cost is appended as " - " plus the currency string. A zero or negative cost
        // shows the name alone.
        Text(
            text = if (option.cost > 0.0) "${option.name} - ${option.cost.toCurrencyString()}" else option.name,
            modifier = Modifier.padding(start = dimens.spacingMedium),
            color = if (selected) colors.onSurface else neutralGrey,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.headlineMedium
        )

        // The info icon appears only when the caller doesn't suppress it and the group has
        // explanation text. Every option row in that group repeats the same group-level message.
        if (!suppressTooltip && optionGroup.explanationText.isNotEmpty()) {
            DialogTooltipContainer(
                message = optionGroup.explanationText,
                image = R.drawable.ic_info,
                tooltipState = tooltipState,
                scope = coroutineScope,
                testTag = "modifier_explanation_tooltip"
            )
        }
    }
}

@Preview
@Composable
private fun RadioButtonOptionPreview() {
    PotbellyUITheme {

    }
}

/**
 * Builds the display values for a card row from one option.
 */
private fun computeOptionModifierItemData(option: ProductOptionsUIModel): OptionModifierItemData {
    // With no modifiers, the calories are `baseCalories` parsed as an integer. A null value or
    // text that isn't an integer gives 0.
    val totalCalories = if (option.modifiers.isEmpty()) {
        (option.baseCalories ?: "").toIntOrNull() ?: 0
    } else {
        // With modifiers, the per-modifier values from `calculateCaloriesWithParentCalorie`,
        // computed against `baseCalories`, are summed. In that case `baseCalories` is not parsed
        // directly.
        option.modifiers.calculateCaloriesWithParentCalorie(parentCalorie = option.baseCalories).sum()
    }
    val costText = if (option.cost > 0.0) "+ ${option.cost.toCurrencyString()}" else ""
    val shouldShowCaloriesAndCost = totalCalories > 0 || option.cost > 0.0
    // Only the positive parts appear, in the order cost then calories, with " | " between them
    // when both are present. For example, a positive cost with 300 calories gives "+ <currency> |
    // 300 cal". 300 calories with no cost gives "300 cal". Neither gives an empty string, and that
    // line is hidden.
    val caloriesAndCostText = buildString {
        if (option.cost > 0.0) append(costText)
        if (totalCalories > 0) {
            if (option.cost > 0.0) append(" | ")
            append(totalCalories)
            append(" cal")
        }
    }

    // `costString` is the empty string when there is no cost. `calories` keeps the computed total
    // even when it is zero.
    return OptionModifierItemData(
        name = option.name,
        imageUrl = option.metadataImage,
        calories = totalCalories,
        costString = costText,
        shouldShowCaloriesAndCost = shouldShowCaloriesAndCost,
        caloriesAndCostText = caloriesAndCostText
    )
}
