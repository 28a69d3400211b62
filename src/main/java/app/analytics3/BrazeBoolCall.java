/*
 * Wraps one of thirty calls into com.braze.managers behind a single no-argument invoke(), so a
 * caller can hold the choice as a value and run it later. The constructor stores only the
 * selector, which is final. invoke() switches on it every time it runs, so one instance can be
 * invoked any number of times and always takes the same branch.
 */
package app.analytics3;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.c1_2;
import com.braze.managers.d1_2;

public final class BrazeBoolCall implements dw.a_2 {
    /**
     * Chooses the branch in invoke(). Values 0 to 28 each have their own case, and any other
     * value, negatives included, runs the default.
     */
    public final int selector;

    public BrazeBoolCall(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // The chosen call's result comes back as a plain Object with no cast or check, so the
        // caller must know which type its selector yields.
        switch (this.selector) {
            case 0:
                return ((BrazeGeofenceManager.Companion) null).c();
            case 1:
                return com.braze.managers.a_2.b();
            case 2:
                return com.braze.managers.b_2.b();
            case 3:
                return com.braze.managers.b0_2.d();
            case 4:
                return com.braze.managers.b0_2.c();
            case 5:
                return com.braze.managers.b0_2.b();
            case 6:
                return com.braze.managers.b0_2.e();
            case 7:
                return com.braze.managers.c0_2.a();
            case 8:
                return com.braze.managers.c0_2.b();
            case 9:
                return c1_2.j();
            case 10:
                return c1_2.b();
            case 11:
                return c1_2.e();
            case 12:
                return c1_2.f();
            case 13:
                return c1_2.h();
            case 14:
                return c1_2.d();
            case 15:
                return d1_2.a();
            case 16:
                return d1_2.b();
            case 17:
                return d1_2.c();
            case 18:
                return d1_2.d();
            case 19:
                return d1_2.e();
            case 20:
                return d1_2.f();
            case 21:
                return com.braze.managers.f0_2.d();
            case 22:
                return com.braze.managers.f0_2.g();
            case 23:
                return com.braze.managers.f0_2.b();
            case 24:
                return com.braze.managers.g0_2.c();
            case 25:
                return com.braze.managers.g0_2.i();
            case 26:
                return com.braze.managers.g0_2.e();
            case 27:
                return com.braze.managers.g0_2.d();
            case 28:
                return com.braze.managers.g0_2.b();
            // Reached by 29 and by every value outside 0 to 28. For example, selector 40 and
            // selector -1 both return g0_2.j().
            default:
                return com.braze.managers.g0_2.j();
        }
    }
}
