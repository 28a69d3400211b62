/*
 * One Function2 class serving four composable bodies, chosen by the kind given to the constructor.
 * Every body first runs the same skip check on changed. Kind 0 then draws nothing. Kind 1 passes a
 * resource-based image and string to f2_2.a. Kinds 2 and 3 render PaymentSheetUiKt.StateContent
 * for a polling UI state that is Active or Failed, with a dismiss callback cached in the
 * composer's slot.
 */
package app.ui.screens2;

import app.compose2.PaymentSheetUiKt;

import app.ui2.f2_2;

import kotlin.jvm.functions.Function2;

import nv.Unit;

import s1.Composer;
import s1.ComposerImpl;
import s1.v0_2;

public final class ComposableLambda implements Function2 {

    /**
     * Shared instances for kinds 0 to 3. Styles wraps each of them.
     */
    public static final ComposableLambda LAMBDA_2 = new ComposableLambda(0);
    public static final ComposableLambda LAMBDA_3 = new ComposableLambda(1);
    public static final ComposableLambda LAMBDA_5 = new ComposableLambda(2);
    public static final ComposableLambda LAMBDA_6 = new ComposableLambda(3);
    public final int kind;

    public ComposableLambda(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int kind = this.kind;
        // Marker compared against what M() returns to decide whether a new callback must be made.
        v0_2 empty = s1.m.a;
        Unit result = Unit.a;

        switch (kind) {

            case 0: {
                Composer composer = (Composer) composerObject;
                // The low two bits of changed must equal 2: changed 6 (binary 110) gives 2 and can
                // skip, while 5 gives 1 and falls through. Here both paths return without drawing.
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.B()) {
                        impl.S();
                    }
                }
                return result;
            }

            case 1: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.B()) {
                        impl.S();
                        return result;
                    }
                }
                // Reached when the bits differ from 2 or B() returns false.
                f2_2.a(k0.a_2.T(2131231321, composer, 0), k5.e_2.T(composer, 2132018431), null, 0L, composer, 0, 12);
                return result;
            }

            case 2: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.B()) {
                        impl.S();
                        return result;
                    }
                }
                dz.n companion = dz.a_2.b;
                // Kinds 2 and 3 build the same 83-second duration and pass the same resource id.
                // Only the PollingState differs.
                long duration = j10.c_2.X(83, dz.c_2.SECONDS);
                PollingState state = PollingState.Active;
                PollingUiState uiState = new PollingUiState(duration, 2132018742, state, false);
                ComposerImpl impl = (ComposerImpl) composer;
                impl.Z(-1701798424);
                Object onDismiss = impl.M();
                // A new ee.c_2 of kind 12 is made only when M() returns the empty marker.
                // Otherwise the object M() returned is reused.
                if (onDismiss == empty) {
                    onDismiss = new ee.c_2(12);
                    impl.k0(onDismiss);
                }
                dw.a_2 dismissAction = (dw.a_2) onDismiss;
                impl.q(false);
                PaymentSheetUiKt.StateContent(uiState, dismissAction, null, impl, 48, 4);
                return result;
            }

            // Covers kind 3 and any other int. The public constructor accepts any value, but the
            // static fields only use 0 to 3.
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.B()) {
                        impl.S();
                        return result;
                    }
                }
                dz.n companion = dz.a_2.b;
                long duration = j10.c_2.X(83, dz.c_2.SECONDS);
                PollingState state = PollingState.Failed;
                PollingUiState uiState = new PollingUiState(duration, 2132018742, state, false);
                ComposerImpl impl = (ComposerImpl) composer;
                impl.Z(1313320842);
                Object onDismiss = impl.M();
                if (onDismiss == empty) {
                    onDismiss = new ee.c_2(12);
                    impl.k0(onDismiss);
                }
                dw.a_2 dismissAction = (dw.a_2) onDismiss;
                impl.q(false);
                PaymentSheetUiKt.StateContent(uiState, dismissAction, null, impl, 48, 4);
                return result;
            }
        }
    }
}
