/*
 * No-argument dw.a_2 bound to a HomeScreenState. Mode 0 calls onHomeScreenAction, and any other
 * mode hides the catering create-cart dialog; either way it returns that call's result.
 */
package com.mobile.potbelly.compose.home;

public final class HomeScreenStateSupplier implements dw.a_2 {
    public final int mode;
    public final HomeScreenState state;

    public HomeScreenStateSupplier(HomeScreenState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return AuthenticatedHomeScreenKt.onHomeScreenAction(this.state);
            }
            default: {
                return AuthenticatedHomeScreenKt.hideCateringCreateCartDialog(this.state);
            }
        }
    }
}
