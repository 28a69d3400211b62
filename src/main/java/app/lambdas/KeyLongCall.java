/*
 * Producer that passes a string key and a nullable Long value to one of three push or storage
 * calls, chosen by kind.
 */
package app.lambdas;

import com.braze.storage.PushDeliveryDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;
import com.braze.storage.q1_2;

import functions.Producer;

public final class KeyLongCall implements Producer {
    public final int kind;
    public final String key;
    public final Long value;

    public KeyLongCall(String key, Long value, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kind 0 targets push delivery and kind 1 targets push max; any other kind, such as 2 or
        // -1, goes to q1_2.a.
        switch (this.kind) {
            case 0:
                return PushDeliveryDataStoreProvider$Companion.b(this.key, this.value);
            case 1:
                return PushMaxDataStoreProvider$Companion.a(this.key, this.value);
            default:
                return q1_2.a(this.key, this.value);
        }
    }
}
