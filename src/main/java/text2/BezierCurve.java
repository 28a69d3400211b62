/*
 * Holds three mutable PointF values for a curve segment. They are either created fresh at 0,0 or
 * taken by reference from the caller.
 */
package text2;

import android.graphics.PointF;

public final class BezierCurve {
    public final PointF start;
    public final PointF control1;
    public final PointF control2;

    public BezierCurve() {
        this.start = new PointF();
        this.control1 = new PointF();
        this.control2 = new PointF();
    }

    @Override
    public final String toString() {
        // Prints control2 first as v, then start as cp1 and control1 as cp2, each to two decimals
        // in the default locale. Example: control2 at (1,2) begins the text with v=1.00,2.00.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", Float.valueOf(this.control2.x), Float.valueOf(this.control2.y), Float.valueOf(this.start.x), Float.valueOf(this.start.y), Float.valueOf(this.control1.x), Float.valueOf(this.control1.y));
    }

    public BezierCurve(PointF start, PointF control1, PointF control2) {
        // Stores the given PointF objects as they are, so later changes to them show through this
        // curve.
        this.start = start;
        this.control1 = control1;
        this.control2 = control2;
    }
}
