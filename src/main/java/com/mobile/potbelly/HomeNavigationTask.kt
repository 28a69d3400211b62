package com.mobile.potbelly

import android.content.Intent

/**
 * Runs once loading is done: opens MainActivity in place of the loading screen.
 */
class HomeNavigationTask(private val activity: LoadingActivity) : Runnable {

    override fun run() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
