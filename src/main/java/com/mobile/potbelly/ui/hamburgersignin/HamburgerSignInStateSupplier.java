package com.mobile.potbelly.ui.hamburgersignin;

/**
 * Click callback bound to the view model; type 0 triggers the primary click, any other value the
 * secondary.
 */
public final class HamburgerSignInStateSupplier implements dw.a_2 {
    public final int type;
    public final HamburgerSignInViewModel model;

    public HamburgerSignInStateSupplier(HamburgerSignInViewModel model, int i) {
        type = i;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return HamburgerSignInStateConverterKt.onPrimaryClick(model);
            default:
                return HamburgerSignInStateConverterKt.onSecondaryClick(model);
        }
    }
}
