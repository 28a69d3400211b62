/*
 * Forwards a screen's state and callbacks to MainContent and adds two callbacks that it builds and
 * keeps in the composer. One callback updates the overlay state and the other hides the sheet. The
 * overlay state's current value is read on every run, so MainContent always gets the latest
 * overlay. ScreenContent2 creates this body for its main bottom sheet and passes in the overlay
 * sheet and overlay state that it also uses for the second sheet.
 */
package app.navigation2;

import app.compose.StateUpdater;

import content.MainContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.NavigationState;

import s1.v0_2;
import s1.z0_2;

import screen.ScreenHandler;

import sheet.HideSheetLambda;
import sheet.SheetController;

public final class ScreenBody implements Function2 {

    public final h2.q_2 modifier;
    public final NavigationState content;
    public final RewardSelectionSupplier supplier;
    public final SheetController sheetController;
    public final Function1 onChange;
    public final Function2 itemContent;
    public final Function1 onSelect;
    public final dw.a_2 onBack;
    public final dw.a_2 onRetry;
    public final Function1 onItemClick;
    public final dw.a_2 onRefresh;
    public final dw.a_2 onAction;
    public final ScreenHandler handler;
    public final z0_2 overlayState;

    public ScreenBody(h2.q_2 modifier, NavigationState content, RewardSelectionSupplier supplier,
                      SheetController sheetController, Function1 onChange, Function2 itemContent,
                      Function1 onSelect, dw.a_2 onBack, dw.a_2 onRetry, Function1 onItemClick,
                      dw.a_2 onRefresh, dw.a_2 onAction, ScreenHandler handler, z0_2 overlayState) {
        this.modifier = modifier;
        this.content = content;
        this.supplier = supplier;
        this.sheetController = sheetController;
        this.onChange = onChange;
        this.itemContent = itemContent;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.onRefresh = onRefresh;
        this.onAction = onAction;
        this.handler = handler;
        this.overlayState = overlayState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        s1.n composer = (s1.n) o;
        s1.r_2 composerImpl;
        // When the low two bits of the flags are 2 and B() is true, the body calls S() and builds
        // nothing; otherwise the content is built.
        if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (s1.r_2) composer).B()) {
            composerImpl.S();
        } else {
            z0_2 state = overlayState;
            dw.o_2 value = (dw.o_2) state.getValue();
            s1.r_2 current = (s1.r_2) composer;
            current.Z(-645239907);
            // The StateUpdater is created only when the slot read by M() holds the marker s1.m.a,
            // and is then stored with k0, so later runs reuse the same instance.
            Object object = current.M();
            v0_2 empty = s1.m.a;
            if (object == empty) {
                object = new StateUpdater(state, 10);
                current.k0(object);
            }
            Function1 function1 = (Function1) object;
            current.q(false);
            current.Z(-645235667);

            SheetController sheet = this.sheetController;
            // Unlike the updater, the hide callback is also rebuilt whenever i(sheet) returns
            // true. Each rebuild wraps the sheet controller passed in at that time.
            boolean changed = current.i(sheet);
            Object object1 = current.M();
            if (changed || object1 == empty) {
                object1 = new HideSheetLambda(sheet, null, 2);
                current.k0(object1);
            }
            Function1 function12 = (Function1) object1;
            current.q(false);

            ScreenHandler handler = this.handler;
            // Passes the modifier, state, supplier and overlay value first, then the two kept
            // callbacks, then the stored callbacks and the handler.
            MainContentKt.MainContent(modifier, content, supplier, value, function1, function12, onChange, itemContent,
                    onSelect, onBack, onRetry, onItemClick, onRefresh, onAction, handler, current, 25088);
        }
        return nv.a0_2.a;
    }
}
