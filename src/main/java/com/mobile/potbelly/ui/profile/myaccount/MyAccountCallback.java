/*
 * Binds a MyAccountViewModel to one of seventeen static one-argument calls as a Function1,
 * selected by kind. These are spread over MyAccountViewModel, its nested types and
 * MyAccountStateConverterKt. invoke() casts the incoming argument to the type the chosen call
 * expects and returns that call's result, so the caller must pair each kind with a matching
 * argument type.
 */
package com.mobile.potbelly.ui.profile.myaccount;

import kotlin.jvm.functions.Function1;

public final class MyAccountCallback implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MyAccountViewModel viewModel;

    public MyAccountCallback(MyAccountViewModel myAccountViewModel, int i) {
        this.kind = i;
        this.viewModel = myAccountViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Argument types by kind are Throwable for 0 to 3, String for 4, 5 and 8 to 12, and
        // Boolean for 6, 7, 13 to 15 and the default. Passing the wrong type throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return MyAccountViewModel$fetchUserProfile$1.onError$lambda$2(this.viewModel, (Throwable) obj);
            case 1:
                return MyAccountViewModel$onChangePasswd$1$1$1.onError$lambda$7$lambda$6(this.viewModel, (Throwable) obj);
            case 2:
                return MyAccountViewModel$onConfirmBiometricContinue$1$1.error$lambda$18$lambda$17(this.viewModel, (Throwable) obj);
            case 3:
                return MyAccountViewModel$onSaveUpdates$1$1.onError$lambda$18$lambda$17(this.viewModel, (Throwable) obj);
            // Kinds 4 to 12 do not follow the lambda suffix order; for example, kind 5 calls
            // lambda$11 and kind 6 calls lambda$14. Look up targets through this switch rather
            // than by suffix.
            case 4:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$4(this.viewModel, (String) obj);
            case 5:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$11(this.viewModel, (String) obj);
            case 6:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$14(this.viewModel, (Boolean) obj);
            case 7:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$15(this.viewModel, (Boolean) obj);
            case 8:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$9(this.viewModel, (String) obj);
            case 9:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$13(this.viewModel, (String) obj);
            case 10:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$5(this.viewModel, (String) obj);
            case 11:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$17(this.viewModel, (String) obj);
            case 12:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$7(this.viewModel, (String) obj);
            case 13:
                return MyAccountViewModel.onEmailOptinToggled$lambda$13(this.viewModel, (Boolean) obj);
            case 14:
                return MyAccountViewModel.onBiometricToggled$lambda$14(this.viewModel, (Boolean) obj);
            case 15:
                return MyAccountViewModel.onNotificationsToggled$lambda$22(this.viewModel, (Boolean) obj);
            // Kind 16 and any unlisted value, including negatives, call
            // onPromotionsToggled$lambda$23 with a Boolean.
            default:
                return MyAccountViewModel.onPromotionsToggled$lambda$23(this.viewModel, (Boolean) obj);
        }
    }
}
