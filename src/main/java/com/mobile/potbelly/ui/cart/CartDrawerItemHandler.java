/*
 * Adapts two-argument callbacks from the cart drawer onto a CartViewModel, kind 0 for toggling an
 * upsell product and any other value for selecting a loyalty card at a position.
 */
package com.mobile.potbelly.ui.cart;

import com.mobile.potbelly.compose.cart.LoyaltyCardData;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;

import kotlin.jvm.functions.Function2;

public final class CartDrawerItemHandler implements Function2 {
  public final CartViewModel viewModel;
  public final int kind;

  public CartDrawerItemHandler(CartViewModel viewModel, int kind) {
    this.viewModel = viewModel;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    switch (kind) {
      case 0:
        {
          MenuProductUIModel product = (MenuProductUIModel) p1;
          boolean b = (Boolean) p2;
          return CartDrawerStateConverterKt.onUpsellProductToggled(viewModel, product, b);
        }
      default:
        {
          LoyaltyCardData card = (LoyaltyCardData) p1;
          int pos = (Integer) p2;
          return CartViewModel.onLoyaltyCardSelected(viewModel, card, pos);
        }
    }
  }
}
