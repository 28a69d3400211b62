package com.mobile.potbelly.features.onboarding.signup.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The second sign-up step's entries; phone holds digits only. */
@Parcelize
data class SignUpDetails(
    val firstName: String,
    val lastName: String,
    val phone: String,
    val optIn: Boolean
) : Parcelable
