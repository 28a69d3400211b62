package com.mobile.potbelly

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.AppPreferences
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.config.AppConfig
import com.mobile.potbelly.data.network.model.config.DashboardConfig
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The loading screen's work: reads the app config and stops at the killswitch when this version is
 * below the minimum, else reads the dashboard config and is done.
 */
class LoadingViewModel @Inject constructor(
    application: Application,
    private val apiService: ApiService,
    private val moshi: Moshi,
    private val appPreferences: AppPreferences
) : AndroidViewModel(application) {

    sealed class State {
        object Pending : State()
        object Loaded : State()
        class Killswitch(val config: AppConfig?) : State()
        class Failure(val message: String?) : State()
    }

    val stateEvent = MutableLiveData<Event<State>>()
    val isLoading = MutableLiveData<Boolean>()
    val dashboardConfig = MutableLiveData<Event<DashboardConfig>?>()

    /** Where the user was when the app started; null when unknown or not permitted. */
    var location: Location? = null
        private set

    fun loadWithLocation(location: Location?) {
        this.location = location
        stateEvent.value = Event(State.Pending)
        isLoading.value = true
        viewModelScope.launch {
            val state = runCatching {
                val config = apiService.getContentfulEntries("config")
                    .findFieldsByContentTypeId("config")
                    ?.let { moshi.adapter(AppConfig::class.java).fromJson(it) }
                // The sign-up screen links to the terms of use from here.
                config?.termsOfUseUrl?.let {
                    appPreferences.sharedPreferences.edit().putString("terms_of_use", it).apply()
                }
                // The perks screen shows the reward threshold and the reward from here.
                config?.let {
                    appPreferences.sharedPreferences.edit()
                        .putInt("reward_points_threshold", it.rewardPointsThreshold)
                        .putString("perks_reward", it.perksReward)
                        .apply()
                }
                // Order setup shows the delivery minimum from here.
                config?.deliveryMinimumOrderSetupMessage?.let {
                    appPreferences.sharedPreferences.edit().putString("delivery_minimum_message", it).apply()
                }
                if (config != null && isBelow(currentVersion(), config.androidMinimumVersion)) {
                    State.Killswitch(config)
                } else {
                    apiService.getContentfulEntries("dashboard")
                        .findFieldsByContentTypeId("dashboard")
                        // The dashboard reads the config from here.
                        ?.also { appPreferences.sharedPreferences.edit().putString("dashboard_config", it).apply() }
                        ?.let { moshi.adapter(DashboardConfig::class.java).fromJson(it) }
                        ?.let { dashboardConfig.value = Event(it) }
                    State.Loaded
                }
            }.getOrElse { State.Failure(it.message) }
            isLoading.value = false
            stateEvent.value = Event(state)
        }
    }

    private fun currentVersion(): String {
        val context = getApplication<Application>()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"
    }

    // Compares dotted versions part by part: "3.0.1" is below "3.1" and not below "3.0".
    private fun isBelow(version: String, minimum: String): Boolean {
        val a = version.split('.').map { it.toIntOrNull() ?: 0 }
        val b = minimum.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x < y
        }
        return false
    }
}
