/*
 * Captures a CartViewModel and one CartItemUIModel so a zero-argument dw.a_2 callback can later
 * request duplicating that item, updating its duplicate, or removing it.
 */
package com.mobile.potbelly.ui.cart;

import com.mobile.potbelly.compose.cart.model.CartItemUIModel;

public final class CartItemActionSupplier implements dw.a_2 {
  public final CartViewModel viewModel;
  public final CartItemUIModel item;
  public final int kind;

  public CartItemActionSupplier(CartViewModel viewModel, CartItemUIModel item, int kind) {
    this.viewModel = viewModel;
    this.item = item;
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return CartViewModel$duplicateProduct$1$1.requestDuplicateProduct(viewModel, item);
      case 1:
        return CartViewModel$duplicateProduct$1$2.requestDuplicateProductUpdate(viewModel, item);
      default:
        return CartViewModel$removeItemClicked$1$1.requestRemoveItem(viewModel, item);
    }
  }
}
