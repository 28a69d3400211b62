/*
 * Composable bodies for the polling activity, selected by kind. Any non-zero kind wraps a new kind
 * 0 PollingScreen in AppTheme.Theme. Kind 0 takes the view model's uiState through qb.g_2.H. From
 * it, it derives a screen state, a back callback and an effect keyed on the polling state. It then
 * shows PollingContent in a ComposeUiHelper.Container. Each callback is cached in the composer's
 * slot and remade only when its keys report true or the slot is empty.
 */
package app.ui.screens2;

import androidx.lifecycle.b1_2;

import app.compose.StateObserverLambda;
import app.compose2.ComposeUiHelper;
import app.di3.PollingContent;
import app.lambdas.MultiArgCall;
import app.ui.compose.AppTheme;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nv.Unit;

import s1.Composer;
import s1.ComposerImpl;
import s1.v0_2;
import s1.w2_2;
import s1.z_2;

public final class PollingScreen implements Function2 {

    /**
     * 0 builds the polling UI, and any other value wraps kind 0 in the theme.
     */
    public final int kind;
    public final PollingActivity activity;

    public PollingScreen(PollingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ComposerImpl skipping;
                // Skip test: changed with low bits 2 (for example 6) and B() true ends the body
                // after S(). Otherwise the whole UI is built.
                if ((((Number) changed).intValue() & 3) == 2 && (skipping = (ComposerImpl) composer).B()) {
                    skipping.S();
                } else {
                    PollingActivity activity = this.activity;
                    // The value behind activity.d is cast to PollingViewModel. The w2_2 returned
                    // here is what every later block captures and is keyed on.
                    w2_2 uiState = qb.g_2.H(((PollingViewModel) activity.d.getValue()).uiState, composer, 0);
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.Z(1911404763);
                    boolean stateChanged = impl.g(uiState);
                    Object observer = impl.M();
                    v0_2 empty = s1.m.a;
                    // A StateObserverLambda of kind 14 over uiState is made when g(uiState) is
                    // true or M() gives the empty marker. Otherwise the cached one is kept.
                    if (stateChanged || observer == empty) {
                        observer = new StateObserverLambda(uiState, 14);
                        impl.k0(observer);
                    }
                    Function1 stateObserver = (Function1) observer;
                    impl.q(false);
                    hu.l_2 screenState = p8.u_2.b0(stateObserver, impl, 1);
                    impl.Z(1911415788);
                    // Uses | instead of ||, so g and i are both called every time and the sequence
                    // of calls on impl stays the same whichever returns true.
                    boolean backChanged = impl.g(uiState) | impl.i(activity);
                    Object onBack = impl.M();
                    if (backChanged || onBack == empty) {
                        onBack = new MultiArgCall(27, activity, uiState);
                        impl.k0(onBack);
                    }
                    dw.a_2 backAction = (dw.a_2) onBack;
                    impl.q(false);
                    az.f_2.b(true, backAction, 6, impl, 0);
                    // The current value is read once per pass. Only its state field goes to z_2.i
                    // with the effect block.
                    PollingState state = ((PollingUiState) uiState.getValue()).state;
                    impl.Z(1911426036);
                    // The effect captures activity, screen state and uiState, so all three are
                    // checked, again without short-circuiting.
                    boolean effectChanged = impl.g(uiState) | impl.i(activity) | impl.i(screenState);
                    Object effect = impl.M();
                    if (effectChanged || effect == empty) {
                        effect = new b1_2(activity, screenState, uiState, null, 19);
                        impl.k0(effect);
                    }
                    Function2 effectBlock = (Function2) effect;
                    impl.q(false);
                    z_2.i(state, effectBlock, impl);
                    impl.Z(1911437215);
                    // The dismiss callback has no keys. Unlike the blocks above, only an empty
                    // slot makes a new one.
                    Object onDismiss = impl.M();
                    if (onDismiss == empty) {
                        onDismiss = new ee.c_2(12);
                        impl.k0(onDismiss);
                    }
                    dw.a_2 dismissAction = (dw.a_2) onDismiss;
                    impl.q(false);
                    ComposeUiHelper.Container(
                            screenState,
                            null,
                            0.0F, dismissAction,
                            a2.q_2.c(
                                    980217339,
                                    new PollingContent(4, activity, uiState), impl), impl, 27656, 6);
                }
                return Unit.a;
            }
            // Every non-zero kind lands here. The theme content is a fresh kind 0 screen for the
            // same activity, so the UI is drawn inside the theme.
            default: {
                Composer composer = (Composer) composerObject;
                ComposerImpl skipping;
                if ((((Number) changed).intValue() & 3) == 2 && (skipping = (ComposerImpl) composer).B()) {
                    skipping.S();
                } else {
                    AppTheme.Theme(
                            null, null, null, null, null, null, null,
                            a2.q_2.c(1785583267, new PollingScreen(this.activity, 0), composer),
                            composer,
                            12582912, 127);
                }
                return Unit.a;
            }
        }
    }
}
