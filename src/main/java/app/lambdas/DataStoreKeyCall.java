/*
 * Producer that holds a data store key and a value and passes both to a DataStoreProvider static
 * call chosen by kind.
 */
package app.lambdas;

import com.braze.enums.DataStoreKey;
import com.braze.storage.DataStoreProvider;

import functions.Producer;

public final class DataStoreKeyCall implements Producer {
    public final int kind;
    public final DataStoreKey key;
    public final Object value;

    public DataStoreKeyCall(DataStoreKey key, Object value, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects DataStoreProvider.a; every other kind selects DataStoreProvider.g.
        switch (this.kind) {
            case 0:
                return DataStoreProvider.a(this.key, this.value);
            default:
                return DataStoreProvider.g(this.key, this.value);
        }
    }
}
