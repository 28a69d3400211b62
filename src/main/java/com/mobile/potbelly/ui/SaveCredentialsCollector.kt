package com.mobile.potbelly.ui

import com.mobile.potbelly.ui.authentication.SaveCredentials
import kotlinx.coroutines.flow.FlowCollector

/**
 * Saves email and password to credential storage.
 *
 * What it does:
 * - Checks non-empty email and password, then
 *   [com.mobile.potbelly.ui.authentication.CredentialsViewModel.saveCredentials].
 *
 * Where it is used:
 * - [MainActivity.observeCredentialActions] via [BaseViewModel.saveCredentials].
 */
class SaveCredentialsCollector(
    private val activity: MainActivity
) : FlowCollector<SaveCredentials> {
    override suspend fun emit(value: SaveCredentials) {
        // An empty email or password saves nothing, and no error is reported.
        if (value.email.isNotEmpty() && value.password.isNotEmpty()) {
            activity.credentialViewModel.saveCredentials(
                value.email,
                value.password
            )
        }
    }
}
