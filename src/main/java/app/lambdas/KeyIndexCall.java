/*
 * Producer that passes one data store key to a server-config companion call chosen by kind.
 */
package app.lambdas;

import com.braze.enums.DataStoreKey;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;

import functions.Producer;

public final class KeyIndexCall implements Producer {
    public final int kind;
    public final DataStoreKey key;

    public KeyIndexCall(DataStoreKey key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls g; every other kind, negatives included, calls c.
        switch (this.kind) {
            case 0:
                return ServerConfigDataStoreProvider$Companion.g(this.key);
            default:
                return ServerConfigDataStoreProvider$Companion.c(this.key);
        }
    }
}
