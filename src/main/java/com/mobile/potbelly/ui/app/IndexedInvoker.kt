/*
 * Maps an integer index, fixed at construction, to one of thirty two-argument operations behind a
 * single Function2 type, so one class can stand in for many different lambdas. Each call casts p1
 * and p2 to the types that its branch expects, so the caller must pair the index with matching
 * argument types or a ClassCastException is thrown. The branches cover composable previews and
 * top-bar content taking a Composer and an Int, boolean checks, form-field error and ParamValue
 * builders, and calls on r_2, u1_2 and b3_2 values.
 */
package com.mobile.potbelly.ui.app

import androidx.compose.runtime.Composer
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.authentication.`ComposableSingletons$AuthenticationScreenKt`
import com.mobile.potbelly.compose.authentication.resetpassword.`ComposableSingletons$ResetPasswordConfirmationScreenKt`
import com.mobile.potbelly.compose.authentication.resetpassword.`ComposableSingletons$ResetPasswordScreenKt`
import com.mobile.potbelly.compose.authentication.signup.`ComposableSingletons$AccountInfoKt`
import com.mobile.potbelly.compose.authentication.signup.`ComposableSingletons$CreateAccountScreenKt`
import com.mobile.potbelly.compose.authentication.signup.`ComposableSingletons$PersonalInfoKt`
import com.mobile.potbelly.compose.authentication.signup.`ComposableSingletons$SignUpBottomSheetScreenKt`
import com.mobile.potbelly.utils.biometric.BiometricsAuthDelegate
import f3.r_2
import fields.ParamValue
import forms.Coroutines
import forms.ErrorText
import forms.FieldState
import forms.GetRestaurantByReferenceContinuation
import app.ui2.b3_2
import app.ui2.u1_2

// Dispatches to one of several two-argument lambdas, selected by index.
class IndexedInvoker(val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The index is read on every call, so one instance always runs the same branch, and results
     * come back as Any? for the caller to cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            // Branches 0–4 render top-bar content, with p1 as the Composer and p2 as the Int that
            // Compose passes along with it.
            0 -> `ComposableSingletons$PotbellyTopAppBarKt`.guestTopBarContent(p1 as Composer, p2 as Int)
            1 -> `ComposableSingletons$PotbellyTopAppBarKt`.backArrowCenterTopBarContent(p1 as Composer, p2 as Int)
            2 -> `ComposableSingletons$PotbellyTopAppBarKt`.bigPapaTopBarContent(p1 as Composer, p2 as Int)
            3 -> `ComposableSingletons$PotbellyTopAppBarKt`.authenticatedTopBarContent(p1 as Composer, p2 as Int)
            4 -> `ComposableSingletons$PotbellyTopAppBarKt`.closeXTopBarContent(p1 as Composer, p2 as Int)
            5 -> BiometricsAuthDelegate.DefaultImpls.NO_LOGGING_FOR_RELEASE(p1 as Int, p2 as String)
            // True only when both flags are false: (false, false) gives true, while (true, false)
            // gives false.
            6 -> (p1 as Boolean || p2 as Boolean).not()
            // Both casts still run, so wrong argument types fail here, but the branch returns Unit
            // and has no other effect.
            7 -> {
                val message = p1 as String
                val throwable = p2 as Throwable
                Unit
            }
            8 -> `ComposableSingletons$AuthenticationScreenKt`.authenticationScreenLoadingPreview(p1 as Composer, p2 as Int)
            9 -> `ComposableSingletons$AuthenticationScreenKt`.authenticationScreenDefaultPreview(p1 as Composer, p2 as Int)
            // Reads a.d.value from p2 only, and p1 is ignored, as it is in branch 11.
            10 -> (p2 as u1_2).a.d.value
            11 -> (p2 as b3_2).b.d.value
            // Branches 12–15 call a method of p1 with p2 as its Int argument and return that
            // result.
            12 -> (p1 as r_2).V(p2 as Int)
            13 -> (p1 as r_2).H(p2 as Int)
            14 -> (p1 as r_2).b(p2 as Int)
            15 -> (p1 as r_2).R(p2 as Int)
            16 -> `ComposableSingletons$ResetPasswordConfirmationScreenKt`.resetPasswordConfirmationPreview(p1 as Composer, p2 as Int)
            17 -> `ComposableSingletons$ResetPasswordScreenKt`.resetPasswordPreview(p1 as Composer, p2 as Int)
            // Branches 18, 21 and 25 take the String from p2 and the Boolean from p1, but 23 takes
            // them the other way round, so argument order must match the index.
            18 -> ParamValue(p2 as String, p1 as Boolean)
            // apply returns the Coroutines receiver itself after update, not the result of update.
            19 -> {
                (p1 as Coroutines).apply {  update(p2 as Boolean)  }
            }
            // Gives the invalid-email error only when isInvalid is true and value is null, so
            // (true, 3) or (false, null) both give null.
            20 -> {
                val isInvalid = p1 as Boolean
                val value = p2 as Int?
                if (isInvalid && value == null) ErrorText(R.string.email_is_invalid, null) else null
            }
            21 -> ParamValue(p2 as String, p1 as Boolean)
            22 -> (p2 as GetRestaurantByReferenceContinuation).format(p1 as String)
            23 -> ParamValue(p1 as String, p2 as Boolean)
            // Exposes the field's error only when p1 is true, otherwise null.
            24 -> {
                val fieldState = p2 as FieldState
                if (p1 as Boolean) fieldState.error else null
            }
            25 -> ParamValue(p2 as String, p1 as Boolean)
            26 -> `ComposableSingletons$AccountInfoKt`.accountInfoPreview(p1 as Composer, p2 as Int)
            27 -> `ComposableSingletons$CreateAccountScreenKt`.createAccountScreenPreview(p1 as Composer, p2 as Int)
            // Any index above 28 or below 0 falls to the else branch and shows the sign-up
            // bottom-sheet preview.
            28 -> `ComposableSingletons$PersonalInfoKt`.personalInfoPreview(p1 as Composer, p2 as Int)
            else -> `ComposableSingletons$SignUpBottomSheetScreenKt`.signUpBottomSheetScreenPreview(p1 as Composer, p2 as Int)
        }
    }
}
