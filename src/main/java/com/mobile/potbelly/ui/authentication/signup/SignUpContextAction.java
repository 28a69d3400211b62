/*
 * Binds a SignUpViewModel and an Android Context so a one-argument callback can later hand an
 * i.a_2 value to one of two biometric routines, chosen by kind.
 */
package com.mobile.potbelly.ui.authentication.signup;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class SignUpContextAction implements Function1 {
  public final SignUpViewModel viewModel;
  public final Context context;
  /**
   * 0 selects continueBiometricSetup; every other value selects onBiometricEnrollmentResult.
   */
  public final int kind;

  public SignUpContextAction(SignUpViewModel viewModel, Context context, int kind) {
    this.viewModel = viewModel;
    this.context = context;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object p) {
    switch (kind) {
      case 0:
        {
          Context ctx = context;
          i.a_2 args = (i.a_2) p;
          return CreateAccountComposableKt.continueBiometricSetup(viewModel, ctx, args);
        }
      default:
        {
          Context ctx = context;
          i.a_2 args = (i.a_2) p;
          return SignUpComposableKt.onBiometricEnrollmentResult(viewModel, ctx, args);
        }
    }
  }
}
