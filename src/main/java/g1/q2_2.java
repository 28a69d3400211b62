/*
 * Builds one shared a0.u2_2 at class load from 300, 0, a0.d0_2.a and 2.
 */
package g1;

public abstract class q2_2 {
    public static final a0.u2_2 a;

    static {
        a0.x_2 easing = a0.d0_2.a;
        a = a0.f_2.u(300, 0, easing, 2);
    }
}
