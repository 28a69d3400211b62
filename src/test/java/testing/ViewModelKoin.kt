package testing

import android.content.Context
import buildconfig.BuildConfigProvider
import com.mobile.potbelly.buildconfig.BuildConfigProviderImpl
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.Toaster
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.mobile.potbelly.utils.ToasterImpl
import com.mobile.potbelly.utils.analytics.dy.AmplitudeFeatureFlagManager
import com.mobile.potbelly.utils.device.DeviceUtilsImpl
import com.syladex.kmpignite.data.di.dataModule
import com.syladex.kmpignite.data.di.networkModule
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import logging.LogcatLogger
import logging.Logger
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/**
 * Test helper: starts Koin with the data and network modules and the app-wide singles that the
 * view models inject (the app module itself is not in the build yet).
 */
object ViewModelKoin {
    fun start() {
        val context: Context = RuntimeEnvironment.getApplication()
        startKoin {
            modules(
                module {
                    single<Context> { context }
                    single<Logger> { LogcatLogger() }
                    single<DispatcherProvider> { DefaultDispatcherProvider() }
                    single<Toaster> { ToasterImpl() }
                    single<DeviceUtils> { DeviceUtilsImpl() }
                    single<BuildConfigProvider> { BuildConfigProviderImpl() }
                    single { SharedBasketViewModel() }
                    single { AmplitudeFeatureFlagManager() }
                },
                networkModule,
                dataModule,
            )
        }
    }
}
