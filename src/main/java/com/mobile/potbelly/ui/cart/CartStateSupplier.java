/*
 * Supplies CartViewModel's emptyAction for kind 0 and emptyCallback for any other kind, without
 * capturing a view model.
 */
package com.mobile.potbelly.ui.cart;

public final class CartStateSupplier implements dw.a_2 {
  public final int kind;

  public CartStateSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return CartViewModel.emptyAction();
      default:
        return CartViewModel.emptyCallback();
    }
  }
}
