/*
 * Captures every argument of PaymentUiKt.BottomSheetContent so that the call can be replayed later
 * with only a composer supplied. invoke takes the composer from its first argument and ignores the
 * second. It passes the stored values in the same order the constructor received them.
 */
package app.navigation2;

import app.payment.ui.PaymentUiKt;

import data.ScreenData;

import events.EventFlow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import screen.ScreenHandler;

import sheet.SheetController;

public final class ScreenContent implements Function2 {

    public final h2.q_2 modifier;
    public final SheetController sheetController;
    public final ScreenHandler handler;
    public final RewardSelectionSupplier supplier;
    public final ScreenData data;
    public final dw.a_2 onDismiss;
    public final Function1 onChange;
    public final dw.a_2 onSelect;
    public final Function1 onItemClick;
    public final EventFlow events;
    public final Function1 onValueChange;
    public final Function2 itemContent;
    public final dw.a_2 onRetry;
    public final Function1 onAction;
    public final dw.a_2 onBack;
    public final dw.a_2 onRefresh;
    /**
     * Flag bits for the call; invoke sets their lowest bit before passing them on.
     */
    public final int changed;
    /**
     * Second flag word, passed through K without any bit changes.
     */
    public final int defaults;

    public ScreenContent(h2.q_2 modifier, SheetController sheetController, ScreenHandler handler,
                         RewardSelectionSupplier supplier, ScreenData data, dw.a_2 onDismiss, Function1 onChange,
                         dw.a_2 onSelect, Function1 onItemClick, EventFlow events, Function1 onValueChange,
                         Function2 itemContent, dw.a_2 onRetry, Function1 onAction, dw.a_2 onBack,
                         dw.a_2 onRefresh, int changed, int defaults) {
        this.modifier = modifier;
        this.sheetController = sheetController;
        this.handler = handler;
        this.supplier = supplier;
        this.data = data;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onItemClick = onItemClick;
        this.events = events;
        this.onValueChange = onValueChange;
        this.itemContent = itemContent;
        this.onRetry = onRetry;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        s1.n composer = (s1.n) p1;
        // changed | 1 forces the lowest bit on, so a stored 0 arrives as K(1) and a stored 5 stays
        // K(5).
        int i = s1.z_2.K(changed | 1);
        int i2 = s1.z_2.K(defaults);
        // The argument order must match BottomSheetContent's parameters. Several neighbours share
        // a type, such as the dw.a_2 callbacks onDismiss and onSelect, so a swap would still
        // compile.
        PaymentUiKt.BottomSheetContent(
            modifier,
            sheetController,
            handler,
            supplier,
            data,
            onDismiss,
            onChange,
            onSelect,
            onItemClick,
            events,
            onValueChange,
            itemContent,
            onRetry,
            onAction,
            onBack,
            onRefresh,
            composer,
            i,
            i2
        );
        return nv.a0_2.a;
    }
}
