/*
 * Function2 holding a flag, an action and changed flags. Its invoke forwards these, with the
 * composer argument, to one of four functions picked by $r8$classId.
 */
package app.compose;

import com.mobile.potbelly.compose.order.location.FavoriteRestaurantsScreenKt;

import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public final int $r8$classId;
    public final boolean f$0;
    public final dw.a_2 f$1;
    /**
     * Cases 0, 2 and the default set its lowest bit before s1.z_2.K; case 1 forwards it unchanged.
     */
    public final int f$2;

    public ScreenComposable(boolean flag, dw.a_2 action, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = flag;
        this.f$1 = action;
        this.f$2 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.$r8$classId) {
            case 0:
                com.bumptech.glide.c_2.a(this.f$0, this.f$1, (s1.n) first, s1.z_2.K(this.f$2 | 1));
                return nv.a0_2.a;
            case 1:
                // Only this case reads second, which must be a non-null Integer. It returns the
                // callee's result rather than nv.a0_2.a.
                return FavoriteRestaurantsScreenKt.favoriteToggleContent(this.f$0, this.f$1, this.f$2, (s1.n) first, ((Integer) second).intValue());
            case 2:
                sq.f0_2.i(this.f$0, this.f$1, (s1.n) first, s1.z_2.K(this.f$2 | 1));
                return nv.a0_2.a;
            default:
                sq.f0_2.b(this.f$0, this.f$1, (s1.n) first, s1.z_2.K(this.f$2 | 1));
                return nv.a0_2.a;
        }
    }
}
