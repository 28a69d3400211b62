/*
 * Wraps a HamburgerSignInViewModel as a Function0 that forwards to one of its click handlers. The
 * handler is chosen by the type set at construction: 0 calls onJoinNowClicked and any other value
 * calls onSignInClicked.
 */
package com.mobile.potbelly.ui.hamburgersignin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HamburgerSignInStateSupplier implements Function0 {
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
                model.onJoinNowClicked();
                // The handler's own result is dropped; Unit.INSTANCE satisfies the Object return
                // of Function0.invoke.
                return Unit.INSTANCE;
            default:
                model.onSignInClicked();
                return Unit.INSTANCE;
        }
    }
}
