/*
 * Forwards each host activity's start and stop to FlyBuyCore and ignores every other lifecycle
 * event. FlyBuyCore is not told which activity it was.
 */
package com.radiusnetworks.flybuy.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Listen for the lifecycle of the host app activities.
 */
class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) {
        FlyBuyCore.onActivityStarted()
    }

    override fun onActivityStopped(activity: Activity) {
        FlyBuyCore.onActivityStopped()
    }

    /**
     * The interface requires these callbacks, and they do nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
