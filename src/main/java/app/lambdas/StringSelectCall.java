/*
 * Producer that passes one stored string to a static call picked by kind, covering storage
 * classes, file and image helpers, and logging. Kinds are grouped by target class, and the string
 * is passed unchanged, null included.
 */
package app.lambdas;

import com.braze.storage.f1_2;
import com.braze.storage.g2_2;
import com.braze.storage.j1;
import com.braze.storage.r2_2;
import com.braze.storage.t_2;
import com.braze.storage.u1_2;
import com.braze.storage.x1_2;
import com.braze.storage.z0_2;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;

import functions.Producer;

public final class StringSelectCall implements Producer {
    public final int kind;
    public final String value;

    public StringSelectCall(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The field is read once into a local, so every branch passes that same value.
        String text = this.value;
        switch (this.kind) {
            case 0:
                return f1_2.a(text);
            case 1:
                // Kind 1 is the only branch with a second argument: a fixed string literal passed
                // alongside the value.
                return g2_2.a(text, "40.1.0");
            case 2:
                return com.braze.storage.j_2.a(text);
            case 3:
                // Kinds 3 to 8 go to j1 and do not follow method-name order; for example, 3 runs f
                // and 6 runs a.
                return j1.f(text);
            case 4:
                return j1.d(text);
            case 5:
                return j1.e(text);
            case 6:
                return j1.a(text);
            case 7:
                return j1.b(text);
            case 8:
                return j1.c(text);
            case 9:
                // Kinds 9 to 20 all call p_2; for example, kind 17 runs d.
                return com.braze.storage.p_2.l(text);
            case 10:
                return com.braze.storage.p_2.m(text);
            case 11:
                return com.braze.storage.p_2.n(text);
            case 12:
                return com.braze.storage.p_2.c(text);
            case 13:
                return com.braze.storage.p_2.g(text);
            case 14:
                return com.braze.storage.p_2.h(text);
            case 15:
                return com.braze.storage.p_2.e(text);
            case 16:
                return com.braze.storage.p_2.j(text);
            case 17:
                return com.braze.storage.p_2.d(text);
            case 18:
                return com.braze.storage.p_2.o(text);
            case 19:
                return com.braze.storage.p_2.p(text);
            case 20:
                return com.braze.storage.p_2.k(text);
            case 21:
                // Kinds 21 to 25 each call a different single storage class.
                return r2_2.a(text);
            case 22:
                return t_2.a(text);
            case 23:
                return u1_2.b(text);
            case 24:
                return x1_2.a(text);
            case 25:
                return z0_2.a(text);
            case 26:
                // Kinds 26 and 27 are file helpers and 28 is the image helper p; every other
                // value, such as 29 or -5, goes to the logger call in the default branch.
                return BrazeFileUtils.a(text);
            case 27:
                return BrazeFileUtils.b(text);
            case 28:
                return BrazeImageUtils.p(text);
            default:
                return BrazeLogger.g(text);
        }
    }
}
