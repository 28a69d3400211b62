/*
 * Stateless singleton Function2 that draws one fixed icon through g1.f2_2.a. It skips drawing and
 * calls S() when the low two bits of changed are 2 and the composer's B() returns true.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    public static final IconComposable INSTANCE = new IconComposable();

    public IconComposable() {
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        s1.n composer = (s1.n) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && ((s1.r_2) composer).B()) {
            ((s1.r_2) composer).S();
        } else {
            // Drawable and string resource ids of the icon and its content description
            g1.f2_2.a(k0.a_2.T(2131231350, composer, 0), k5.e_2.T(composer, 2132018612), null, du.s_2.k(composer).h, composer, 0, 4);
        }
        return nv.a0_2.a;
    }
}
