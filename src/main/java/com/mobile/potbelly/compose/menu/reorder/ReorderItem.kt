/*
 * Renders a fixed-width, shadowed card from a ReorderItemState, reading the title, favorite flag,
 * image URL, product text and expand flags on each composition. The only state the card writes
 * itself is expandViewAll, which the view-all link sets. The heart and add-to-bag taps go out
 * through ReorderItemFavoriteClick and onClickAddToBag. The product text is limited to four lines
 * until it is expanded.
 */
package com.mobile.potbelly.compose.menu.reorder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body1Bold
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.reorderScreenWith
import com.mobile.potbelly.compose.ui.buttons.SmallThinPrimaryButton

/**
 * One card of the menu's favorite and recent order carousels: the order's image and title with its
 * heart (filled gold for a favorite, empty grey otherwise; a tap on it calls onClickFavorite), the
 * products it holds and an add-to-bag button.
 */
@Composable
fun ReorderItem(state: ReorderItemState, modifier: Modifier = Modifier) {
    val title = state.title.value
    val isFavorite = state.isFavorite.value
    // The same placeholder is used while the image loads and when it fails, so a missing or broken
    // URL still shows an image.
    val placeholder = painterResource(R.drawable.ic_menuitem_placeholder)
    // The vertical padding comes before the shadow and the background, leaving room above and
    // below the card for the shadow to show.
    Column(
        modifier = modifier
            .width(reorderScreenWith)
            .padding(vertical = dimens.paddingSmall)
            .shadow(4.dp, RoundedCornerShape(dimens.spacingSmall))
            .background(White)
    ) {
        AsyncImage(
            model = state.imageUrl.value,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            placeholder = placeholder,
            error = placeholder,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.paddingMedium, vertical = dimens.paddingSmall),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the heart leaves, so a long title wraps
            // within its two lines instead of pushing the heart off the card.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .testTag("title"),
                color = DarkGrey,
                style = Body1Bold,
                maxLines = 2,
            )
            // Screen-reader text, e.g. title "Lunch" gives "Favorited Lunch Order" or
            // "Unfavorited Lunch Order".
            val heartDescription = (if (isFavorite) "Favorited " else "Unfavorited ") + title + " Order"
            // The icon itself has no description. The semantics modifier on the clickable area
            // supplies the heart text, so the text changes with the favorite state.
            Icon(
                painter = painterResource(
                    if (isFavorite) R.drawable.ic_filled_yellow_heart_20dp else R.drawable.ic_empty_heart
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(dimens.paddingLarge)
                    .clickable(role = Role.Button, onClick = ReorderItemFavoriteClick(state))
                    .semantics { contentDescription = heartDescription }
                    .testTag("favorite_icon"),
                tint = if (isFavorite) Gold else LightGrey,
            )
        }
        // Int.MAX_VALUE lifts the line limit once the card is expanded.
        Text(
            text = state.productInfo.value,
            modifier = Modifier
                .padding(horizontal = dimens.paddingMedium)
                .padding(bottom = dimens.paddingMedium)
                .semantics { contentDescription = "" }
                .testTag("products"),
            color = DarkGrey,
            style = Body2Regular,
            maxLines = if (state.expandViewAll.value) Int.MAX_VALUE else 4,
        )
        // Nothing in the card sets expandViewAll back to false, so once tapped the link stays
        // hidden for this state.
        if (state.viewAllVisibility.value && !state.expandViewAll.value) {
            Text(
                text = stringResource(R.string.view_all),
                modifier = Modifier
                    .padding(horizontal = dimens.paddingMedium)
                    .padding(bottom = dimens.paddingSmall)
                    .clickable { state.expandViewAll.value = true }
                    .testTag("view_all"),
                color = DarkGrey,
                style = Body2Regular,
            )
        }
        // The add-to-bag description formats the title into its string resource, so each card's
        // button is announced with its own order.
        SmallThinPrimaryButton(
            modifier = Modifier
                .padding(horizontal = dimens.paddingMedium)
                .padding(bottom = dimens.paddingMedium),
            text = stringResource(R.string.add_to_bag_cta),
            onClick = state.onClickAddToBag,
            testTag = "add_to_bag_button",
            contentDescription = stringResource(R.string.menu_reorder_add_to_bag_cta_ada, title),
        )
    }
}
