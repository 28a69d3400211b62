package com.mobile.potbelly.features.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.rewards.MembershipReward
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * The older scan screen: the loyalty card of a signed-in member with the rewards usable now; a
 * guest gets the empty state that offers to sign up.
 */
class ScanViewModel @Inject constructor(
    val rewardsSource: RewardsSource,
    private val apiService: ApiService,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    /** Whether a member has signed in: true shows the card, false the sign-up offer. */
    val emptyState = MutableLiveData(rewardsSource.paytronixCard() != null)

    val events = MutableLiveData<Event<String>>()

    val perks = MutableLiveData<List<MembershipReward>>()

    /** Onboarding is complete once the member has signed in. */
    val onboardingFlag = OnboardingFlag(emptyState)

    /** Loads the rewards the member can use now; a failure becomes a message. */
    suspend fun prefetchPerks() {
        val token = sharedPreferencesManager.getOloToken() ?: return
        runCatching { apiService.getUserRewards(token).rewards.orEmpty() }
            .onSuccess { perks.value = it }
            .onFailure {
                if (it is CancellationException) throw it
                events.value = Event(it.message ?: "")
            }
    }

    class OnboardingFlag(val isCompleted: LiveData<Boolean>)
}
