/*
 * Renders the perks offers screen from a PerksOffersState holder: a skeleton placeholder while
 * qualifying rewards load, then a pull-to-refresh list of loyalty cards or an empty-state
 * illustration, plus two bottom sheets for the selected offer. Fields are read from the holder as
 * Compose State, and every user action calls back into the holder's functions for refresh,
 * dismissal, applying and in-shop redemption, so visible changes come from the holder updating its
 * state. Each sheet is shown only while its own flag is true and selectedOffer is non-null. The
 * list jumps to its first item when the holder's scroll flag becomes true, and two previews build
 * the holder with inert values.
 */
package com.mobile.potbelly.compose.perk.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.LoyaltyCard
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.perk.PerksOffersState
import com.mobile.potbelly.compose.resources.Body3Regular
import com.mobile.potbelly.compose.resources.MediumGrey
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.White
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.BottomSheetData
import com.mobile.potbelly.compose.ui.BottomSheetType
import com.mobile.potbelly.compose.ui.CustomBottomSheet
import com.mobile.potbelly.compose.utils.skeleton.SkeletonLoadingContainer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PerksOffersScreen(
    state: PerksOffersState
) {
    // skipPartiallyExpanded = true makes the in-shop sheet open straight to full height instead of
    // stopping half-expanded; only that sheet uses this remembered state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Reading through `by` subscribes this composable to each State, so a change to any of these
    // values in the holder recomposes the screen.
    val showOfferRedeemInShopBottomSheet by state.showOfferRedeemInShopBottomSheet
    val qualifyingRewardsLoading by state.qualifyingRewardsLoading
    val showOrderNowSheet by state.showOrderNowBottomSheet
    val selectedOffer by state.selectedOffer

    // While qualifyingRewardsLoading is true, a full-screen off-white box replaces the content;
    // once it turns false, the list appears inside PullToRefreshBox.
    SkeletonLoadingContainer(
        isLoading = qualifyingRewardsLoading,
        skeleton = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = OffWhite)
            )
        },
        content = {
            PullToRefreshBox(
                isRefreshing = state.isPullFetchingOffer.value,
                onRefresh = { state.retryClicked() }
            ) {
                // The refresh indicator follows isPullFetchingOffer, and pulling down calls
                // retryClicked, so the indicator stays visible until the holder sets that flag
                // back to false.
                PerksOfferScreenContainer(state)
            }
        }
    )

    // The null check repeats inside let because a delegated property cannot be smart-cast; let
    // binds a non-null card for the callbacks, where close and dismiss both call
    // dismissOrderNowBottomSheet, online redemption passes the whole card and in-shop redemption
    // passes only its title.
    if (showOrderNowSheet && selectedOffer != null) {
        selectedOffer?.let { loyaltyCard ->
            CustomBottomSheet(
                type = BottomSheetType.OFFER_APPLIED,
                data = BottomSheetData.OfferApplied(
                    reward = loyaltyCard.toAvailableRewardUIModel(),
                    onClose = { state.dismissOrderNowBottomSheet() },
                    onRedeemOnline = { state.onApplyNowClicked(loyaltyCard) },
                    onRedeemInShop = { state.onRedeemOffersInShopClicked(loyaltyCard.title) }
                ),
                onDismissRequest = {
                    state.dismissOrderNowBottomSheet()
                },
                modifier = Modifier.padding(top = dimens.bottomSheetTopPadding),
            )
        }
    }

    if (showOfferRedeemInShopBottomSheet && selectedOffer != null) {
        // The sheet stays composed while the flag is true, so dismissOfferRedeemInShopBottomSheet
        // must clear the flag for a swipe or outside tap to actually close it.
        ModalBottomSheet(
            onDismissRequest = { state.dismissOfferRedeemInShopBottomSheet() },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("redeem_in_shop_bottom_sheet"),
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = QrSheetCornerRadius, topEnd = QrSheetCornerRadius),
            containerColor = White
        ) {
            // The minimum height is 90% of the screen height in dp; on an 800 dp tall screen the
            // content is at least 720 dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimens.sheetContentTopPadding)
                    .heightIn(min = (LocalConfiguration.current.screenHeightDp * 0.9f).dp)
            ) {
                // RedeemOffersBottomSheet receives the same dismiss callback as the sheet itself,
                // so closing from inside and swiping down have the same effect.
                selectedOffer?.let { loyaltyCard ->
                    RedeemOffersBottomSheet(loyaltyCard, { state.dismissOfferRedeemInShopBottomSheet() })
                }
            }
        }
    }
}

