package com.mobile.potbelly.features.onboarding.signup.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The first sign-up step's entries. */
@Parcelize
data class SignUpCredentials(
    val email: String,
    val password: String
) : Parcelable
