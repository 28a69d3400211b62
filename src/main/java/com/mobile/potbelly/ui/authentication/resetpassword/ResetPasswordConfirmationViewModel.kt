/*
 * Exposes one event that the screen's host collects in order to return to sign-in.
 */
package com.mobile.potbelly.ui.authentication.resetpassword

import com.mobile.potbelly.ui.BaseViewModel

class ResetPasswordConfirmationViewModel : BaseViewModel() {

    // region Actions

    val actionBackToSignIn = event()

    // endregion

    fun onBackToSignIn() {
        tryEmit(actionBackToSignIn, Unit)
    }
}
