/*
 * Draw lambda for a circular progress ring. The arc is drawn as a fraction of a full turn taken
 * from startAngle, and the rest of the circle is drawn as a track in trackColor. Before drawing,
 * the canvas is rotated about its centre by the sum of offset and endAngle. The drawing state is
 * saved first and handed back afterwards.
 */
package app.ui4;

import kotlin.jvm.functions.Function1;

public final class ArcDrawer implements Function1 {
    public final s1.w2_2 startAngle;
    public final s1.w2_2 endAngle;
    public final s1.w2_2 offset;

    public final long color;
    public final long trackColor;

    public final int mode;

    public final q2.k_2 strokeCap;

    public final float strokeWidth;
    public final float gap;

    public ArcDrawer(a0.m0_2 startAngle, int mode, float strokeWidth, float gap, a0.m0_2 endAngle, a0.m0_2 offset, long color, q2.k_2 strokeCap, long trackColor) {
        super();

        this.startAngle = startAngle;
        this.mode = mode;
        this.strokeWidth = strokeWidth;
        this.gap = gap;
        this.endAngle = endAngle;
        this.offset = offset;
        this.color = color;
        this.strokeCap = strokeCap;
        this.trackColor = trackColor;
    }

    @Override
    public final Object invoke(Object drawScopeArg) {
        long color = this.color;
        q2.k_2 strokeCap = this.strokeCap;
        long trackColor = this.trackColor;
        q2.f_2 drawScope = (q2.f_2) drawScopeArg;
        // startAngle holds a fraction of a full turn, so 0.25 gives a 90 degree sweep.
        float sweep = ((Number) this.startAngle.getValue()).floatValue() * 360.0F;
        int mode = this.mode;
        float strokeWidth = this.strokeWidth;
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
        float gapAngle = (mode != 0 && !(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() & 0xffffffffL))
                > Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32))) ? strokeWidth + this.gap : strokeWidth)
                / (float) (drawScope.W(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32))) * 3.141592653589793) * 360.0F;
        float endValue = ((Number) this.endAngle.getValue()).floatValue();
        float rotation = ((Number) this.offset.getValue()).floatValue() + endValue;
        long center = drawScope.k0();
        q2.d_2 drawContext = drawScope.e0();
        long previousSize = drawContext.getSize_NH_jbRc();
        drawContext.i().save();
        try {
            drawContext.f().g(rotation, center);
            // The track starts one gap past the end of the sweep and leaves a gap on each side.
            // With a sweep of 90 and a gap of 4.58, it starts at 94.58 and spans 260.83 degrees.
            // min keeps a zero sweep from leaving any gap, so the track is then a full circle.
            ArcPainter.drawArc(drawScope, Math.min(sweep, gapAngle) + sweep, 360.0F - sweep - Math.min(sweep, gapAngle) * 2, trackColor, strokeCap);
            ArcPainter.drawArc(drawScope, 0.0F, sweep, color, strokeCap);
        } finally {
            // This is called in finally with the size read before the save, so it runs even if
            // drawing throws.
            a0.t0_2.z(drawContext, previousSize);
        }
        return nv.a0_2.a;
    }
}
