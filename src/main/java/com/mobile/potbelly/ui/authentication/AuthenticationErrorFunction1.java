/*
 * Adapts seven single-argument handlers on an AuthenticationViewModel into one Function1 type.
 * kind chooses the handler and decides how the argument is cast. Kinds 0 and 1 take a Throwable, 2
 * takes a SavedBiometricCredentials, 3 and 4 take a String, and the rest take a Boolean. Kinds 0
 * to 2 return the handler's own result, while the rest return Unit.INSTANCE after the call.
 */
package com.mobile.potbelly.ui.authentication;

import com.mobile.potbelly.utils.biometric.SavedBiometricCredentials;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthenticationErrorFunction1 implements Function1 {
    public final int kind;
    public final AuthenticationViewModel model;

    public AuthenticationErrorFunction1(AuthenticationViewModel authenticationViewModel, int kind) {
        this.kind = kind;
        this.model = authenticationViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        AuthenticationViewModel model = this.model;
        // Any kind above 5, or below 0, is treated as an email focus change.
        switch (kind) {
            case 0:
                return AuthenticationViewModel$performBiometricSignIn$2.onBiometricSignInFailure(model, (Throwable) p0);
            case 1:
                return AuthenticationViewModel$signInRequest$2.onSignInRequestFailure(model, (Throwable) p0);
            case 2:
                return AuthenticationViewModel$tryBiometricSignIn$1$1.onBiometricCredentialsReceived(model, (SavedBiometricCredentials) p0);
            case 3:
                AuthenticationStateConverterKt.onEmailChanged(model, (String) p0);
                return Unit.INSTANCE;
            case 4:
                AuthenticationStateConverterKt.onPasswordChanged(model, (String) p0);
                return Unit.INSTANCE;
            case 5:
                // Boolean arguments are unboxed, so a null throws NullPointerException; the
                // String, Throwable and credentials casts let a null through to the handler.
                AuthenticationStateConverterKt.onPasswordFocusStateChanged(model, ((Boolean) p0).booleanValue());
                return Unit.INSTANCE;
            default:
                AuthenticationStateConverterKt.onEmailFocusStateChanged(model, ((Boolean) p0).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
