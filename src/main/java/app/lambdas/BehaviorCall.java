/*
 * Producer that, on invoke, forwards its stored analytics behavior to one of two static calls,
 * chosen by kind.
 */
package app.lambdas;

import com.braze.Braze;
import com.braze.enums.DelayedInitializationAnalyticsBehavior;
import com.braze.storage.u0_2;

import functions.Producer;

public final class BehaviorCall implements Producer {
    public final int kind;
    public final DelayedInitializationAnalyticsBehavior behavior;

    public BehaviorCall(DelayedInitializationAnalyticsBehavior behavior, int kind) {
        this.kind = kind;
        this.behavior = behavior;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 takes the first branch; every other kind, negatives included, goes to the
        // Braze companion call.
        switch (this.kind) {
            case 0:
                return u0_2.a(this.behavior);
            default:
                return Braze.Companion.k(this.behavior);
        }
    }
}
