package com.mobile.potbelly.compose.profile.myaccount

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.blue
import com.mobile.potbelly.compose.resources.subHeader2
import d4.k_2
import k5.e_2
import l0.w1_2
import app.ui4.ha_2
import s1.z_2
import java.util.Locale

@Composable
internal fun w1_2.changePaymentButton() {
    // Locale.ROOT keeps the uppercase label independent of the device locale, e.g. Turkish rules
    // for i.
    ha_2.b(
        text = e_2.T(R.string.change_payment).uppercase(Locale.ROOT),
        style = subHeader2,
        color = blue,
        // Single line, cut off with an ellipsis when it does not fit
        textAlign = k_2(6),
        overflow = 2,
        maxLines = 1,
    )
}

@Composable
internal fun myAccountScreen() {
    // The three unnamed flags bind by position, so they must stay in MyAccountState's parameter
    // order.
    MyAccountScreen(
        state = MyAccountState(
            formState = formState,
            changePasswdFormState = changePasswdFormState(),
            confirmBiometricFormState = confirmBiometricFormState(),
            z_2.A<Boolean>(value = true),
            z_2.A<Boolean>(value = false),
            z_2.A<Boolean>(value = false),
            isLoading = z_2.A<Boolean>(value = false),
        ),
    )
}

@Composable
internal fun myAccountScreenVariant() {
    // Same as myAccountScreen except that isLoading starts true.
    MyAccountScreen(
        state = MyAccountState(
            formState = formState,
            changePasswdFormState = changePasswdFormState(),
            confirmBiometricFormState = confirmBiometricFormState(),
            z_2.A<Boolean>(value = true),
            z_2.A<Boolean>(value = false),
            z_2.A<Boolean>(value = false),
            isLoading = z_2.A<Boolean>(value = true),
        ),
    )
}
