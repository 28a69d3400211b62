/*
 * Producer that passes its stored b_2 instance to one of two static b_2 calls: kind 0 runs a, and
 * every other kind runs b.
 */
package app.lambdas;

import functions.Producer;

public final class StorageCall implements Producer {
    public final int kind;
    public final com.braze.storage.b_2 value;

    public StorageCall(com.braze.storage.b_2 storage, int kind) {
        this.kind = kind;
        this.value = storage;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.storage.b_2.a(this.value);
            default:
                return com.braze.storage.b_2.b(this.value);
        }
    }
}
