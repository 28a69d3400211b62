/*
 * Renders the perks rewards screen from one PerksRewardsState holder. It shows an error screen
 * when the sales config fetch failed; otherwise it shows a pull-to-refresh lazy grid with
 * available reward cards, a coin balance card and grouped coin reward rows. Cards and sheets never
 * change data themselves: each tap goes to a callback on the state, and the state's observable
 * values decide which of three bottom sheets is composed. The coin reward sheet and the available
 * reward sheet report view and CTA events through the state only when an active promo name is set.
 * Helpers at the end pick the tier earning rate, build a reward model from a coin reward, and
 * choose padding for each grid cell.
 */
package com.mobile.potbelly.compose.perk.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.errors.SomethingWentWrongErrorScreen
import com.mobile.potbelly.compose.menu.product.header
import com.mobile.potbelly.compose.perk.PerksRewardsState
import com.mobile.potbelly.compose.perk.RedeemCoinsBottomSheetState
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.availableRewardCardCrownImageHeight
import com.mobile.potbelly.compose.resources.availableRewardCardCrownImageWidth
import com.mobile.potbelly.compose.resources.availableRewardsListHeight
import com.mobile.potbelly.compose.resources.availableRewardsListHeightCache
import com.mobile.potbelly.compose.resources.availableRewardsListWidth
import com.mobile.potbelly.compose.resources.availableRewardsListWidthCache
import com.mobile.potbelly.compose.resources.body1Bold
import com.mobile.potbelly.compose.resources.body3Regular
import com.mobile.potbelly.compose.resources.borderWidth
import com.mobile.potbelly.compose.resources.cardBackground
import com.mobile.potbelly.compose.resources.coinRewardsItemCardImageHeight
import com.mobile.potbelly.compose.resources.coinRewardsItemCardImageWidth
import com.mobile.potbelly.compose.resources.cream
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.gold
import com.mobile.potbelly.compose.resources.green
import com.mobile.potbelly.compose.resources.header1
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.resources.white
import com.mobile.potbelly.compose.ui.BottomSheetData
import com.mobile.potbelly.compose.ui.BottomSheetType
import com.mobile.potbelly.compose.ui.CustomBottomSheet
import com.mobile.potbelly.compose.utils.extensions.toMonthDayStringDate
import com.mobile.potbelly.compose.utils.preview.perks.getAvailableRewardsItemPreviewData1
import com.mobile.potbelly.compose.utils.preview.perks.getAvailableRewardsListPreviewData
import com.mobile.potbelly.compose.utils.preview.perks.getCoinRewardsItemPreviewData1
import com.mobile.potbelly.compose.utils.preview.perks.getCoinRewardsListPreviewData
import com.mobile.potbelly.compose.utils.skeleton.skeletonLoadingSection
import dimens.Dimensions as Dimens
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * Earning rates printed in the tier line of the coins balance card; earningRate picks one by exact
 * tier name.
 */
private const val EARN_RATE_BOSS = 12
private const val EARN_RATE_PRO = 11
private const val EARN_RATE_ROOKIE = 10

