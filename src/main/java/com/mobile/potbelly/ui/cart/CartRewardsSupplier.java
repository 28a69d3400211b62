/*
 * Carries a dw.a_2 continuation with a CartViewModel so both the rewards request and its success
 * handling can be deferred as zero-argument callbacks.
 */
package com.mobile.potbelly.ui.cart;

public final class CartRewardsSupplier implements dw.a_2 {
  public final CartViewModel viewModel;
  public final dw.a_2 continuation;
  public final int kind;

  public CartRewardsSupplier(CartViewModel viewModel, dw.a_2 next, int kind) {
    this.viewModel = viewModel;
    this.continuation = next;
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return CartViewModel$fetchRewards$2$1.requestFetchRewards(viewModel, continuation);
      default:
        return CartViewModel$fetchRewards$2$1.onFetchRewardsSuccess(viewModel, continuation);
    }
  }
}
