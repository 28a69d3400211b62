/*
 * Binds a cart item and its list position to a CartViewModel so a zero-argument callback can
 * report a click on, or removal of, that row.
 */
package com.mobile.potbelly.ui.cart;

import com.mobile.potbelly.compose.cart.model.CartItemUIModel;

public final class CartItemSupplier implements dw.a_2 {
  public final CartViewModel viewModel;
  public final CartItemUIModel item;
  /**
   * Fixed at construction, so the view model receives the index captured when this callback was
   * built, even if the list changes later.
   */
  public final int position;
  public final int kind;

  public CartItemSupplier(CartViewModel viewModel, CartItemUIModel item, int position, int kind) {
    this.viewModel = viewModel;
    this.item = item;
    this.position = position;
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        {
          CartItemUIModel it = item;
          int pos = position;
          return CartViewModel.onCartItemClicked(viewModel, it, pos);
        }
      default:
        {
          CartItemUIModel it = item;
          int pos = position;
          return CartViewModel.onCartItemRemoved(viewModel, it, pos);
        }
    }
  }
}
