package com.mobile.potbelly.features.scan

import android.content.SharedPreferences
import com.mobile.potbelly.common.AppPreferences
import com.mobile.potbelly.common.SharedPreferencesManager
import javax.inject.Inject

/**
 * What the scan screen shows of the member's loyalty account: the stored card number and the
 * rewards settings kept from the app config.
 */
class RewardsSource @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
    appPreferences: AppPreferences
) {

    /** The settings the scan screen reads its contact number and points count from. */
    val prefs: SharedPreferences = appPreferences.sharedPreferences

    fun paytronixCard(): String? = sharedPreferencesManager.getPaytronixCard()

    /** The points a reward takes. */
    fun pointsTotal(): Int = prefs.getInt("reward_points_threshold", 0)

    /** The name of the reward the points earn. */
    fun pointReward(): String = prefs.getString("perks_reward", null).orEmpty()
}
