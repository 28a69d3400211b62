/*
 * Turns a CartViewModel into a one-argument callback that either runs a step after rewards are
 * fetched or handles an entered promo code.
 */
package com.mobile.potbelly.ui.cart;

import kotlin.jvm.functions.Function1;

public final class CartResultHandler implements Function1 {
  public final CartViewModel viewModel;
  public final int kind;

  public CartResultHandler(CartViewModel viewModel, int kind) {
    this.viewModel = viewModel;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object p) {
    switch (kind) {
      case 0:
        return CartViewModel.runAfterRewardsFetch(viewModel, (dw.a_2) p);
      default:
        return CartViewModel.onPromoCodeEntered(viewModel, (String) p);
    }
  }
}