/**
 * Each state field is read through .value, so changes recompose this screen. The coin reward sheet
 * and the available reward sheet both need showBottomSheet to be true. If a coin item is selected
 * and an available reward is selected at the same time, both sheets are composed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PerksRewardsScreen(state: PerksRewardsState) {
    // Survives recompositions; it only runs the hide animation of the in-shop sheet, which must
    // finish before that sheet's state is cleared.
    val coroutineScope = rememberCoroutineScope()
    // With skipPartiallyExpanded the in-shop sheet opens straight to its expanded height, with no
    // half-open step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showSomethingWentWrongErrorScreen = state.errorFetchingSalesConfig
    val showUseCoinsBottomSheet = state.showBottomSheet
    val selectedAvailableReward = state.selectedAvailableReward
    val showRedeemInShopBottomSheet = state.showRedeemInShopBottomSheet
    val activePromoName = state.activePromoName
    // Reading errorFetchingSalesConfig.value subscribes the screen, so flipping the flag swaps
    // between the error screen and the content. The error screen's retry and pull-to-refresh both
    // call retryClicked.
    if (showSomethingWentWrongErrorScreen.value) {
        SomethingWentWrongErrorScreen {
            state.retryClicked()
        }
    } else {
        // The spinner follows isPullFetchingRewards alone, so it stays until the state sets that
        // flag back to false; onRefresh only calls retryClicked.
        PullToRefreshBox(
            isRefreshing = state.isPullFetchingRewards.value,
            onRefresh = { state.retryClicked() },
        ) {
            PerksRewardsScreenContainer(state)
        }

        // Read into a local for the null and selection check; the same value is read again inside
        // the branch.
        val selectedCoinRewardsItem = state.redeemCoinsBottomSheetState.selectedCoinRewardsItem.value

        // Both the sheet flag and the item's own isSelected must be true. A null item or a null
        // isSelected makes the safe-call chain yield null, which is not == true, so no sheet is
        // composed.
        if (showUseCoinsBottomSheet.value &&
            selectedCoinRewardsItem?.isSelected?.value == true
        ) {
            // Non-null here, because the condition above required selectedCoinRewardsItem to hold
            // an item.
            val coinRewardsItemUIModel = state.redeemCoinsBottomSheetState.selectedCoinRewardsItem.value!!
            val redeemMessage = stringResource(
                R.string.coin_rewards_list_bottom_sheet_title_2,
                coinRewardsItemUIModel.price,
                coinRewardsItemUIModel.label,
            )
            // The balance after redemption is computed the same way as in the sheet data below.
            // For example, 652 coins and a price of 200 give 452.
            val availableRewardMessage = stringResource(
                R.string.coin_rewards_list_bottom_sheet_message,
                state.redeemCoinsBottomSheetState.numCoins.value - coinRewardsItemUIModel.price,
            )
            // The coin reward code is the reference sent with every guidance event from this
            // sheet.
            val rewardReference = coinRewardsItemUIModel.code
            // A blank label (empty or only whitespace) gives a null short name; otherwise the
            // label is prefixed, so "Chips" becomes "PERK: Chips".
            val shortName = if (coinRewardsItemUIModel.label.isBlank()) {
                null
            } else {
                "PERK: ${coinRewardsItemUIModel.label}"
            }
            // CTA texts are resolved here because stringResource works only in composition; the
            // click lambdas below run outside composition and reuse these values.
            val redeemOnlineCta = stringResource(R.string.coin_rewards_congrats_modal_redeem_online_cta)
            val redeemInShopCta = stringResource(R.string.coin_rewards_congrats_modal_redeem_in_shop_cta)

            // Keyed by the reward code, so the view event is sent once each time this sheet enters
            // composition, and again if the selected code changes while it is open. Nothing is
            // sent while activePromoName is null or empty.
            LaunchedEffect(coinRewardsItemUIModel.code) {
                if (!activePromoName.value.isNullOrEmpty()) {
                    state.onRewardGuidanceModalViewed(
                        coinRewardsItemUIModel.label,
                        redeemMessage,
                        availableRewardMessage,
                        rewardReference,
                        shortName,
                    )
                }
            }

            // Besides label, price, remaining balance and promo name, the OFFER data carries three
            // handlers. The first dismisses the coin sheet, the second redeems online by using
            // coins, and the third starts in-shop redemption. The trailing lambda dismisses as
            // well.
            CustomBottomSheet(
                BottomSheetType.OFFER,
                BottomSheetData.Offer(
                    coinRewardsItemUIModel.label,
                    coinRewardsItemUIModel.price,
                    state.redeemCoinsBottomSheetState.numCoins.value - coinRewardsItemUIModel.price,
                    activePromoName.value,
                    {
                        state.redeemCoinsBottomSheetState.dismissBottomSheet()
                    },
                    {
                        // The CTA event is reported before onClickUseCoins runs, so it is sent
                        // whatever that call does to the sheet state.
                        if (!activePromoName.value.isNullOrEmpty()) {
                            state.onRewardGuidanceModalAction(
                                redeemOnlineCta,
                                redeemMessage,
                                availableRewardMessage,
                                rewardReference,
                                shortName,
                            )
                        }
                        state.redeemCoinsBottomSheetState.onClickUseCoins(coinRewardsItemUIModel)
                    },
                    {
                        if (!activePromoName.value.isNullOrEmpty()) {
                            state.onRewardGuidanceModalAction(
                                redeemInShopCta,
                                redeemMessage,
                                availableRewardMessage,
                                rewardReference,
                                shortName,
                            )
                        }
                        // No coins are used on this path; after the optional event only
                        // onRedeemInShopClick runs.
                        state.redeemCoinsBottomSheetState.onRedeemInShopClick()
                    },
                ),
                {
                    // Trailing handler for the sheet's own dismissal; it clears the same coin
                    // sheet state as the close handler.
                    state.redeemCoinsBottomSheetState.dismissBottomSheet()
                },
            )
        }

        // Sheet for a reward the user already holds. It shares showBottomSheet with the coin sheet
        // and differs only by needing selectedAvailableReward to be non-null.
        val selectedReward = selectedAvailableReward.value
        if (showUseCoinsBottomSheet.value && selectedReward != null) {
            val availableRewardUIModel = selectedReward
            // The title is the rewards string template filled with the reward label.
            val rewardTitle = stringResource(R.string.rewards, availableRewardUIModel.label)
            val rewardDescription = availableRewardUIModel.description
            // The reference falls back in order. An empty reference uses perksCode, and a null
            // perksCode counts as empty; if that is empty too, the label is used. For example,
            // reference "", perksCode null and label "Chips" give "Chips".
            val rewardReference = availableRewardUIModel.reference
                .ifEmpty { availableRewardUIModel.perksCode ?: "" }
                .ifEmpty { availableRewardUIModel.label }
            // Same short-name rule as the coin sheet: blank gives null, otherwise "PERK: " plus
            // the label.
            val shortName = if (availableRewardUIModel.label.isBlank()) {
                null
            } else {
                "PERK: ${availableRewardUIModel.label}"
            }
            val redeemOnlineCta = stringResource(R.string.coin_rewards_congrats_modal_redeem_online_cta)
            val redeemInShopCta = stringResource(R.string.coin_rewards_congrats_modal_redeem_in_shop_cta)

            // Keyed on the raw reference, perksCode, title and description, so a change to any of
            // them while the sheet is open sends the view event again.
            LaunchedEffect(
                availableRewardUIModel.reference,
                availableRewardUIModel.perksCode,
                rewardTitle,
                rewardDescription,
            ) {
                if (!activePromoName.value.isNullOrEmpty()) {
                    state.onRewardGuidanceModalViewed(
                        availableRewardUIModel.label,
                        rewardTitle,
                        rewardDescription,
                        rewardReference,
                        shortName,
                    )
                }
            }

            // OFFER_APPLIED receives the whole reward model and the promo name, and the sheet is
            // padded down from the top by spacingHuge. Its handlers close the sheet, redeem online
            // with the perks code, or start in-shop redemption.
            CustomBottomSheet(
                BottomSheetType.OFFER_APPLIED,
                BottomSheetData.OfferApplied(
                    availableRewardUIModel,
                    activePromoName.value,
                    {
                        // Closing clears the available-reward selection through the state, not
                        // through the coin sheet state.
                        state.dismissAvailableRewardBottomSheet()
                    },
                    {
                        if (!activePromoName.value.isNullOrEmpty()) {
                            state.onRewardGuidanceModalAction(
                                redeemOnlineCta,
                                rewardTitle,
                                rewardDescription,
                                rewardReference,
                                shortName,
                            )
                        }
                        // A null perksCode is passed as an empty string.
                        state.onClickRedeemOnline(availableRewardUIModel.perksCode ?: "")
                    },
                    {
                        if (!activePromoName.value.isNullOrEmpty()) {
                            state.onRewardGuidanceModalAction(
                                redeemInShopCta,
                                rewardTitle,
                                rewardDescription,
                                rewardReference,
                                shortName,
                            )
                        }
                        // The in-shop path passes no reward; the state uses its own selection.
                        state.onRedeemInShopClick()
                    },
                ),
                {
                    // Trailing dismissal also goes through dismissAvailableRewardBottomSheet.
                    state.dismissAvailableRewardBottomSheet()
                },
                Modifier.padding(top = dimens.spacingHuge),
            )
        }

        // The reward is chosen in order. A selected available reward wins. Otherwise the selected
        // coin reward is matched by label against the available list, case-insensitively, so
        // "chips" matches "Chips". Failing that, a model is built from the coin reward itself. If
        // neither reward is selected, nothing is shown even though the flag is true.
        if (showRedeemInShopBottomSheet.value) {
            // Falls back to the coin reward that was just redeemed when no available reward is selected
            val reward = selectedAvailableReward.value
                ?: state.redeemCoinsBottomSheetState.selectedCoinRewardsItem.value?.let { coinReward ->
                    state.availableRewardsList.value.firstOrNull {
                        // On duplicate labels firstOrNull takes the earliest entry in the list.
                        it.label.equals(coinReward.label, ignoreCase = true)
                    } ?: createTempAvailableRewardFromCoinReward(coinReward)
                }
            if (reward != null) {
                // A back press or outside tap always calls the coin sheet state's dismiss, even
                // when the sheet was opened from an available reward. There is no drag handle, so
                // the sheet has no handle to drag.
                ModalBottomSheet(
                    onDismissRequest = {
                        state.redeemCoinsBottomSheetState.dismissBottomSheet()
                    },
                    modifier = Modifier
                        .padding(top = dimens.spacingHuge)
                        .fillMaxWidth()
                        .testTag("redeem_in_shop_bottom_sheet"),
                    sheetState = sheetState,
                    containerColor = white,
                    dragHandle = null,
                ) {
                    // The minimum height is 90% of the screen height in dp; an 800dp-tall screen
                    // gives at least 720dp.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = (LocalConfiguration.current.screenHeightDp * 0.9f).dp),
                    ) {
                        // Content gets the short label, the formatted expiration date, the card
                        // value from state, the image URL (null becomes empty) and the reward
                        // reference. The trailing lambda handles its close action.
                        RedeemRewardBottomSheetContent(
                            reward.shortNameLabel,
                            reward.expirationDate.toMonthDayStringDate(),
                            state.paytronixCard.value,
                            reward.imageUrl ?: "",
                            reward.reference,
                        ) {
                            // The hide animation runs first, and cleanup is attached to its
                            // completion so the sheet slides out before state changes remove it
                            // from composition.
                            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                // invokeOnCompletion also fires if the hide is cancelled, so the
                                // visibility check makes sure state is cleared only when the sheet
                                // is really hidden. Clearing isSelected also removes the gold
                                // border and checked toggle from the coin row.
                                if (!sheetState.isVisible) {
                                    state.redeemCoinsBottomSheetState.dismissBottomSheet()
                                    state.redeemCoinsBottomSheetState.selectedCoinRewardsItem.value
                                        ?.isSelected?.value = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Card for an earned reward: crown, product image, one-line label, an optional expiration line and
 * an add icon. The whole card is one click target and one accessibility node. The caller's
 * modifier comes first in the chain, so outer padding from the grid wraps the shadow.
 */
