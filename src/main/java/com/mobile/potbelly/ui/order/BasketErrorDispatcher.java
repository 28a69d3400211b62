/*
 * Maps a Throwable passed to a Kotlin Function1 onto one of seven BaseBasketViewModel failure
 * handlers, chosen by the classId set at construction. Each handler gets the stored view model
 * first. Ids 0 to 5 select a specific handler, while 6 and every other value, negative ones
 * included, fall to onCustomFieldFailure. The handler's return value becomes invoke()'s result.
 */
package com.mobile.potbelly.ui.order;

import kotlin.jvm.functions.Function1;

public final class BasketErrorDispatcher implements Function1 {
    // Selects which error handler invoke() runs.
    public final int classId;
    public final BaseBasketViewModel viewModel;

    public BasketErrorDispatcher(BaseBasketViewModel baseBasketViewModel, int classId) {
        this.classId = classId;
        this.viewModel = baseBasketViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast before the call, so an argument that is not a Throwable throws
        // ClassCastException; null passes the cast.
        switch (this.classId) {
            case 0:
                return BaseBasketViewModel$addFavoriteToCart$1$1.onFavoriteAddFailure(this.viewModel, (Throwable) obj);
            case 1:
                return BaseBasketViewModel$addRecentToCart$1$1.onRecentAddFailure(this.viewModel, (Throwable) obj);
            case 2:
                return BaseBasketViewModel$createCart$1.handleCreateCartError(this.viewModel, (Throwable) obj);
            case 3:
                return BaseBasketViewModel$createCartFromFavorite$1.handleCreateCartFromFavoriteError(this.viewModel, (Throwable) obj);
            case 4:
                return BaseBasketViewModel$createCartFromOrder$1.handleCreateCartFromOrderError(this.viewModel, (Throwable) obj);
            case 5:
                return BaseBasketViewModel.handleRecreateFailure(this.viewModel, (Throwable) obj);
            default:
                return BaseBasketViewModel.onCustomFieldFailure(this.viewModel, (Throwable) obj);
        }
    }
}
