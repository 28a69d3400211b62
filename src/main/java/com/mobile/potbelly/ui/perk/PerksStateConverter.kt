/*
 * Turns the state and actions of a PerksViewModel into one PerksScreenState for the perks screen's
 * Compose UI. Data flows from the view model's flows through collectAsState into State fields,
 * grouped into rewards, offers and status sub-states plus screen-level flags. User actions go the
 * other way, as remembered method references and small lambdas that call back into the view model.
 * The error flags for perks and sales config are collected more than once, so each sub-state reads
 * the same source. The function uses collectAsState and remember, so it must be called inside a
 * composition.
 */
package com.mobile.potbelly.ui.perk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.map
import com.mobile.potbelly.compose.perk.PerksOffersState
import com.mobile.potbelly.compose.perk.PerksRewardsState
import com.mobile.potbelly.compose.perk.PerksScreenState
import com.mobile.potbelly.compose.perk.PerksStatusState
import com.mobile.potbelly.compose.perk.RedeemCoinsBottomSheetState
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel

/**
 * Each remember is keyed on the view model, so callbacks and mapped flows stay the same object
 * across recompositions and are rebuilt only when a different view model is passed. Keeping the
 * mapped list flows in remember matters because a new map flow on each recomposition would restart
 * its collection. The mapping turns a null list into an empty one. For example, if
 * availableRewardsList emits null, the UI gets an empty list, and before the first emission it
 * also sees emptyList(). collectAsState calls with an argument use that value until the flow first
 * emits. The three retry actions do different work: rewards refetches Paytronix info with true,
 * offers calls fetchPerksInformation(true, true), and status calls it with its defaults. The
 * mutableStateOf holders for the sub-states are created again on every recomposition, while the
 * State fields inside them keep following their flows.
 */
