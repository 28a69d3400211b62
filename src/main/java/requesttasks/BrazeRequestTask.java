/*
 * Deferred call that runs one of two static methods on the stored request manager when invoked.
 * type is fixed at construction: 0 selects b, and any other value, negatives included, selects a.
 */
package requesttasks;

import kotlin.jvm.functions.Function0;

public final class BrazeRequestTask implements Function0 {
    public final int type;
    public final com.braze.requests.b_2 requestManager;

    public BrazeRequestTask(final com.braze.requests.b_2 requestManager, final int type) {
        this.type = type;
        this.requestManager = requestManager;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                return com.braze.requests.b_2.b(requestManager);
            }
            default: {
                return com.braze.requests.b_2.a(requestManager);
            }
        }
    }
}
