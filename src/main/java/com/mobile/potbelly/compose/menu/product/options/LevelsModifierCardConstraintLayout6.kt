/*
 * Emits the children of a levels modifier card, each marked with a layoutId ("image",
 * "textContainer", "iconButton") that a constraint set can target. The image is loaded
 * asynchronously from the first option's metadata image. The text block shows the name, calories
 * and price, taking price data from the selected option or else the first option. The icon slot
 * holds level buttons when an option is selected and a plain add icon when none is. Clicks and
 * focus requests go through the passed onClick callback and coroutine scope.
 */
package com.mobile.potbelly.compose.menu.product.options

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.multiSelectModifierImageHeight
import com.mobile.potbelly.compose.resources.multiSelectModifierImageWidth
import com.mobile.potbelly.compose.utils.extensions.adaptForTestTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
@SuppressLint("UnnecessaryLambdaCreation")
private fun LevelsModifierCardContent(
    firstOption: ProductOptionsUIModel?,
    title: String,
    productCalories: String,
    option: ProductOptionsUIModel?,
    index: Int,
    thisCard: ColumnScope,
    optionsItems: List<ProductOptionsUIModel?>,
    optionGroup: ProductOptionGroupUIModel,
    onClick: (ProductOptionGroupUIModel, ProductOptionsUIModel?, Int) -> Unit,
    scope: CoroutineScope,
    focusRequester: FocusRequester?
) {
    // The image URL serves as both the request data and the memory and disk cache key. The Dp size
    // values are truncated to Int for the request, so 72.9 becomes 72. The placeholder drawable
    // shows while loading and on error.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(firstOption?.metadataImage)
            .size(
                width = multiSelectModifierImageWidth.value.toInt(),
                height = multiSelectModifierImageHeight.value.toInt()
            ).memoryCacheKey(firstOption?.metadataImage)
            .diskCacheKey(firstOption?.metadataImage)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .layoutId("image")
            .width(multiSelectModifierImageWidth)
            .height(multiSelectModifierImageHeight)
            .semantics(mergeDescendants = false) {
                onClick(
                    label = null,
                    action = null
                )
            },
        error = painterResource(R.drawable.ic_menuitem_placeholder),
        placeholder = painterResource(R.drawable.ic_menuitem_placeholder),
    )
    // Cost falls back from option to firstOption to 0.0. For example, with option null and a
    // firstOption cost of 1.5 the price is 1.5, and with both null it is 0.0 and
    // adjustsParentPrice is false.
    GridContainerText(
        modifier = Modifier
            .layoutId("textContainer"),
        productName = title,
        productCalories = productCalories,
        cost = (option ?: firstOption)?.cost ?: 0.0,
        adjustsParentPrice = (option ?: firstOption)?.adjustsParentPrice ?: false,
        level = index,
        cardTitle = title.adaptForTestTag(),
    )
    // These two branches are mutually exclusive, so exactly one child carries the "iconButton" id.
    if (option != null) {
        // optionSelectedIndex is -1 when no list entry has the selected option's id. cardName adds
        // "_" and the index, so index 2 gives a suffix of "_2".
        LevelsButtons(
            modifier = Modifier.layoutId("iconButton"),
            uiData = LevelsUIData(
                optionSelected = option,
                options = optionsItems,
                optionGroup = optionGroup,
            ),
            optionSelectedIndex = optionsItems.indexOfFirst { optionFromList -> optionFromList?.id == option.id },
            cardName = title.adaptForTestTag() + "_" + index,
            actionsListener = onClick,
            incrementActionAccessibility = remember(scope) {
                {
                    // remember(scope) keeps one lambda instance while the scope stays the same.
                    // The focus request runs in a coroutine on that scope and does nothing when
                    // focusRequester is null.
                    scope.launch { focusRequester?.requestFocus() }
                }
            }
        )
    }
    if (option == null) {
        // The test tag follows the same title and index pattern as cardName, with "_icon" added.
        // Because padding comes after size, the bottom padding shrinks the drawn icon inside the
        // fixed icon size.
        Image(
            painter = painterResource(id = R.drawable.ic_modifier_add),
            contentDescription = null,
            modifier = Modifier
                .layoutId("iconButton")
                .testTag(tag = "${title.adaptForTestTag()}_${index}_icon")
                .size(dimens.iconSize)
                .semantics {
                    onClick(
                        label = null,
                        action = null
                    )
                }
                .padding(bottom = dimens.paddingExtraSmall)
        )
    }
}
