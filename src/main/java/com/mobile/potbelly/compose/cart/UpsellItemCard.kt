/*
 * Draws one upsell product as a rounded, shadowed card that counts as a single accessibility
 * button. Every tap goes to upsellItemState.onUpsellItemClicked with the item's id. The card
 * passes null as the second argument. The plus icon passes 1, and only when canQuickAdd is true.
 * The price and calories line is built from whichever of the two values is present, and index only
 * feeds the test tags.
 */
package com.mobile.potbelly.compose.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body4Bold
import com.mobile.potbelly.compose.resources.Body4Regular
import com.mobile.potbelly.compose.resources.CartUpsellItemCardCornerRadius
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.SuggestionsImageHeight
import com.mobile.potbelly.compose.resources.TinySpace
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.text.toCurrencyString

/**
 * One upsell product: its image, name, price and calories, and the plus that adds it. The whole
 * card reports the click with the item's id; a quick-add item's plus passes true as well.
 */
@Composable
fun UpsellItemCard(
    upsellItemState: UpsellItemState,
    index: Int,
    modifier: Modifier = Modifier,
) {
    // The modifier order matters here. The shadow comes before the clip, so it is drawn outside
    // the rounded shape. clickable follows clip, so the ripple is cut to the corners. padding
    // follows clickable, so the padded edge is tappable too. For index 3 the card's test tag is
    // upsell_item_3_card.
    Column(
        modifier = modifier
            .shadow(4.dp, RoundedCornerShape(CartUpsellItemCardCornerRadius))
            .clip(RoundedCornerShape(CartUpsellItemCardCornerRadius))
            .background(White, RoundedCornerShape(CartUpsellItemCardCornerRadius))
            .clickable { upsellItemState.onUpsellItemClicked(upsellItemState.id, null) }
            .semantics(mergeDescendants = true) {
                // Children are merged into this one node, announced as a button named by the
                // title; the image and the plus are hidden from it.
                role = Role.Button
                contentDescription = upsellItemState.title
            }
            .padding(dimens.paddingMedium)
            .testTag("upsell_item_${index}_card"),
        verticalArrangement = Arrangement.spacedBy(TinySpace),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(
            model = upsellItemState.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(SuggestionsImageHeight)
                .semantics { hideFromAccessibility() },
            contentScale = ContentScale.Fit,
        )
        // With minLines and maxLines both 2, every title takes the same two-line height: a
        // one-line name leaves a blank line and a longer one is cut after the second line.
        Text(
            text = upsellItemState.title,
            modifier = Modifier.fillMaxWidth().testTag("upsell_item_${index}_title"),
            color = DarkGrey,
            textAlign = TextAlign.Center,
            maxLines = 2,
            minLines = 2,
            style = Body4Bold,
        )
        // A part is dropped when absent: a cost of 0.0 or less, or an empty baseCalories, adds
        // nothing. With both present the line reads "+ ", the currency text, " | ", then the
        // calories string; with neither it is an empty string.
        val details = listOfNotNull(
            upsellItemState.cost.takeIf { it > 0.0 }?.let { "+ " + it.toCurrencyString() },
            upsellItemState.baseCalories.takeIf { it.isNotEmpty() }?.let { stringResource(R.string.calories, it) },
        ).joinToString(" | ")
        Text(
            text = details,
            modifier = Modifier.fillMaxWidth(),
            color = DarkGrey,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = Body4Regular,
        )
        Image(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .semantics { hideFromAccessibility() }
                .clickable(enabled = upsellItemState.canQuickAdd) {
                    upsellItemState.onUpsellItemClicked(upsellItemState.id, 1)
                },
        )
    }
}
