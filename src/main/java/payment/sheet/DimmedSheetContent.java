/*
 * Renders the verification screen inside a dimmed, themed sheet through three modes that construct
 * one another. The default mode sets the hosting window's dim amount and calls AppTheme.applyTheme
 * with a mode 1 copy; mode 1 draws a z0_2.j surface whose content is a mode 0 copy; mode 0 calls
 * VerificationScreen with the stored UiState, ActionModel and six handlers. Each copy receives the
 * same stored fields, and every mode first checks the low two bits of the second argument and B()
 * to decide whether to call S() instead.
 */
package payment.sheet;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import dw.a_2;

import app.ui2.z0_2;

import h2.q_2;

import j4.x_2;

import kotlin.jvm.functions.Function2;

import nv.a0_2;

import s1.r_2;

import app.ui.screens.ActionModel;

import app.compose.support.ComposeSupportKt;

import theme.AppTheme;
import theme.ThemeColors;

public final class DimmedSheetContent implements Function2 {
    public final int mode;
    public final UiState config;
    public final ActionModel otpState;
    public final a_2 labelA;
    public final a_2 labelB;
    public final a_2 labelC;
    public final a_2 labelD;
    public final a_2 labelE;
    public final a_2 labelF;

    public DimmedSheetContent(
            UiState config,
            ActionModel otpState,
            a_2 labelA,
            a_2 labelB,
            a_2 labelC,
            a_2 labelD,
            a_2 labelE,
            a_2 labelF,
            int mode) {
        this.mode = mode;
        this.config = config;
        this.otpState = otpState;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0: {
                s1.n composer = (s1.n) p0;
                int changed = ((Number) p1).intValue();

                if ((changed & 3) == 2 && ((r_2) composer).B()) {
                    ((r_2) composer).S();
                } else {
                    // The flag value 64 is fixed here rather than derived from the incoming
                    // argument.
                    ComposeSupportKt.VerificationScreen(config, otpState, labelA, labelB, labelC, labelD, labelE, labelF, composer, 64);
                }

                return a0_2.a;
            }

            case 1: {
                s1.n composer = (s1.n) p0;
                int changed = ((Number) p1).intValue();

                if ((changed & 3) == 2 && ((r_2) composer).B()) {
                    ((r_2) composer).S();
                } else {
                    // Builds a modifier from h2.n.b with 360 and a 24-unit shape; the background
                    // comes from ThemeColors read through k(AppTheme.colorsLocal).
                    q_2 modifier = androidx.compose.foundation.layout.b_2.p(h2.n.b, 360);
                    t0.f_2 shape = t0.g_2.a(24);
                    ((r_2) composer).Z(-443512897);
                    ThemeColors colors = (ThemeColors) ((r_2) composer).k(AppTheme.colorsLocal);
                    ((r_2) composer).q(false);
                    // The nested mode 0 copy, wrapped by a2.q_2.c under its own key, becomes the
                    // surface content, so this surface hosts the verification screen.
                    z0_2.j(
                        modifier,
                        shape,
                        colors.background,
                        0L,
                        null,
                        0.0f,
                        a2.q_2.c(-1889927712, new DimmedSheetContent(config, otpState, labelA, labelB, labelC, labelD, labelE, labelF, 0), composer),
                        composer, 1572870, 56);
                }

                return a0_2.a;
            }

            default: {
                s1.n composer = (s1.n) p0;
                int changed = ((Number) p1).intValue();

                if ((changed & 3) == 2 && ((r_2) composer).B()) {
                    ((r_2) composer).S();
                } else {
                    // When f0.p_2.m(composer) returns true the dim is 0.3, otherwise 0.8.
                    float dimAmount = f0.p_2.m(composer) ? 0.3f : 0.8f;

                    // The parent of the View read through k is used only when it is a j4.x_2; any
                    // other parent, a null parent or a null window skips the dim step without
                    // failing.
                    ViewParent parent = ((View) ((r_2) composer).k(AndroidCompositionLocals_androidKt.f)).getParent();
                    x_2 host = parent instanceof x_2 ? (x_2) parent : null;
                    if (host != null) {
                        Window window = host.getWindow_2();
                        if (window != null) {
                            // Android dims whatever lies behind the window by this fraction, where
                            // 0 means none and 1 means fully dark.
                            window.setDimAmount(dimAmount);
                        }
                    }

                    // Theming wraps the mode 1 copy, so the surface and the verification screen
                    // render inside the applyTheme call, whose first argument is null.
                    AppTheme.applyTheme(null, a2.q_2.c(-160103524, new DimmedSheetContent(config, otpState, labelA, labelB, labelC, labelD, labelE, labelF, 1), composer), composer, 48);
                }

                return a0_2.a;
            }
        }
    }
}
