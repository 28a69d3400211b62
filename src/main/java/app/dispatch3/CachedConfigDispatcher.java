/*
 * Defers one of three lookups on the cached configuration provider, passing the stored target and
 * key on each invoke().
 */
package app.dispatch3;

import com.braze.configuration.CachedConfigurationProvider;

public final class CachedConfigDispatcher implements dw.a_2 {
     public final Object target;
     public final String key;
     public final int kind;

    public CachedConfigDispatcher(int kind, Object target, String key) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        String key = this.key;
         // Kinds 0 and 1 pick d and b; 2 or any other value, including negative ones, selects f.
         switch (this.kind) {
            case 0:
                return CachedConfigurationProvider.d(target, key);
            case 1:
                return CachedConfigurationProvider.b(target, key);
            default:
                return CachedConfigurationProvider.f(target, key);
         }
    }
}
