/*
 * Gathers thirty argument-free calls behind one invoke(), chosen by a final selector. Cases 0 to
 * 25 reach classes under com.braze.managers. The last four reach the app's own sign-up code
 * instead. Nothing but the selector is stored, so an instance carries no state between
 * invocations.
 */
package app.analytics3;

import com.braze.managers.t0_2;
import com.braze.managers.u0_2;
import com.braze.managers.x0_2;
import com.mobile.potbelly.compose.authentication.signup.AccountInfoKt;
import com.mobile.potbelly.compose.authentication.signup.ComposableSingletons$CreateAccountScreenKt;

public final class BrazeNoArgCall implements dw.a_2 {
    /**
     * Values 0 to 28 each name one case. Any other value, negatives included, falls to the
     * default.
     */
    public final int selector;

    public BrazeNoArgCall(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.managers.q_2.y();
            case 1:
                return com.braze.managers.q_2.w();
            case 2:
                return com.braze.managers.q_2.n();
            case 3:
                return com.braze.managers.q_2.o();
            case 4:
                return com.braze.managers.q_2.g();
            case 5:
                return com.braze.managers.q_2.t();
            case 6:
                return com.braze.managers.q_2.k();
            case 7:
                return com.braze.managers.q_2.p();
            case 8:
                return com.braze.managers.q_2.m();
            case 9:
                return com.braze.managers.r_2.c();
            case 10:
                return com.braze.managers.r_2.d();
            case 11:
                return com.braze.managers.s_2.a();
            case 12:
                return com.braze.managers.t_2.a();
            case 13:
                return t0_2.b();
            case 14:
                return u0_2.a();
            case 15:
                return com.braze.managers.v_2.c();
            case 16:
                return com.braze.managers.v_2.m();
            case 17:
                return com.braze.managers.v_2.j();
            case 18:
                return com.braze.managers.v_2.e();
            case 19:
                return com.braze.managers.v_2.b();
            case 20:
                return com.braze.managers.w_2.i();
            case 21:
                return com.braze.managers.w_2.g();
            case 22:
                return com.braze.managers.w_2.a();
            case 23:
                return x0_2.a();
            case 24:
                return x0_2.b();
            case 25:
                return com.braze.managers.y_2.a();
            // Cases 26 to 29 leave com.braze.managers and call into the app's authentication
            // sign-up package, so changing those screens can change what these selectors return.
            case 26:
                return AccountInfoKt.onPreviewPrivacyPolicyClick();
            case 27:
                return AccountInfoKt.onPreviewTermsOfUseClick();
            case 28:
                return ComposableSingletons$CreateAccountScreenKt.unitLambda$lambda$3();
            // Taken by selector 29 and by every value outside 0 to 28. For example, 100 also
            // returns unitLambda$lambda$4().
            default:
                return ComposableSingletons$CreateAccountScreenKt.unitLambda$lambda$4();
        }
    }
}
