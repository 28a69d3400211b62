/*
 * Renders a full-width link button with a fixed test tag, a rounded shape from the button tokens,
 * zero elevation and app colors. Mode 0 draws the button itself. Any other mode wraps a fresh
 * mode-0 instance in AppTheme, so the themed path always ends in the mode-0 branch. The callback,
 * enabled state and label are shared by both modes and reach the button unchanged.
 */
package app.navigation2;

import app.compose.LinkButtonLabel;

import app.payment.ui.PaymentUiKt;

import app.ui.util.UiHelpers;

import config.DisplayMode;

import app.ui2.c1_2;
import app.ui2.d1_2;
import app.ui2.h1;
import app.ui2.x0_2;
import app.ui2.y0_2;
import app.ui2.z0_2;

import kotlin.jvm.functions.Function2;

import l0.o1_2;

import label.ButtonLabel;

import tokens.Tokens;

import ui.theme.AppColors;
import ui.theme.AppThemeKt;

public final class LinkButtonContent implements Function2 {

    public final int flags;
    public final dw.a_2 callback;
    public final boolean enabled;
    public final ButtonLabel label;

    /**
     * Both branches store the same three values, so the mode only changes what invoke draws.
     */
    public LinkButtonContent(dw.a_2 callback, boolean enabled, ButtonLabel label, int mode) {
        this.flags = mode;
        switch (mode) {
            case 1:
            {
                DisplayMode displayMode = DisplayMode.DEFAULT;
                this.callback = callback;
                this.enabled = enabled;
                this.label = label;
                return;
            }
            default:
            {
                DisplayMode displayMode = DisplayMode.DEFAULT;
                this.callback = callback;
                this.enabled = enabled;
                this.label = label;
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = flags;
        nv.a0_2 unit = nv.a0_2.a;
        ButtonLabel label = this.label;
        switch (mode) {
            case 0:
            {
                s1.n composer = (s1.n) p1;
                int changed = ((Number) p2).intValue();
                DisplayMode displayMode = DisplayMode.DEFAULT;
                // When the low two bits of changed equal 2 (for example changed 6, since 6 & 3 =
                // 2) and B() returns true, the branch calls S() and returns without building the
                // button.
                if ((changed & 3) == 2) {
                    s1.r_2 composerImpl = (s1.r_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.S();
                        return unit;
                    }
                }
                // Fills the full width (fraction 1.0) and takes the height from the current
                // dimensions' buttonHeight.
                h2.q_2 sizedModifier = androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.b_2.c(h2.n.b,
                        1.0F), Float.NaN, UiHelpers.dimensions(composer).buttonHeight);
                float verticalPadding = LinkButtons.verticalPadding;
                s1.r_2 composerImpl = (s1.r_2) composer;
                composerImpl.Z(-599650077);
                composerImpl.Z(2087703904);
                DisplayMode innerMode = DisplayMode.DEFAULT;
                composerImpl.q(false);
                composerImpl.q(false);
                // Attaches the string LinkButtonTestTag to the sized modifier; anything that looks
                // the button up by this tag depends on the exact text.
                h2.q_2 taggedModifier = androidx.compose.ui.platform.a_2.a(sizedModifier, "LinkButtonTestTag");
                t0.f_2 shape = t0.g_2.a(Tokens.button.shape.cornerRadius);
                float zero = 0;
                // All five elevation arguments are zero.
                h1 elevation = g1.o0_2.b(zero, zero, zero, zero, zero, composer, 28086, 0);
                composerImpl.Z(1183860712);
                composerImpl.Z(-1197332337);
                PaymentUiKt.colors(composerImpl).getClass();
                long containerColor = AppColors.container;
                PaymentUiKt.colors(composerImpl).getClass();
                long contentColor = AppColors.content;
                PaymentUiKt.colors(composerImpl).getClass();
                PaymentUiKt.colors(composerImpl).getClass();
                long localColor = ((o2.t_2) composerImpl.k(c1_2.a)).a;
                if (((x0_2) composerImpl.k(y0_2.a)).i()) {
                    o2.c0_2.s(localColor);
                } else {
                    o2.c0_2.s(localColor);
                }
                // Passes the container color twice, the plain content color, and a value derived
                // from the content color with factor 0.38.
                d1_2 buttonColors = g1.o0_2.a(containerColor, contentColor, containerColor, o2.t_2.b(0.38F, contentColor), composerImpl, 0, 0);
                composerImpl.q(false);
                composerImpl.q(false);
                float horizontalPadding = LinkButtons.horizontalPadding;
                float verticalSpacing = LinkButtons.verticalPadding;
                // Horizontal and vertical padding both come from LinkButtons and repeat on
                // opposite sides.
                o1_2 contentPadding = new o1_2(horizontalPadding, verticalSpacing, horizontalPadding, verticalSpacing);
                // Wraps the label in LinkButtonLabel inside a composable lambda, which becomes the
                // content argument of the button call.
                a2.i_2 labelContent = a2.q_2.c(-1137735920, new LinkButtonLabel(label), composer);
                // The stored callback and enabled flag go straight to the button, together with
                // the tagged modifier, shape, elevation, colors and padding built above.
                z0_2.c(this.callback, taggedModifier, this.enabled, elevation, shape, null, buttonColors, contentPadding,
                        labelContent, composer, 905969664, 72);
                return unit;
            }
            default:
            {
                s1.n composer = (s1.n) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    s1.r_2 composerImpl = (s1.r_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.S();
                        return unit;
                    }
                }
                DisplayMode displayMode = DisplayMode.DEFAULT;
                // Delegates to a new mode-0 instance with the same callback, enabled flag and
                // label, composed inside AppTheme with a null first argument.
                AppThemeKt.AppTheme(null, a2.q_2.c(812086528, new LinkButtonContent(this.callback, this.enabled, label, 0), composer), composer, 48);
                return unit;
            }
        }
    }
}
