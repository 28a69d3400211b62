/*
 * Provides one-argument mapping callbacks for cart, upsell and shared-basket code, with kind alone
 * choosing among ten static targets that turn an error, product, category, Boolean or response
 * into another value. No view model is captured, so instances with equal kinds behave the same.
 */
package com.mobile.potbelly.ui.cart;

import com.mobile.potbelly.compose.menu.model.CategoryUIModel;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;

import app.catalog.s_2;

import kotlin.jvm.functions.Function1;

import app.checkout2.e0_2;

public final class UpsellMapper implements Function1 {
    /**
     * 0 to 8 are explicit; any other value maps a gc.n with mapOrderResult.
     */
    public final int kind;
    
    public UpsellMapper(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: return CartViewModel$onClickUseCoins$1$1$1$1.onUseCoinsError((Throwable) p);
            case 1: return BaseUpsellViewModel.productKey((MenuProductUIModel) p);
            case 2: return BaseUpsellViewModel.isProductAvailable((MenuProductUIModel) p);
            case 3: return BaseUpsellViewModel.categoryProducts((CategoryUIModel) p);
            case 4: return CartDrawerStateConverterKt.categoryTitle((CategoryUIModel) p);
            case 5: return CartDrawerStateConverterKt.categoryProducts((CategoryUIModel) p);
            case 6: return CartViewModel.onUseCoinsResult((Boolean) p);
            case 7: return SharedBasketViewModel.mapFetchResult((s_2) p);
            case 8: return SharedBasketViewModel.mapBasketResponse((e0_2) p);
            default: return SharedBasketViewModel.mapOrderResult((gc.n) p);
        }
    }
}