@Composable
private fun PerksOfferScreenContainer(state: PerksOffersState) {
    // The offers, divider flag and scroll flag come from the holder; lazyListState is remembered
    // here so the scroll position survives recomposition.
    val offersList by state.offersList
    val showOfferDivisor by state.showOfferDivisor
    val scrollToTop by state.scrollToTheTop
    val lazyListState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = OffWhite),
        state = lazyListState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty list yields a single empty-state item instead of cards.
        if (offersList.isEmpty()) {
            item {
                PerksOffersEmptyState()
            }
        } else {
            // Cards pad only their start, end and bottom, so this spacer supplies the gap above
            // the first card.
            item {
                Spacer(modifier = Modifier.height(dimens.cardSpacing))
            }
            // LazyColumn needs unique keys; including the index keeps them distinct even when two
            // offers share all other fields, e.g. positions 2 and 3 give offer_2_… and offer_3_….
            // Because isApplied and isEnabled are in the key, toggling either creates a new key
            // and Compose drops that card's remembered state.
            itemsIndexed(
                items = offersList,
                key = { index, offer: LoyaltyCardData ->
                    "offer_${index}_${offer.offerId}_${offer.reference}_${offer.isApplied}_${offer.isEnabled}"
                }
            ) { index, offer ->
                LoyaltyCard(
                    data = offer,
                    modifier = Modifier
                        .padding(
                            start = dimens.cardSpacing,
                            end = dimens.cardSpacing,
                            bottom = dimens.cardSpacing
                        ),
                    index = index
                )
                // The divider is drawn only below the first card and only when showOfferDivisor is
                // true, setting the first offer apart from the rest.
                if (index == 0 && showOfferDivisor) {
                    HorizontalDivider(
                        thickness = dimens.dividerThickness,
                        color = MediumGrey,
                        modifier = Modifier
                            .padding(
                                start = dimens.cardSpacing,
                                end = dimens.cardSpacing,
                                bottom = dimens.cardSpacing
                            )
                    )
                }
            }
        }
    }

    // The effect restarts only when scrollToTop changes, and it jumps without animation to item 0
    // only when the new value is true. A flag that stays true does not scroll again, so the holder
    // must set it to false and then to true to repeat the jump.
    LaunchedEffect(scrollToTop) {
        if (scrollToTop) {
            lazyListState.scrollToItem(0)
        }
    }
}

@Composable
private fun PerksOffersEmptyState() {
    // The image has a null contentDescription, so it is skipped by accessibility services; the
    // test tags let UI tests locate the image and the text.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_perks_offers_empty_state),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    top = dimens.emptyStateTopPadding,
                    bottom = dimens.emptyStateBottomPadding
                )
                .testTag("perks_offers_empty_state_image")
        )
        Text(
            text = stringResource(R.string.perks_offers_empty_state_description),
            modifier = Modifier.testTag("perks_offers_empty_state_text"),
            color = NeutralGrey,
            style = Body3Regular
        )
    }
}

@Preview
@Composable
fun PerksOffersScreenPreview() {
    // The holder is built positionally from nineteen arguments, all false flags, an empty list, a
    // null selected offer and no-op lambdas, so the preview shows the empty state with no sheet
    // open.
    PerksOffersScreen(
        state = PerksOffersState(
            mutableStateOf(false),
            remember { mutableStateOf(false) },
            remember { mutableStateOf(false) },
            remember { mutableStateOf(false) },
            remember { mutableStateOf(emptyList()) },
            remember { mutableStateOf(null) },
            remember { { _, _ -> } },
            remember { mutableStateOf(false) },
            remember { mutableStateOf(false) },
            remember { {} },
            remember { {} },
            remember { {} },
            remember { mutableStateOf(false) },
            remember { mutableStateOf(false) },
            remember { {} },
            remember { {} },
            remember { {} },
            remember { { _, _, _, _, _ -> } },
            remember { { _, _, _, _, _ -> } }
        )
    )
}

@Preview
@Composable
fun PerksOffersScreenEmptyPreview() {
    // The arguments match the other preview, so this renders the same empty-list screen.
    PerksOffersScreen(
        state = PerksOffersState(
            mutableStateOf(false),
            remember { mutableStateOf(false) },
            remember { mutableStateOf(false) },
            remember { mutableStateOf(false) },
            remember { mutableStateOf(emptyList()) },
            remember { mutableStateOf(null) },
            remember { { _, _ -> } },
            remember { mutableStateOf(false) },
            remember { mutableStateOf(false) },
            remember { {} },
            remember { {} },
            remember { {} },
            remember { mutableStateOf(false) },
            remember { mutableStateOf(false) },
            remember { {} },
            remember { {} },
            remember { {} },
            remember { { _, _, _, _, _ -> } },
            remember { { _, _, _, _, _ -> } }
        )
    )
}

/**
 * Top-corner radius of the in-shop redemption sheet.
 */
private val QrSheetCornerRadius = 12.dp
