/*
 * Does no work itself; its dependency list makes App Startup run the Koin, Braze and DY
 * initializers first.
 */
package com.mobile.potbelly.startup

import android.content.Context
import androidx.startup.Initializer

class AppStartupInitializer : Initializer<Unit> {
    override fun create(context: Context) {}
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        KoinStartupInitializer::class.java,
        BrazeStartupInitializer::class.java,
        DYStartupInitializer::class.java
    )
}