@Composable
fun AvailableRewardsCard(modifier: Modifier = Modifier, reward: AvailableRewardUIModel, onClick: () -> Unit, testTag: String) {
    // The formatted expiration text is used both for the visible line and inside the merged
    // content description.
    val expirationDateMore = stringResource(
        R.string.expiration_date,
        reward.expirationDate.toMonthDayStringDate(),
    )
    // Shadow and background come before clip, and clickable comes after clip, so the ripple stays
    // inside the rounded corners. Padding comes after clickable, so the padded area is still
    // clickable.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(
                elevation = dimens.spacingExtraSmall,
                shape = RoundedCornerShape(dimens.spacingSmall),
            )
            .background(
                PotbellyUITheme.colors.cardBackground,
                RoundedCornerShape(dimens.spacingSmall),
            )
            .clip(RoundedCornerShape(dimens.spacingSmall))
            .clickable { onClick() }
            .padding(dimens.spacingExtraSmall)
            .semantics(mergeDescendants = true) {
                // Children are hidden from accessibility, so screen readers announce only this
                // combined label and date once per card.
                contentDescription = "${reward.shortNameLabel} $expirationDateMore"
            }
            .testTag(testTag),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The crown is decorative and has no content description.
        Image(
            painter = painterResource(id = R.drawable.perks_crown),
            contentDescription = null,
            modifier = Modifier
                .width(availableRewardCardCrownImageWidth)
                .height(availableRewardCardCrownImageHeight),
        )
        // The image is decoded at the cache dimensions, not the displayed size. The URL is both
        // the memory key and the disk key, so cards and coin rows with the same URL share cached
        // bitmaps.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(reward.imageUrl)
                .size(availableRewardsListWidthCache.value.toInt(), availableRewardsListHeightCache.value.toInt())
                .memoryCacheKey(reward.imageUrl)
                .diskCacheKey(reward.imageUrl)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .width(availableRewardsListWidth)
                .height(availableRewardsListHeight)
                .offset(y = -dimens.spacingMedium)
                .semantics { hideFromAccessibility() },
            placeholder = painterResource(id = R.drawable.ic_menuitem_placeholder),
            error = painterResource(id = R.drawable.ic_menuitem_placeholder),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Fit,
        )
        Text(
            text = reward.shortNameLabel,
            modifier = Modifier
                .padding(bottom = dimens.spacingSmall)
                .testTag("${testTag}_reward_label")
                .semantics { hideFromAccessibility() },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = darkGrey,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
        )
        // The expiration line is omitted when the raw date string is empty.
        if (reward.expirationDate.isNotEmpty()) {
            Text(
                text = expirationDateMore,
                modifier = Modifier
                    .padding(bottom = dimens.spacingExtraSmall)
                    .testTag("${testTag}_reward_expiration_date")
                    .semantics { hideFromAccessibility() },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = body3Regular.copy(
                    color = neutralGrey,
                    textAlign = TextAlign.Center,
                ),
            )
        }
        // Decorative add icon; clicks are handled by the card's clickable, not by this image.
        Image(
            painter = painterResource(id = R.drawable.ic_modifier_add),
            contentDescription = null,
            modifier = Modifier
                .testTag("${testTag}_add_reward_button")
                .size(dimens.spacingHuge),
        )
    }
}

