/*
 * Singleton lookup of LayerOptions by string key, backed by an s_2 created with 20.
 */
package text2;

import layers.LayerOptions;

import x.s_2;

public final class GlyphCacheRegistry {
    public static final GlyphCacheRegistry INSTANCE = new GlyphCacheRegistry();
    public final s_2 cache = new s_2(20);

    public final LayerOptions get(String cacheKey) {
        // A null key returns null without touching the cache. Any other key's result is cast to
        // LayerOptions.
        if (cacheKey == null) {
            return null;
        }
        return (LayerOptions) this.cache.get(cacheKey);
    }
}
