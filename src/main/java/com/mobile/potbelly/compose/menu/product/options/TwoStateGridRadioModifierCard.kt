/*
 * Renders one grid card for an option group that has an "add" and a "remove" variant, and shows
 * only the add variant's image, name, calories and cost. The two options are picked out of the
 * list by their added-metadata flag. A tap hands the group and both options to the caller's
 * onClick. The card then follows the resulting checked states through derived state: a gold
 * border, an accessibility label and a check icon. A ConstraintSet places the three children,
 * matched to them by the layout ids "image", "textContainer" and "iconButton".
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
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

/**
 * The list may hold nulls. If no entry is flagged as added, addOption is null, and the card shows
 * an empty name, cost 0.0 and an unchecked icon.
 */
@Composable
fun TwoStateGridRadioModifierCard(
    optionsItems: List<ProductOptionsUIModel?>,
    optionGroup: ProductOptionGroupUIModel,
    onClick: (ProductOptionGroupUIModel, ProductOptionsUIModel?, ProductOptionsUIModel?, Boolean) -> Unit,
    index: Int,
    paddingValues: PaddingValues,
    isEnabled: Boolean
) {
    // firstOrNull keeps only the first match. Null entries, and entries whose flag is null, count
    // as neither add nor remove.
    val addOption = optionsItems.firstOrNull { it?.isSelectionAddedMetadata == true }
    val removeOption = optionsItems.firstOrNull { it?.isSelectionAddedMetadata == false }
    // Remembered so that the same requester stays attached to the card across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Recomposes only when the add option's checked value flips, not on every read of the list.
    // Each derived state is keyed on its option, so it reads the options of this composition.
    val isAddChecked by remember(addOption) { derivedStateOf { addOption?.checked?.value == true } }
    val isRemoveChecked by remember(removeOption) { derivedStateOf { removeOption?.checked?.value == true } }
    // The remove label is used whenever add is unchecked, including when neither option is
    // checked.
    val selectionLabel = if (isAddChecked) {
        stringResource(R.string.level_add_selection)
    } else {
        stringResource(R.string.level_remove_prefix_selection)
    }
    // Keyed only on the add option's id, so a new modifiers list or base calorie under the same id
    // keeps the old string. With modifiers, each modifier's calories are computed against the
    // parent's base calories, summed and turned into text. Without modifiers, the base calories
    // are shown, or an empty string when there is no add option.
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
    // Built once per composition with no key, since the layout never depends on the options.
    val constraints = remember { decoupledBottomContainerConstraints() }

    Card(
        modifier = Modifier
            .padding(paddingValues)
            .background(white, RoundedCornerShape(extraSmallSpace))
            .then(
                if (isAddChecked) {
                    Modifier.border(dimens.borderWidth, gold, RoundedCornerShape(extraSmallSpace))
                } else {
                    Modifier
                }
            )
            .focusRequester(focusRequester)
            .semantics(mergeDescendants = true) {
                // The label and the name are joined with no separator in between. With
                // mergeDescendants, the card is read as one node, while the image and icon hide
                // themselves.
                contentDescription = selectionLabel + (addOption?.name ?: "")
            }
            .clickable(enabled = isEnabled || isAddChecked || isRemoveChecked) {
                onClick(optionGroup, addOption, removeOption, false)
            }
            .heightIn(min = singleSelectionMinHeight),
        shape = RoundedCornerShape(extraSmallSpace),
        elevation = CardDefaults.cardElevation(defaultElevation = tinySpace)
    ) {
        ConstraintLayout(
            constraintSet = constraints,
            modifier = Modifier
                .padding(tinySpace)
                .heightIn(min = singleSelectionMinHeight)
        ) {
            // The requested size takes the raw dp numbers as pixel counts. Using the image URL for
            // both cache keys lets every card showing the same image share one cached entry.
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
            // Arguments are positional, and the test tag is derived from the same name the card
            // displays.
            GridContainerText(
                Modifier.layoutId("textContainer"),
                addOption?.name ?: "",
                productCalories,
                addOption?.cost ?: 0.0,
                addOption?.adjustsParentPrice ?: false,
                index,
                (addOption?.name ?: "").adaptForTestTag()
            )
            // Reads the add option's checked value directly rather than isAddChecked. Both yield
            // the same icon, but this read happens during layout content composition.
            Image(
                painter = painterResource(
                    if (addOption?.checked?.value == true) {
                        R.drawable.ic_modifier_checked
                    } else {
                        R.drawable.ic_radio_unchecked
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(dimens.iconSize)
                    .padding(bottom = dimens.paddingExtraSmall)
                    .layoutId("iconButton")
                    .semantics { hideFromAccessibility() }
            )
        }
    }
}

@Preview
@Composable
private fun TwoStateGridRadioModifierCardPreview() {
    PotbellyUITheme { }
}

// Image on top, text below it, and the check icon pinned to the bottom.
private fun decoupledBottomContainerConstraints(): ConstraintSet = ConstraintSet {
    // These ids must match the layoutId strings on the children, otherwise the child is left
    // unconstrained.
    val image = createRefFor("image")
    val textContainer = createRefFor("textContainer")
    val iconButton = createRefFor("iconButton")
    constrain(image) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    // Linked between the image's bottom and the icon's top, so the text fills the space left
    // between them, and is centered horizontally by both parent edges.
    constrain(textContainer) {
        top.linkTo(image.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(iconButton.top)
    }
    // Pinned to the parent's bottom, so the icon sits at the card's base even when the card grows
    // past its minimum height.
    constrain(iconButton) {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
