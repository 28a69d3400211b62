/*
 * Holds a SignUpViewModel and an index so a zero-argument dw.a_2 callback can trigger one of six
 * view-model actions: retrying or finishing sign-up, clearing an error toast or its message, or
 * opening the perks terms or privacy policy.
 */
package com.mobile.potbelly.ui.authentication.signup;

public final class SignUpStateSupplier implements dw.a_2 {
  public final SignUpViewModel viewModel;
  public final int kind;

  public SignUpStateSupplier(SignUpViewModel viewModel, int kind) {
    this.viewModel = viewModel;
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return SignUpViewModel$onSignUp$1$1.retrySignUp(viewModel);
      case 1:
        return SignUpViewModel$onSignUp$1$1.finishSignUp(viewModel);
      case 2:
        return SignUpStateConverterKt.clearErrorToast(viewModel);
      case 3:
        return SignUpStateConverterKt.clearErrorToastMessage(viewModel);
      case 4:
        return SignUpStateConverterKt.openPerksTerms(viewModel);
      default:
        return SignUpStateConverterKt.openPrivacyPolicy(viewModel);
    }
  }
}