/**
 * Green card with the coin count, a coin icon and the tier line. A close icon is overlaid
 * top-right while the rewards store sheet flag is set. The modifier applies to the inner Column,
 * so the caller's test tag and any sizing land on the column, not the Box.
 */
@Composable
fun CoinsBalanceCard(state: PerksRewardsState, coins: Int, tierLevelName: String, modifier: Modifier = Modifier) {
    Box {
        // The empty semantics block with mergeDescendants groups the title, count and tier texts
        // into one accessibility node.
        Column(
            modifier = modifier
                .background(green)
                .semantics(mergeDescendants = true) {}
                .padding(horizontal = dimens.spacingLarge, vertical = dimens.spacingMedium)
                .testTag("coins_balance_card_column"),
        ) {
            Text(
                text = stringResource(R.string.perks_coins_balance_title),
                modifier = Modifier
                    .padding(bottom = dimens.spacingSmall)
                    .testTag("coins_balance_title"),
                style = MaterialTheme.typography.bodyMedium.copy(color = white),
            )
            // Bottom alignment in the Row positions the coin image; the two texts override it with
            // alignBy(LastBaseline), so the large number and the smaller word share a baseline.
            Row(
                modifier = Modifier.testTag("coins_balance_row"),
                verticalAlignment = Alignment.Bottom,
            ) {
                // The trailing space separates the number from the coins word, because the Row has
                // no spacing of its own.
                Text(
                    text = "$coins ",
                    modifier = Modifier
                        .alignBy(LastBaseline)
                        .testTag("coins_balance_number"),
                    style = header1.copy(
                        color = white,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
                Text(
                    text = stringResource(R.string.perks_coins_title),
                    modifier = Modifier
                        .alignBy(LastBaseline)
                        .testTag("coins_balance_text"),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = white,
                        fontWeight = FontWeight.Bold,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
                // Lifted by spacingSmall so the coin lines up with the text rather than the Row's
                // bottom edge.
                Image(
                    painter = painterResource(R.drawable.perks_coin),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = dimens.spacingSmall)
                        .offset(y = -dimens.spacingSmall)
                        .size(dimens.spacingExtraLarge)
                        .testTag("coins_balance_image"),
                )
            }
            // The tier name and its earning rate fill the string template; "Boss" gives 12, "Pro"
            // gives 11 and anything else gives 10.
            Text(
                text = stringResource(R.string.perks_tier_level, tierLevelName, earningRate(tierLevelName)),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("tier_level_text"),
                style = MaterialTheme.typography.bodySmall.copy(color = cream),
            )
        }
        // The close icon exists only while showRewardsStoreBottomSheet is true; tapping it calls
        // dismissRewardsStoreBottomSheet.
        if (state.showRewardsStoreBottomSheet.value) {
            Image(
                painter = painterResource(R.drawable.ic_close_x_white),
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(dimens.spacingMedium)
                    .clickable {
                        state.dismissRewardsStoreBottomSheet()
                    }
                    .testTag("rewards_store_bottom_sheet_close_icon"),
            )
        }
    }
}

/**
 * A coin reward row acting as a radio option. It has a gold border and a checked toggle when
 * selected, a lock overlay when allowRedemption is false, and an optional message line above it.
 * Selection itself lives in the item's isSelected state, which this card only reads.
 */
@Composable
fun CoinRewardsItemCard(modifier: Modifier = Modifier, item: CoinRewardsItemUIModel, onClick: () -> Unit, testTag: String, index: Int) {
    val isItemEnabled = item.allowRedemption
    Column {
        // earnCoinsText is filled in by the screen container for the first locked reward it
        // composes; rows with an empty text show no message.
        if (item.earnCoinsText.value.isNotEmpty()) {
            // Padding depends on index. Item 0 gets top spacing and no bottom, so the message sits
            // above the first card. Any other index gets bottom spacing and no top.
            Text(
                text = item.earnCoinsText.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = if (index == 0) dimens.spacingMedium else 0.dp,
                        bottom = if (index == 0) 0.dp else dimens.spacingMedium,
                    )
                    .testTag("coin_rewards_list_locked_reward_text"),
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = darkGrey,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
            )
        }

        // Caller padding comes first; the border is drawn with a transparent colour when the item
        // is not selected, so the layout does not shift on selection.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .shadow(
                    elevation = dimens.spacingExtraSmall,
                    shape = RoundedCornerShape(dimens.spacingSmall),
                )
                .background(
                    PotbellyUITheme.colors.cardBackground,
                    RoundedCornerShape(dimens.spacingSmall),
                )
                .border(
                    borderWidth,
                    if (item.isSelected.value) gold else Color.Transparent,
                    RoundedCornerShape(dimens.spacingSmall),
                )
                .clickable(enabled = isItemEnabled) {
                    // The clickable is already disabled for locked items; this check repeats
                    // allowRedemption before calling onClick.
                    if (item.allowRedemption) {
                        onClick()
                    }
                }
                .semantics(mergeDescendants = true) {
                    // Radio semantics with a selected flag let screen readers announce the row as
                    // a selectable option and its current state.
                    this.role = Role.RadioButton
                    this.selected = item.isSelected.value
                }
                .testTag(testTag)
                .padding(dimens.spacingSmall),
        ) {
            // The Row starts spacingExtraLarge in from the left; for locked items the lock icon is
            // drawn at the top start of the Box.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = dimens.spacingExtraLarge),
                horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.imageUrl)
                        .size(availableRewardsListWidthCache.value.toInt(), availableRewardsListHeightCache.value.toInt())
                        .memoryCacheKey(item.imageUrl)
                        .diskCacheKey(item.imageUrl)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(coinRewardsItemCardImageWidth, coinRewardsItemCardImageHeight)
                        .semantics { hideFromAccessibility() },
                    placeholder = painterResource(id = R.drawable.ic_menuitem_placeholder),
                    error = painterResource(id = R.drawable.ic_menuitem_placeholder),
                    contentScale = ContentScale.Fit,
                )

                // weight(1f) gives the text column the width left between the image and the
                // toggle. The fixed height matches the image, so the texts centre against it.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(coinRewardsItemCardImageHeight)
                        .padding(horizontal = dimens.spacingLarge),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = item.label,
                        modifier = Modifier.testTag("${testTag}_item_label"),
                        color = darkGrey,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = body1Bold,
                    )

                    // The price is shown through the annual_coins template.
                    Text(
                        text = stringResource(R.string.annual_coins, item.price),
                        modifier = Modifier
                            .padding(top = dimens.spacingExtraSmall)
                            .testTag("${testTag}_item_price"),
                        color = neutralGrey,
                        style = body3Regular,
                    )
                }

                // The toggle icon is shown only for redeemable items and swaps its drawable on
                // isSelected.
                if (item.allowRedemption) {
                    Image(
                        painter = painterResource(
                            if (item.isSelected.value) R.drawable.ic_checked_toggle else R.drawable.ic_unchecked_toggle_yellow,
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("${testTag}_checkmark")
                            .size(dimens.spacingLarge)
                            .semantics { hideFromAccessibility() },
                    )
                }
            }

            // Locked items get a translucent blurred layer over the whole card, plus a lock icon.
            if (!item.allowRedemption) {
                // Blurred overlay that blocks clicks on a locked reward
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(white.copy(alpha = 0.3f))
                        .blur(dimens.spacingSmall)
                        .clickable(enabled = false) {},
                )
                // The lock is the only element here with a content description, so a locked row is
                // announced as "Locked".
                Image(
                    painter = painterResource(R.drawable.ic_lock),
                    contentDescription = "Locked",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 0.dp, top = dimens.spacingExtraSmall)
                        .size(dimens.spacingMediumLarge),
                )
            }
        }
    }
}

