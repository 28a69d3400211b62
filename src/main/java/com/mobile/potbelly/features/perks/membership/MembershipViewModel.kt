package com.mobile.potbelly.features.perks.membership

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.rewards.MembershipReward
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/** The rewards the signed-in member can use now; empty for a guest. */
class MembershipViewModel @Inject constructor(
    private val apiService: ApiService,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    val rewards = MutableLiveData<List<MembershipReward>?>()

    /** Loads the rewards; unless force is set, rewards already loaded are kept. */
    fun loadRewards(force: Boolean) {
        if (!force && rewards.value != null) return
        val token = sharedPreferencesManager.getOloToken()
        if (token == null) {
            rewards.value = emptyList()
            return
        }
        viewModelScope.launch {
            runCatching { apiService.getUserRewards(token).rewards.orEmpty() }
                .onSuccess { rewards.value = it }
                .onFailure { Timber.e(it) }
        }
    }
}
