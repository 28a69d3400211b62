/*
 * Pairs a weakly held activity with the lifecycle callback it received.
 */
package app.compat

import android.app.Activity
import java.lang.ref.WeakReference

data class ActivityCallbackEvent(
  val activity: WeakReference<Activity>,
  val type: ActivityEventType
)
