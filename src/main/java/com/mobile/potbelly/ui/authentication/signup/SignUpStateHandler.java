/*
 * Routes one-argument callbacks from the sign-up form to SignUpViewModel handlers: each instance
 * is fixed to one handler by its kind index and forwards the received value, typed per branch,
 * together with the stored view model. Kind 0 reports a sign-up failure, and the other kinds cover
 * field text, focus and opt-in changes. Any value not matched, including negatives and numbers
 * above 13, falls to the opt-in emails handler.
 */
package com.mobile.potbelly.ui.authentication.signup;

import kotlin.jvm.functions.Function1;

public final class SignUpStateHandler implements Function1 {
  public final SignUpViewModel viewModel;
  /**
   * Fixed at construction; 0 to 13 pick an explicit case, and anything else, for example 14 or -1,
   * goes to onOptInEmailsChanged.
   */
  public final int kind;

  public SignUpStateHandler(SignUpViewModel viewModel, int kind) {
    this.viewModel = viewModel;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object p) {
    switch (kind) {
      case 0:
        // Kind 0 expects the failure Throwable rather than form input and passes it through
        // unchanged.
        return SignUpViewModel$onSignUp$1$1.showSignUpError(viewModel, (Throwable) p);
      case 1:
        return SignUpStateConverterKt.onFirstNameChanged(viewModel, (String) p);
      case 2:
        {
          boolean b = (Boolean) p;
          return SignUpStateConverterKt.onFirstNameFocusChanged(viewModel, b);
        }
      case 3:
        return SignUpStateConverterKt.onLastNameChanged(viewModel, (String) p);
      case 4:
        {
          boolean b = (Boolean) p;
          return SignUpStateConverterKt.onLastNameFocusChanged(viewModel, b);
        }
      case 5:
        return SignUpStateConverterKt.onEmailChanged(viewModel, (String) p);
      case 6:
        {
          boolean b = (Boolean) p;
          return SignUpStateConverterKt.onEmailFocusChanged(viewModel, b);
        }
      case 7:
        return SignUpStateConverterKt.onPhoneNumberChanged(viewModel, (String) p);
      case 8:
        {
          boolean b = (Boolean) p;
          return SignUpStateConverterKt.onPhoneNumberFocusChanged(viewModel, b);
        }
      // The two password fields have only change handlers here; no kind maps to a focus handler
      // for them.
      case 9:
        return SignUpStateConverterKt.onPasswdChanged(viewModel, (String) p);
      case 10:
        return SignUpStateConverterKt.onConfirmPasswdChanged(viewModel, (String) p);
      case 11:
        return SignUpStateConverterKt.onBirthdayChanged(viewModel, (String) p);
      case 12:
        {
          boolean b = (Boolean) p;
          return SignUpStateConverterKt.onBirthdayFocusChanged(viewModel, b);
        }
      case 13:
        {
          boolean b = (Boolean) p;
          return SignUpStateConverterKt.onOptInOffersPromosChanged(viewModel, b);
        }
      default:
        {
          boolean b = (Boolean) p;
          return SignUpStateConverterKt.onOptInEmailsChanged(viewModel, b);
        }
    }
  }
}
