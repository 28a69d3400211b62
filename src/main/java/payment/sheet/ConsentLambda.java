/*
 * Two composable functions selected by mode and exposed as the FIRST (mode 0) and SECOND (mode 1)
 * singletons. FIRST builds a fixed sample UiState, an ActionModel and six DefaultLambda handlers
 * and passes them all to VerificationScreen. SECOND draws a themed z0_2.j surface whose content is
 * ConsentComposables.previewContentLambda, which wraps FIRST, so invoking SECOND renders FIRST
 * inside it. Both branches call S() instead of building content when the low two bits of the
 * second argument equal 2 and B() returns true.
 */
package payment.sheet;

import cart.LogUtils;
import dw.a_2;
import app.ui2.z0_2;
import h2.q_2;
import kotlin.jvm.functions.Function2;
import lambdas.DefaultLambda;
import nv.a0_2;
import s1.r_2;
import s1.v0_2;
import app.ui.screens.ActionModel;
import screens.CartActions;
import app.ui.screens.CartCallbacks;
import screens.CartCallbacksFactory;
import app.compose.support.ComposeSupportKt;
import texts.ConsentText;
import theme.AppTheme;
import theme.ThemeColors;

public final class ConsentLambda implements Function2 {
    public static final ConsentLambda FIRST;
    public static final ConsentLambda SECOND;
    public final int mode;

    public ConsentLambda(int n) {
        mode = n;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0: {
                s1.n it = (s1.n) p0;
                int i = ((Number) p1).intValue();
                
                // For example i = 6 (binary 110) qualifies while i = 7 does not; only then is B()
                // consulted, and S() replaces the whole content when it returns true.
                if ((i & 3) == 2 && ((r_2) it).B()) {
                    ((r_2) it).S();
                } else {
                    ConsentText consentText = new ConsentText(
                        "By continuing you\u2019ll share your name, email, and phone with [Merchant]"
                    );
                    
                    // Fixed sample values: masked phone and email strings, the consent text above
                    // and true only in the eighth position, with every other flag false and the
                    // remaining references null.
                    UiState uiState = new UiState(
                        false,
                        false,
                        null,
                        false,
                        false,
                        "(\u2022\u2022\u2022) \u2022\u2022\u2022 \u2022\u202255",
                        "email@email.com",
                        true,
                        false,
                        null,
                        consentText,
                        false
                    );
                    
                    // The callbacks come from the factory with the "otp" argument and are paired
                    // with a fresh CartActions in one ActionModel on every non-skipped call.
                    CartCallbacks cartCallbacks = CartCallbacksFactory.create("otp");
                    
                    CartActions cartActions = new CartActions();
                    ActionModel actionModel = new ActionModel(cartCallbacks, cartActions);
                    
                    ((r_2) it).Z(-877972287);
                    
                    // Each of the six handler slots follows the same read-or-create pattern: the
                    // value read is compared by identity with s1.m.a, and only on a match is a new
                    // DefaultLambda(12) created and handed to k0; otherwise the read object is
                    // used as the handler.
                    Object remembered = ((r_2) it).M();
                    v0_2 empty = s1.m.a;
                    if (remembered == empty) {
                        remembered = new DefaultLambda(12);
                        ((r_2) it).k0(remembered);
                    }
                    a_2 labelA = (a_2) remembered;
                    
                    // Slots B to F get their value through LogUtils.applyFlags with a distinct key
                    // each instead of calling M() directly, then apply the same identity check.
                    remembered = LogUtils.applyFlags(-877970911, (r_2) it, false);
                    empty = s1.m.a;
                    if (remembered == empty) {
                        remembered = new DefaultLambda(12);
                        ((r_2) it).k0(remembered);
                    }
                    a_2 labelB = (a_2) remembered;
                    
                    remembered = LogUtils.applyFlags(-877969183, (r_2) it, false);
                    empty = s1.m.a;
                    if (remembered == empty) {
                        remembered = new DefaultLambda(12);
                        ((r_2) it).k0(remembered);
                    }
                    a_2 labelC = (a_2) remembered;
                    
                    remembered = LogUtils.applyFlags(-877967743, (r_2) it, false);
                    empty = s1.m.a;
                    if (remembered == empty) {
                        remembered = new DefaultLambda(12);
                        ((r_2) it).k0(remembered);
                    }
                    a_2 labelD = (a_2) remembered;
                    
                    remembered = LogUtils.applyFlags(-877966335, (r_2) it, false);
                    empty = s1.m.a;
                    if (remembered == empty) {
                        remembered = new DefaultLambda(12);
                        ((r_2) it).k0(remembered);
                    }
                    a_2 labelE = (a_2) remembered;
                    
                    remembered = LogUtils.applyFlags(-877965023, (r_2) it, false);
                    empty = s1.m.a;
                    if (remembered == empty) {
                        remembered = new DefaultLambda(12);
                        ((r_2) it).k0(remembered);
                    }
                    a_2 labelF = (a_2) remembered;
                    
                    ((r_2) it).q(false);
                    
                    // The six handlers go to VerificationScreen in creation order A to F, with the
                    // composer and a fixed flag constant last.
                    ComposeSupportKt.VerificationScreen(
                        uiState,
                        actionModel,
                        labelA,
                        labelB,
                        labelC,
                        labelD,
                        labelE,
                        labelF,
                        it,
                        14380480
                    );
                }

                return a0_2.a;
            }
            default: {
                s1.n it = (s1.n) p0;
                int i = ((Number) p1).intValue();
                
                if ((i & 3) == 2 && ((r_2) it).B()) {
                    ((r_2) it).S();
                } else {
                    // Uses the same 24-unit shape as DimmedSheetContent and takes the background
                    // from ThemeColors read through k(AppTheme.colorsLocal) between Z and
                    // q(false).
                    q_2 modifier = l0.d_2.x(h2.n.b, 16.0f);
                    t0.f_2 shape = t0.g_2.a(24);
                    
                    ((r_2) it).Z(-443512897);
                    ThemeColors colors = (ThemeColors) ((r_2) it).k(AppTheme.colorsLocal);
                    ((r_2) it).q(false);
                    
                    // Content is the shared previewContentLambda wrapper rather than a new one, so
                    // this surface always shows the FIRST sample screen.
                    z0_2.j(
                        modifier,
                        shape,
                        colors.background,
                        0L,
                        null,
                        0.0f,
                        ConsentComposables.previewContentLambda,
                        it,
                        1572870,
                        56
                    );
                }

                return a0_2.a;
            }
        }
    }

    static {
        // SECOND's mode 1 is handled by the default branch, so any non-zero mode would behave the
        // same.
        ConsentLambda first = new ConsentLambda(0);
        FIRST = first;
        
        ConsentLambda second = new ConsentLambda(1);
        SECOND = second;
    }
}
