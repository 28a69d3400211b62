/*
 * Renders one option of a single-select modifier group as a card with an image, text for the name,
 * calories and price, and a check icon when the option is checked. The card reads the option's
 * `checked` state. Whether it is clickable comes from `checked`, the caller's `selected` flag and
 * `isRemoval`. A tap reports the group model and the option to `onClick`. A ConstraintSet, built
 * once per composition, places the three children by their layout ids.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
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
import com.mobile.potbelly.compose.resources.ExtraSmallSpace
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.MultiSelectModifierImageHeight
import com.mobile.potbelly.compose.resources.MultiSelectModifierImageWidth
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.SingleSelectionMinHeight
import com.mobile.potbelly.compose.resources.TinySpace
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag

@Composable
internal fun SingleSelectModifierCard(
    model: ProductOptionGroupUIModel?,
    option: ProductOptionsUIModel,
    paddingValues: PaddingValues,
    index: Int,
    onClick: (model: ProductOptionGroupUIModel?, option: ProductOptionsUIModel, checked: Boolean) -> Unit,
    selected: Boolean = true,
) {
    // `remember` has no keys, so the ConstraintSet is built once and reused on every
    // recomposition. Its ids must match the `layoutId` strings "image", "textContainer" and
    // "iconButton" used below.
    val decoupledContainerConstraintSet = remember { decoupledBottomContainerConstraints() }
    // Reading through `derivedStateOf` makes this composable observe `option.checked`, so toggling
    // it recomposes the card and updates the border and semantics.
    val checked by remember { derivedStateOf { option.checked.value } }
    // A checked option, an open group or a removal option can be clicked
    val isAllowedModifier = remember(checked, selected, option.id) {
        checked || selected || option.isRemoval
    }
    // Keyed only on `option.id`, so the calorie text is computed once per option id. With
    // modifiers, `calculateCaloriesWithParentCalorie` is run on them with `baseCalories` as the
    // parent value, and the results are summed and turned into text. Without modifiers,
    // `baseCalories` is shown as is, or an empty string when it is null.
    val productCalories = remember(option.id) {
        if (option.modifiers.isNotEmpty()) {
            // If we have modifiers, we have a dynamic product calorie amount to show
            option.modifiers.calculateCaloriesWithParentCalorie(parentCalorie = option.baseCalories).sum().toString()
        } else {
            option.baseCalories ?: ""
        }
    }

    // Different style to indicate selected item
    val selectionBorder = if (checked) {
        Modifier.border(
            width = dimens.borderWidth2,
            color = Gold,
            shape = RoundedCornerShape(size = ExtraSmallSpace)
        )
    } else {
        Modifier
    }

    // Order matters: padding comes first, so the background, border and click area sit inside it.
    // The merged semantics expose the whole card to accessibility services as one radio button,
    // named by `option.name`, whose selected state follows `checked`.
    Card(
        modifier = Modifier
            .padding(paddingValues)
            .background(
                color = White,
                shape = RoundedCornerShape(size = ExtraSmallSpace)
            )
            .then(selectionBorder)
            .semantics(mergeDescendants = true) {
                this.selected = checked
                role = Role.RadioButton
                contentDescription = option.name
            }
            .clickable(enabled = isAllowedModifier) {
                // The third argument is always false, whatever the current checked state. The
                // receiver decides how to treat the tap.
                onClick(model, option, false)
            }
            .heightIn(min = SingleSelectionMinHeight),
        shape = RoundedCornerShape(size = ExtraSmallSpace),
        elevation = CardDefaults.cardElevation(defaultElevation = TinySpace)
    ) {
        // The image request uses `metadataImage` as both its memory and disk cache key. It sizes
        // the image from the numeric dp values truncated to Int. The placeholder drawable is shown
        // while loading and on error.
        ConstraintLayout(
            constraintSet = decoupledContainerConstraintSet,
            modifier = Modifier
                .padding(TinySpace)
                .heightIn(min = SingleSelectionMinHeight)
        ) {
            // image on the left
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(option.metadataImage)
                    .size(
                        MultiSelectModifierImageWidth.value.toInt(),
                        MultiSelectModifierImageHeight.value.toInt()
                    )
                    .memoryCacheKey(option.metadataImage)
                    .diskCacheKey(option.metadataImage)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .layoutId("image")
                    .width(MultiSelectModifierImageWidth)
                    .height(MultiSelectModifierImageHeight)
                    .semantics {
                        // The image is hidden from accessibility, since the card's merged node
                        // already carries the option name.
                        hideFromAccessibility()
                    },
                placeholder = painterResource(id = R.drawable.ic_menuitem_placeholder),
                error = painterResource(id = R.drawable.ic_menuitem_placeholder)
            )
            // Name, calories and price in the middle
            GridContainerText(
                modifier = Modifier
                    .layoutId("textContainer"),
                singleSelectGridItemText = option.name,
                singleSelectDescriptionText = productCalories,
                singleSelectPrice = option.cost,
                adjustsParentPrice = option.adjustsParentPrice,
                index = index,
                testTag = option.name.adaptForTestTag(),
            )
            // This reads the same state as `checked`. The empty Box in the else branch keeps an
            // "iconButton" child of the same size, so the text's end link still resolves and the
            // layout does not shift when the option is toggled.
            if (option.checked.value) {
                Image(
                    painter = painterResource(id = R.drawable.ic_modifier_checked),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimens.iconSize)
                        .padding(bottom = dimens.paddingExtraSmall)
                        .layoutId("iconButton")
                        .semantics {
                            hideFromAccessibility()
                        }
                )
            } else {
                // Box to match size of the single checkmark button above.
                Box(
                    modifier = Modifier
                        .layoutId("iconButton")
                        .size(dimens.iconSize)
                )
            }
        }
    }
}

// Image at the start, text in the middle, selection icon at the end
private fun decoupledBottomContainerConstraints(): ConstraintSet {
    // All three children link top and bottom to the parent, so each one is vertically centred in
    // the card.
    return ConstraintSet {
        val imageConstraint = createRefFor(id = "image")
        val textConstraint = createRefFor(id = "textContainer")
        val iconButton = createRefFor(id = "iconButton")

        constrain(imageConstraint) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
        constrain(textConstraint) {
            // Linking the text's start to the image end and its end to the icon start places the
            // text between those two children.
            start.linkTo(imageConstraint.end)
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

@Composable
@Preview(
    showBackground = true
)
/**
 * The preview relies on the default `selected = true`, so the card is clickable. Its checked look
 * comes from whatever the fake option holds.
 */
fun SingleSelectModifierCardPreview() {
    val modifier = ProductOptionsUIModel.fake()
    PotbellyUITheme {
        SingleSelectModifierCard(
            model = ProductOptionGroupUIModel.fake(),
            option = modifier,
            paddingValues = PaddingValues(),
            index = 0,
            onClick = { _, _, _ -> },
        )
    }
}
