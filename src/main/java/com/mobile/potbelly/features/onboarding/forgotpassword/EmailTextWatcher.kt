/*
 * Keeps the view model's email in step with each edit of the email field.
 */
package com.mobile.potbelly.features.onboarding.forgotpassword

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(
    private val viewModel: ForgotPasswordViewModel
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty string, which the send button's blank check treats as
        // missing.
        viewModel.email = s?.toString().orEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
