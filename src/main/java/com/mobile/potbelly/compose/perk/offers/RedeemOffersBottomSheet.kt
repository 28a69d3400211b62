/*
 * Shows a single loyalty offer as a tall white sheet for redeeming in the shop: an image, the
 * title, an optional expiry line, a fixed description and a QR code built from the card data. The
 * offer image comes from a remote URL when one is set, with a placeholder chosen by card kind;
 * otherwise it comes from a local drawable. The system back button and the top-right close button
 * both call the same onClose callback, so the caller must hide the sheet there.
 */
package com.mobile.potbelly.compose.perk.offers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.CartCardCTAType
import com.mobile.potbelly.compose.cart.CartCardType
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.resources.CartUpsellItemHeight
import com.mobile.potbelly.compose.resources.body2Regular
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.headerLato1
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.scan.QRCodeImage
import com.mobile.potbelly.compose.utils.extensions.toMonthDayStringDate

/**
 * Both image branches use this fixed size, so the content below sits in the same place whether the
 * image is remote or local.
 */
private val CircularOfferImageSize = 96.dp

/**
 * Composable for displaying the redeem offers bottom sheet.
 *
 * @param data - The data to be displayed in the bottom sheet.
 * @param onClose - The callback to be invoked when the bottom sheet is closed.
 * @param modifier - The modifier to be applied to the bottom sheet.
 */
@Composable
fun RedeemOffersBottomSheet(
    data: LoyaltyCardData,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Sends system back presses to the same onClose as the close button, so back dismisses the
    // sheet instead of falling through to the host screen.
    BackHandler(onBack = onClose)

    val configuration = LocalConfiguration.current
    // The sheet takes 90% of the screen height in dp; for example, an 800dp-tall screen gives a
    // 720dp sheet.
    val height = configuration.screenHeightDp.dp * 0.9f

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(white, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The Box centres this column vertically. spacedBy puts a paddingMedium gap between every
        // child, so each Spacer below adds to that gap rather than replacing it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.paddingExtraLarge),
            verticalArrangement = Arrangement.spacedBy(dimens.paddingMedium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Shown while the remote image loads and when it fails to load
            val placeholderPainter = if (data.isBogoCard()) {
                // Cards for which isBogoCard() returns true get their own placeholder; every other
                // card gets the fallback drawable.
                painterResource(R.drawable.ic_bogo_placeholder)
            } else {
                painterResource(R.drawable.ic_bogo_fallback)
            }
            // Any non-null URL takes the remote branch, even one that later fails to load; in that
            // case the error painter is shown. The local drawable is used only when imageUrl is
            // null.
            data.imageUrl?.let {
                AsyncImage(
                    model = data.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(CircularOfferImageSize)
                        .semantics { hideFromAccessibility() }
                        .testTag("offer_scan_image"),
                    placeholder = placeholderPainter,
                    error = placeholderPainter,
                    alignment = Alignment.Center,
                    contentScale = data.imageScale,
                )
            } ?: run {
                // An explicit imageResId is preferred. When it is null, the card's
                // defaultImageResId is drawn instead.
                Image(
                    painter = painterResource(data.imageResId ?: data.defaultImageResId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(CircularOfferImageSize)
                        .semantics { hideFromAccessibility() }
                        .testTag("offer_scan_image"),
                    alignment = Alignment.Center,
                    contentScale = data.imageScale,
                )
            }
            // Adds paddingSmall on top of the column's paddingMedium gap, so the title sits a
            // little further from the image.
            Spacer(Modifier.size(dimens.paddingSmall))
            Text(
                text = data.title,
                modifier = Modifier.fillMaxWidth().testTag("offer_scan_title"),
                color = darkGrey,
                textAlign = TextAlign.Center,
                style = headerLato1,
            )
            // The expiry line is left out entirely when the date is null or empty, so the
            // formatter is only called with a real value and no blank row is shown.
            if (!data.expirationDate.isNullOrEmpty()) {
                Text(
                    modifier = Modifier.fillMaxWidth().testTag("offer_scan_expiration"),
                    text = stringResource(
                        R.string.perks_offer_expiration_date,
                        data.expirationDate.toMonthDayStringDate(),
                    ),
                    color = neutralGrey,
                    textAlign = TextAlign.Center,
                    style = body2Regular,
                )
            }
            // This text is a fixed string resource, so it reads the same for every offer.
            Text(
                text = stringResource(R.string.redeem_in_shop_description),
                color = neutralGrey,
                textAlign = TextAlign.Center,
                style = body2Regular,
                modifier = Modifier.fillMaxWidth().testTag("offer_scan_description"),
            )
            // Widens the gap before the QR code on top of the usual spacing.
            Spacer(Modifier.size(dimens.paddingLarge))
            // A square box sized like a cart upsell item. The shadow is applied before the white
            // background, so the shadow shows around the white fill. Its elevation reuses the
            // paddingExtraSmall dimension.
            Box(
                modifier = Modifier
                    .size(CartUpsellItemHeight)
                    .shadow(
                        elevation = dimens.paddingExtraSmall,
                        ambientColor = lightGrey,
                        spotColor = lightGrey,
                    )
                    .background(white, RectangleShape)
                    .testTag("offer_scan_qr_code"),
            ) {
                // The QR content comes only from the card's paytronixCard and reference fields.
                // The image is given the same size as its box.
                QRCodeImage(
                    facilityCode = data.paytronixCard,
                    locationCode = data.reference,
                    modifier = Modifier.size(CartUpsellItemHeight),
                )
            }
        }
        // The button is a sibling of the column inside the Box, so it overlays the top-right
        // corner instead of taking space in the column. zIndex 1 keeps it drawn above the column.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = dimens.paddingExtraSmall, end = dimens.paddingMedium)
                .zIndex(1f)
                .size(36.dp)
                .testTag("offer_scan_close_button"),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
    }
}

/**
 * Preview for the redeem offers bottom sheet composable.
 */
@Preview
@Composable
fun PreviewRedeemOffersBottomSheet() {
    // Builds a sample offer card for the preview. Any LoyaltyCardData fields not set here take
    // that class's defaults.
    RedeemOffersBottomSheet(
        data = LoyaltyCardData(
            cardType = CartCardType.OFFER,
            ctaType = CartCardCTAType.REDEEM,
            title = "BOGO Entree",
            buttonText = "Order Now",
            subtitle = "Buy one (1) Entree, Get one (1) Entree for Free.",
            expirationDate = "2025-06-01",
            reference = "123",
        ),
        onClose = {},
    )
}
