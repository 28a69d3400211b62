package com.mobile.potbelly.common.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * Follows the step counter's count field: a typed number becomes the count, and the counter's
 * listener hears every new count.
 */
class StepCountTextWatcher(private val counter: NumberStepCounter) : TextWatcher {

  override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

  override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

  override fun afterTextChanged(text: Editable?) {
    val count = text?.toString()?.toIntOrNull() ?: return
    // Setting the count writes the text again; the second pass finds it unchanged and stops.
    if (count != counter.stepCount) {
      counter.stepCount = count
      return
    }
    counter.updateButtons(count)
    counter.listener?.onCountChanged(count)
  }
}
