/*
 * Adapts two MenuCategoriesViewModel actions that take a BigDecimal into a Kotlin Function1. The
 * caller supplies the amount to invoke(), and the classId fixed at construction decides whether
 * that amount transfers the basket or removes invalid products.
 */
package com.mobile.potbelly.ui.menu.categories;

import app.billing.OrderTimePreference;
import app.checkout2.HandoffMode;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoriesSelectionHandler implements Function1 {
    // Selects which view model action invoke() runs.
    public final int classId;
    public final MenuCategoriesViewModel viewModel;

    public CategoriesSelectionHandler(MenuCategoriesViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Handoff mode, time preference and flag are fixed here. LocalDateTime.now() is
                // read on each call, so the timestamp is the moment invoke() runs, not when the
                // handler was built.
                this.viewModel.transferBasket((BigDecimal) obj, HandoffMode.PICKUP, OrderTimePreference.ASAP, null, false, LocalDateTime.now());
                return Unit.INSTANCE;
            default:
                this.viewModel.removeAllInvalidProducts((BigDecimal) obj);
                return Unit.INSTANCE;
        }
    }
}
