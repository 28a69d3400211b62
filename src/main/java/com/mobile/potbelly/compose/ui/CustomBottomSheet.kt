/*
 * Shows one modal bottom sheet. Its body is picked by a BottomSheetType and filled from the
 * matching BottomSheetData case: an applied reward with redeem choices, a coin offer for an item,
 * or spending coins on a cart perk. CustomBottomSheet owns the sheet state and wraps every action
 * so the sheet starts hiding before the caller's own callback runs, while a swipe or scrim
 * dismissal goes straight to onDismissRequest. The private content composables only lay out text,
 * images and buttons, and pass each tap back through the lambdas they receive. isOnline and
 * isLoading affect only the applied-reward layout, and three previews render one type each with
 * sample data.
 */
package com.mobile.potbelly.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel
import com.mobile.potbelly.compose.resources.AvailableRewardsListHeightCache
import com.mobile.potbelly.compose.resources.AvailableRewardsListWidthCache
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.Espresso
import com.mobile.potbelly.compose.resources.ExtraSmallSpace
import com.mobile.potbelly.compose.resources.Gold
import com.mobile.potbelly.compose.resources.Green
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body2Regular
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.LargeSecondaryButton
import com.mobile.potbelly.compose.ui.buttons.LargerClickableTextButton
import com.mobile.potbelly.compose.utils.createCachedImageModal
import com.mobile.potbelly.compose.utils.extensions.toMonthDayStringDate
import com.mobile.potbelly.compose.utils.PreviewAll
import com.mobile.potbelly.compose.utils.preview.perks.getAvailableRewardsItemPreviewData1
import com.mobile.potbelly.compose.utils.preview.perks.getCoinRewardsItemPreviewData1
import kotlinx.coroutines.launch

