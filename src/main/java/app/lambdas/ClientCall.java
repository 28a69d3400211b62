/*
 * Producer that, when invoked, passes one stored PreferenceKey to a static call picked by kind.
 */
package app.lambdas;

import com.braze.storage.c0_2;
import com.braze.storage.g0_2;
import com.braze.storage.w_2;

import preferences.PreferenceKey;

import functions.Producer;

public final class ClientCall implements Producer {
    public final int kind;
    public final PreferenceKey client;

    public ClientCall(PreferenceKey client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 each have their own call; any other value, for example 4 or 9, falls
        // through to w_2.b.
        switch (this.kind) {
            case 0:
                return c0_2.a(this.client);
            case 1:
                return c0_2.b(this.client);
            case 2:
                return g0_2.a(this.client);
            case 3:
                return w_2.a(this.client);
            default:
                return w_2.b(this.client);
        }
    }
}
