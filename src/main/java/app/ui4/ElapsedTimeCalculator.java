/*
 * Builds a time value from q1.t0_2.b() plus a total that is chosen by the first NameSelector case
 * to match.
 */
package app.ui4;

public final class ElapsedTimeCalculator {
    public static long elapsedMillis() {
        float first;
        float second;
        float total;
        // Cases are tried in the order 0, 1, 2. If none matches, the total is 0 and only b() is
        // used.
        if (NameSelector.matches(0)) {
            first = q1.t0_2.c();
            second = q1.t0_2.d();
            total = second + first;
        } else if (NameSelector.matches(1)) {
            first = q1.t0_2.a();
            // In case 1, a() is called twice and the two results are summed.
            second = q1.t0_2.a();
            total = second + first;
        } else if (!NameSelector.matches(2)) {
            total = 0;
        } else {
            first = q1.t0_2.e();
            second = q1.t0_2.f();
            total = second + first;
        }

        return z10.j_2.c(q1.t0_2.b() + total, q1.t0_2.a);
    }
}
