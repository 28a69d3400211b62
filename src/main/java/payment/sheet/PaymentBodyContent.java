/*
 * Forwards a call to DateTimeUtils2.format with the stored modifier, PaymentMethodRef, two
 * handlers and change callback, adding the composer from the first argument and a flag value
 * derived from the stored flags. Both mode branches make the same call and share the single a0_2.a
 * return.
 */
package payment.sheet;

import datetime.DateTimeUtils2;
import dw.a_2;
import h2.q_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nv.a0_2;
import parcelable.PaymentMethodRef;
import s1.z_2;

public final class PaymentBodyContent implements Function2 {
    public final int mode;
    public final q_2 modifier;
    public final PaymentMethodRef state;
    public final a_2 labelA;
    public final a_2 labelB;
    public final Function1 onChange;
    public final int flags;

    public PaymentBodyContent(
            q_2 modifier,
            PaymentMethodRef state,
            a_2 labelA,
            a_2 labelB,
            Function1 onChange,
            int flags,
            int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.state = state;
        this.labelA = labelA;
        this.labelB = labelB;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0: {
                s1.n comp = (s1.n) p0;
                ((Number) p1).intValue();
                // Bit 0 is forced on before z_2.K, so stored flags of 6 pass on as 7 and 7 stays
                // 7; the incoming second argument plays no part.
                DateTimeUtils2.format(
                    modifier,
                    state,
                    labelA,
                    labelB,
                    onChange,
                    comp,
                    z_2.K(flags | 1)
                );
                break;
            }

            // Any non-zero mode reaches this branch, which repeats the mode 0 call.
            default: {
                s1.n comp = (s1.n) p0;
                ((Number) p1).intValue();
                DateTimeUtils2.format(
                    modifier,
                    state,
                    labelA,
                    labelB,
                    onChange,
                    comp,
                    z_2.K(flags | 1)
                );
                break;
            }
        }

        return a0_2.a;
    }
}
