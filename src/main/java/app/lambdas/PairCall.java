/*
 * Producer that pairs a PreferenceKey with an arbitrary argument and passes both to a storage call
 * chosen by kind.
 */
package app.lambdas;

import com.braze.storage.g0_2;
import com.braze.storage.o0_2;

import preferences.PreferenceKey;

import functions.Producer;

public final class PairCall implements Producer {
    public final int kind;
    public final PreferenceKey value;
    public final Object argument;

    /**
     * This two-argument form always sets kind 0, which calls g0_2.a with the key first.
     */
    public PairCall(PreferenceKey value, Object argument) {
        this.kind = 0;
        this.value = value;
        this.argument = argument;
    }

    public PairCall(Object argument, PreferenceKey value, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return g0_2.a(this.value, this.argument);
            case 1:
                // Other kinds reverse the order, passing the argument before the key.
                return o0_2.a(this.argument, this.value);
            default:
                return o0_2.b(this.argument, this.value);
        }
    }
}
