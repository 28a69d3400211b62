package com.mobile.potbelly.ui.perk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.perk.PerksOffersState
import com.mobile.potbelly.compose.perk.PerksRewardsState
import com.mobile.potbelly.compose.perk.PerksScreenState
import com.mobile.potbelly.compose.perk.PerksStatusState
import com.mobile.potbelly.compose.perk.RedeemCoinsBottomSheetState
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel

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
            onClickRedeemInShop = remember(this@toState) { this::onClickRedeemInShop }
        ),
        isPullFetchingRewards = isPullFetchingRewards.collectAsState(false),
        availableRewardsListLoadingIndicator = availableRewardsListLoadingIndicator.collectAsState(),
        salesConfigLoadingIndicator = salesConfigLoadingIndicator.collectAsState(),
        availableRewardsList = availableRewardsList.collectAsState(),
        selectedAvailableReward = selectedAvailableReward.collectAsState() as MutableState<AvailableRewardUIModel?>,
        currentTierLevelName = currentTierLevelName.collectAsState(),
        coinRewardsList = coinRewardsList.collectAsState(),
        coinRewardCodeBeingRedeemed = coinRewardCodeBeingRedeemed.collectAsState() as MutableState<String?>,
        showLockedRewardText = showLockedRewardText.collectAsState() as MutableState<Boolean>,
        onClickSelectCoinReward = remember(this@toState) { this::onClickSelectCoinReward },
        showDialog = showDialog.collectAsState(),
        showIneligibleRedemptionModal = showBottomSheet.collectAsState() as MutableState<Boolean>,
        onClickUseCoinsFromDialog = remember(this@toState) { this::onClickUseCoins },
        showCongratsRedemptionModal = remember(this@toState) { this::showCongratsDialog },
        dismissRedeemPurchasedReward = remember(this@toState) { this::hideDialog },
        dismissCongratsRedeemModal = remember(this@toState) { this::onAutoDismiss },
        onSelectAvailableReward = remember(this@toState) { this::onClickSelectAvailableReward },
        dismissRedeemPaytronixRewardModal = remember(this@toState) { this::dismissAvailableRewardBottomSheet },
        onRedeemSuccessDetected = remember(this@toState) { this::onClickRedeemOnline },
        errorFetchingPerks = errorFetchingPerks.collectAsState(false),
        errorFetchingSalesConfig = errorFetchingSalesConfig.collectAsState(false),
        onClickRedeemInShop = remember(this@toState) { this::onRedeemInShopClick },
        paytronixCard = paytronixCard.collectAsState(),
        showRedeemInShopBottomSheet = showRedeemInShopBottomSheet.collectAsState(),
        dismissRedeemInShopBottomSheet = remember(this@toState) { this::dismissRewardsStoreBottomSheet },
        showRewardsStoreBottomSheet = showRewardsStoreBottomSheet.collectAsState() as MutableState<Boolean>,
        showKesPromo = activePromoName.collectAsState(),
        onRewardGuidanceModalViewed = remember(this@toState) { this::onRewardGuidanceModalViewed },
        onRewardGuidanceModalAction = remember(this@toState) { this::onRewardGuidanceModalAction },
        fetchPaytronixInfo = remember(this@toState) { { onFetchPaytronixInfoCall(true) } }
    )),
    offersState = mutableStateOf(PerksOffersState(
        errorFetchingOffers = errorFetchingPerks.collectAsState(false),
        errorFetchingSalesConfig = errorFetchingSalesConfig.collectAsState(false),
        selectedOffer = selectedOffer.collectAsState(null),
        isPullFetchingRewards = isPullFetchingOffer.collectAsState(false),
        offersRewardsList = offersRewardsList.collectAsState(),
        showOfferDivisor = showOfferDivisor.collectAsState(),
        onClickOfferCta = remember(this@toState) { this::onClickOfferCta },
        qualifyingRewardsLoading = qualifyingRewardsLoading.collectAsState(),
        scrollToTheTop = scrollToTheTop.collectAsState(),
        onClickApplyNowOffer = remember(this@toState) { this::onClickApplyNowOffer },
        onClickOrderNowOffer = remember(this@toState) { this::onClickOrderNowOffer },
        showOrderNowBottomSheet = showOrderNowBottomSheet.collectAsState(),
        dismissOfferOrderNowBottomSheet = remember(this@toState) { this::dismissOrderNowBottomSheet },
        showOfferRedeemInShopBottomSheet = showOfferRedeemInShopBottomSheet.collectAsState(),
        dismissOfferRedeemInShopBottomSheet = remember(this@toState) { this::dismissRedeemInShopBottomSheet },
        onOfferRedeemInShopClick = remember(this@toState) { this::onClickRedeemInShopClick },
        onRewardGuidanceModalViewed = remember(this@toState) { this::onRewardGuidanceModalViewed },
        onRewardGuidanceModalAction = remember(this@toState) { this::onRewardGuidanceModalAction },
        fetchPerksInformation = remember(this@toState) { { fetchPerksInformation(true, true) } }
    )),
    statusState = mutableStateOf(PerksStatusState(
        saleConfig.collectAsState(),
        errorFetchingSalesConfig = errorFetchingSalesConfig.collectAsState(false),
        fetchPerksInformation = remember(this@toState) {{ fetchPerksInformation() }},
    )),
    onTabSelected = remember(this@toState) { this::onTabSelected },
    onClickJoinPerks = remember(this@toState) { this::onClickJoinPerks },
    onClickSignIn = remember(this@toState) { this::onClickSignIn },
    updateOnResume = remember(this@toState) {{ updateOnResume() }},
    showSomethingWentWrong = showSomethingWentWrong.collectAsState(false),
    showRedeemCateringErrorMessage = showRedeemCateringErrorMessage.collectAsState(false),
    rewardsValidationModalFeedback = rewardsValidationModalFeedback.collectAsState(null),
    clearShowSomethingWentWrong = remember(this@toState) { { updateSomethingWentWrong(false) } },
    dismissRedeemCateringErrorMessage = remember(this@toState) { { updateShowRedeemCateringErrorMessage(false) } },
)
