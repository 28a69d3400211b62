/*
 * Adapts three two-argument composable calls to one Function2. invoke casts its first argument to
 * a Composer and unboxes the second as an int. It then picks a target by selector and passes the
 * captured element, index and changed flags through unchanged. Selector 0 draws a menu category
 * tab from pager state, 1 a coin history row from a transaction, and any other value a receipt
 * item row from an order product.
 */
package com.mobile.potbelly.compose.menu;

import com.mobile.potbelly.compose.profile.history.CoinsHistoryScreenKt;
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenKt;

import app.entity.OrderStatusProduct;
import app.entity.UserTransaction;

import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class MenuComposeLambda2 implements Function2 {
    // Picks which composable invoke calls.
    public final int selector;
    /**
     * Its runtime type must match the selector's branch, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object el;
    public final int $index;
    public final int $changed;

    /**
     * Argument order differs from field order because the last int becomes the selector, so new
     * MenuComposeLambda2(state, 3, 0, 0) captures index 3 and targets the category tab.
     */
    public MenuComposeLambda2(Object obj, int i, int i1, int i2) {
        this.selector = i2;
        this.el = obj;
        this.$index = i;
        this.$changed = i1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (selector) {
            case 0:
                {
                    MenuPagerScreenState state = (MenuPagerScreenState) this.el;
                    Composer composer = (Composer) p0;
                    int intValue = ((Integer) p1).intValue();
                    return MenuPagerScreenKt.menuCategoryTabsContent$lambda$32(state, this.$index, this.$changed, composer, intValue);
                }
            case 1:
                {
                    UserTransaction transaction = (UserTransaction) this.el;
                    Composer composer = (Composer) p0;
                    int intValue = ((Integer) p1).intValue();
                    return CoinsHistoryScreenKt.coinHistoryRowContent$lambda$38(transaction, this.$index, this.$changed, composer, intValue);
                }
            default:
                {
                    OrderStatusProduct product = (OrderStatusProduct) this.el;
                    Composer composer = (Composer) p0;
                    int intValue = ((Integer) p1).intValue();
                    return ReceiptScreenKt.receiptItemRow$lambda$16$lambda$15(product, this.$index, this.$changed, composer, intValue);
                }
        }
    }
}
