/*
 * Compound view with a minus button, a count field and a plus button, keeping both buttons'
 * enabled states matched to the count and the optional bounds stepMin and stepMax; each of those
 * three setters re-runs updateButtons. Button clicks and text edits are handed to
 * StepClickListener and StepCountTextWatcher, which get this view.
 */
package com.mobile.potbelly.common.ui

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mobile.potbelly.databinding.ViewStepCounterBinding
import com.mobile.potbelly.R

class NumberStepCounter(
  context: Context, attr: AttributeSet?
) : FrameLayout(context, attr, 0) {

  var stepMin: Int? = 0
    set(value) {
      field = value
      updateButtons(stepCount)
    }

  var stepMax: Int? = null
    set(value) {
      field = value
      updateButtons(stepCount)
    }

  var stepCount: Int = 1
    set(value) {
      field = value
      binding.count.setText(value.toString())
      updateButtons(value)
    }

  var listener: StepCounterListener? = null

  private val textWatcher: TextWatcher

  val binding: ViewStepCounterBinding

  init {
    val contentView =  LayoutInflater.from(context).inflate(R.layout.view_step_counter, this, false)
    addView(contentView)

    binding = ViewStepCounterBinding.bind(contentView)

    textWatcher = StepCountTextWatcher(this)

    // The int picks the action: 0 for minus, 1 for plus, 2 for a tap on the disabled plus.
    binding.minus.setOnClickListener(StepClickListener(0, this))
    binding.plus.setOnClickListener(StepClickListener(1, this))
    binding.count.setText(stepCount.toString())
    updateButtons(stepCount)

    // Tapping plus while it is disabled, such as at stepMax, still reaches a listener, with action
    // 2.
    binding.plus.disabledClickListener = StepClickListener(2, this)

    binding.count.removeTextChangedListener(textWatcher)
    binding.count.addTextChangedListener(textWatcher)
  }

  /**
   * A null bound keeps its button enabled; with stepMin 0, minus is off at count 0 and on at count
   * 1.
   */
  fun updateButtons(currentCount: Int) {
    binding.minus.isEnabled = stepMin == null || currentCount > stepMin!!
    binding.plus.isEnabled = stepMax == null || currentCount < stepMax!!
  }

  interface StepCounterListener {
    fun onCountChanged(count: Int)
    fun onLimitReached()
  }
}
