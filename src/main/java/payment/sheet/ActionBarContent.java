/*
 * Adapts a two-argument call into one of two composable calls chosen by mode, forwarding the
 * stored enabled and visible flags and the content object along with the first argument cast to
 * s1.n. Mode 0 calls ResendCodeButton; every other mode calls launchEffectIfNeeded with a
 * different fixed flag constant.
 */
package payment.sheet;

import app.creditdetails.CardDialogsKt;
import dw.a_2;
import kotlin.jvm.functions.Function2;
import nv.a0_2;
import s1.z_2;
import app.compose.support.ComposeSupportKt;

public final class ActionBarContent implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final boolean visible;
    public final a_2 content;

    public ActionBarContent(boolean enabled, boolean visible, a_2 content, int changedFlags, int modeFlag) {
        mode = modeFlag;
        this.enabled = enabled;
        this.visible = visible;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        s1.n comp = (s1.n) p0;
        ((Number) p1).intValue();

        // Only mode 0 selects ResendCodeButton; any other value, such as 1 or -1, falls to the
        // default branch.
        switch (mode) {
            case 0:
                ComposeSupportKt.ResendCodeButton(
                    enabled,
                    visible,
                    content,
                    comp,
                    z_2.K(1)
                );
                break;
                
            default:
                CardDialogsKt.launchEffectIfNeeded(
                    enabled,
                    visible,
                    content,
                    comp,
                    z_2.K(7)
                );
                break;
        }

        // Both branches return the same a0_2.a object, so callers get no branch-specific result.
        return a0_2.a;
    }
}
