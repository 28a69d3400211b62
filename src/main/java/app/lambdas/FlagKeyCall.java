/*
 * Producer that passes a string key and a Boolean flag to a banners or feature-flags data store
 * companion call, chosen by kind.
 */
package app.lambdas;

import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;

import functions.Producer;

public final class FlagKeyCall implements Producer {
    public final int kind;
    public final Boolean flag;
    public final String key;

    public FlagKeyCall(int kind, Boolean flag, String key) {
        this.kind = kind;
        this.flag = flag;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The argument order here is key first, then flag, which differs from the
                // constructor's order of kind, flag, key.
                return BannersDataStoreProvider$Companion.b(this.key, this.flag);
            default:
                return FeatureFlagsDataStoreProvider$Companion.g(this.key, this.flag);
        }
    }
}
