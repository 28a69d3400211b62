package com.mobile.potbelly.common

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

/**
 * Whether a user is signed in to the older screens: true once sign-in tokens are stored.
 */
class UserSession @Inject constructor(sharedPreferencesManager: SharedPreferencesManager) {
    val signedIn = MutableLiveData(sharedPreferencesManager.getOloToken() != null)
}