/**
 * Entry point for every sheet variant. The caller picks the layout with type and supplies the
 * matching data case, and onDismissRequest is reported both for user dismissals and after a
 * button-driven hide completes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomBottomSheet(
    type: BottomSheetType,
    data: BottomSheetData,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    isOnline: Boolean = false,
    isLoading: Boolean = false
) {
    // Skipping the partially expanded state makes the sheet open straight to full height and hide
    // in one step, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Hides the sheet and reports the dismissal once it is no longer visible.
    fun dismissSheet() {
        // hide() suspends while the sheet animates away. invokeOnCompletion runs when that
        // coroutine ends, including on cancellation, so the isVisible check keeps onDismissRequest
        // from firing if the sheet is still showing.
        coroutineScope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            if (!sheetState.isVisible) {
                onDismissRequest()
            }
        }
    }

    // The sheet gets onDismissRequest directly, so a swipe-down, scrim tap or back press reports
    // dismissal without going through dismissSheet.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
    ) {
        // type and data must agree, because each branch casts data to one case. For example, OFFER
        // paired with a CartPerk throws ClassCastException at the cast.
        when (type) {
            BottomSheetType.OFFER_APPLIED -> {
                val applied = data as BottomSheetData.OfferApplied
                AvailableRewardSelectedBottomSheetContent(
                    applied.reward,
                    applied.activePromoName,
                    {
                        // dismissSheet only launches the hide, so onClose runs at once, before the
                        // animation ends and before onDismissRequest is called. The same order
                        // holds for every wrapped action below.
                        dismissSheet()
                        applied.onClose()
                    },
                    {
                        dismissSheet()
                        applied.onRedeemOnline()
                    },
                    {
                        dismissSheet()
                        applied.onRedeemInShop()
                    },
                    isOnline,
                    isLoading
                )
            }

            BottomSheetType.OFFER -> {
                val offer = data as BottomSheetData.Offer
                ItemSelectedBottomSheetContent(
                    offer.label,
                    offer.price,
                    offer.coinsRemaining,
                    offer.activePromoName,
                    {
                        dismissSheet()
                        offer.onClose()
                    },
                    {
                        dismissSheet()
                        offer.onPrimaryAction()
                    },
                    {
                        dismissSheet()
                        offer.onSecondaryAction()
                    }
                )
            }

            BottomSheetType.CART_PERK -> {
                val perk = data as BottomSheetData.CartPerk
                // Arguments are positional: the close handler fills the onCancel slot and the
                // redeem handler fills onRedeemOnline, followed by the coin balance and then the
                // price.
                UseCoinsBottomSheetContent(
                    perk.reward,
                    {
                        dismissSheet()
                        perk.onClose()
                    },
                    {
                        dismissSheet()
                        perk.onRedeemOnline()
                    },
                    perk.coinsRemaining,
                    perk.price
                )
            }
        }
    }
}

@Composable
private fun AvailableRewardSelectedBottomSheetContent(
    model: AvailableRewardUIModel,
    activePromoName: String?,
    onClose: () -> Unit,
    onRedeemOnline: () -> Unit,
    onRedeemInShop: () -> Unit,
    isOnline: Boolean = false,
    isLoading: Boolean = false
) {
    // A Box lets the close icon sit over the top-right corner of the column instead of taking a
    // row of its own.
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.extraLarge, vertical = dimens.large),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RewardDetailsHeader(model, activePromoName, isLoading)
            RewardRedeemButtons(model, activePromoName, onRedeemOnline, onRedeemInShop, onClose, isOnline)
        }
        // Offline shows the corner close icon. Online hides it, and RewardRedeemButtons adds a
        // Cancel text button instead, so only one of the two close controls is visible.
        if (!isOnline) {
            RewardCloseButton(onClose, Modifier.align(Alignment.TopEnd))
        }
    }
}

@Composable
private fun RewardCloseButton(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The icon carries a Button role in semantics, so accessibility services announce it as a
    // button and not only as an image.
    Image(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = "Close",
        modifier = modifier
            .padding(dimens.medium)
            .clickable(onClick = onClose)
            .semantics { role = Role.Button }
            .testTag("rewards_bottom_sheet_close_icon")
    )
}

@Composable
private fun RewardDetailsHeader(
    model: AvailableRewardUIModel,
    activePromoName: String?,
    isLoading: Boolean = false,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimens.medium
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A reward with a perks code gets its label wrapped in the rewards string resource; a null
        // or empty code shows the bare label.
        val titleLabel =
            if (model.perksCode.isNullOrEmpty()) model.label else stringResource(
                R.string.rewards,
                model.label
            )
        Text(
            text = titleLabel,
            color = Espresso,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier
                .padding(
                    bottom = dimens.extraSmall
                )
                .testTag("reward_bottom_sheet_title")
        )
        // The expiration line is skipped both when no date is set and while loading.
        if (model.expirationDate.isNotEmpty() && !isLoading) {
            RewardExpirationDate(model.expirationDate)
        }
        Text(
            text = model.description,
            color = NeutralGrey,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            style = body2Regular,
            modifier = Modifier
                .padding(horizontal = dimens.large)
                .testTag("reward_bottom_sheet_description")
        )
        // Any non-null promo name shows the replacement warning, even an empty one. Its vertical
        // padding also supplies the gap that RewardRedeemButtons otherwise adds above the buttons.
        if (activePromoName != null) {
            ReplacementWarningBox(activePromoName, Modifier.padding(vertical = dimens.medium))
        }
    }
}

@Composable
private fun RewardExpirationDate(
    expirationDate: String
) {
    // Shadows the raw parameter, so every later use gets the month-day form produced by
    // toMonthDayStringDate.
    val expirationDate = expirationDate.toMonthDayStringDate()
    // Screen readers get this separate phrasing through contentDescription in place of the visible
    // label text.
    val a11yExpirationDateExpirationDate =
        stringResource(R.string.expiration_date, expirationDate)
    val expirationDateLabel = stringResource(
        R.string.available_rewards_bottom_sheet_expiration_date,
        expirationDate
    )

    Text(
        text = expirationDateLabel,
        color = Green,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = body3Regular,
        modifier = Modifier
            .padding(bottom = dimens.medium)
            .semantics { contentDescription = a11yExpirationDateExpirationDate }
            .testTag("reward_bottom_sheet_expiration_date")
    )
}

@Composable
private fun RewardRedeemButtons(
    model: AvailableRewardUIModel,
    activePromoName: String?,
    onRedeemOnline: () -> Unit,
    onRedeemInShop: () -> Unit,
    onCancel: () -> Unit,
    isOnline: Boolean = false
) {
    // Matches any casing, so "Online" and "ONLINE" both count as online-only and hide the in-shop
    // button.
    val isOnlineReward = model.tinyName.equals("online", ignoreCase = true)

    // With no promo name, null or empty, the buttons get extra-extra-large top spacing. Otherwise
    // the padding is zero because the warning box above already adds space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = if (activePromoName.isNullOrEmpty()) dimens.extraExtraLarge else 0.dp)
    ) {
        LargePrimaryButton(
            modifier = Modifier.padding(horizontal = dimens.large),
            text = stringResource(R.string.coin_rewards_congrats_modal_redeem_online_cta),
            onClick = onRedeemOnline,
            style = ButtonStyle(body1Bold),
            testTag = "reward_bottom_sheet_redeem_online_button"
        )
        // The in-shop choice is offered only for rewards that are not online-only, so online
        // rewards show a single redeem button.
        if (!isOnlineReward) {
            Spacer(modifier = Modifier.height(dimens.medium))
            LargeSecondaryButton(
                modifier = Modifier.padding(horizontal = dimens.large),
                text = stringResource(R.string.coin_rewards_congrats_modal_redeem_in_shop_cta),
                onClick = onRedeemInShop,
                style = ButtonStyle(body1Bold),
                testTag = "reward_bottom_sheet_redeem_in_shop_button"
            )
        }
        // Online mode has no corner close icon, so this Cancel button is the in-sheet way to close
        // it.
        if (isOnline) {
            Spacer(modifier = Modifier.height(dimens.medium))
            LargerClickableTextButton(
                text = stringResource(R.string.cta_cancel),
                style = body1Bold,
                color = Blue,
                onClick = onCancel,
                testTag = "reward_bottom_sheet_cancel_button",
                modifier = Modifier
                    .padding(horizontal = dimens.large)
                    .fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun ReplacementWarningBox(text: String, modifier: Modifier = Modifier) {
    // background is applied before padding, so the tinted rounded area covers the inner padding
    // around the icon and text. Gold at 15% alpha gives a pale fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Gold.copy(alpha = 0.15f), RoundedCornerShape(dimens.extraSmall))
            .padding(horizontal = dimens.medium, vertical = dimens.small)
            .testTag("bottom_sheet_replacement_warning"),
        horizontalArrangement = Arrangement.spacedBy(dimens.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null content description because the text next to it carries the whole
        // message.
        Image(
            painter = painterResource(R.drawable.ic_alert_yellow),
            contentDescription = null,
            modifier = Modifier.size(dimens.large)
        )
        // The promo name is inserted into the warning resource string.
        Text(
            text = stringResource(R.string.coin_rewards_bottom_sheet_replacement_warning, text),
            color = DarkGrey,
            style = body3Regular
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun UseCoinsBottomSheetContent(
    model: AvailableRewardUIModel,
    onCancel: () -> Unit,
    onRedeemOnline: () -> Unit,
    coinsRemaining: Int,
    itemPrice: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.extraLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.large)
                .padding(top = dimens.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The crown is purely decorative: it has no description and invisibleToUser removes it
            // from the accessibility tree.
            Image(
                painter = painterResource(R.drawable.perks_crown),
                contentDescription = null,
                modifier = Modifier
                    .width(100.dp)
                    .semantics { invisibleToUser() }
                    .testTag("rewards_bottom_sheet_crown_image"),
                contentScale = ContentScale.FillWidth
            )
            val context = LocalContext.current
            // A null URL is passed on as an empty string. The same placeholder drawable covers
            // both the loading and the error state, and the image is sized for the list cache
            // dimensions.
            val imageUrl = model.imageUrl ?: ""
            AsyncImage(
                model = createCachedImageModal(
                    context,
                    imageUrl,
                    AvailableRewardsListWidthCache,
                    AvailableRewardsListHeightCache
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(200.dp, 100.dp)
                    .semantics { invisibleToUser() },
                placeholder = painterResource(R.drawable.ic_menuitem_placeholder),
                error = painterResource(R.drawable.ic_menuitem_placeholder),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Fit
            )
            // Unlike RewardDetailsHeader, this title always uses the rewards format and does not
            // check the perks code.
            Text(
                text = stringResource(R.string.rewards, model.label),
                color = Espresso,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier
                    .padding(vertical = dimens.extraSmall)
                    .testTag("reward_bottom_sheet_title")
            )
            // The remaining coin balance is inserted into this one-line message.
            Text(
                text = stringResource(R.string.coin_rewards_list_bottom_sheet_message, coinsRemaining),
                color = DarkGrey,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = body3Regular,
                modifier = Modifier
                    .padding(bottom = dimens.medium)
                    .testTag("bottom_sheet_message")
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button label carries the price. In the cart-perk preview, price 200 feeds this
            // label while 352 remaining coins feeds the message above.
            LargePrimaryButton(
                modifier = Modifier.padding(horizontal = dimens.large),
                text = stringResource(R.string.use_coins, itemPrice),
                onClick = onRedeemOnline,
                style = ButtonStyle(body1Bold),
                testTag = "reward_bottom_sheet_redeem_online_button"
            )
            Spacer(modifier = Modifier.height(dimens.medium))
            TextButton(
                onClick = onCancel,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = ExtraSmallSpace)
                    .testTag("bottom_sheet_cancel_button")
            ) {
                Text(text = stringResource(R.string.cta_cancel))
            }
        }
    }
}

@Composable
private fun ItemSelectedBottomSheetContent(
    itemName: String,
    itemPrice: Int,
    coinsRemaining: Int,
    activePromoName: String?,
    onCancel: () -> Unit,
    onRedeemOnline: () -> Unit,
    onRedeemInShop: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.extraLarge, vertical = dimens.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The price and item name are both inserted into the title string, which may wrap to two
        // lines.
        Text(
            text = stringResource(
                R.string.coin_rewards_list_bottom_sheet_title_2,
                itemPrice,
                itemName
            ),
            color = DarkGrey,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = body1Bold,
            modifier = Modifier
                .padding(bottom = dimens.medium)
                .testTag("bottom_sheet_title")
        )
        Text(
            text = stringResource(R.string.coin_rewards_list_bottom_sheet_message, coinsRemaining),
            color = DarkGrey,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = body3Regular,
            modifier = Modifier
                .padding(bottom = dimens.medium)
                .testTag("bottom_sheet_message")
        )
        // The warning sits between the message and the buttons, with only bottom padding since the
        // message above already ends with a bottom gap.
        if (activePromoName != null) {
            ReplacementWarningBox(activePromoName, Modifier.padding(bottom = dimens.medium))
        }
        // The order is fixed: redeem online, then in-shop, then Cancel. This layout always shows
        // both redeem choices, whatever the reward type.
        LargePrimaryButton(
            modifier = Modifier.padding(horizontal = dimens.large),
            text = stringResource(R.string.coin_rewards_congrats_modal_redeem_online_cta),
            onClick = onRedeemOnline,
            style = ButtonStyle(body1Bold),
            testTag = "reward_bottom_sheet_redeem_online_button"
        )
        Spacer(modifier = Modifier.height(dimens.medium))
        LargeSecondaryButton(
            modifier = Modifier.padding(horizontal = dimens.large),
            text = stringResource(R.string.coin_rewards_congrats_modal_redeem_in_shop_cta),
            onClick = onRedeemInShop,
            style = ButtonStyle(body1Bold),
            testTag = "bottom_sheet_use_coins_button"
        )
        // Cancel routes to the OFFER branch's close wrapper, which hides the sheet and then runs
        // the offer's onClose.
        TextButton(
            onClick = onCancel,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = ExtraSmallSpace)
                .testTag("bottom_sheet_cancel_button")
        ) {
            Text(text = stringResource(R.string.cta_cancel))
        }
    }
}

@PreviewAll
@Composable
fun CustomBottomSheetCartPerkPreview() {
    // Renders the cart-perk layout with 352 coins remaining and a 200-coin price, so the message
    // and the use-coins button show those two numbers.
    val perkData = BottomSheetData.CartPerk(
        reward = getAvailableRewardsItemPreviewData1(),
        coinsRemaining = 352,
        price = 200,
        onRedeemOnline = {},
        onClose = {}
    )
    CustomBottomSheet(
        type = BottomSheetType.CART_PERK,
        data = perkData,
        onDismissRequest = {}
    )
}

@PreviewAll
@Composable
fun CustomBottomSheetOfferAppliedPreview() {
    // Leaves isOnline at its default of false, so this preview shows the corner close icon and no
    // Cancel button.
    val offerData = BottomSheetData.OfferApplied(
        reward = getAvailableRewardsItemPreviewData1(),
        onRedeemOnline = {},
        onRedeemInShop = {},
        onClose = {}
    )
    CustomBottomSheet(
        type = BottomSheetType.OFFER_APPLIED,
        data = offerData,
        onDismissRequest = {}
    )
}

@PreviewAll
@Composable
fun CustomBottomSheetOfferPreview() {
    // The active promo name is set, so this preview shows the replacement warning box above the
    // two redeem buttons.
    val offerData = BottomSheetData.Offer(
        label = getCoinRewardsItemPreviewData1().label,
        price = getCoinRewardsItemPreviewData1().price,
        coinsRemaining = 100,
        activePromoName = "Summer Sandwich Deal",
        onPrimaryAction = {},
        onSecondaryAction = {},
        onClose = {}
    )
    CustomBottomSheet(
        type = BottomSheetType.OFFER,
        data = offerData,
        onDismissRequest = {}
    )

}
