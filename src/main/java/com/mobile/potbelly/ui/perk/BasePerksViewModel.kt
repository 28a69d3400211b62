package com.mobile.potbelly.ui.perk

import app.checkout2.LoyaltyReward
import app.model.ItemConfig
import app.service.api.StorageApi
import com.mobile.potbelly.compose.cart.model.RewardRuleFeedbackUIModel
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsListUIModel
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.RewardGuidanceRoute
import com.mobile.potbelly.ui.Route
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject
import store.EncryptedDataStore

/**
 * Perks state shared by the screens that show rewards (home and perks): sign-in state, coins,
 * the rewards and coin tiers on offer, the dashboard cards, and adding a reward to the bag.
 */
abstract class BasePerksViewModel : BaseViewModel(), ValidateRewardsDelegate by ValidateRewardsDelegateImp() {

    val preferences: EncryptedDataStore by inject()

    val authTokenRepo: StorageApi by inject()

    /** Screen name the reward actions report as their origin. */
    var method: String = ""

    /** Where a reward conversion began, for analytics. */
    var convertPerksBegin: String = ""

    /** The action waiting for the order setup to finish, replayed by continuePreviousFlow. */
    var selectedPerksType: SelectedPerksType? = null

    var selectedPerksCode: String = ""

    private val _isAuthenticated = MutableStateFlow(false)
    val isAuthenticated: StateFlow<Boolean> = _isAuthenticated.asStateFlow()

    private val _numCoins = MutableStateFlow(0)
    val numCoins: StateFlow<Int> = _numCoins.asStateFlow()

    private val _availableRewardsList = MutableStateFlow<List<AvailableRewardUIModel>?>(null)
    val availableRewardsList: StateFlow<List<AvailableRewardUIModel>?> = _availableRewardsList.asStateFlow()

    private val _coinRewardsList = MutableStateFlow<List<CoinRewardsListUIModel>?>(null)
    val coinRewardsList: StateFlow<List<CoinRewardsListUIModel>?> = _coinRewardsList.asStateFlow()

    private val _dashboardConfigItem = MutableStateFlow<List<DashboardConfigItemUIModel>?>(null)
    internal val dashboardConfigItem: StateFlow<List<DashboardConfigItemUIModel>?> = _dashboardConfigItem.asStateFlow()

    private val _isHeroCardsEmpty = MutableStateFlow(false)
    val isHeroCardsEmpty: StateFlow<Boolean> = _isHeroCardsEmpty.asStateFlow()

    private val _showRedeemCateringErrorMessage = MutableStateFlow(false)
    val showRedeemCateringErrorMessage: StateFlow<Boolean> = _showRedeemCateringErrorMessage.asStateFlow()


    /** The bag, opened to redeem the chosen reward. */
    val redeemRewardFromHome = event<Route>()

    val navigateToCart = event<Unit>()

    /** Order setup, asked for when a reward is chosen with no bag yet. */
    val locationHandoff = event<Unit>()

    fun updateIsAuthenticated(isAuthenticated: Boolean) {
        _isAuthenticated.value = isAuthenticated
        if (isAuthenticated) {
            launchIO {
                _numCoins.value = authTokenRepo.fetchCoinsBalance()
            }
        } else {
            _numCoins.value = 0
        }
    }

    fun updateAvailableRewardsList(rewards: List<AvailableRewardUIModel>?) {
        _availableRewardsList.value = rewards
    }

    fun updateCoinRewardsList(coinRewards: List<CoinRewardsListUIModel>?) {
        _coinRewardsList.value = coinRewards
    }

    internal fun updateDashboardConfigItem(dashboardConfigItems: List<DashboardConfigItemUIModel>?) {
        _dashboardConfigItem.value = dashboardConfigItems
    }

    fun updateIsHeroCardsEmpty(isEmpty: Boolean) {
        _isHeroCardsEmpty.value = isEmpty
    }

    fun updateShowRedeemCateringErrorMessage(show: Boolean) {
        _showRedeemCateringErrorMessage.value = show
    }

    /**
     * Without a bag the reward waits (ADD_REWARDS_TO_BAG) while the order is set up; with one, a
     * catering bag cannot take rewards, and any other opens the bag to redeem the reward.
     */
    fun onClickAddRewardToBagFromHome(
        selectedPerksCode: String,
        mutableLoadingIndicator: MutableStateFlow<Boolean>,
        analyticsScreenName: String,
        analyticsDestinationName: String,
    ) {
        val cart = sharedBasketViewModel.basket
        if (cart == null) {
            selectedPerksType = SelectedPerksType.ADD_REWARDS_TO_BAG
            this.selectedPerksCode = selectedPerksCode
            trigger(locationHandoff)
            return
        }
        selectedPerksType = null
        this.selectedPerksCode = ""
        if (isCartCatering()) {
            updateShowRedeemCateringErrorMessage(true)
            return
        }
        mutableLoadingIndicator.value = true
        log.d("Reward $selectedPerksCode to bag from $analyticsScreenName ($analyticsDestinationName)")
        tryEmit(
            redeemRewardFromHome,
            Cart(
                redeemFlowInitiatedExternally = true,
                perksMethodOrigin = method,
                perksCodeToRedeem = selectedPerksCode,
            )
        )
        mutableLoadingIndicator.value = false
    }

    /** Opens the perks rewards the coins can buy: the bag for signed-in users, sign-in otherwise. */
    fun onClickLoyaltyCardUseCoins() {
        tryEmit(navigateToCart, Unit)
    }

    /** The card's wallet: the rewards it holds (Perks' rewards, Home's reward cards). */
    suspend fun fetchRewards(paytronixCard: String) = userRepo.qualifyingRewards(paytronixCard).onSuccess { rewards ->
        updateRewardsList(rewards)
        updateAvailableRewardsList(rewards.map { it.toAvailableRewardUIModel() })
    }

    /** The rewards store: the coin tiers, by group (Home shows only the wallet's rewards they list). */
    suspend fun fetchSaleConfig(paytronixCard: String) =
        userRepo.getSaleConfig(paytronixCard, SALE_CONFIG_TRANSACTION_LIMIT).onSuccess { config ->
            updateSalesConfig(config)
            updateCoinRewardsList(
                config.program.itemConfigs.filterIsInstance<ItemConfig>()
                    .groupBy { it.webMobileGroupName }
                    .map { (group, items) -> CoinRewardsListUIModel(group, items.map { it.toCoinRewardsItemUIModel() }) }
            )
        }

    private fun LoyaltyReward.toAvailableRewardUIModel() = AvailableRewardUIModel(
        label = label.orEmpty(),
        description = description.orEmpty(),
        applied = applied,
        expirationDate = expirationDate.orEmpty(),
        availableOnline = availableOnline,
        availableOffline = availableOffline,
        perksCode = perksCode,
        imageUrl = displayName,
        shortNameLabel = shortNameLabel.orEmpty(),
        allowRedemption = allowRedemption ?: true,
        reference = reference.orEmpty(),
        tinyName = tinyName,
    )

    private fun ItemConfig.toCoinRewardsItemUIModel() = CoinRewardsItemUIModel(
        code = code,
        label = label,
        imageUrl = mobileImageUrl ?: imageUrl,
        price = price.toInt(),
        expirationDays = expirationDays,
        allowRedemption = allowRedemption,
        productReferences = productReferences,
        homeImageUrl = imageUrl,
    )

    companion object {
        const val SALE_CONFIG_TRANSACTION_LIMIT = 10
    }
}
