package com.mobile.potbelly.features.onboarding.signup.viewmodel

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.features.onboarding.signup.model.SignUpCredentials
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * The first sign-up step: an email address and a password that meets the requirement.
 */
class SignUpViewModel @Inject constructor() : ViewModel() {

    var email: String = ""
    var password: String = ""

    val emailError = MutableLiveData<Boolean>()
    val passwordError = MutableLiveData<Boolean>()

    /** Whether the password typed so far meets the requirement. */
    val passwordValidator = MutableLiveData<Boolean>()

    val signUpContinue = MutableLiveData<Event<SignUpCredentials>>()

    val emailPattern: Pattern = Patterns.EMAIL_ADDRESS

    /** At least 8 characters with a letter and a digit. */
    val passwordPattern: Pattern = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).{8,}$")

    val passwordRequirement: String = "at least 8 characters, with a letter and a number"
}
