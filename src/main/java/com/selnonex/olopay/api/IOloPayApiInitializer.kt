package com.selnonex.olopay.api

import android.content.Context

import com.selnonex.olopay.R
import com.selnonex.olopay.data.OloPayEnvironment
import com.selnonex.olopay.data.SdkWrapperInfo

interface IOloPayApiInitializer {

    /**
     * Sets up the OLO Pay SDK.
     * @param context your Android context.
     * @param environment the environment to talk to when making payment method calls.
     * @param callback your callback to invoke when initialization is complete.
     */
    fun setup(context: Context, environment: OloPayEnvironment = OloPayEnvironment.Production, callback: InitCompleteCallback)

    /**
     * Suspend function to setup the OLO Pay SDK.
     * @param context your Android context.
     * @param environment the environment to talk to when making payment method calls.
     */
    suspend fun setup(context: Context, environment: OloPayEnvironment = OloPayEnvironment.Production)


    companion object {
        var sdkWrapperInfo: SdkWrapperInfo? = null
        var environment: OloPayEnvironment = OloPayEnvironment.Production
            // Only module code can change this; setup assigns it before the publishable key is
            // configured.
            internal set

        // Internal function to get the publishable key resource ID based on the current environment
        internal fun getPublishableKeyResource(): Int {
            // Every environment other than Production resolves to the dev key URL, so a newly
            // added environment value falls into the dev branch.
            return when(environment) {
                OloPayEnvironment.Production -> R.string.prod_publishable_key_url
                else -> R.string.dev_publishable_key_url
            }
        }
    }
}
