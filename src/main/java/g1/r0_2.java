/*
 * Bundles two paths from o2.k_2.a and an o2.j_2 that wraps a new Android PathMeasure. All three
 * are created once per instance and held in final fields.
 */
package g1;

import android.graphics.PathMeasure;

public final class r0_2 {
    public final o2.i_2 a;
    public final o2.j_2 b;
    public final o2.i_2 c;

    public r0_2() {
        o2.i_2 path = o2.k_2.a();
        o2.j_2 pathMeasure = new o2.j_2(new PathMeasure());
        o2.i_2 segment = o2.k_2.a();
        this.a = path;
        this.b = pathMeasure;
        this.c = segment;
    }
}
