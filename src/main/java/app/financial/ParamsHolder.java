/*
 * Wraps a single params value fixed at construction.
 */
package app.financial;

import com.stripe.android.financialconnections.lite.a_2;

public final class ParamsHolder {

    public final a_2 params;

    public ParamsHolder(a_2 params) {
        this.params = params;
    }
}
