/*
 * Copies nine values from q1.r0_2 into named static fields once, at class initialisation. Each
 * field is bound to its matching r0_2 member, one to one.
 */
package app.ui4;

public abstract class TextStyleDefaults {
    public static final t0.f_2 displayLarge;
    public static final t0.f_2 headlineSmall;
    public static final t0.f_2 titleMedium;
    public static final t0.f_2 bodyLarge;
    public static final t0.f_2 labelSmall;
    public static final t0.f_2 labelLarge;
    public static final t0.f_2 bodyMedium;
    public static final t0.f_2 titleSmall;

    public static final t0.d_2 shapeSmall;

    static {
        displayLarge = q1.r0_2.d;
        headlineSmall = q1.r0_2.h;
        titleMedium = q1.r0_2.g;
        bodyLarge = q1.r0_2.e;
        labelSmall = q1.r0_2.f;
        labelLarge = q1.r0_2.b;
        bodyMedium = q1.r0_2.c;
        titleSmall = q1.r0_2.a;
        shapeSmall = q1.r0_2.i;

        // percent is the constant 100, which lies inside [0, 100], so the check passes and
        // k0.b_2.a is not called.
        float percent = 100;
        if (percent < 0.0F || percent > 100.0F) {
            k0.b_2.a("The percent should be in the range of [0, 100]");
        }
    }
}
