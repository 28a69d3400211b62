/*
 * Defers a CartViewModel call that takes a stored String, used as the promo code when applying or
 * confirming a promo and also passed to the use-coins request.
 */
package com.mobile.potbelly.ui.cart;

public final class CartPromoSupplier implements dw.a_2 {
  public final CartViewModel viewModel;
  public final String promoCode;
  public final int kind;

  public CartPromoSupplier(CartViewModel viewModel, String promoCode, int kind) {
    this.viewModel = viewModel;
    this.promoCode = promoCode;
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return CartViewModel$applyPromoCode$1$1.requestApplyPromoCode(viewModel, promoCode);
      case 1:
        return CartViewModel$onClickUseCoins$1$1$1$1.requestUseCoins(viewModel, promoCode);
      default:
        return CartViewModel.onPromoCodeApplied(viewModel, promoCode);
    }
  }
}
