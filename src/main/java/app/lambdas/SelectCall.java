/*
 * Producer that, by kind, returns the result of one no-argument static call across eight storage
 * classes, with kinds grouped by class. Each case returns at once, so no group falls through into
 * the next.
 */
package app.lambdas;

import com.braze.storage.g2_2;
import com.braze.storage.h0_2;
import com.braze.storage.j1;
import com.braze.storage.m2_2;
import com.braze.storage.q1_2;
import com.braze.storage.r2_2;
import com.braze.storage.u0_2;

import functions.Producer;

public final class SelectCall implements Producer {
    public final int kind;

    public SelectCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 8 call g2_2, 9 and 10 call h0_2, 11 to 13 call j1, and 14 to 16 call m2_2.
        switch (this.kind) {
            case 0:
                return g2_2.S();
            case 1:
                return g2_2.h();
            case 2:
                return g2_2.O();
            case 3:
                return g2_2.P();
            case 4:
                return g2_2.Q();
            case 5:
                return g2_2.x();
            case 6:
                return g2_2.b();
            case 7:
                return g2_2.c();
            case 8:
                return g2_2.R();
            case 9:
                return h0_2.a();
            case 10:
                return h0_2.b();
            case 11:
                return j1.a();
            case 12:
                return j1.b();
            case 13:
                return j1.c();
            case 14:
                return m2_2.a();
            case 15:
                return m2_2.b();
            case 16:
                return m2_2.d();
            case 17:
                // Kinds 17 and 18 call p_2, 19 to 22 call q1_2, and 23 to 27 call r2_2.
                return com.braze.storage.p_2.d();
            case 18:
                return com.braze.storage.p_2.b();
            case 19:
                return q1_2.a();
            case 20:
                return q1_2.b();
            case 21:
                return q1_2.c();
            case 22:
                return q1_2.d();
            case 23:
                return r2_2.f();
            case 24:
                return r2_2.k();
            case 25:
                return r2_2.d();
            case 26:
                return r2_2.i();
            case 27:
                return r2_2.e();
            case 28:
                // Kind 28 calls u0_2.b; every other value, such as 29 or -1, reaches u0_2.a in the
                // default branch.
                return u0_2.b();
            default:
                return u0_2.a();
        }
    }
}
