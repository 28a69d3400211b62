/*
 * Measures the single child with the incoming constraints and reports a size no smaller than the
 * child. While the node is attached and the lookup h3.l_2.h for key h2_2.a yields true, each
 * dimension is raised to at least the matching part of h2_2.b converted by scope.C. The child is
 * placed through o2_2 using the final width and height.
 */
package g1;

public final class p2_2 extends h2.p_2 implements h3.i_2, h3.y_2 {
    @Override
    public final f3.w0_2 measure_3p2s80s(f3.x0_2 scope, f3.u0_2 measurable, long constraints) {
        boolean applyMinimum = false;
        // isAttached short-circuits the check, so the lookup is never made on a detached node.
        if(this.isAttached() && ((Boolean)h3.l_2.h(this, h2_2.a)).booleanValue()) {
            applyMinimum = true;
        }
        long minSize = h2_2.b;
        f3.m1_2 placeable = measurable.a0(constraints);
        // Grows the measured size up to the minimum size when enforcement is on.
        int width = applyMinimum ? Math.max(placeable.a, scope.C(f4.h_2.b(minSize))) : placeable.a;
        int height = applyMinimum ? Math.max(placeable.b, scope.C(f4.h_2.a(minSize))) : placeable.b;
        return scope.M(width, height, ov.v_2.a, new o2_2(width, placeable, height));
    }
}
