package com.mobile.potbelly.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads saved login credentials.
 *
 * What it does:
 * - Calls [com.mobile.potbelly.ui.authentication.CredentialsViewModel.loadSavedCredentials].
 *
 * Where it is used:
 * - [MainActivity.observeCredentialActions] via [BaseViewModel.loadCredentials].
 */
class LoadCredentialsCollector(
    private val activity: MainActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Runs on the IO dispatcher that observeCredentialActions collects on.
        activity.credentialViewModel.loadSavedCredentials()
    }
}
