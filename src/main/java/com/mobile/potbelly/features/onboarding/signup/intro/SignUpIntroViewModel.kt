/*
 * Holds the second sign-up step's typed values and one error flag per field as LiveData.
 * continueEvent carries a SignUpDetails once, as an event, for moving to the next step.
 */
package com.mobile.potbelly.features.onboarding.signup.intro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.features.onboarding.signup.model.SignUpDetails
import javax.inject.Inject

/**
 * The second sign-up step: name, phone digits and the text messages opt-in.
 */
class SignUpIntroViewModel @Inject constructor() : ViewModel() {

    var firstName: String = ""
    var lastName: String = ""
    var phone: String = ""
    var optIn: Boolean = false

    val firstNameError = MutableLiveData<Boolean>()
    val lastNameError = MutableLiveData<Boolean>()
    val phoneError = MutableLiveData<Boolean>()

    val continueEvent = MutableLiveData<Event<SignUpDetails>>()
}
