/*
 * Delivers a token refresh outcome to MainActivityViewModel, with one instance per outcome sharing
 * the same captured view model.
 */
package com.mobile.potbelly.ui;

import app.entity.AuthenticationToken;

import kotlin.jvm.functions.Function1;

public final class RefreshTokenFunction implements Function1 {
    public final int $this_trackOrderCompleted;
    public final MainActivityViewModel $this_validateBasketInformation;

    public RefreshTokenFunction(MainActivityViewModel mainActivityViewModel, int i) {
        this.$this_trackOrderCompleted = i;
        this.$this_validateBasketInformation = mainActivityViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 handles a new AuthenticationToken; any other value, such as 1, handles the Throwable
        // of a failed refresh.
        switch (this.$this_trackOrderCompleted) {
            case 0:
                return MainActivityViewModel$refreshToken$1.invoke$lambda$8$11(this.$this_validateBasketInformation, (AuthenticationToken) obj);
            default:
                return MainActivityViewModel$refreshToken$1.invoke$lambda$10$12(this.$this_validateBasketInformation, (Throwable) obj);
        }
    }
}
