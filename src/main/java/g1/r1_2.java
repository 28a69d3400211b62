/*
 * Holds a single float constant, 16, assigned at class load.
 */
package g1;

public abstract class r1_2 {
    public static final float a;

    static {
        a0.x_2 easing = a0.d0_2.a;
        a = 16;
    }
}
