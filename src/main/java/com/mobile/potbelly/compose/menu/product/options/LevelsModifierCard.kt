/*
 * Renders one product option group whose options form ordered levels. When no option is checked, a
 * tappable card shows the regular option's name and calories, and a tap reports that regular
 * option as the choice. Once an option is checked, the card embeds LevelsButtons, a left/right
 * stepper that reports the option at index minus or plus one. Neither composable stores the
 * selection: the checked flags on the options decide which form is shown, and choices go out only
 * through onClick. Two ConstraintSets, matched to children by layoutId strings, place the card's
 * text above the stepper and the stepper's arrows at both ends of a gold pill.
 */
package com.mobile.potbelly.compose.menu.product.options

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.calculateCaloriesWithParentCalorie
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.getColors
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.singleSelectionMinHeight
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.utils.text.getProductOptionsAbbreviation
import dimens.Dimensions
import kotlinx.coroutines.launch

@Composable
fun LevelsModifierCard(
    optionsItems: List<ProductOptionsUIModel?>,
    optionGroup: ProductOptionGroupUIModel,
    onClick: (
        productOptionGroupUIModel: ProductOptionGroupUIModel,
        selectedOption: ProductOptionsUIModel?,
        option: ProductOptionsUIModel?
    ) -> Unit,
    index: Int,
    paddingValues: PaddingValues
) {
    // If several options are checked, the first one wins. With none checked, the card shows its
    // collapsed, tappable form.
    val selectedOption =
        optionsItems.firstOrNull { it?.checked?.value == true }
    // With no item marked regular, the last item stands in. An empty list leaves no regular
    // option.
    val regularOption = optionsItems.firstOrNull { it?.isRegularOption == true } ?: optionsItems.lastOrNull()
    val scope = rememberCoroutineScope()
    // Attached to the Card below, so the stepper can request focus on the card when minus is
    // pressed on the first level.
    val focusRequester = remember { FocusRequester() }
    val selectText = stringResource(R.string.level_add_selection)

    // Prefers the selected option's groupOptionName, then the regular one's, and falls back to a
    // plain name when the result is empty. Example: nothing selected and a regular option with
    // groupOptionName "" and name "Light" give "Light". An empty list gives "".
    val groupOptionName =
        (selectedOption?.groupOptionName ?: regularOption?.groupOptionName ?: "")
            .ifEmpty { selectedOption?.name ?: regularOption?.name ?: "" }
    val constraints = remember { decoupledBottomContainerConstraints() }
    val productId = selectedOption?.id
    val optionId = regularOption?.id

    // Keyed only on the selected and regular ids, so the text is recomputed when either id
    // changes, not when other fields of the same options change. With modifiers, the values from
    // calculateCaloriesWithParentCalorie are summed and shown as a number string. Without
    // modifiers, the base calorie text is shown as is, or "" when absent.
    val calories = remember(productId, optionId) {
        if (selectedOption != null) {
            if (selectedOption.modifiers.isNotEmpty()) {
                selectedOption.modifiers.calculateCaloriesWithParentCalorie(
                    parentCalorie = selectedOption.baseCalories
                ).sum().toString()
            } else {
                selectedOption.baseCalories ?: ""
            }
        } else {
            // orEmpty turns a null modifiers list into an empty one, so this branch runs only when
            // the regular option exists and has at least one modifier.
            if (!regularOption?.modifiers.orEmpty().isNullOrEmpty()) {
                (regularOption?.modifiers ?: listOf()).calculateCaloriesWithParentCalorie(
                    parentCalorie = regularOption?.baseCalories,
                ).sum().toString()
            } else {
                regularOption?.baseCalories ?: ""
            }
        }
    }

    Card(
        modifier = Modifier
            .padding(paddingValues)
            .background(getColors().surface, RoundedCornerShape(extraSmallSpace))
            .focusRequester(focusRequester)
            .then(
                // Only the collapsed card (nothing selected yet) reacts to taps
                if (selectedOption == null) {
                    // A tap on the collapsed card passes a null selection and the regular option
                    // as the option to choose.
                    Modifier.clickable {
                        onClick(optionGroup, null, regularOption)
                    }
                } else {
                    Modifier
                }
            )
            .semantics(mergeDescendants = true) {
                // No description is set here once something is selected, so the merged child texts
                // describe the card instead.
                if (selectedOption == null) {
                    contentDescription = "$selectText $groupOptionName"
                }
            }
            .heightIn(min = singleSelectionMinHeight),
        shape = RoundedCornerShape(extraSmallSpace),
        elevation = CardDefaults.cardElevation(defaultElevation = tinySpace),
    ) {
        ConstraintLayout(
            constraintSet = constraints,
            modifier = Modifier
                .padding(tinySpace)
                .heightIn(min = singleSelectionMinHeight),
        ) {
            Column(modifier = Modifier.layoutId("textContainer")) {
                Text(text = groupOptionName)
                Text(text = calories)
            }

            // The stepper appears only once an option is checked. It receives the list without
            // nulls, so its index counts only non-null options.
            if (selectedOption != null) {
                LevelsButtons(
                    data = LevelsUIData(
                        optionsItems = optionsItems.filterNotNull(),
                        selectedOption = selectedOption,
                        optionGroup = optionGroup,
                    ),
                    index = optionsItems.filterNotNull().indexOfFirst { it.id == selectedOption.id },
                    testTag = "$productId$optionId",
                    modifier = Modifier.layoutId("iconButton"),
                    onClick = { selected, _, option ->
                        onClick(optionGroup, selected, option)
                    },
                    requestFocus = {
                        scope.launch { focusRequester.requestFocus() }
                    },
                )
            }
        }
    }
}

