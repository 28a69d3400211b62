package com.mobile.potbelly.features.dashboard

import android.content.SharedPreferences
import com.mobile.potbelly.common.AppPreferences
import com.mobile.potbelly.data.network.model.config.DashboardConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import javax.inject.Inject

/**
 * The dashboard's stored settings: the CMS dashboard config the loading screen keeps under
 * "dashboard_config" (an empty config until one is stored) and the rewards settings.
 */
class DashboardStorage @Inject constructor(appPreferences: AppPreferences, moshi: Moshi) {

    val preferences: SharedPreferences = appPreferences.sharedPreferences

    val configAdapter: JsonAdapter<DashboardConfig> = moshi.adapter(DashboardConfig::class.java)

    init {
        if (!preferences.contains(CONFIG_KEY)) preferences.edit().putString(CONFIG_KEY, "{}").apply()
    }

    /** The points a reward takes. */
    fun rewardPointTotal(): Int = preferences.getInt("reward_points_threshold", 0)

    /** The name of the reward the points earn. */
    fun rewardType(): String = preferences.getString("perks_reward", null).orEmpty()

    companion object {
        const val CONFIG_KEY = "dashboard_config"
    }
}
