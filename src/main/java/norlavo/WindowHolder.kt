package norlavo

import android.view.Window

/**
 * Groups the objects tracked for a single [Window].
 */
internal class WindowHolder(
    val layoutListener: xa.c_2,
    val windowListener: xa.d_2,
    val decorView: TouchEventRecorder,
    val window: Window,
)
