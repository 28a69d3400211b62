/*
 * Implements Toaster by forwarding both overloads to the Context.toast extensions, called on the
 * application context taken from Koin.
 */
package com.mobile.potbelly.utils

import android.content.Context
import com.mobile.potbelly.ui.Toaster
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ToasterImpl : Toaster, KoinComponent {
    private val context: Context by inject()
    /**
     * Reading context here resolves the lazy Koin injection at construction, so a Context must be
     * registered before ToasterImpl is created. Using the application context means a toast does
     * not hold on to an Activity.
     */
    private val appContext: Context? = context.applicationContext

    override fun toast(message: String, duration: Int) {
        appContext?.toast(message, duration)
    }

    override fun toast(resId: Int, duration: Int) {
        appContext?.toast(resId, duration)
    }
}
