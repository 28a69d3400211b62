/*
 * For an id fixed at construction, returns a stored composable lambda, a freshly built value or
 * the result of a static factory call, so one no-argument invoke serves thirty suppliers. Most
 * branches fetch existing objects, but ids 4 and 5 create new ones each time invoke runs.
 */
package app.preview;

import app.dispatch.e_2;
import app.dispatch.f_2;

import com.braze.requests.g_2;
import com.braze.requests.j_2;
import com.braze.requests.k_2;
import com.braze.requests.q_2;
import com.braze.requests.r_2;
import com.braze.requests.v_2;
import com.braze.requests.w_2;
import com.braze.requests.x_2;
import com.mobile.potbelly.compose.checkout.widgets.ComposableSingletons$SecondaryPaymentSectionKt;
import com.mobile.potbelly.compose.checkout.widgets.ComposableSingletons$TipSelectionSectionKt;
import com.mobile.potbelly.compose.checkout.widgets.PaymentDetailKt;
import com.mobile.potbelly.compose.errors.ComposableSingletons$FullScreenWarningKt;
import com.mobile.potbelly.compose.errors.ComposableSingletons$SomethingWentWrongErrorKt;

import java.util.UUID;

import p1.p_2;

import s1.z_2;

// Returns the value produced by the lambda selected by id.
public final class SingletonSupplier implements dw.a_2 {
    public final int id;

    public SingletonSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Ids 0 to 3 return lambdas held by the secondary payment, tip selection and payment
            // detail code.
            case 0:
                return ComposableSingletons$SecondaryPaymentSectionKt.getLambda4();
            case 1:
                return ComposableSingletons$SecondaryPaymentSectionKt.getLambda7();
            case 2:
                return ComposableSingletons$TipSelectionSectionKt.getLambda1();
            case 3:
                return PaymentDetailKt.lambda1();
            // Each call makes a new random UUID string, so two invokes of an id-4 instance return
            // different values.
            case 4:
                return UUID.randomUUID().toString();
            case 5:
                // Builds a new p_2 on every call, around an e_2 made from 0.0f, f_2.j, null and
                // 12.
                return new p_2(new e_2(Float.valueOf(0.0f), f_2.j, null, 12));
            // Ids 6 to 26 each forward to one static no-argument method of an imported request
            // class and return its result.
            case 6:
                return com.braze.requests.a_2.l();
            case 7:
                return com.braze.requests.a_2.m();
            case 8:
                return com.braze.requests.a_2.g();
            case 9:
                return com.braze.requests.b_2.f();
            case 10:
                return com.braze.requests.b_2.g();
            case 11:
                return com.braze.requests.b_2.h();
            case 12:
                return com.braze.requests.b_2.i();
            case 13:
                return com.braze.requests.b_2.j();
            case 14:
                return com.braze.requests.b_2.k();
            case 15:
                return g_2.l();
            case 16:
                return com.braze.requests.i_2.n();
            case 17:
                return com.braze.requests.i_2.l();
            case 18:
                return com.braze.requests.i_2.m();
            case 19:
                return j_2.l();
            case 20:
                return k_2.l();
            case 21:
                return q_2.d();
            case 22:
                return r_2.l();
            case 23:
                return r_2.m();
            case 24:
                return v_2.l();
            case 25:
                return w_2.d();
            case 26:
                return x_2.l();
            // Ids 27 and 28 return the first lambda of the full-screen-warning and
            // something-went-wrong singletons.
            case 27:
                return ComposableSingletons$FullScreenWarningKt.getLambda1();
            case 28:
                return ComposableSingletons$SomethingWentWrongErrorKt.getLambda1();
            // Every id outside 0 to 28 gets z_2.A applied to Boolean.FALSE.
            default:
                return z_2.A(Boolean.FALSE);
        }
    }
}
