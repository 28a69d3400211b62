/*
 * Function2 that holds one value and one boolean and forwards them to one function picked by
 * $r8$classId. Its invoke casts value and the first argument to the types that case expects, then
 * makes the call with the boolean. Cases 1 and 2 return the callee's result; the other five cases
 * return nv.a0_2.a.
 */
package app.compose;

import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData;
import com.mobile.potbelly.ui.PotbellyAppState;
import com.mobile.potbelly.ui.app.PotbellyAppKt;

import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    /**
     * Selects the branch of invoke: 0 to 5 have their own cases, and any other value takes the
     * default.
     */
    public final int $r8$classId;
    public final Object f$0;
    public final boolean f$1;

    /**
     * Always selects case 1.
     */
    public ComposableLambda(TextFieldTextUIData textFieldTextUIData, boolean flag) {
        this.$r8$classId = 1;
        this.f$0 = textFieldTextUIData;
        this.f$1 = flag;
    }

    /**
     * Takes classId from the caller. Value must have the runtime type that case casts to, or
     * invoke throws ClassCastException.
     */
    public ComposableLambda(Object value, boolean flag, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = value;
        this.f$1 = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Object value = this.f$0;
        boolean flag = this.f$1;
        // Only cases 1 and 2 read second, unboxing it as an int, so there it must be a non-null
        // Integer. Elsewhere it is ignored.
        switch (this.$r8$classId) {
            case 0: {
                zs.t0_2 state = (zs.t0_2) value;
                s1.n composer = (s1.n) first;
                // Passes the fixed 7 through s1.z_2.K. Cases 3, 4, 5 and the default pass a fixed
                // 1 instead.
                z2.c_2.o(flag, state, composer, s1.z_2.K(7));
                return nv.a0_2.a;
            }
            case 1: {
                TextFieldTextUIData textFieldTextUIData = (TextFieldTextUIData) value;
                return PotbellyOutlinedTextFieldKt.supportingTextSlot(textFieldTextUIData, flag, (s1.n) first, ((Integer) second).intValue());
            }
            case 2:
                return PotbellyAppKt.renderFlyBuySyncButton(flag, (PotbellyAppState) value, (s1.n) first, ((Integer) second).intValue());
            case 3: {
                hs.h_2 dialogItemHolder = (hs.h_2) value;
                s1.n composer = (s1.n) first;
                eh.u0_2.j(dialogItemHolder, flag, composer, s1.z_2.K(1));
                return nv.a0_2.a;
            }
            case 4: {
                uq.a_2 item = (uq.a_2) value;
                s1.n composer = (s1.n) first;
                p8.u_2.k(flag, item, composer, s1.z_2.K(1));
                return nv.a0_2.a;
            }
            case 5: {
                gu.u1_2 state = (gu.u1_2) value;
                s1.n composer = (s1.n) first;
                qb.g_2.l(state, flag, composer, s1.z_2.K(1));
                return nv.a0_2.a;
            }
            default: {
                h2.q_2 modifier = (h2.q_2) value;
                s1.n composer = (s1.n) first;
                qb.g_2.r(flag, modifier, composer, s1.z_2.K(1));
                return nv.a0_2.a;
            }
        }
    }

    /**
     * Always selects case 2.
     */
    public ComposableLambda(boolean flag, PotbellyAppState appState) {
        this.$r8$classId = 2;
        this.f$1 = flag;
        this.f$0 = appState;
    }

    /**
     * Same as the four-argument constructor above, with flag and value in swapped order.
     */
    public ComposableLambda(boolean flag, Object value, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$1 = flag;
        this.f$0 = value;
    }
}
