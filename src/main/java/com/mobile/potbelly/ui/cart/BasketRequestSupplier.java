/*
 * Packages a view model and a request payload into a zero-argument dw.a_2 callback that, when run,
 * issues one of four basket-related calls, with the kind index deciding both the call and how the
 * two stored fields are cast.
 */
package com.mobile.potbelly.ui.cart;

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.ui.BaseViewModel;

import jz.b1_2;
import jz.q1_2;

public final class BasketRequestSupplier implements dw.a_2 {
    public final BaseViewModel viewModel;
    /**
     * Typed as Object because its real type depends on kind: MenuProductUIModel for 0, q1_2 for 1,
     * b1_2 for 2 and wb.k_2 otherwise.
     */
    public final Object payload;
    public final int kind;
    
    public BasketRequestSupplier(BaseViewModel viewModel, Object payload, int kind) {
        this.viewModel = viewModel;
        this.payload = payload;
        this.kind = kind;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CartViewModel$addUtensilsToBasket$1.requestAddUtensils((CartViewModel) viewModel, (MenuProductUIModel) payload);
            case 1: return SharedBasketViewModel$fetchFavoriteRestaurants$1$1.requestFavoriteRestaurants((SharedBasketViewModel) viewModel, (q1_2) payload);
            case 2: return SharedBasketViewModel$retrieveCartInformation$1.requestCartInformation((SharedBasketViewModel) viewModel, (b1_2) payload);
            default: return SharedBasketViewModel.onBasketLoaded((SharedBasketViewModel) viewModel, (wb.k_2) payload);
        }
    }
}