/**
 * Builds the grid in this order: available reward cards (or a skeleton), a divider, the coins
 * card, then a header and rows for each coin reward group (or a skeleton). Every section except
 * the available reward cards is added through header.
 */
@Composable
private fun PerksRewardsScreenContainer(state: PerksRewardsState) {
    val configuration = LocalConfiguration.current
    // For example, a 411dp-wide screen gives 411/167 ≈ 2.46. getGridPaddingValues truncates that
    // to 2, and the value is recomputed only when the width changes.
    val screenWidthDp = configuration.screenWidthDp
    // Number of 167dp cells that fit the screen width
    val maxItemsInEachRow = remember(screenWidthDp) { screenWidthDp.toFloat() / 167 }
    val numCoins = state.redeemCoinsBottomSheetState.numCoins
    val currentTierLevelName = state.currentTierLevelName
    val availableRewardsList = state.availableRewardsList
    val coinRewardsList = state.coinRewardsList
    val showLockedRewardText = state.showLockedRewardText
    val loadingSalesConfigIndicator = state.loadingSalesConfigIndicator
    val loadingAvailableRewards = state.loadingAvailableRewards
    val lazyGridState = rememberLazyGridState()

    // Keyed on whether the list is non-empty, so the grid jumps back to the top when rewards first
    // appear after being empty. A change from one non-empty list to another does not retrigger it.
    LaunchedEffect(availableRewardsList.value.isNotEmpty()) {
        if (availableRewardsList.value.isNotEmpty()) {
            lazyGridState.scrollToItem(0)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Adaptive columns fit as many 167dp cells as the width allows, and SpaceAround spreads
        // any leftover space around them.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(167.dp),
            modifier = Modifier
                .fillMaxSize()
                .background(offWhite)
                .testTag("perks_rewards_screen"),
            state = lazyGridState,
            horizontalArrangement = Arrangement.SpaceAround,
        ) {
            // While loadingAvailableRewards is true the section shows skeleton blocks sized like a
            // reward card; otherwise it shows the real cards.
            skeletonLoadingSection(
                "available_rewards",
                loadingAvailableRewards.value,
                false,
                2,
                {
                    Box(modifier = Modifier.size(availableRewardsListWidth, availableRewardsListHeight))
                },
            ) {
                // Keys combine label and index, so duplicate labels still get distinct keys; the
                // same string is reused as each card's test tag.
                itemsIndexed(
                    availableRewardsList.value,
                    key = { index, item -> "available_reward_${item.label}_$index" },
                ) { index, item ->
                    AvailableRewardsCard(
                        modifier = Modifier.padding(getGridPaddingValues(index, dimens, maxItemsInEachRow)),
                        reward = item,
                        onClick = {
                            state.onClickSelectAvailableReward(item)
                        },
                        testTag = "available_reward_${item.label}_$index",
                    )
                }
            }

            // The divider is added only when there is at least one available reward.
            if (availableRewardsList.value.isNotEmpty()) {
                header("divider") {
                    HorizontalDivider()
                }
            }

            // The coins card reads the balance and tier name from state on each recomposition.
            header("coins_balance_card") {
                CoinsBalanceCard(
                    state,
                    coins = numCoins.value,
                    tierLevelName = currentTierLevelName.value,
                    modifier = Modifier.testTag("coins_balance_card"),
                )
            }

            // Coin reward groups wait on loadingSalesConfigIndicator and show full-width skeleton
            // rows at card height until it clears.
            skeletonLoadingSection(
                "coin_rewards",
                loadingSalesConfigIndicator.value,
                skeletonContent = {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(coinRewardsItemCardImageHeight),
                    )
                },
            ) {
                // Each group adds a header with its uppercase name, then one entry per reward.
                // Keys use group and item indices, so they stay unique across groups.
                coinRewardsList.value.forEachIndexed { groupIndex, group ->
                    header("coin_rewards_list_header_$groupIndex") {
                        // The group name goes through the annual_coins template and is uppercased
                        // after formatting.
                        Text(
                            text = stringResource(R.string.annual_coins, group.groupName).uppercase(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(cream)
                                .padding(dimens.spacingMedium)
                                .testTag("coin_rewards_list_header_text_group_$groupIndex"),
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = green,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                    }
                    group.rewardItems.forEachIndexed { itemIndex, item ->
                        header("coin_rewards_item_header_${groupIndex}_$itemIndex") {
                            // The first locked reward shown gets an explanatory message, once
                            if (showLockedRewardText.value && !item.allowRedemption) {
                                // Position decides the text. A locked reward at index 0 of the
                                // first group gets the earn-coins message; a first locked reward
                                // found anywhere else gets the keep-earning message.
                                if (groupIndex == 0 && itemIndex == 0) {
                                    item.earnCoinsText.value = stringResource(R.string.coin_rewards_list_earn_coins_message)
                                } else {
                                    item.earnCoinsText.value = stringResource(R.string.coin_rewards_list_keep_earning_coins_message)
                                }
                                // Clearing the flag stops every later locked row from being given
                                // a message, while the one already written stays on its item.
                                state.showLockedRewardText.value = false
                            }
                            // Only the first item in each group gets top padding, so the gap below
                            // the group header matches the gap between cards.
                            CoinRewardsItemCard(
                                modifier = Modifier.padding(
                                    start = dimens.spacingMedium,
                                    top = if (itemIndex == 0) dimens.spacingMedium else 0.dp,
                                    end = dimens.spacingMedium,
                                    bottom = dimens.spacingMedium,
                                ),
                                item = item,
                                onClick = {
                                    state.onClickSelectCoinReward(item)
                                },
                                testTag = "coin_rewards_item_card_group_${groupIndex}_card_$itemIndex",
                                index = itemIndex,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one available reward card in the app theme with sample data and a no-op click.
 */
@Composable
fun AvailableRewardsCardPreview() {
    PotbellyUITheme {
        AvailableRewardsCard(
            reward = getAvailableRewardsItemPreviewData1(),
            onClick = {},
            testTag = "preview",
        )
    }
}

@Composable
fun CoinsBalanceCardPreview() {
    // Builds a full state from sample data and no-op callbacks. Values that must persist across
    // recompositions are wrapped in remember.
    val state = PerksRewardsState(
        RedeemCoinsBottomSheetState(
            {},
            mutableStateOf(getCoinRewardsItemPreviewData1()),
            mutableStateOf(652),
            {},
            {},
        ),
        mutableStateOf(getAvailableRewardsListPreviewData()),
        mutableStateOf(false),
        mutableStateOf(false),
        mutableStateOf(false),
        mutableStateOf(getAvailableRewardsItemPreviewData1()),
        mutableStateOf("Rookie"),
        mutableStateOf(getCoinRewardsListPreviewData()),
        {},
        {},
        mutableStateOf(null),
        mutableStateOf(true),
        {},
        remember { mutableStateOf(false) },
        mutableStateOf(false),
        remember { mutableStateOf(false) },
        {},
        {},
        {},
        {},
        {},
        mutableStateOf(false),
        mutableStateOf(false),
        {},
        mutableStateOf("1234567890"),
        {},
        {},
        remember { mutableStateOf(false) },
        mutableStateOf(null),
        { _, _, _, _, _ -> },
        { _, _, _, _, _ -> },
    )
    // With the tier "Rookie", earningRate falls to its default of 10.
    CoinsBalanceCard(
        state = state,
        coins = 652,
        tierLevelName = "Rookie",
    )
}

@Composable
fun CoinRewardsItemCardPreview() {
    PotbellyUITheme {
        CoinRewardsItemCard(
            item = getCoinRewardsItemPreviewData1(),
            onClick = {},
            testTag = "preview",
            index = 0,
        )
    }
}

@Composable
fun PerksRewardsScreenPreview() {
    // Same sample state as the balance card preview, used to render the whole screen.
    val state = PerksRewardsState(
        RedeemCoinsBottomSheetState(
            {},
            mutableStateOf(getCoinRewardsItemPreviewData1()),
            mutableStateOf(652),
            {},
            {},
        ),
        mutableStateOf(getAvailableRewardsListPreviewData()),
        mutableStateOf(false),
        mutableStateOf(false),
        mutableStateOf(false),
        mutableStateOf(getAvailableRewardsItemPreviewData1()),
        mutableStateOf("Rookie"),
        mutableStateOf(getCoinRewardsListPreviewData()),
        {},
        {},
        mutableStateOf(null),
        mutableStateOf(true),
        {},
        remember { mutableStateOf(false) },
        mutableStateOf(false),
        remember { mutableStateOf(false) },
        {},
        {},
        {},
        {},
        {},
        mutableStateOf(false),
        mutableStateOf(false),
        {},
        mutableStateOf("1234567890"),
        {},
        {},
        remember { mutableStateOf(false) },
        mutableStateOf(null),
        { _, _, _, _, _ -> },
        { _, _, _, _, _ -> },
    )
    // Renders inside PotbellyUITheme so colours and typography resolve as in the app.
    PotbellyUITheme {
        PerksRewardsScreen(
            state = state,
        )
    }
}

/**
 * Matching is exact and case-sensitive, so "boss", an empty string or any unknown tier all fall to
 * the rookie rate.
 */
private fun earningRate(tier: String): Int {
    return when (tier) {
        "Boss" -> EARN_RATE_BOSS

        "Pro" -> EARN_RATE_PRO

        else -> EARN_RATE_ROOKIE
    }
}

/**
 * Builds an available reward from a coin reward: the label and code each fill two slots, and the
 * image URL is carried over. The expiration is today plus 30 days, written by LocalDate.toString,
 * so a reward built on 1 March gets "…-03-31".
 */
private fun createTempAvailableRewardFromCoinReward(coinReward: CoinRewardsItemUIModel): AvailableRewardUIModel {
    return AvailableRewardUIModel(
        coinReward.label,
        "",
        false,
        LocalDate.now().plusDays(30).toString(),
        false,
        true,
        coinReward.code,
        coinReward.imageUrl,
        coinReward.label,
        true,
        coinReward.code,
    )
}

// First and last columns get the medium outer spacing; inner edges depend on the column count.
fun getGridPaddingValues(index: Int, dimens: Dimens, maxItemsInRow: Float): PaddingValues {
    val start: Dp
    val end: Dp
    // Inner edges use spacingSmall on both sides.
    val horizontalPadding = dimens.spacingSmall

    // Position within the row is (index + 1) modulo the truncated column count. With 3 columns,
    // index 0 gives 1, index 1 gives 2 and index 2 gives 0.
    val remainder = (index + 1) % maxItemsInRow.toInt()
    when (remainder) {
        // A remainder of 0 marks the last column: medium spacing on the outer right. Its left side
        // is small when there are exactly 2 columns and zero otherwise. With 1 column every index
        // lands here.
        0 -> {
            start = if (maxItemsInRow.toInt() == 2) dimens.spacingSmall else 0.dp
            end = dimens.spacingMedium
        }
        // A remainder of 1 marks the first column: medium spacing on the outer left. Its right
        // side is small with 2 columns and zero otherwise. With 2 columns, index 0 gets medium and
        // small.
        1 -> {
            start = dimens.spacingMedium
            end = if (maxItemsInRow.toInt() == 2) dimens.spacingSmall else 0.dp
        }
        else -> {
            // Middle columns, for example index 1 of 3, get small spacing on both sides.
            start = horizontalPadding
            end = horizontalPadding
        }
    }

    // Top and bottom are always spacingSmall, whatever the column.
    return PaddingValues(
        start = start,
        top = dimens.spacingSmall,
        end = end,
        bottom = dimens.spacingSmall,
    )
}
