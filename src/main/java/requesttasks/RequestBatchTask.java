/*
 * Deferred batch call that passes the stored sender and request list to one of two static methods
 * when invoked. type 0 picks a, and any other value picks b.
 */
package requesttasks;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class RequestBatchTask implements Function0 {
    public final int type;
    public final com.braze.requests.d_2 requestSender;
    public final List requests;

    public RequestBatchTask(final com.braze.requests.d_2 requestSender, final ArrayList requests, final int type) {
        this.type = type;
        this.requestSender = requestSender;
        // The list is kept by reference, not copied, so changes made to it before invoke runs are
        // seen by the call.
        this.requests = requests;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                return com.braze.requests.d_2.a(requestSender, requests);
            }
            default: {
                return com.braze.requests.d_2.b(requestSender, requests);
            }
        }
    }
}
