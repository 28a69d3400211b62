/*
 * Builds composable pieces for the account screen: a right-aligned, uppercase payment-change label
 * for a row, and two MyAccountScreen setups built from fixed MyAccountState values. Both setups
 * pass the shared formState plus the results of changePasswdFormState() and
 * confirmBiometricFormState(), and seed each flag with mutableStateOf. They differ only in
 * showLoading, so the screen appears either idle or loading.
 */
package com.mobile.potbelly.compose.profile.myaccount

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.blue
import com.mobile.potbelly.compose.resources.subHeader2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import java.util.Locale

@Composable
internal fun RowScope.changePaymentButton() {
    // Locale.ROOT makes the uppercasing ignore the device language, so letters such as i follow
    // the same case rules everywhere.
    Text(
        text = stringResource(R.string.change_payment).uppercase(Locale.ROOT),
        style = subHeader2,
        color = blue,
        // Single line, cut off with an ellipsis when it does not fit
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
internal fun myAccountScreen() {
    // The flags are passed by name.
    MyAccountScreen(
        state = MyAccountState(
            formState = formState,
            changePasswdFormState = changePasswdFormState(),
            confirmBiometricFormState = confirmBiometricFormState(),
            showSaveUpdatesButton = mutableStateOf(true),
            oopsSomethingWentWrong = mutableStateOf(false),
            updatedProfile = mutableStateOf(false),
            showLoading = mutableStateOf(false),
        ),
    )
}

/**
 * Same as myAccountScreen except showLoading starts true.
 */
@Composable
internal fun myAccountScreenVariant() {
    MyAccountScreen(
        state = MyAccountState(
            formState = formState,
            changePasswdFormState = changePasswdFormState(),
            confirmBiometricFormState = confirmBiometricFormState(),
            showSaveUpdatesButton = mutableStateOf(true),
            oopsSomethingWentWrong = mutableStateOf(false),
            updatedProfile = mutableStateOf(false),
            showLoading = mutableStateOf(true),
        ),
    )
}
