package norlavo

import android.os.SystemClock
import android.view.MotionEvent
import com.amplitude.android.norlavo.a_2
import common.pointerX
import common.pointerY
import dispatch.DispatchResult

/**
 * Intercepts MotionEvents and records touch moves while a gesture is active.
 *
 * On MOVE, a touch point is appended to the pending list. On DOWN/UP/CANCEL, the
 * collected points are handed to a TouchEventTask on the background processor and
 * the pending state is reset.
 */
class TouchEventRecorder(
    val recorder: a_2,
) {
    /**
     * The event is always passed on to next, whether or not it was recorded.
     */
    fun handleMotionEvent(
        motionEvent: MotionEvent,
        next: (MotionEvent) -> DispatchResult,
    ): DispatchResult {
        val norlaVo = recorder
        if (norlaVo.shouldRecord()) {
            val motionAction = motionEvent.actionMasked
            when (motionAction) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // eventTime is on the uptime clock. Adding (wall clock − uptime) converts it
                    // to epoch milliseconds: uptime 5,000, wall 1,000,000 and eventTime 4,900 give
                    // 995,900.
                    val realTimestamp = motionEvent.eventTime + (System.currentTimeMillis() - SystemClock.uptimeMillis())
                    val touchMoves = norlaVo.replayState.pendingViews
                    val lastTimestamp = norlaVo.replayState.lastTimestamp

                    // A fresh list is swapped in before submitting, so the task owns the collected
                    // points and later MOVEs start a new batch.
                    norlaVo.replayState.pendingViews = ArrayList()
                    norlaVo.replayState.lastTimestamp = null
                    norlaVo.backgroundProcessor.submit(
                        TouchEventTask(touchMoves, lastTimestamp, norlaVo, MotionEvent.obtain(motionEvent), realTimestamp),
                    )
                }
                MotionEvent.ACTION_MOVE -> {
                    // Set once per gesture from downTime and cleared again on DOWN, UP or CANCEL.
                    if (norlaVo.replayState.lastTimestamp == null) {
                        val realTimestamp = motionEvent.downTime + (System.currentTimeMillis() - SystemClock.uptimeMillis())
                        norlaVo.replayState.lastTimestamp = realTimestamp
                    }
                    val touchPoint =
                        if (motionEvent.pointerCount >= 1) {
                            // timeOffset is milliseconds since the gesture went down.
                            TouchPoint(
                                pointerX(motionEvent).toInt(),
                                pointerY(motionEvent).toInt(),
                                motionEvent.eventTime - motionEvent.downTime,
                            )
                        } else {
                            null
                        }

                    if (touchPoint != null) {
                        norlaVo.replayState.pendingViews.add(touchPoint)
                    }
                }
            }
        }
        return next(motionEvent)
    }
}
