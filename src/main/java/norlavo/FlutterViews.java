/*
 * Holds two class-level values. viewLazy comes from k5.e_2.C with nv.i_2.PUBLICATION and the
 * FLUTTER_VIEW_CHECK supplier. flutterViewClasses is a set built by ov.n.c1 from the full names of
 * Flutter's surface, texture and image view classes.
 */
package norlavo;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public abstract class FlutterViews {
    public static final Set flutterViewClasses;
    public static final Object viewLazy;

    static {
        final Function0 valueProducer = LazyValueSupplier.FLUTTER_VIEW_CHECK;
        viewLazy = k5.e_2.C(nv.i_2.PUBLICATION, valueProducer);
        flutterViewClasses = ov.n.c1(new String[]{"io.flutter.embedding.android.FlutterSurfaceView", "io.flutter.embedding.android.FlutterTextureView", "io.flutter.embedding.android.FlutterImageView"});
    }
}
