/*
 * Renders one tappable card that switches a modifier between an "add" option and its matching
 * "remove" option, both picked from the given list by their isSelectionAddedMetadata flag. Whether
 * the card is checked comes from the add option's checked MutableState, and that state drives the
 * border, the icon and the accessibility text. A tap hands the group, both options and
 * fromSearchList = false to the caller, which makes the change; the card recomposes when the
 * checked state flips. Image, text and icon are placed by a ConstraintSet matched through layoutId
 * strings.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.calculateCaloriesWithParentCalorie
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.resources.multiSelectModifierImageHeight
import com.mobile.potbelly.compose.resources.multiSelectModifierImageWidth
import com.mobile.potbelly.compose.resources.singleSelectionMinHeight
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag

@Composable
fun TwoStateSelectionModifierCard(
    optionsItems: List<ProductOptionsUIModel?>,
    optionGroup: ProductOptionGroupUIModel,
    onClick: (
        selectedOptionGroup: ProductOptionGroupUIModel,
        addedAction: ProductOptionsUIModel?,
        removedAction: ProductOptionsUIModel?,
        fromSearchList: Boolean
    ) -> Unit,
    index: Int,
    paddingValues: PaddingValues,
    userCanAddOptions: Boolean
) {
    // find returns the first match, and null items fail the == true test; if no item matches, the
    // card shows an empty name, "" calories and a cost of 0.0.
    val addOption = optionsItems.find { it?.isSelectionAddedMetadata == true }
    // Takes the first non-null item whose flag is false, so with several such items only the first
    // takes part in clicks and enablement.
    val removeOption = optionsItems.find { it != null && !it.isSelectionAddedMetadata }
    // Attached to the card through focusRequester below; nothing in this function asks for focus.
    val focusRequester = remember { FocusRequester() }
    // Reads the add option's checked MutableState, so toggling it recomposes this card. A missing
    // add option counts as unchecked. The derived state is keyed on the add option, so it follows
    // the add option found on the current composition.
    val checked = remember(addOption) { derivedStateOf { addOption?.checked?.value == true } }.value
    // This prefix is joined to the option name at the semantics block with no separator between
    // them.
    val accessibilityMessage = if (checked) {
        stringResource(id = R.string.level_add_selection)
    } else {
        stringResource(id = R.string.level_remove_prefix_selection)
    }

    // Keyed only on the add option's id, so a new modifiers list or baseCalories under the same id
    // reuses the old string. With modifiers present, the per-modifier values are summed and turned
    // into text; otherwise the raw baseCalories string is used, or "" when there is no add option.
    val productCalories = remember(addOption?.id) {
        if ((addOption?.modifiers ?: emptyList()).isNotEmpty()) {
            (addOption?.modifiers ?: emptyList())
                .calculateCaloriesWithParentCalorie(parentCalorie = addOption?.baseCalories)
                .sum()
                .toString()
        } else {
            addOption?.baseCalories ?: ""
        }
    }

    // Remembered with no keys, so the constraint set is built once and kept across recompositions.
    val previewConstraints = remember { decoupledBottomContainerConstraints() }
    val modifiedModifier = Modifier
        .padding(paddingValues)
        .background(white, RoundedCornerShape(extraSmallSpace))

    // Stays an empty Modifier when unchecked, so then() below adds nothing and only a checked card
    // gets the gold border.
    var borderModifier: Modifier = Modifier
    if (checked) {
        borderModifier = borderModifier
            .border(dimens.borderWidth1, gold, RoundedCornerShape(extraSmallSpace))
    }

    // Padding comes before background and border, so the outer padding stays outside the white
    // rounded shape and its outline.
    val cardModifier = modifiedModifier
        .then(borderModifier)
        .focusRequester(focusRequester)
        .semantics(mergeDescendants = true) {
            // mergeDescendants gathers child semantics into the card, and the image and icon hide
            // themselves, so the selection state and this description are what gets announced.
            selected = checked
            contentDescription = accessibilityMessage + (addOption?.name ?: "")
        }
        .heightIn(min = singleSelectionMinHeight)

    // The card stays clickable while either option is checked, or while nothing is checked and adding is allowed
    val showSelected =
        addOption?.checked?.value == true ||
                removeOption?.checked?.value == true ||
                userCanAddOptions && removeOption?.checked?.value == false && addOption?.checked?.value == false

    // A disabled card ignores taps. Example: with userCanAddOptions false and both options
    // unchecked, showSelected is false and the card is disabled. If either option is null, the
    // third clause fails because null?.value == false is false, so with the remove option missing
    // and the add option unchecked the card is disabled even when adding is allowed.
    Card(
        onClick = { onClick(optionGroup, addOption, removeOption, false) },
        modifier = cardModifier,
        enabled = showSelected,
        shape = RoundedCornerShape(extraSmallSpace),
        elevation = CardDefaults.cardElevation(defaultElevation = tinySpace)
    ) {
        ConstraintLayout(
            constraintSet = previewConstraints,
            modifier = Modifier
                .padding(tinySpace)
                .heightIn(min = singleSelectionMinHeight)
        ) {
            // The request size uses the numeric dp values, and both cache keys are the image URL,
            // so cached entries are shared per URL; the placeholder drawable shows while loading
            // and on error.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(addOption?.metadataImage)
                    .size(
                        multiSelectModifierImageWidth.value.toInt(),
                        multiSelectModifierImageHeight.value.toInt()
                    )
                    .memoryCacheKey(addOption?.metadataImage)
                    .diskCacheKey(addOption?.metadataImage)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .layoutId("image")
                    .width(multiSelectModifierImageWidth)
                    .height(multiSelectModifierImageHeight)
                    .semantics { hideFromAccessibility() },
                placeholder = painterResource(R.drawable.ic_menuitem_placeholder),
                error = painterResource(R.drawable.ic_menuitem_placeholder)
            )

            // Arguments are positional and must follow GridContainerText's parameter order; the
            // last one is the test tag built from the option name.
            GridContainerText(
                Modifier.layoutId("textContainer"),
                addOption?.name ?: "",
                productCalories,
                addOption?.cost ?: 0.0,
                addOption?.adjustsParentPrice ?: false,
                index,
                (addOption?.name ?: "").adaptForTestTag()
            )

            // The icon follows the same cases as card enablement, so a card that refuses taps also
            // shows the disabled icon.
            Image(
                painter = painterResource(
                    id = when {
                        // A checked add option always shows the checked icon, whatever
                        // userCanAddOptions is.
                        addOption?.checked?.value == true -> R.drawable.ic_modifier_checked
                        // Needs both options present and unchecked; a checked remove option falls
                        // through to the plain add icon, and the card stays enabled in that case.
                        !userCanAddOptions && removeOption?.checked?.value == false && addOption?.checked?.value == false -> R.drawable.ic_disabled_modifier_add
                        else -> R.drawable.ic_modifier_add
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .layoutId("iconButton")
                    .testTag((addOption?.name ?: "").adaptForTestTag() + "_" + index + "_icon")
                    .size(dimens.spacingSmall)
                    .semantics { hideFromAccessibility() }
                    .padding(bottom = dimens.spacingExtraLarge)
            )
        }
    }
}

/**
 * Builds two fake options and passes userCanAddOptions = false with a click handler that does
 * nothing.
 */
