/*
 * Turns activity lifecycle callbacks into events queued on a channel for a consumer to read. Each
 * relayed callback wraps the activity in a weak reference and tags it with the matching type;
 * save-state callbacks send nothing.
 */
package app.compat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.channels.Channel
import java.lang.ref.WeakReference

class ActivityCallbackRelay : Application.ActivityLifecycleCallbacks {

  /**
   * With unlimited capacity, trySend does not fail for lack of room, so callbacks do not block or
   * drop events while the channel is open.
   */
  val events: Channel<ActivityCallbackEvent> = Channel(Channel.UNLIMITED)

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // The weak reference lets an activity be collected even while its events still wait unread in
    // the channel.
    events.trySend(ActivityCallbackEvent(activity = WeakReference(activity), type = ActivityEventType.Created))
  }

  override fun onActivityDestroyed(activity: Activity) {
    events.trySend(ActivityCallbackEvent(activity = WeakReference(activity), type = ActivityEventType.Destroyed))
  }

  override fun onActivityPaused(activity: Activity) {
    events.trySend(ActivityCallbackEvent(activity = WeakReference(activity), type = ActivityEventType.Paused))
  }

  override fun onActivityResumed(activity: Activity) {
    events.trySend(ActivityCallbackEvent(activity = WeakReference(activity), type = ActivityEventType.Resumed))
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    // Save-state callbacks are not relayed as events.
  }

  override fun onActivityStarted(activity: Activity) {
    events.trySend(ActivityCallbackEvent(activity = WeakReference(activity), type = ActivityEventType.Started))
  }

  override fun onActivityStopped(activity: Activity) {
    events.trySend(ActivityCallbackEvent(activity = WeakReference(activity), type = ActivityEventType.Stopped))
  }

}
