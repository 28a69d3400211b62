/*
 * Renders the content of a reward-redemption sheet: a decorative crown, the reward's remote image,
 * a title, an optional expiration line, scan instructions and a QR code, stacked in a scrolling
 * column with a close button pinned over the top-right corner. The caller supplies every value and
 * handles dismissal, since tapping close only invokes onClose. The only state kept here is the
 * column's scroll position. A preview function feeds the sheet fixed sample values.
 */
package com.mobile.potbelly.compose.perk.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body1Regular
import com.mobile.potbelly.compose.resources.BorderWidth
import com.mobile.potbelly.compose.resources.CartUpsellItemHeight
import com.mobile.potbelly.compose.resources.Espresso
import com.mobile.potbelly.compose.resources.Green
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.MapsAccessibilityMaxHeight
import com.mobile.potbelly.compose.resources.RoundedCardShape
import com.mobile.potbelly.compose.resources.SingleSelectionMinHeight
import com.mobile.potbelly.compose.resources.SubHeader1
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.X5LargeSpace
import com.mobile.potbelly.compose.resources.X7LargeSpace
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.scan.QRCodeImage
import com.mobile.potbelly.compose.utils.preview.perks.getAvailableRewardsItemPreviewData1
import imageloading.RemoteImage

/**
 * Strings are shown as passed, except that an empty expirationDate drops its line. The
 * paytronixCard and reference values go to the QR code as facilityCode and locationCode.
 */
@Composable
fun RedeemRewardBottomSheetContent(
    rewardTitle: String,
    expirationDate: String,
    paytronixCard: String,
    imageUrl: String,
    reference: String,
    onClose: () -> Unit
) {
    // Applied to the outer Box, so this inset holds for both the scrolling column and the close
    // button.
    val horizontalPadding = dimens.largeSpace
    val verticalPadding = dimens.mediumSpace

    // Box stacks its children in order, so the IconButton declared after the Column draws above it
    // and can be aligned to TopEnd independently of the column's layout.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(White)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
    ) {
        // The padding modifiers come before verticalScroll, so they sit outside the scrolling area
        // and stay fixed while content taller than the sheet scrolls. The extra x3LargeSpace top
        // padding pushes the content below the corner where the close button sits.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimens.xLargeSpace)
                .padding(top = dimens.x3LargeSpace)
                // Merges the sheet content into one node for accessibility services
                .semantics(mergeDescendants = true) {
                }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(dimens.mediumSpace),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Decorative only: there is no content description and it is hidden from
            // accessibility, so it adds nothing to the merged column node.
            Image(
                painter = painterResource(R.drawable.perks_crown),
                contentDescription = null,
                modifier = Modifier
                    .size(MapsAccessibilityMaxHeight, X5LargeSpace)
                    .padding(bottom = BorderWidth)
                    .semantics {
                        // Keeps the crown out of the merged semantics, so screen readers announce
                        // only the text and images that carry meaning.
                        hideFromAccessibility()
                    }
                    .testTag("redeem_reward_modal_crown_image")
            )
            // Size is set before padding, so the xLargeSpace vertical padding is taken from inside
            // the SingleSelectionMinHeight by X7LargeSpace box and shrinks the image area instead
            // of growing the slot.
            RemoteImage(
                imageUrl,
                Modifier
                    .size(SingleSelectionMinHeight, X7LargeSpace)
                    .padding(vertical = dimens.xLargeSpace)
                    .testTag("redeem_reward_modal_reward_image")
            )

            // Title text
            Text(
                text = stringResource(R.string.redeem_in_shop_title, rewardTitle),
                style = SubHeader1,
                color = Espresso,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier
                    .padding(top = dimens.smallSpace)
                    .testTag("redeem_reward_modal_title")
            )

            // Expiration date text
            if (expirationDate.isNotEmpty()) {
                // Only composed when a date string is present. With an empty string no child is
                // emitted, so spacedBy adds no extra gap between the title and the instructions.
                Text(
                    text = stringResource(R.string.redeem_in_shop_expiration_date, expirationDate),
                    style = Body1Regular,
                    color = Green,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.testTag("redeem_reward_modal_expiration_date")
                )
            }

            // Always shown, whether or not an expiration date is present.
            Text(
                text = stringResource(R.string.redeem_in_shop_description),
                style = Body1Regular,
                color = Green,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(bottom = dimens.smallSpace)
                    .testTag("redeem_reward_modal_scan_instructions")
            )

            // The shadow sits before padding, so it is drawn around the full CartUpsellItemHeight
            // square and clipped to RoundedCardShape by default, while the bottom padding only
            // shrinks the code inside.
            QRCodeImage(
                facilityCode = paytronixCard,
                locationCode = reference,
                modifier = Modifier
                    .size(CartUpsellItemHeight)
                    .shadow(
                        elevation = dimens.x2LargeSpace,
                        shape = RoundedCardShape,
                        spotColor = LightGrey
                    )
                    .padding(bottom = dimens.smallSpace)
                    .testTag("redeem_reward_modal_qr_code")
            )
        }

        // Close button
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .testTag("redeem_reward_modal_close_button")
                .semantics(mergeDescendants = true) {
                }
        ) {
            // The icon has no description of its own; the button's merged semantics determines
            // what is announced.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }
    }
}

/**
 * Design-time preview only. It renders the sheet with fixed sample values, and onClose does
 * nothing.
 */
@Preview
@Composable
fun RedeemRewardBottomSheetContentPreview() {
    // The imageUrl falls back to an empty string when the preview item has none, because the sheet
    // requires a non-null URL.
    RedeemRewardBottomSheetContent(
        rewardTitle = "Pickle Reward",
        expirationDate = "31/12/2025",
        paytronixCard = "1234567890",
        imageUrl = getAvailableRewardsItemPreviewData1().imageUrl
            ?: "",
        reference = "1234567890",
        onClose = {}
    )
}
