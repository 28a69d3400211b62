package com.mobile.potbelly.common

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback for a button: it dims while a finger is on it. The touch is not consumed, so the
 * button's click listener still runs.
 */
class UserButtonTouchInterceptor : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.alpha = PRESSED_ALPHA
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
        return false
    }

    private companion object {
        const val PRESSED_ALPHA = 0.7f
    }
}
