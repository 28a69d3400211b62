/*
 * Wraps one dw.a_2 callback and forwards it to one of five targets, chosen by $kind, when invoked.
 * Kinds 0, 1 and 3 and the default branch render with arg0 as the composer and arg1 as an Integer.
 * Kind 2 instead reads arg0 as an error code and arg1 as a message, and returns whatever
 * BiometricsAuthImpl.requestAuthenticationError yields.
 */
package app.compose;

import address.ui.AuthRenderer;
import com.mobile.potbelly.utils.biometric.BiometricsAuthImpl;
import flow.FlowUtils;
import kotlin.jvm.functions.Function2;

public final class AuthLambda implements Function2 {
    public final int $kind;
    public final dw.a_2 $onAction;

    /**
     * The leading int is not stored. kind is kept as given, and any value other than 0 to 3
     * reaches the default branch.
     */
    public AuthLambda(int unused, int kind, dw.a_2 onAction) {
        this.$kind = kind;
        this.$onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.$kind) {
            case 0: {
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                // Kinds 0 and 1 pass 7 to s1.z_2.K, while kind 3 and the default branch pass 1.
                int changed = s1.z_2.K(7);
                DialogRenderer.renderPrimary(this.$onAction, composer, changed);
                return nv.a0_2.a;
            }
            case 1: {
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                int changed = s1.z_2.K(7);
                DialogRenderer.renderSecondary(this.$onAction, composer, changed);
                return nv.a0_2.a;
            }
            case 2: {
                // Unboxing throws NullPointerException if arg0 is null.
                int errorCode = (Integer) arg0;
                String message = (String) arg1;
                return BiometricsAuthImpl.requestAuthenticationError(this.$onAction, errorCode, message);
            }
            case 3: {
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                int changed = s1.z_2.K(1);
                AuthRenderer.render(this.$onAction, composer, changed);
                return nv.a0_2.a;
            }
            default: {
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                int changed = s1.z_2.K(1);
                FlowUtils.render(this.$onAction, composer, changed);
                return nv.a0_2.a;
            }
        }
    }

    public AuthLambda(dw.a_2 onAction) {
        this.$kind = 2;
        this.$onAction = onAction;
    }
}
