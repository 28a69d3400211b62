/*
 * Turns one touch event and any buffered moves into recorded events and passes them to the
 * session. Buffered moves become one batch entry stamped with the given timestamp; a down, up or
 * cancel adds a pointer entry with the event's coordinates. Each entry takes the next value of the
 * session's snapshotSequence.
 */
package norlavo

import android.view.MotionEvent
import com.amplitude.android.norlavo.a_2
import input.MotionEventUtils
import java.util.ArrayList

 class TouchEventTask(
    val touchMoves: ArrayList<Any>,
    val timestamp: Long?,
    val session: a_2,
    val motionEvent: MotionEvent,
    val time: Long
  ) : Runnable {
    override fun run() {
      val motionEvents = ArrayList<ArrayNode>()
      if (touchMoves.isNotEmpty() && timestamp != null) {
        val start = timestamp

        val snapshotSequence = session.snapshotSequence.incrementAndGet()
        motionEvents.add(
          ArrayNode(3, start, PointerEventBatch(touchMoves), snapshotSequence)
        )
      }

      // This increment happens even when no pointer entry follows, so numbers can be skipped; with
      // moves present, the batch gets n and this entry n+1.
      val dispatchTime = session.snapshotSequence.incrementAndGet()
      val eventType = motionEvent.actionMasked

      // only down, up and cancel are recorded as single touch events
      val interactionType = when (eventType) {
        MotionEvent.ACTION_DOWN -> 7
        MotionEvent.ACTION_UP -> 9
        MotionEvent.ACTION_CANCEL -> 10
        else -> null
      }

      if (interactionType != null && motionEvent.pointerCount >= 1) {
        // toInt truncates the coordinates to whole pixels, so 12.9 becomes 12.
        val xPos = MotionEventUtils.getX(motionEvent).toInt()
        val yPos = MotionEventUtils.getY(motionEvent).toInt()
        motionEvents.add(
          ArrayNode(
            3,
            time,
            PointerEvent(interactionType, xPos, yPos),
            dispatchTime
          )
        )
      }

      // A move with nothing buffered leaves the list empty, and then nothing is sent.
      if (motionEvents.isNotEmpty()) {
        session.a(motionEvents)
      }
    }
  }
