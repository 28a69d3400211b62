package com.mobile.potbelly

import android.view.View

/**
 * The loading screen's retry action after a failure: restarts the screen, which loads again from the start.
 */
class RetryClickListener(private val activity: LoadingActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.recreate()
    }
}
