/*
 * Sets up the Olo Pay SDK when the app starts, through androidx.startup, after the Koin
 * initializer has run. create starts the setup on ApplicationScope. initialize chooses the
 * Production or Test environment from the build config and wraps a Kotlin lambda in an
 * InitCompleteCallback. When the SDK reports completion, the shared failure flag on BaseViewModel
 * is cleared and OloPayStateHolder is marked initialized.
 */
package com.mobile.potbelly.startup

import android.content.Context
import androidx.startup.Initializer
import com.mobile.potbelly.buildconfig.BuildConfigProviderImpl
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.checkout.olopay.OloPayStateHolder
import kotlinx.coroutines.launch
import com.selnonex.olopay.api.InitCompleteCallback
import com.selnonex.olopay.api.OloPayApiInitializer
import com.selnonex.olopay.data.OloPayEnvironment

class OloPayStartupInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        ApplicationScope.launch {
            // Clears the payment failure flag and marks the SDK ready (what StartupViewModel waits
            // for) once the Olo Pay SDK has finished its setup
            initialize(context) {
                BaseViewModel.paymentInitializationFailed = false
                OloPayStateHolder.setOloPayInitialized()
            }
        }
    }

    /**
     * The callback runs only when the SDK calls onComplete, not when setup returns, so callers
     * must not treat the return as readiness.
     */
    internal fun initialize(context: Context, callback: () -> Unit) {
        val buildConfigProvider = BuildConfigProviderImpl()
        OloPayApiInitializer().setup(
            context,
            if (buildConfigProvider.isProductionReleaseBuild) OloPayEnvironment.Production else OloPayEnvironment.Test,
            object : InitCompleteCallback {
                override fun onComplete() {
                    callback()
                }
            },
        )
    }

    /**
     * Listing the Koin initializer here makes androidx.startup run it before create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KoinStartupInitializer::class.java)
    }
}
