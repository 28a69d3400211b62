/*
 * Renders one suggestion card for an upsell item from an UpsellItemState and sends taps and view
 * events back through that state's callbacks. A Box stacks three layers in order: the white
 * rounded card, the item image over the card's top, and an optional badge in the top-end corner.
 * The card's content sits at its bottom so the image can overlap the empty upper area. Taps report
 * the item id with a null quantity for the whole card, or with 1 for the quick-add target. A
 * preview renders the card with sample data.
 */
package com.mobile.potbelly.compose.home.cta

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.UpsellItemState
import com.mobile.potbelly.compose.resources.Body4Bold
import com.mobile.potbelly.compose.resources.Body4Regular
import com.mobile.potbelly.compose.resources.CartUpsellItemCardCornerRadius
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.LargeSpace
import com.mobile.potbelly.compose.resources.Small
import com.mobile.potbelly.compose.resources.SuggestionDYItemHeight
import com.mobile.potbelly.compose.resources.SuggestionDYItemWidth
import com.mobile.potbelly.compose.resources.SuggestionItemCardYOffset
import com.mobile.potbelly.compose.resources.SuggestionsImageHeight
import com.mobile.potbelly.compose.resources.TinySpace
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.Preview
import com.mobile.potbelly.compose.utils.text.toCurrencyString
import dimens.horizontalPadding

/**
 * A suggestion card showing an item's image, title, price and calories, with an add button.
 *
 * @param state UI state of an item.
 * @param index Index of the item, used in the test tags.
 * @param modifier [Modifier] to be applied to the card container.
 * @param showPrice Whether the price is shown in front of the calories.
 * @param height Minimum height of the card container.
 * @param width Width of the card container.
 */
