/*
 * Builds one-argument callbacks that need two captured values besides the argument, serving both
 * CartViewModel and SharedBasketViewModel. The roles of the two stored fields change between
 * kinds, so each branch casts them differently.
 */
package com.mobile.potbelly.ui.cart;

import com.mobile.potbelly.compose.utils.ToastData;

import jz.b1_2;
import jz.q1_2;

import kotlin.jvm.functions.Function1;

public final class CartSharedHandler implements Function1 {
    /**
     * By kind, input holds a String (0), a SharedBasketViewModel (1 and default), a b1_2 (2) or a
     * Throwable (3).
     */
    public final Object input;
    /**
     * Holds a CartViewModel for kinds 0 and 3, a q1_2 for 1, a SharedBasketViewModel for 2 and a
     * wb.k_2 otherwise, so its name fits only some kinds.
     */
    public final Object viewModel;
    public final int kind;

    public CartSharedHandler(int kind, Object input, Object viewModel) {
        this.kind = kind;
        this.input = input;
        this.viewModel = viewModel;
    }

    /**
     * Shortcut for kind 3: stores the error as input so a later ToastData argument can be handled
     * together with it.
     */
    public CartSharedHandler(CartViewModel viewModel, Throwable error) {
        this.kind = 3;
        this.viewModel = viewModel;
        this.input = error;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: return CartViewModel$onClickUseCoins$1.onUseCoinsCodeReceived((String) input, (CartViewModel) viewModel, (String) p);
            case 1: return SharedBasketViewModel$getFavoriteRestaurants$1.fetchFavoriteRestaurantsForAccount((SharedBasketViewModel) input, (q1_2) viewModel, (gc.c_2) p);
            case 2: return SharedBasketViewModel$retrieveCartInformation$1.onRetrieveCartInformationFailure((b1_2) input, (SharedBasketViewModel) viewModel, (Throwable) p);
            case 3: return CartViewModel.onErrorToastShown((CartViewModel) viewModel, (Throwable) input, (ToastData) p);
            default: return SharedBasketViewModel.onBasketLoadFailure((SharedBasketViewModel) input, (wb.k_2) viewModel, (Throwable) p);
        }
    }
}
