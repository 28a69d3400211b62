package com.mobile.potbelly.common

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector

/**
 * Member injection for the older screens, as dagger-android's support classes do it. The served
 * dagger-android-support 2.23.2 is built on the pre-AndroidX support library, so its
 * DaggerAppCompatActivity and DaggerFragment cannot be used with AndroidX fragments.
 */
object AndroidInjections {

    fun inject(activity: Activity) = AndroidInjection.inject(activity)

    /** The nearest parent fragment, else the activity, else the application, that injects. */
    fun inject(fragment: Fragment) {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is HasAndroidInjector) {
                parent.androidInjector().inject(fragment)
                return
            }
            parent = parent.parentFragment
        }
        val activity = fragment.requireActivity()
        val injector = activity as? HasAndroidInjector
            ?: activity.application as? HasAndroidInjector
            ?: throw IllegalArgumentException("No injector was found for ${fragment.javaClass.canonicalName}")
        injector.androidInjector().inject(fragment)
    }
}