@Composable
fun SuggestionsItemCard(
    state: UpsellItemState,
    index: Int,
    modifier: Modifier = Modifier,
    showPrice: Boolean = true,
    height: Dp = SuggestionDYItemHeight,
    width: Dp = SuggestionDYItemWidth,
) {
    // Resolved once and reused as both the loading placeholder and the error image of the item's
    // AsyncImage.
    val placeholder = painterResource(R.drawable.ic_menuitem_placeholder)

    // Keyed on slotId, so onItemViewed runs when the card first enters composition and again
    // whenever the slot id changes; recompositions with the same slot do not repeat it. Nothing
    // needs undoing on leave, so onDispose is empty.
    DisposableEffect(state.slotId) {
        state.onItemViewed()
        onDispose { }
    }

    // The outer Box enforces the minimum height and fixed width; its children are drawn in
    // declaration order, so later ones (image, badge) appear on top of the card.
    Box(
        modifier = modifier
            .heightIn(min = height)
            .width(width)
            .testTag("suggestion_item_${index}_container")
    ) {
        // The vertical padding pushes the card down by SuggestionItemCardYOffset, and subtracting
        // that offset from the height keeps the card within the requested height. Shadow comes
        // before clip so the shadow is not clipped away, and clip comes before clickable so the
        // ripple follows the rounded corners. The trailing padding insets the content inside the
        // white background.
        Column(
            modifier = Modifier
                .padding(vertical = SuggestionItemCardYOffset)
                .height(height - SuggestionItemCardYOffset)
                .shadow(4.dp, RoundedCornerShape(CartUpsellItemCardCornerRadius))
                .semantics(mergeDescendants = true) {
                    // Merging descendants makes the whole card read as a single button that adds
                    // the item through the non-quick path (no quantity).
                    role = Role.Button
                    // This description replaces the merged children's text for screen readers.
                    contentDescription = "Add ${state.title}"
                }
                .clip(RoundedCornerShape(CartUpsellItemCardCornerRadius))
                .clickable { state.onUpsellItemClicked(state.id, null) }
                .background(White, RoundedCornerShape(CartUpsellItemCardCornerRadius))
                .padding(
                    start = dimens.horizontalPadding,
                    top = LargeSpace,
                    end = dimens.horizontalPadding,
                    bottom = Small
                )
                .testTag("suggestion_item_${index}_card"),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Setting both minLines and maxLines to 2 makes every title take two lines, so
                // cards line up whatever the title length.
                Text(
                    text = state.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = TinySpace),
                    color = DarkGrey,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    minLines = 2,
                    style = Body4Bold
                )

                // Price (when shown) and calories, separated by " | " when both are present
                val details = buildAnnotatedString {
                    // Example: with cost 5.0, showPrice true and baseCalories "250", this builds
                    // "+ " plus the formatted price, then " | ", then the calories string. With
                    // cost 0.0, only the calories string remains. With no calories, only the price
                    // remains. With neither, the text is empty.
                    if (state.cost > 0.0 && showPrice) {
                        append("+ " + state.cost.toCurrencyString())
                    }
                    if (state.baseCalories.isNotEmpty()) {
                        // The separator is added only when the price was appended, so a lone
                        // calories entry never starts with " | ".
                        if (state.cost > 0.0 && showPrice) {
                            append(" | ")
                        }
                        // The calories value is passed into the R.string.calories resource as a
                        // format argument.
                        append(stringResource(R.string.calories, state.baseCalories))
                    }
                }
                Text(
                    text = details,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = TinySpace),
                    color = DarkGrey,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = Body4Regular
                )
            }

            // Quick add gets its own click target that passes a quick-add quantity of 1. The inner
            // clickable takes taps on the plus, so they don't also trigger the card's click.
            if (state.canQuickAdd) {
                // Filling the width makes the whole bottom row the quick-add tap area, not just
                // the 48 dp icon.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.CenterHorizontally)
                        .clickable { state.onUpsellItemClicked(state.id, 1) }
                        .semantics {
                            role = Role.Button
                            contentDescription = "Quick add ${state.title}"
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Hidden from accessibility because the enclosing Box already announces the
                    // quick-add button.
                    Image(
                        painter = painterResource(R.drawable.ic_plus),
                        contentDescription = null,
                        modifier = Modifier
                            .semantics { hideFromAccessibility() }
                            .size(48.dp)
                    )
                }
            } else {
                // Without quick add, the plus icon has no click handler of its own. Taps on it go
                // to the card and report a null quantity.
                Image(
                    painter = painterResource(R.drawable.ic_plus),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .semantics { hideFromAccessibility() }
                        .size(48.dp)
                )
            }
        }

        // Declared after the card, so it draws over the card's top padding area. When the image is
        // missing or fails to load, the shared placeholder is shown.
        AsyncImage(
            model = state.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .testTag("suggestion_item_${index}_image")
                .fillMaxWidth()
                .height(SuggestionsImageHeight)
                .semantics { hideFromAccessibility() },
            placeholder = placeholder,
            error = placeholder,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillHeight
        )

        // The badge is drawn only for a non-null, non-empty URL. As the last child, it sits above
        // both the card and the item image.
        if (!state.badgeImageUrl.isNullOrEmpty()) {
            AsyncImage(
                model = state.badgeImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(37.dp)
                    .testTag("suggestion_item_${index}_badge_image")
                    .semantics { hideFromAccessibility() }
            )
        }
    }
}

/**
 * Sample state with cost 5.0, calories "250" and canQuickAdd true shows the price-and-calories
 * line and the quick-add target. The null imageUrl shows the placeholder, and both callbacks do
 * nothing.
 */
@Preview
@Composable
fun SuggestionsItemCardPreview() {
    Preview {
        SuggestionsItemCard(
            state = UpsellItemState(
                id = 1,
                title = "Berry Smoothie",
                imageUrl = null,
                cost = 5.0,
                baseCalories = "250",
                canQuickAdd = true,
                onUpsellItemClicked = { _, _ -> },
                onItemViewed = { },
            ),
            index = 0
        )
    }
}