/**
 * Left/right stepper over data.optionsItems, positioned at index. Minus reports the option at
 * index - 1 and plus the option at index + 1, each together with the current selection and a null
 * group name. At the first position, minus has no previous option, so it reports null, is labelled
 * as removing the selection and calls requestFocus first. At the last position, plus is disabled
 * and shows no arrow.
 */
@Composable
@SuppressLint("UnnecessaryLambdaCreation")
fun LevelsButtons(
    data: LevelsUIData,
    index: Int,
    testTag: String,
    modifier: Modifier,
    onClick: (selectedOption: ProductOptionsUIModel?, groupName: String?, option: ProductOptionsUIModel?) -> Unit,
    requestFocus: () -> Unit,
) {
    val dimens = getDimens()
    val constraints = remember { decoupledConstraints(dimens) }
    ConstraintLayout(
        constraintSet = constraints,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.paddingMedium),
    ) {
        with(data) {
            // getOrNull yields null past either end. For example, with three options at index 0,
            // previous is null and next is the second option.
            val previousOption = optionsItems.getOrNull(index + -1)
            val nextOption = optionsItems.getOrNull(index + 1)

            // Declared before the buttons and text so it draws beneath them. Its bounds come
            // entirely from the constraint set.
            Box(
                modifier = Modifier
                    .layoutId("background")
                    .shadow(dimens.space1, RoundedCornerShape(dimens.cornerRadius))
                    .border(dimens.borderWidth, gold, RoundedCornerShape(dimens.cornerRadius))
                    .background(gold, RoundedCornerShape(dimens.cornerRadius))
            )

            // The label names the previous option's groupName, falling back to the selected
            // option's name rather than the previous option's name.
            val minusText = if (index == 0) {
                stringResource(
                    R.string.level_remove_selection,
                    selectedOption.groupOptionName.ifEmpty { selectedOption.name }
                )
            } else {
                "${stringResource(
                    R.string.choose_header,
                    (previousOption?.groupName ?: "").ifEmpty { selectedOption.name }
                )}"
            }
            TextButton(
                onClick = {
                    if (index == 0) {
                        // Focus is requested before the callback, and only for the first-level
                        // press that reports no previous option.
                        requestFocus.invoke()
                    }
                    onClick.invoke(
                        selectedOption,
                        null,
                        previousOption
                    )
                },
                modifier = Modifier
                    .layoutId("minusButton")
                    .semantics(mergeDescendants = true) {
                        contentDescription = minusText
                    }
                    .testTag("${testTag}_minus_button"),
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                )
            }

            // The full text serves as the spoken description, while the visible text is
            // abbreviated and kept to one line.
            val text =
                selectedOption.getSelectedLevelsText(selectedOption.name)

            Text(
                text = text.getProductOptionsAbbreviation(),
                modifier = Modifier
                    .wrapContentHeight()
                    .testTag("${testTag}_option_text")
                    .semantics {
                        contentDescription = text
                    }
                    .layoutId("optionText"),
                color = getColors().onSurface,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall,
            )

            // Example: with three options at index 2, 2 + 1 < 3 is false, so the label is empty,
            // the button is disabled and no arrow is drawn. The same test gates all three.
            val plusText = if (index + 1 < optionsItems.size) {
                "${
                    stringResource(
                        R.string.choose_header,
                        (nextOption?.groupName ?: "").ifEmpty { selectedOption.name }
                    )
                }"
            } else {
                ""
            }
            TextButton(
                onClick = {
                    onClick.invoke(
                        selectedOption,
                        null,
                        nextOption
                    )
                },
                modifier = Modifier
                    .layoutId("plusButton")
                    .semantics(mergeDescendants = true) {
                        contentDescription = plusText
                    }
                    .testTag("${testTag}_plus_button"),
                enabled = index + 1 < optionsItems.size,
                contentPadding = PaddingValues(0.dp),
            ) {
                // The disabled button is still composed, so it keeps its place at the end of the
                // chain even without an icon.
                if (index + 1 < optionsItems.size) {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowRight,
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun LevelsModifierCardPreview() {
    PotbellyUITheme {
        // An empty list shows the collapsed form: no selection, no regular option, and empty name
        // and calorie text.
        LevelsModifierCard(
            optionsItems = emptyList(),
            optionGroup = ProductOptionGroupUIModel.fake(),
            onClick = { _, _, _ -> },
            index = 0,
            paddingValues = PaddingValues(),
        )
    }
}

/**
 * Stacks the "image", "textContainer" and "iconButton" ids top to bottom, each centered between
 * the parent's start and end. Children are matched to these references by their layoutId strings.
 */
private fun decoupledBottomContainerConstraints(): ConstraintSet = ConstraintSet {
    val image = createRefFor("image")
    val textContainer = createRefFor("textContainer")
    val iconButton = createRefFor("iconButton")

    constrain(image) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

    // Linked both above and below, so the text is centered vertically in the space between the
    // image reference and the stepper.
    constrain(textContainer) {
        top.linkTo(image.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(iconButton.top)
    }

    constrain(iconButton) {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}

/**
 * Lays out the stepper row: the two buttons are chained to the row's ends, the text fills the
 * middle, and the gold background spans from the minus button's start to the plus button's end.
 */
private fun decoupledConstraints(dimens: Dimensions): ConstraintSet = ConstraintSet {
    val background = createRefFor("background")
    val minusButton = createRefFor("minusButton")
    val optionText = createRefFor("optionText")
    val plusButton = createRefFor("plusButton")

    // Inset by space1 from the outer edges of the two buttons and from the parent's top and
    // bottom. fillToConstraints stretches it across that whole span.
    constrain(background) {
        start.linkTo(minusButton.start, dimens.space1)
        end.linkTo(plusButton.end, dimens.space1)
        top.linkTo(parent.top, dimens.space1)
        bottom.linkTo(parent.bottom, dimens.space1)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }

    constrain(minusButton) {
        start.linkTo(parent.start)
        end.linkTo(plusButton.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

    // Linked to the parent with a space12 inset on each side rather than to the buttons, so the
    // text stays centered in the row whatever the buttons' widths.
    constrain(optionText) {
        start.linkTo(parent.start, dimens.space12)
        end.linkTo(parent.end, dimens.space12)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }

    constrain(plusButton) {
        start.linkTo(minusButton.end)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

    // Minus and plus buttons sit at the two ends of the row
    createHorizontalChain(minusButton, plusButton, chainStyle = ChainStyle.SpreadInside)
}