@Composable
fun PerksViewModel.toState(): PerksScreenState = PerksScreenState(
    isAuthenticated = isAuthenticated.collectAsState(),
    selectedTabIndex = selectedTabIndex.collectAsState(),
    loadingIndicator = loadingIndicator.collectAsState(false),
    isInCartLoading = isInCartLoading.collectAsState(false),
    rewardsState = mutableStateOf(PerksRewardsState(
        redeemCoinsBottomSheetState = RedeemCoinsBottomSheetState(
            dismissBottomSheet = remember(this@toState) { this::dismissBottomSheet },
            selectedCoinRewardsItem = selectedCoinRewardsItem.collectAsState() as MutableState<CoinRewardsItemUIModel?>,
            numCoins = numCoins.collectAsState(),
            onClickUseCoins = remember(this@toState) { this::onClickUseCoins },
            onRedeemInShopClick = remember(this@toState) { this::onClickRedeemInShop }
        ),
        isPullFetchingRewards = isPullFetchingRewards.collectAsState(false),
        loadingAvailableRewards = availableRewardsListLoadingIndicator.collectAsState(),
        loadingSalesConfigIndicator = salesConfigLoadingIndicator.collectAsState(),
        availableRewardsList = remember(this@toState) { availableRewardsList.map { it.orEmpty() } }.collectAsState(emptyList()),
        selectedAvailableReward = selectedAvailableReward.collectAsState() as MutableState<AvailableRewardUIModel?>,
        currentTierLevelName = currentTierLevelName.collectAsState(),
        coinRewardsList = remember(this@toState) { coinRewardsList.map { it.orEmpty() } }.collectAsState(emptyList()),
        coinRewardCodeBeingRedeemed = coinRewardCodeBeingRedeemed.collectAsState() as MutableState<String?>,
        showLockedRewardText = showLockedRewardText.collectAsState() as MutableState<Boolean>,
        onClickSelectCoinReward = remember(this@toState) { this::onClickSelectCoinReward },
        showDialog = showCongratsDialog.collectAsState(),
        showBottomSheet = showBottomSheet.collectAsState() as MutableState<Boolean>,
        onClickUseCoins = remember(this@toState) { this::onClickUseCoins },
        onShowDialog = remember(this@toState) { { updateCongratsDialogState(true) } },
        onHideDialog = remember(this@toState) { this::hideDialog },
        onAutoDismiss = remember(this@toState) { this::onAutoDismiss },
        onClickSelectAvailableReward = remember(this@toState) { this::onClickSelectAvailableReward },
        dismissAvailableRewardBottomSheet = remember(this@toState) { this::dismissAvailableRewardBottomSheet },
        onClickRedeemOnline = remember(this@toState) { this::onClickRedeemOnline },
        errorFetchingPerks = errorFetchingPerks.collectAsState(false),
        errorFetchingSalesConfig = errorFetchingSalesConfig.collectAsState(false),
        onRedeemInShopClick = remember(this@toState) { this::onRedeemInShopClick },
        paytronixCard = paytronixCard.collectAsState(),
        showRedeemInShopBottomSheet = showRedeemInShopBottomSheet.collectAsState(),
        dismissRewardsStoreBottomSheet = remember(this@toState) { this::dismissRewardsStoreBottomSheet },
        showRewardsStoreBottomSheet = showRewardsStoreBottomSheet.collectAsState() as MutableState<Boolean>,
        activePromoName = activePromoName.collectAsState(),
        onRewardGuidanceModalViewed = remember(this@toState) { this::onRewardGuidanceModalViewed },
        onRewardGuidanceModalAction = remember(this@toState) { this::onRewardGuidanceModalAction },
        retryClicked = remember(this@toState) { { onFetchPaytronixInfoCall(true) } }
    )),
    offersState = mutableStateOf(PerksOffersState(
        errorFetchingPerks = errorFetchingPerks.collectAsState(false),
        errorFetchingSalesConfig = errorFetchingSalesConfig.collectAsState(false),
        selectedOffer = selectedOffer.collectAsState(null),
        isPullFetchingOffer = isPullFetchingOffer.collectAsState(false),
        offersList = offersRewardsList.collectAsState(),
        showOfferDivisor = showOfferDivisor.collectAsState(),
        onClickOfferCta = remember(this@toState) { this::onClickOfferCta },
        qualifyingRewardsLoading = qualifyingRewardsLoading.collectAsState(),
        scrollToTheTop = scrollToTheTop.collectAsState(),
        onApplyNowClicked = remember(this@toState) { this::onClickApplyNowOffer },
        onOrderNowClicked = remember(this@toState) { this::onClickOrderNowOffer },
        showOrderNowBottomSheet = showOrderNowBottomSheet.collectAsState(),
        dismissOrderNowBottomSheet = remember(this@toState) { this::dismissOrderNowBottomSheet },
        showOfferRedeemInShopBottomSheet = showOfferRedeemInShopBottomSheet.collectAsState(),
        dismissOfferRedeemInShopBottomSheet = remember(this@toState) { this::dismissRedeemInShopBottomSheet },
        onRedeemOffersInShopClicked = remember(this@toState) { this::onClickRedeemInShopClick },
        onRewardGuidanceModalViewed = remember(this@toState) { this::onRewardGuidanceModalViewed },
        onRewardGuidanceModalAction = remember(this@toState) { this::onRewardGuidanceModalAction },
        retryClicked = remember(this@toState) { { fetchPerksInformation(true, true) } }
    )),
    statusState = mutableStateOf(PerksStatusState(
        saleConfig.collectAsState(),
        errorFetchingSalesConfig = errorFetchingSalesConfig.collectAsState(false),
        retryClicked = remember(this@toState) {{ fetchPerksInformation() }},
    )),
    onTabSelected = remember(this@toState) { this::onTabSelected },
    onClickJoinPerks = remember(this@toState) { this::onClickJoinPerks },
    onClickSignIn = remember(this@toState) { this::onClickSignIn },
    updateOnResume = remember(this@toState) {{ updateOnResume() }},
    showSomethingWentWrong = showSomethingWentWrong.collectAsState(false),
    showRedeemCateringErrorMessage = showRedeemCateringErrorMessage.collectAsState(false),
    rewardsValidationModalFeedback = rewardsValidationModalFeedback.collectAsState(null),
    dismissSnackbar = remember(this@toState) { { updateSomethingWentWrong(false) } },
    onDismissRedeemCateringErrorMessage = remember(this@toState) { { updateShowRedeemCateringErrorMessage(false) } },
)
