/*
 * Starts DY analytics initialization on a Default-dispatcher coroutine after the Koin initializer
 * has run; create returns without waiting, so analytics may not be ready when later startup code
 * runs.
 */
package com.mobile.potbelly.startup

import android.content.Context
import androidx.startup.Initializer
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DYStartupInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            PotbellyDYAnalytics.initialize(context)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KoinStartupInitializer::class.java)
    }

}
