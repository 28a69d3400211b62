/*
 * Holds one shared factory and the TypedValue2 option that wraps nv.a0_2.a, which that factory
 * registers.
 */
package imageloader;

import nv.a0_2;

public abstract class ImageLoaderDefaults {
    public static final ImageLoaderFactoryImpl FACTORY = new ImageLoaderFactoryImpl();
    public static final TypedValue2 UNIT_OPTION = new TypedValue2(a0_2.a, 0);
}
