/*
 * Draws through u_2.b with the stored visible and dismissible flags, unless the early-exit test
 * returns first.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function2;

public final class ErrorBannerContent implements Function2 {
    public final boolean visible;
    public final boolean dismissible;

    public ErrorBannerContent(boolean visible, boolean dismissible) {
        this.visible = visible;
        this.dismissible = dismissible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s1.n composer = (s1.n) composerArg;
        // The call is skipped only when the low two bits of changedArg equal 2 and B() returns
        // true.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            s1.r_2 composerImpl = (s1.r_2) composer;
            if (composerImpl.B()) {
                composerImpl.S();
                return nv.a0_2.a;
            }
        }
        // Passes null as the second argument and the fixed values 48 and 4 after the composer.
        com.google.common.util.concurrent.u_2.b(this.visible, null, this.dismissible, composer, 48, 4);
        return nv.a0_2.a;
    }
}
