/*
 * Builds one of two screen layouts, chosen by the constructor used. Kind 1 calls g1.z0_2.j with
 * the modifier, the extended background color and a ScaffoldContent body. Kind 0 shows the main
 * bottom sheet with a ScreenBody. While the overlay state holds a non-null value, it also shows a
 * second bottom sheet with OverlayContent, whose dismiss callback is kept in the composer and
 * works on the same state. The untyped fields primary, secondary, auxiliary and onAction carry
 * different types per kind and are cast back in invoke.
 */
package app.navigation2;

import app.compose.StateActionCallback;

import dialog.BottomSheetKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import navigation.NavigationState;

import s1.z0_2;

import screen.ScreenHandler;

import sheet.SheetController;

import ui.theme.AppThemeKt;
import ui.theme.ExtendedColors;

public final class ScreenContent2 implements Function2 {

    /**
     * Either 0 or 1, set only by the constructors; kind 1 is handled by the default branch.
     */
    public final int kind;
    public final h2.q_2 modifier;
    /**
     * Kind 0 stores the main sheet controller here; kind 1 stores the overlay value of type
     * dw.o_2.
     */
    public final Object primary;
    /**
     * Kind 0 stores the overlay sheet controller here; kind 1 stores the coroutine scope.
     */
    public final Object secondary;
    public final Function1 onChange;
    public final NavigationState content;
    public final Function1 onSelect;
    public final RewardSelectionSupplier supplier;
    public final dw.a_2 onDismiss;
    public final dw.a_2 onBack;
    public final dw.a_2 onRetry;
    public final Function2 itemContent;
    public final Function1 onItemClick;
    /**
     * Declared as nv.e_2 so it can hold either the dw.a_2 action of kind 0 or the Function1 action
     * of kind 1.
     */
    public final nv.e_2 onAction;
    /**
     * Kind 0 stores the overlay state read in invoke here; kind 1 stores an extra Function1 for
     * ScaffoldContent.
     */
    public final Object auxiliary;
    public final dw.a_2 onRefresh;
    public final ScreenHandler handler;

    public ScreenContent2(h2.q_2 modifier, dw.o_2 overlay, CoroutineScope scope, Function1 onChange,
                          NavigationState content, Function1 onSelect, RewardSelectionSupplier supplier,
                          dw.a_2 onDismiss, dw.a_2 onBack, dw.a_2 onRetry, Function2 itemContent,
                          Function1 onItemClick, Function1 onAction, Function1 auxiliary, dw.a_2 onRefresh,
                          ScreenHandler handler) {
        kind = 1;
        this.modifier = modifier;
        this.primary = overlay;
        this.secondary = scope;
        this.onChange = onChange;
        this.content = content;
        this.onSelect = onSelect;
        this.supplier = supplier;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.itemContent = itemContent;
        this.onItemClick = onItemClick;
        this.onAction = onAction;
        this.auxiliary = auxiliary;
        this.onRefresh = onRefresh;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
            {
                s1.n composer = (s1.n) p1;
                int changed = ((Number) p2).intValue();
                z0_2 overlayState = (z0_2) auxiliary;
                s1.r_2 composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (s1.r_2) composer).B()) {
                    composerImpl.S();
                } else {
                    SheetController sheet = (SheetController) primary;
                    float padding = 24;
                    // The overlay sheet controller becomes ScreenBody's sheet controller, so the
                    // hide callback that ScreenBody keeps acts on the overlay sheet, not the main
                    // one.
                    SheetController overlaySheet = (SheetController) secondary;
                    dw.a_2 action = (dw.a_2) onAction;
                    a2.i_2 body = a2.q_2.c(-585057695, new ScreenBody(modifier, content, supplier, overlaySheet, onChange,
                            itemContent, onSelect, onBack, onRetry, onItemClick, onRefresh, action, handler, overlayState), composer);
                    // Both sheets use padding 24; the main sheet receives the stored onDismiss.
                    BottomSheetKt.BottomSheet(sheet, null, padding, onDismiss, body, composer, 24968, 2);
                    // Reading the state after the main sheet decides whether the overlay sheet is
                    // drawn; null means only the main sheet appears.
                    dw.o_2 value = (dw.o_2) overlayState.getValue();
                    if (value != null) {
                        SheetController overlaySheet2 = (SheetController) secondary;
                        s1.r_2 current = (s1.r_2) composer;
                        current.Z(-645216949);
                        Object object = current.M();
                        if (object == s1.m.a) {
                            // Created only when the slot holds the marker and then stored with k0;
                            // it is built over the same overlay state that gates this block.
                            object = new StateActionCallback(overlayState, 18);
                            current.k0(object);
                        }
                        dw.a_2 dismiss = (dw.a_2) object;
                        current.q(false);
                        BottomSheetKt.BottomSheet(overlaySheet2, null, padding, dismiss,
                                a2.q_2.c(1590282394, new OverlayContent(1, value), current), current, 28040, 2);
                    }
                }
                return nv.a0_2.a;
            }
            default:
            {
                s1.n composer = (s1.n) p1;
                s1.r_2 composerImpl;
                if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (s1.r_2) composer).B()) {
                    composerImpl.S();
                } else {
                    s1.r_2 current = (s1.r_2) composer;
                    current.Z(-443512897);
                    // The background color comes from the extended colors in the current
                    // composition and is read on every run.
                    ExtendedColors colors = (ExtendedColors) current.k(AppThemeKt.LocalExtendedColors);
                    current.q(false);
                    long background = colors.background;
                    dw.o_2 overlay = (dw.o_2) primary;
                    CoroutineScope scope = (CoroutineScope) secondary;
                    Function1 action = (Function1) onAction;
                    Function1 extra = (Function1) auxiliary;
                    a2.i_2 body = a2.q_2.c(1908841358, new ScaffoldContent(overlay, scope, onChange, content, onSelect,
                            supplier, onDismiss, onBack, onRetry, itemContent, onItemClick, action, extra, onRefresh, handler),
                            composer);
                    g1.z0_2.j(modifier, null, background, 0L, null, 0.0F, body, composer, 1572864, 58);
                }
                return nv.a0_2.a;
            }
        }
    }

    /**
     * Unlike the kind-1 constructor, this one takes two sheet controllers and the overlay state,
     * stored in primary, secondary and auxiliary.
     */
    public ScreenContent2(SheetController sheetController, dw.a_2 onDismiss, h2.q_2 modifier, NavigationState content,
                          RewardSelectionSupplier supplier, SheetController overlaySheet, Function1 onChange,
                          Function2 itemContent, Function1 onSelect, dw.a_2 onBack, dw.a_2 onRetry,
                          Function1 onItemClick, dw.a_2 onRefresh, dw.a_2 onAction, ScreenHandler handler,
                          z0_2 overlayState) {
        kind = 0;
        this.primary = sheetController;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.content = content;
        this.supplier = supplier;
        this.secondary = overlaySheet;
        this.onChange = onChange;
        this.itemContent = itemContent;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.onRefresh = onRefresh;
        this.onAction = onAction;
        this.handler = handler;
        this.auxiliary = overlayState;
    }
}
