/*
 * Deferred call over a stored payload. When invoked, type 0 passes it to a static method in
 * com.braze.requests.d_2, and any other value passes it to one in com.braze.communication.b_2.
 * Whatever that call returns is handed straight back.
 */
package requesttasks;

import kotlin.jvm.functions.Function0;

public final class PayloadTask implements Function0 {
    public final int type;
    public final com.braze.requests.util.c_2 payload;

    public PayloadTask(final com.braze.requests.util.c_2 payload, final int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                return com.braze.requests.d_2.a(payload);
            }
            default: {
                return com.braze.communication.b_2.a(payload);
            }
        }
    }
}
