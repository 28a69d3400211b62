/*
 * Binds a HamburgerProfileViewModel to one of two static calls as a Function1. invoke() returns
 * that call's result.
 */
package com.mobile.potbelly.ui.profile;

import kotlin.jvm.functions.Function1;

public final class HamburgerProfileCallback implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final HamburgerProfileViewModel viewModel;

    public HamburgerProfileCallback(HamburgerProfileViewModel hamburgerProfileViewModel, int i) {
        this.kind = i;
        this.viewModel = hamburgerProfileViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects a Throwable argument and every other kind expects a String. An argument
        // of the wrong type fails at the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                return HamburgerProfileViewModel$onSignOutClicked$1.streamA$lambda$5(this.viewModel, (Throwable) obj);
            default:
                return HamburgerProfileStateConverterKt.toUiState$lambda$1(this.viewModel, (String) obj);
        }
    }
}
