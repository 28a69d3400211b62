/*
 * Composable lambda with two modes chosen by kind. Kind 0 passes the shared state, the string
 * "InputAddress" and a result callback bound to the activity to tw.k0_2.N. Any other kind hands a
 * new kind-0 instance, with the same state and activity, to g1.z0_2.j as its content. Both modes
 * return nv.a0_2.a.
 */
package address.ui;

import androidx.compose.foundation.layout.FillElement;

import callbacks.ActivityCallback;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressFieldComposable implements Function2 {
    public final int kind;
    public final x6.f0_2 state;
    public final AddressElementActivity activity;

    public AddressFieldComposable(x6.f0_2 state, AddressElementActivity activity, int kind) {
        this.kind = kind;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    s1.n composer = (s1.n) o;
                    s1.r_2 composerImpl;
                    // When the low two bits of the second argument equal 2 and B() returns true,
                    // only S() runs and nothing else is called. For example, 6 (binary 110) takes
                    // this path if B() agrees, while 7 never does.
                    if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (s1.r_2) composer).B()) {
                        composerImpl.S();
                    } else {
                        s1.r_2 composerImpl2 = (s1.r_2) composer;
                        composerImpl2.Z(1051396892);
                        AddressElementActivity activity = this.activity;
                        boolean activityChanged = composerImpl2.i(activity);
                        Object remembered = composerImpl2.M();
                        // The callback is rebuilt and stored with k0 only when i(activity) reports
                        // a change or M() returns the s1.m.a marker. An unchanged activity
                        // therefore keeps the same callback instance.
                        if (activityChanged || remembered == s1.m.a) {
                            remembered = new ActivityCallback(activity, 19);
                            composerImpl2.k0(remembered);
                        }
                        Function1 onResult = (Function1) remembered;
                        composerImpl2.q(false);
                        tw.k0_2.N(state, "InputAddress", null, null, null, null, null, null, null, onResult, composerImpl2, 0, 1020);
                    }
                    return nv.a0_2.a;
                }
            default:
                {
                    s1.n composer = (s1.n) o;
                    s1.r_2 composerImpl;
                    if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (s1.r_2) composer).B()) {
                        composerImpl.S();
                    } else {
                        FillElement fillElement = androidx.compose.foundation.layout.b_2.c;
                        AddressElementActivity activity = this.activity;
                        // The nested content is a fresh kind-0 instance, so content rendered from
                        // this branch goes through the kind-0 path with the same state and
                        // activity.
                        g1.z0_2.j(fillElement, null, 0L, 0L, null, 0.0F, a2.q_2.c(754384291, new AddressFieldComposable(state, activity, 0), composer), composer, 1572870,
                                62);
                    }
                    return nv.a0_2.a;
                }
        }
    }
}
