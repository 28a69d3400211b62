package com.mobile.potbelly.features.ordersetup.orderinitial

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.UserSession
import javax.inject.Inject

/** The first order setup step: whether the user is signed in (else it offers sign-in). */
class OrderInitialViewModel @Inject constructor(session: UserSession) : ViewModel() {
    val signedIn: LiveData<Boolean> = session.signedIn
}
