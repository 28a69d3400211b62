/*
 * Holds every argument of SourceTypeSwitchMap.render so that a later invocation can replay the
 * call with the composer supplied then. The arguments are passed back in the order in which the
 * constructor stored them, and only the composer and the changed mask come from the current
 * invocation.
 */
package app.ui4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda that re-invokes the composable with the captured arguments. */
public final class ClockDrawLambda implements Function2 {
    public final int repeatCount;

    public final jw.g_2 scope;
    public final n1.u_2 animationSpec;
    public final Function1 onStart;
    public final Function1 onFinish;
    public final MetadataDto easing;
    public final ColorSet colors;
    public final ShapeSpec shape;
    public final Long startTime;
    public final m2.b0_2 modifier;

    public final long duration;

    public ClockDrawLambda(Long startTime, long duration, int repeatCount, Function1 onStart, Function1 onFinish, n1.u_2 animationSpec, jw.g_2 scope, MetadataDto easing, ColorSet colors, ShapeSpec shape, m2.b0_2 modifier, int flags) {
        super();

        this.startTime = startTime;
        this.duration = duration;
        this.repeatCount = repeatCount;
        this.onStart = onStart;
        this.onFinish = onFinish;
        this.animationSpec = animationSpec;
        this.scope = scope;
        this.easing = easing;
        this.colors = colors;
        this.shape = shape;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s1.n composer = (s1.n) composerArg;
        // changedArg is not read. The changed mask passed on is always K(1), whatever the caller
        // supplies.
        int changed = s1.z_2.K(1);
        // The modifier is passed last, just before the composer and the mask, matching the order
        // render expects.
        SourceTypeSwitchMap.render(this.startTime, this.duration, this.repeatCount, this.onStart, this.onFinish, this.animationSpec, this.scope, this.easing, this.colors, this.shape, this.modifier, composer, changed);
        return nv.a0_2.a;
    }
}
