/*
 * Deferred call over a stored response, with type choosing among three static handlers. 0 goes to
 * com.braze.requests.d_2.b, 1 to v_2.a, and any other value, negatives included, to w_2.a.
 */
package requesttasks;

import com.braze.requests.v_2;
import com.braze.requests.w_2;
import kotlin.jvm.functions.Function0;

public final class ResponseTask implements Function0 {
    public final int type;
    public final com.braze.models.response.d_2 response;

    public ResponseTask(final com.braze.models.response.d_2 response, final int type) {
        this.type = type;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                return com.braze.requests.d_2.b(response);
            }
            case 1: {
                return v_2.a(response);
            }
            default: {
                return w_2.a(response);
            }
        }
    }
}
