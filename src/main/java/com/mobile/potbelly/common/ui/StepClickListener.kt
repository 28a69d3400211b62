package com.mobile.potbelly.common.ui

import android.view.View

/**
 * The step counter's button taps: 0 steps down, 1 steps up, 2 is a tap on the plus button while
 * it is disabled at the maximum.
 */
class StepClickListener(
  private val action: Int,
  private val counter: NumberStepCounter
) : View.OnClickListener {

  override fun onClick(view: View?) {
    when (action) {
      0 -> counter.stepCount = counter.stepCount - 1
      1 -> counter.stepCount = counter.stepCount + 1
      2 -> counter.listener?.onLimitReached()
    }
  }
}
