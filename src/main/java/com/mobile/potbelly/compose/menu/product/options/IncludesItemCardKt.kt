/*
 * Renders one product option as a fixed-width card in a horizontal "includes" row, showing an
 * image loaded asynchronously, a text label and a remove icon stacked top to bottom by a
 * ConstraintSet. The label is built step by step from the option's group name, name, count and
 * cost. The card merges its children into one accessible button whose description is that label
 * without separators or line breaks, while each child is hidden from accessibility. Tapping
 * anywhere calls onClick with a null group and false; index and isLast only change the outer
 * padding.
 */
package com.mobile.potbelly.compose.menu.product.options

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.body4Regular
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.extraSmallSpace
import com.mobile.potbelly.compose.resources.includeSectionMinHeight
import com.mobile.potbelly.compose.resources.includeSectionWidth
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.resources.singleSelectionImageHeight
import com.mobile.potbelly.compose.resources.tinySpace
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import com.mobile.potbelly.compose.utils.text.capitalizeFirstLetter
import com.mobile.potbelly.compose.utils.text.toCurrencyString

@Composable
fun IncludesItemCard(
    option: ProductOptionsUIModel,
    index: Int,
    onClick: (ProductOptionGroupUIModel?, ProductOptionsUIModel, Boolean) -> Unit,
    isLast: Boolean,
) {
    // Remembered so the ConstraintSet is built once for this call site rather than on every
    // recomposition; its reference ids must match the layoutId strings given to the children
    // below.
    val constraints = remember { decoupledBottomContainerConstraints() }

    // The capitalized group option name replaces option.name only when it is non-empty and
    // containsGroupName() is true; the same test below then appends the group name, so
    // groupOptionName "white" with groupName "Bread" gives "White | Bread".
    var optionName = if (option.groupOptionName.isNotEmpty() && option.containsGroupName()) {
        option.groupOptionName.capitalizeFirstLetter()
    } else {
        option.name
    }

    if (option.groupOptionName.isNotEmpty() && option.containsGroupName()) {
        optionName = "$optionName | ${option.groupName}"
    }

    // A count of 1 or less adds nothing, so a count of 2 turns "White | Bread" into "White | Bread
    // | 2".
    if (option.count.value > 1) {
        optionName = "$optionName | ${option.count.value}"
    }

    // The cost goes on its own line only when it is positive; a zero or negative cost leaves the
    // label unchanged.
    if (option.cost > 0.0) {
        optionName = "$optionName\n${option.cost.toCurrencyString()}"
    }

    // The background comes before padding, so the offWhite rounded fill also covers the outer
    // padding, and the width that follows applies inside that padding, so the start and end gaps
    // add to includeSectionWidth.
    Card(
        onClick = { onClick(null, option, false) },
        modifier = Modifier
            .background(offWhite, RoundedCornerShape(extraSmallSpace))
            .semantics(mergeDescendants = true) {
                isTraversalGroup = true
                role = Role.Button
                // Read the name without separators and line breaks
                contentDescription = optionName.replace("|", "").replace("\n", "")
            }
            .padding(
                start = if (index == 0) dimens.spacingLarge else dimens.spacingSmall,
                top = dimens.spacingSmall,
                end = if (isLast) dimens.spacingLarge else dimens.spacingSmall,
                bottom = dimens.spacingSmall,
            )
            .width(includeSectionWidth)
            .heightIn(min = includeSectionMinHeight),
        shape = RoundedCornerShape(extraSmallSpace),
        elevation = CardDefaults.cardElevation(defaultElevation = tinySpace),
    ) {
        ConstraintLayout(
            constraintSet = constraints,
            modifier = Modifier
                .heightIn(min = includeSectionMinHeight)
                .padding(tinySpace),
        ) {
            AsyncImage(
                model = option.metadataImage,
                contentDescription = null,
                modifier = Modifier
                    .layoutId("image")
                    .height(singleSelectionImageHeight)
                    .padding(horizontal = dimens.spacingExtraSmall)
                    .semantics { hideFromAccessibility() },
                placeholder = painterResource(R.drawable.ic_menuitem_placeholder),
                error = painterResource(R.drawable.ic_menuitem_placeholder),
            )
            // At most three lines are shown before ellipsis; the test tag includes the index so
            // cards with the same label still get distinct tags.
            Text(
                text = optionName,
                modifier = Modifier
                    .layoutId("title")
                    .fillMaxWidth()
                    .testTag("${optionName.adaptForTestTag()}_${index}_title_text")
                    .padding(bottom = tinySpace)
                    .semantics { hideFromAccessibility() },
                color = darkGrey,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = body4Regular,
            )
            // Has no click handler of its own; a tap on the icon is handled by the card's onClick.
            Image(
                painter = painterResource(R.drawable.ic_small_remove_grey),
                contentDescription = null,
                modifier = Modifier
                    .size(dimens.iconSize)
                    .layoutId("iconButton")
                    .semantics { hideFromAccessibility() },
            )
        }
    }
}

/**
 * Pins the image to the top and the icon to the bottom, with the title placed between the image's
 * bottom and the icon's top; all three are centered horizontally in the parent.
 */
private fun decoupledBottomContainerConstraints(): ConstraintSet = ConstraintSet {
    val image = createRefFor("image")
    val title = createRefFor("title")
    val iconButton = createRefFor("iconButton")

    constrain(image) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

    constrain(title) {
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

@Preview
@Composable
fun IncludesItemCardPreview() {
    // Shows only the theme wrapper with empty content, so no card is rendered.
    PotbellyUITheme {
    }
}
