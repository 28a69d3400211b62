/*
 * Reads and stores password credentials through the Android Credential Manager, running each
 * manager call on the IO dispatcher inside suspend functions. Loading returns the saved password
 * credential, also passing its id and password as a SaveCredentials to tryEmit with
 * credentialsLoaded, and returns null on any retrieval failure; saving logs creation failures
 * instead of throwing.
 */
package com.mobile.potbelly.ui.authentication

import android.content.Context

import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException

import com.mobile.potbelly.ui.BaseUrlViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CredentialsViewModel(private val activityContext: Context) : BaseUrlViewModel() {

    /**
     * Built from the same context that is later passed to every getCredential and createCredential
     * call.
     */
    private val credentialManager: CredentialManager =
        CredentialManager.create(activityContext)

    // Saved credentials
    suspend fun loadSavedCredentials(): PasswordCredential? =
        try {
            // Asks only for password credentials, so other credential types are not offered.
            val credentialRequest = GetCredentialRequest.Builder()
                .addCredentialOption(GetPasswordOption())
                .build()
            withContext(Dispatchers.IO) {
                credentialManager.getCredential(activityContext, credentialRequest)
            }
                .credential.apply {
                    if (this is PasswordCredential) {
                        tryEmit(
                            credentialsLoaded,
                            SaveCredentials(id, password)
                        )
                    }
                } as? PasswordCredential
        } catch (e: GetCredentialException) {
            // Each failure kind is only logged, and callers see null either way.
            when (e) {
                is NoCredentialException -> log.e("No credential available")
                is GetCredentialCancellationException -> log.e("User cancelled the flow")
                else -> log.e("getCredentialsError")
            }
            null
        }


    // Save credential
    suspend fun saveCredentials(email: String, password: String) {
        val createPasswordRequest = CreatePasswordRequest(email, password)
        try {
            withContext(Dispatchers.IO) {
                credentialManager.createCredential(activityContext, createPasswordRequest)
            }
        } catch (e: CreateCredentialException) {
            log.e(e.message ?: "")
        }
    }
}
