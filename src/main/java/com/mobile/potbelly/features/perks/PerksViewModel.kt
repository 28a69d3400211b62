/*
 * Loads everything for the perks screen in one coroutine that starts at construction: points,
 * offers and history from the perk info, the rewards, then the how-perks-work cards. Tabs that get
 * it from the parent fragment read these LiveData. Any failure stops the steps after it and is
 * sent as messageEvent.
 */
package com.mobile.potbelly.features.perks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.AppPreferences
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.rewards.MembershipReward
import com.mobile.potbelly.data.network.model.user.UserOffer
import com.mobile.potbelly.data.network.model.user.UserProfileRequest
import com.mobile.potbelly.data.network.model.user.UserTransaction
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The perks screen and its tabs: the member's points and usable rewards, offers, points history
 * and the "how perks work" cards. The reward threshold and the reward's name come from the app
 * config.
 */
class PerksViewModel @Inject constructor(
    private val apiService: ApiService,
    private val moshi: Moshi,
    private val sharedPreferencesManager: SharedPreferencesManager,
    appPreferences: AppPreferences
) : ViewModel() {

    val messageEvent = MutableLiveData<Event<String>>()
    val points = MutableLiveData<Int?>()
    val rewards = MutableLiveData<List<MembershipReward>?>()
    val offers = MutableLiveData<List<UserOffer>?>()
    val history = MutableLiveData<List<UserTransaction>?>()
    val howPerksWorksCards = MutableLiveData<HowPerksWorksCards?>()

    /**
     * Read once at construction; 0 when the key is absent.
     */
    val pointsMax: Int = appPreferences.sharedPreferences.getInt("reward_points_threshold", 0)
    /**
     * An empty string when the key is unset.
     */
    val rewardType: String = appPreferences.sharedPreferences.getString("perks_reward", null).orEmpty()

    /**
     * Loading starts when the view model is created, so the tabs only observe and never call load
     * themselves.
     */
    init {
        load()
    }

    /**
     * The steps run in order inside one runCatching, so a failure in one skips the rest: a failed
     * perk info call leaves the rewards and cards unloaded.
     */
    fun load() {
        val token = sharedPreferencesManager.getPaytronixToken()
        val card = sharedPreferencesManager.getPaytronixCard()
        viewModelScope.launch {
            runCatching {
                // Without both a Paytronix token and a card, points, offers and history stay
                // unset, but the later steps still run.
                if (token != null && card != null) {
                    val info = apiService.getUserPerkInfo(UserProfileRequest(token, card))
                    points.value = info.points
                    offers.value = info.offers
                    history.value = info.pointsHistory
                }
                // Rewards load only when an Olo token is stored; a null list from the server is
                // shown as empty.
                sharedPreferencesManager.getOloToken()?.let { rewards.value = apiService.getUserRewards(it).rewards.orEmpty() }
                // Set to null when the content service has no carousel.
                howPerksWorksCards.value = HowPerksWorksCards.load(apiService, moshi)
            }.onFailure { messageEvent.value = Event(it.message ?: "") }
        }
    }
}
