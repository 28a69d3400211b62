/*
 * Defers a basket follow-up that needs a view model, a payload and a boolean flag, running it when
 * the zero-argument dw.a_2 invoke is called. The general constructor takes an explicit kind, while
 * the second fixes kind 1 and stores a Function1 callback as the payload for the recent-orders
 * path.
 */
package com.mobile.potbelly.ui.cart;

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.ui.BaseViewModel;

import kotlin.jvm.functions.Function1;

public final class CartBasketAction implements dw.a_2 {
  public final BaseViewModel viewModel;
  public final Object payload;
  /**
   * Passed unchanged as the boolean argument of whichever routine kind selects.
   */
  public final boolean enabled;
  public final int kind;

  public CartBasketAction(BaseViewModel viewModel, Object payload, boolean flag, int kind) {
    this.viewModel = viewModel;
    this.payload = payload;
    this.enabled = flag;
    this.kind = kind;
  }

  /**
   * Equivalent to the general constructor with kind 1, but its parameter types ensure the casts in
   * that branch succeed.
   */
  public CartBasketAction(SharedBasketViewModel viewModel, boolean flag, Function1 callback) {
    this.kind = 1;
    this.viewModel = viewModel;
    this.enabled = flag;
    this.payload = callback;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return BaseUpsellViewModel$addQuickAddProduct$1$1.onQuickAddSuccess((BaseUpsellViewModel) viewModel, (MenuProductUIModel) payload, enabled);
      case 1:
        {
          SharedBasketViewModel svm = (SharedBasketViewModel) viewModel;
          Function1 cb = (Function1) payload;
          return SharedBasketViewModel$fetchRecentOrders$2.onRecentOrdersFetched(svm, enabled, cb);
        }
      default:
        return SharedBasketViewModel$fetchRestaurantMenu$1.onRestaurantMenuFetched((SharedBasketViewModel) viewModel, (yl.c_2) payload, enabled);
    }
  }
}
