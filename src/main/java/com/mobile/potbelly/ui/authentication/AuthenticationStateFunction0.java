/*
 * Exposes four argument-free actions on an AuthenticationViewModel as one callback type, choosing
 * the action by kind. Kinds 0 and 1 return the result of the sign-in success or biometric prompt
 * dismissal handler. Kind 2 and the default run an error-clearing call and return Unit.INSTANCE.
 */
package com.mobile.potbelly.ui.authentication;

import kotlin.Unit;

public final class AuthenticationStateFunction0 implements dw.a_2 {
    public final int kind;
    public final AuthenticationViewModel model;

    public AuthenticationStateFunction0(AuthenticationViewModel authenticationViewModel, int kind) {
        this.kind = kind;
        this.model = authenticationViewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 are matched; every other value clears the error message.
        switch (this.kind) {
            case 0:
                AuthenticationViewModel model = this.model;
                return AuthenticationViewModel$signInRequest$2.onSignInSuccess(model);
            case 1:
                AuthenticationViewModel model2 = this.model;
                return AuthenticationViewModel$tryBiometricSignIn$1$1.onBiometricPromptDismissed(model2);
            case 2:
                AuthenticationViewModel model3 = this.model;
                AuthenticationStateConverterKt.onDismissGenericError(model3);
                return Unit.INSTANCE;
            default:
                AuthenticationViewModel model4 = this.model;
                AuthenticationStateConverterKt.onErrorMessageCleared(model4);
                return Unit.INSTANCE;
        }
    }
}
