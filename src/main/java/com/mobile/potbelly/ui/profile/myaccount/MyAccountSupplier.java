/*
 * Binds a MyAccountViewModel to one of ten argument-less static calls as an a_2. invoke() returns
 * the chosen call's result. Kinds 0 to 2 target nested MyAccountViewModel types, and the rest
 * target MyAccountStateConverterKt.
 */
package com.mobile.potbelly.ui.profile.myaccount;

import dw.a_2;

public final class MyAccountSupplier implements a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MyAccountViewModel viewModel;

    public MyAccountSupplier(MyAccountViewModel myAccountViewModel, int i) {
        this.kind = i;
        this.viewModel = myAccountViewModel;
    }

    @Override // dw.a_2
    public final Object invoke() {
        // As with the one-argument counterpart, kind values and lambda suffixes are unrelated:
        // kind 4 calls lambda$10 and kind 6 calls lambda$6.
        switch (this.kind) {
            case 0:
                return MyAccountViewModel$fetchUserProfile$1.onError$lambda$1$lambda$0(this.viewModel);
            case 1:
                return MyAccountViewModel$onChangePasswd$1$1$1.invoke$lambda$9$lambda$8(this.viewModel);
            case 2:
                return MyAccountViewModel$onSaveUpdates$1$1.invoke$lambda$20$lambda$19(this.viewModel);
            // Kinds 3 to 8 and the default all pass only the view model. The suffix alone tells
            // them apart.
            case 3:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$0(this.viewModel);
            case 4:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$10(this.viewModel);
            case 5:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$12(this.viewModel);
            case 6:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$6(this.viewModel);
            case 7:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$8(this.viewModel);
            case 8:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$16(this.viewModel);
            // Kind 9 and every unlisted value call lambda$18.
            default:
                return MyAccountStateConverterKt.toViewState$lambda$1$lambda$18(this.viewModel);
        }
    }
}
