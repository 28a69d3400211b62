/*
 * Builds the body of an offer bottom sheet: a white, vertically scrolling column with an image
 * banner, the offer's title and description and its redemption buttons, plus a close button drawn
 * over its top-end corner. The offer model is only read, and every user action goes back to the
 * caller through the lambdas passed in. One check, whether imageUrl is an empty string, sets both
 * the banner colour and which close icon is used, so the icon stays visible against the banner.
 */
package com.mobile.potbelly.compose.perk.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.AvailableRewardBottomSheetImageSize
import com.mobile.potbelly.compose.resources.Body3Regular
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Green
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.OfferImageHeight
import com.mobile.potbelly.compose.resources.SubHeader1
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton

import d9.g_2

import e3.h_2

import n2.t_2

import o3.a0_2

/**
 * Stateless. Null label or header strings are shown as blank text rather than being skipped, so
 * the layout keeps the same shape.
 */
@Composable
fun OfferBottomSheetContent(
    offer: OfferUIModel,
    onClose: () -> Unit,
    onRedeemOnlineClick: () -> Unit,
    onRedeemInShopClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box lets the close button float over the scrolling column. The column is declared first
    // and the IconButton last, so the button is drawn on top.
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // Scrolling sits on the inner column, so a long description scrolls under the fixed close
        // button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = White)
                .verticalScroll(rememberScrollState())
        ) {
            // The banner is Green only when imageUrl is non-null and empty. For example, "" gives
            // Green, while null or any non-empty URL gives White, because null?.isEmpty() == true
            // is false.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(OfferImageHeight)
                    .background(
                        if (offer.imageUrl?.isEmpty() == true) Green else White
                    )
                    .semantics(mergeDescendants = true) {},
                contentAlignment = Alignment.Center
            ) {
                // Offer image with the coin artwork as placeholder and error image
                g_2.d(
                    offer.imageUrl.orEmpty(),
                    Modifier
                        .size(AvailableRewardBottomSheetImageSize)
                        .semantics { a0_2.d(this) },
                    painterResource(R.drawable.p_coin_with_crown),
                    painterResource(R.drawable.p_coin_with_crown),
                    Alignment.Center,
                    h_2.b
                )
            }

            // Horizontal padding and top/bottom padding are applied as two steps. spacedBy puts
            // the same gap between the title, the description and the buttons.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.modalSpacing)
                    .padding(
                        top = dimens.modalTopSpacing,
                        bottom = dimens.fundsSpacing
                    ),
                verticalArrangement = Arrangement.spacedBy(dimens.listItemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The test tag is fixed and is what UI tests use to find the title.
                Text(
                    text = offer.label.orEmpty(),
                    style = SubHeader1,
                    color = DarkGrey,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .testTag("bogo_offer_title")
                )

                // The extra bottom padding adds to the spacedBy gap, which separates the
                // description more from the buttons below.
                Text(
                    text = offer.header.orEmpty(),
                    style = Body3Regular,
                    color = NeutralGrey,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(
                            bottom = dimens.descriptionSpacing
                        )
                        .testTag("bogo_offer_description")
                )

                // The online button is always requested. The in-shop button is left out only when
                // tinyName equals "online" ignoring case, so "ONLINE" hides it and any other value
                // keeps it.
                RedemptionButtons(
                    showRedeemOnline = true,
                    showRedeemInShop =  (!offer.tinyName.equals("online", ignoreCase = true)), // Hidden for online-only offers
                    onRedeemOnlineClick = onRedeemOnlineClick,
                    onRedeemInShopClick = onRedeemInShopClick,
                )
            }
        }

        // Aligned TopEnd inside the outer Box, so it sits over the image banner whatever the
        // scroll position.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(dimens.buttonSpacing)
                .testTag("bogo_offer_close_button")
        ) {
            // This uses the same empty-imageUrl test as the banner, so the white close icon pairs
            // with the Green banner and ic_close with White.
            Icon(
                painter = painterResource(if (offer.imageUrl?.isEmpty() == true) R.drawable.ic_close_x_white else R.drawable.ic_close),
                contentDescription = stringResource(R.string.close_ada),
                tint = t_2.k,
            )
        }
    }
}

/**
 * Each flag is applied on its own. If both are false, the column is empty and takes no height.
 */
@Composable
private fun RedemptionButtons(
    showRedeemOnline: Boolean,
    showRedeemInShop: Boolean,
    onRedeemOnlineClick: () -> Unit,
    onRedeemInShopClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimens.listItemSpacing),
    ) {
        // Online comes first, so when both buttons are shown it is the upper one.
        if (showRedeemOnline) {
            LargePrimaryButton(
                text = stringResource(R.string.coin_rewards_congrats_modal_redeem_online_cta),
                onClick = onRedeemOnlineClick,
                testTag = "bogo_offer_redeem_online_button",
            )
        }

        // The in-shop button reuses the column's spacing and has its own test tag, so tests can
        // tell the two buttons apart.
        if (showRedeemInShop) {
            LargePrimaryButton(
                text = stringResource(R.string.coin_rewards_congrats_modal_redeem_in_shop_cta),
                onClick = onRedeemInShopClick,
                testTag = "bogo_offer_redeem_in_shop_button",
            )
        }
    }
}

/**
 * Preview with sample data for the design tool.
 */
@Preview(showBackground = true)
@Composable
fun PreviewOfferBottomSheetContent() {
    // The empty imageUrl makes the preview show the Green banner and the white close icon. A
    // tinyName other than "online" keeps both buttons visible.
    val sampleOffer = OfferUIModel(
        offerId = "123",
        label = "Buy One Get One Free!",
        header = "Special Deal",
        tooltip = "Limited time offer",
        imageUrl = "",
        tinyName = "2454654654",
        paytronixCard = null,
        rewardReference = null,
        offerUrl = "https://shop.example/offer",
        expirationDate = "2025-06-01",
        availableOnline = true,
        availableOffline = false,
        categoryId = "123",
    )
    // No-op lambdas, since the preview does not handle any clicks.
    OfferBottomSheetContent(
        offer = sampleOffer,
        onClose = {  },
        onRedeemOnlineClick = { },
        onRedeemInShopClick = { }
    )
}
