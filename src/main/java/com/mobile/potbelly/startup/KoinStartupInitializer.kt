/*
 * Starts the global Koin container during app startup through androidx.startup. create first sets
 * the Ignite repository types and then starts Koin. startKoinConfig sets a logger whose level
 * depends on the build, registers the given Context, turns overrides off, and then loads the app,
 * network and data modules. The Context module is the only load that allows overrides. The
 * dependency modules load once, either timed or untimed depending on the logger level.
 */
package com.mobile.potbelly.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.syladex.kmpignite.data.di.dataModule
import com.syladex.kmpignite.data.di.networkModule
import com.syladex.kmpignite.data.repository.IgniteConfigRepositoryImpl
import com.syladex.kmpignite.data.repository.LocalityRepoType
import com.syladex.kmpignite.data.repository.UserRepoType
import com.mobile.potbelly.buildconfig.BuildConfigProviderImpl
import com.mobile.potbelly.di.appModule
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level
import org.koin.dsl.module
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

class KoinStartupInitializer : Initializer<KoinApplication> {
    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies() = mutableListOf<Class<out Initializer<*>>>()

    override fun create(context: Context): KoinApplication {
        val buildConfigProviderImpl = BuildConfigProviderImpl()
        // Sets the repository types before startKoin, so they are already in place when any module
        // is loaded.
        configureIgnite()
        return GlobalContext.startKoin {
            startKoinConfig(buildConfigProviderImpl, context, this)
        }
    }

    private fun configureIgnite() {
        IgniteConfigRepositoryImpl.apply {
            userRepoType = UserRepoType.OloUserRepo
            localityRepoType = LocalityRepoType.RadarLocality
        }
    }

    /**
     * Configure Koin's logger, the Android context and all our module definitions.
     */
    @OptIn(KoinInternalApi::class)
    private fun startKoinConfig(
        buildConfigProviderImpl: BuildConfigProviderImpl,
        context: Context,
        koinApplication: KoinApplication,
    ) {
        koinApplication.koin.setupLogger(
            AndroidLogger(
                when {
                    // Debug or internal builds log only errors, and every other build logs
                    // nothing.
                    buildConfigProviderImpl.isDebugOrInternalBuild -> Level.ERROR
                    else -> Level.NONE
                },
            ),
        )

        if (koinApplication.koin.logger.level <= Level.INFO) {
            koinApplication.koin.logger.info("[init] declare Android Context")
        }
        // Loads the Context bindings with override allowed, before overriding is switched off
        // below.
        koinApplication.koin.loadModules(
            modules = listOf(
                module {
                    single<Context> { context }
                    // Declared under its own type too, as Koin's androidContext() does: the network
                    // monitor is made from the Application.
                    (context as? Application)?.let { application -> single<Application> { application } }
                },
            ),
            allowOverride = true,
        )

        // After this, a definition of a type that is already declared in the dependency modules is
        // refused instead of replacing the earlier one.
        koinApplication.allowOverride(false)

        val depModules = listOf(appModule, networkModule, dataModule)

        if (koinApplication.koin.logger.level <= Level.INFO) {
            // Timing runs only when the logger level is INFO or lower.
            val start = TimeSource.Monotonic.markNow()

            koinApplication.koin.loadModules(
                modules = depModules,
                allowOverride = false,
            )

            // The display converts microseconds to milliseconds, so 1500 µs is shown as "1.5 ms".
            val elapsed = start.elapsedNow()
            val instances = koinApplication.koin.instanceRegistry.instances.size
            koinApplication.koin.logger.display(
                Level.INFO,
                "Started $instances definitions in ${elapsed.toDouble(DurationUnit.MICROSECONDS) / 1000.0} ms",
            )
        } else {
            // Loads the same modules without timing them.
            koinApplication.koin.loadModules(
                modules = depModules,
                allowOverride = false,
            )
        }
    }
}
