/*
 * Contract for creating an ImageLoader from an Android Context.
 */
package imageloader;

import android.content.Context;

public interface ImageLoaderFactory {
    ImageLoader newImageLoader(Context context);
}
