/*
 * Wraps one captured target of varying type into a one-argument callback used by the upsell and
 * shared-basket code: a quick-add failure handler, two product checks, or a callback run on an s_2
 * result.
 */
package com.mobile.potbelly.ui.cart;

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;

import app.catalog.s_2;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class CartUpsellHandler implements Function1 {
  /**
   * Its type follows kind: BaseUpsellViewModel for 0, a String for 1, a Set for 2 and a dw.a_2
   * otherwise.
   */
  public final Object target;
  public final int kind;

  public CartUpsellHandler(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object p) {
    switch (kind) {
      case 0:
        return BaseUpsellViewModel$addQuickAddProduct$1$1.onQuickAddFailure((BaseUpsellViewModel) target, (Throwable) p);
      case 1:
        return BaseUpsellViewModel.matchesProductId((String) target, (MenuProductUIModel) p);
      case 2:
        return BaseUpsellViewModel.isProductInSet((Set) target, (MenuProductUIModel) p);
      default:
        return SharedBasketViewModel.runCallbackOnResult((dw.a_2) target, (s_2) p);
    }
  }
}
