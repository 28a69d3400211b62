/*
 * Creates a loader from the context by putting UNIT_OPTION, mapped to nv.a0_2.a, into the
 * builder's ComponentRegistry and then calling h. The option is added before h so that the built
 * loader includes it.
 */
package imageloader;

import android.content.Context;

import nv.a0_2;

public final class ImageLoaderFactoryImpl implements ImageLoaderFactory {
    @Override // imageloader.ImageLoaderFactory
    public final ImageLoader newImageLoader(Context context) {
        androidx.lifecycle.d_2 builder = new androidx.lifecycle.d_2(context, 1);
        ((ComponentRegistry) builder.f).map.put(ImageLoaderDefaults.UNIT_OPTION, a0_2.a);
        return builder.h();
    }
}