@Preview
@Composable
private fun TwoStateSelectionModifierCardPreview() {
    // The preview is wrapped in the app theme so the card draws with the theme's colors and
    // dimensions.
    PotbellyUITheme {
        val optionsItems = listOf(
            ProductOptionsUIModel.fake().copy(id = "1234", name = "with Almond", cost = 0.25, baseCalories = "200"),
            ProductOptionsUIModel.fake().copy(id = "1235", name = "No Almond", cost = 0.25, baseCalories = "200"),
        )

        TwoStateSelectionModifierCard(
            optionsItems,
            ProductOptionGroupUIModel.fake().copy(id = "11", description = "Milk Choice", options = optionsItems),
            onClick = { _, _, _, _ -> },
            0,
            PaddingValues(0.dp),
            false
        )
    }
}

/**
 * The three ids must match the layoutId strings given to the image, text container and icon, or
 * those children get no constraints.
 */
private fun decoupledBottomContainerConstraints(): ConstraintSet {
    return ConstraintSet {
        val image = createRefFor("image")
        val textContainer = createRefFor("textContainer")
        val iconButton = createRefFor("iconButton")

        // Linking top and bottom to the parent centers the image vertically at the start edge; the
        // icon uses the same centering at the end edge.
        constrain(image) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }

        constrain(textContainer) {
            // The text fills the space between the image's end and the icon's start, so its width
            // depends on both neighbours.
            start.linkTo(image.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(iconButton.start)
        }

        constrain(iconButton) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
