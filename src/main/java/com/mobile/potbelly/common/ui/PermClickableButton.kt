/*
 * MaterialButton that reports presses while disabled: each ACTION_DOWN on a disabled button calls
 * disabledClickListener, then normal touch handling runs.
 */
package com.mobile.potbelly.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.button.MaterialButton

class PermClickableButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
  MaterialButton(context, attributeSet) {

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN && !isEnabled) {
      disabledClickListener?.onClick(this)
    }
    return super.onTouchEvent(event)
  }

  /**
   * Null by default, so disabled presses do nothing extra.
   */
  var disabledClickListener: View.OnClickListener? = null
}
