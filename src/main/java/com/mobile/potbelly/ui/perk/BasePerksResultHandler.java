/*
 * Routes a single callback value into one of seven BasePerksViewModel handlers, covering reward
 * and sale-config errors, token refresh, result messages and authentication tokens. As a Kotlin
 * Function1 it can be handed directly to asynchronous calls, and the kind given at construction
 * sets both the handler and the cast applied to the value.
 */
package com.mobile.potbelly.ui.perk;

import kotlin.jvm.functions.Function1;

import app.entity.AuthenticationToken;

public final class BasePerksResultHandler implements Function1 {
    // Selects which call invoke() makes.
    public final int kind;
    public final BasePerksViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        // Kinds 2 and 3 take a String, 5 takes an AuthenticationToken, and 0, 1, 4 and the default
        // take a Throwable.
        switch (this.kind) {
            case 0:
                return BasePerksViewModel$fetchRewards$1$1.onError(this.viewModel, (Throwable) obj);
            case 1:
                return BasePerksViewModel$fetchSaleConfig$2.onError(this.viewModel, (Throwable) obj);
            case 2:
                return BasePerksViewModel$refreshToken$1$1.onTokenRefreshed(this.viewModel, (String) obj);
            case 3:
                return BasePerksViewModel.handleResultMessage(this.viewModel, (String) obj);
            case 4:
                return BasePerksViewModel.onRequestError(this.viewModel, (Throwable) obj);
            case 5:
                return BasePerksViewModel.onAuthenticationToken(this.viewModel, (AuthenticationToken) obj);
            default:
                return BasePerksViewModel.onTokenError(this.viewModel, (Throwable) obj);
        }
    }

    public BasePerksResultHandler(BasePerksViewModel basePerksViewModel, int i) {
        this.kind = i;
        this.viewModel = basePerksViewModel;
    }
}
