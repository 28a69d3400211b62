/*
 * Keeps a LoyaltyCardData with a CartViewModel so that running this zero-argument callback either
 * executes the sale with that card (kind 0) or requests applying the selected reward for it (any
 * other kind).
 */
package com.mobile.potbelly.ui.cart;

import com.mobile.potbelly.compose.cart.LoyaltyCardData;

public final class CartLoyaltySupplier implements dw.a_2 {
  public final CartViewModel viewModel;
  public final LoyaltyCardData loyaltyCard;
  public final int kind;

  public CartLoyaltySupplier(CartViewModel viewModel, LoyaltyCardData card, int kind) {
    this.viewModel = viewModel;
    this.loyaltyCard = card;
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return CartViewModel$executeSale$2.requestExecuteSale(viewModel, loyaltyCard);
      default:
        return CartViewModel$fetchRewardsAndApplySelectedReward$1.requestApplySelectedReward(viewModel, loyaltyCard);
    }
  }
}
