/*
 * Draws one option of a multi-select group as a card with an image, a text block and a state icon,
 * placed by a shared ConstraintSet. The checked state is read from option.checked through
 * derivedStateOf, and a tap on the card hands group, option and false to the caller, which decides
 * what changes. The card stays enabled when the option is checked, when more options may be added,
 * or when it is a removal option. Otherwise it is disabled and shows a greyed add icon. A preview
 * renders the card with fake models.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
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
import com.mobile.potbelly.compose.resources.ExtraSmallSpace
import com.mobile.potbelly.compose.resources.LargeSpace
import com.mobile.potbelly.compose.resources.MultiSelectModifierImageHeight
import com.mobile.potbelly.compose.resources.MultiSelectModifierImageWidth
import com.mobile.potbelly.compose.resources.SingleSelectionMinHeight
import com.mobile.potbelly.compose.resources.TinySpace
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MultiSelectModifierCard(
    group: ProductOptionGroupUIModel?,
    option: ProductOptionsUIModel,
    paddingValues: PaddingValues,
    index: Int,
    onClick: (ProductOptionGroupUIModel?, ProductOptionsUIModel, Boolean) -> Unit,
    userCanAddOptions: Boolean = true,
) {
    // Built once and kept across recompositions; the ids "image", "textContainer" and "iconButton"
    // must match the layoutId strings below, or that child gets no constraints.
    val constraints = remember { decoupledBottomContainerConstraints() }
    // Keyed on option.id so a different option gets a fresh derived state; reading .value here
    // makes this composable recompose when option.checked changes.
    val isChecked = remember(option.id) { derivedStateOf { option.checked.value } }.value
    // A checked option stays enabled even when userCanAddOptions is false, so it can still be
    // tapped when no more options may be added.
    val enabled = remember(isChecked, userCanAddOptions, option.id) {
        isChecked || userCanAddOptions || option.isRemoval
    }
    // Calories shown on the card: summed modifier calories, or the option's base calories
    val productCalories = remember(option.id) {
        // Keyed only on option.id, so the text is computed once per option id rather than on every
        // recomposition.
        if (option.modifiers.isNotEmpty()) {
            // Passes baseCalories as the parent value to the modifiers' calculation, adds up the
            // returned values and shows the total as text.
            option.modifiers.calculateCaloriesWithParentCalorie(parentCalorie = option.baseCalories).sum().toString()
        } else {
            // A null baseCalories falls back to an empty string, so no calorie value is shown.
            option.baseCalories ?: ""
        }
    }
    // The card tap always passes false as the third argument; what that flag means is decided by
    // the caller.
    Card(
        onClick = {
            onClick(group, option, false)
        },
        modifier = Modifier
            .padding(paddingValues)
            .background(White, RoundedCornerShape(ExtraSmallSpace))
            .semantics(mergeDescendants = true) {
                // mergeDescendants makes the whole card one accessibility node carrying the option
                // name and its selected state; the image and icon opt out with invisibleToUser.
                selected = isChecked
                contentDescription = option.name
            }
            .heightIn(min = SingleSelectionMinHeight),
        enabled = enabled,
        shape = RoundedCornerShape(ExtraSmallSpace),
        elevation = CardDefaults.cardElevation(defaultElevation = TinySpace),
    ) {
        ConstraintLayout(
            constraints,
            modifier = Modifier
                .background(White, RoundedCornerShape(ExtraSmallSpace))
                .padding(TinySpace)
                .heightIn(min = SingleSelectionMinHeight)
        ) {
            // Memory and disk cache keys are both metadataImage. The same placeholder drawable
            // covers loading and failed loads.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(option.metadataImage)
                    .size(MultiSelectModifierImageWidth.value.toInt(), MultiSelectModifierImageHeight.value.toInt())
                    .memoryCacheKey(option.metadataImage)
                    .diskCacheKey(option.metadataImage)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .layoutId("image")
                    .width(MultiSelectModifierImageWidth)
                    .height(MultiSelectModifierImageHeight)
                    .semantics { invisibleToUser() },
                placeholder = painterResource(id = R.drawable.ic_menuitem_placeholder),
                error = painterResource(id = R.drawable.ic_menuitem_placeholder),
            )

            // Arguments are positional, so their order must match GridContainerText's parameter
            // list.
            GridContainerText(
                Modifier.layoutId("textContainer"),
                option.name,
                productCalories,
                option.cost,
                option.adjustsParentPrice,
                index
            )

            // Checked wins first. An unchecked, non-removal option that can't be added shows the
            // disabled icon, which is the same case that disables the card. For example,
            // userCanAddOptions=false and isRemoval=false on an unchecked option gives the greyed
            // icon.
            Image(
                painter = painterResource(
                    id = when {
                        isChecked -> R.drawable.ic_modifier_checked
                        !userCanAddOptions && !option.isRemoval -> R.drawable.ic_disabled_modifier_add
                        else -> R.drawable.ic_modifier_add
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .layoutId("iconButton")
                    .testTag("${option.name.adaptForTestTag()}_${index}_icon")
                    .semantics { invisibleToUser() }
                    .size(dimens.iconSize)
                    .padding(bottom = dimens.paddingExtraSmall)
            )
        }
    }
}

/**
 * The image is pinned to the start and the icon to the end, with the text filling the space
 * between them. Linking each child's top and bottom to the parent centres all three vertically.
 */
private fun decoupledBottomContainerConstraints(): ConstraintSet = ConstraintSet {
    val image = createRefFor("image")
    val iconButton = createRefFor("iconButton")
    val textContainer = createRefFor("textContainer")
    constrain(image) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
    constrain(textContainer) {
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

@Preview
@Composable
fun MultiSelectModifierCardPreview() {
    // A narrow 192dp surface shows how the text fits between the image and the icon.
    Surface(
        modifier = Modifier
            .width(192.dp)
            .padding(LargeSpace)
    ) {
        // userCanAddOptions keeps its default of true, so the preview shows an enabled card.
        MultiSelectModifierCard(
            group = ProductOptionGroupUIModel.fake(),
            option = ProductOptionsUIModel.fake(),
            paddingValues = PaddingValues(),
            index = 0,
            onClick = { _, _, _ -> }
        )
    }
}
