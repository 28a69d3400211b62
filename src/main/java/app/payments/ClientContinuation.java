/*
 * Holds the locals of a suspended call on a Bugsnag client, which are a client, a JSON payload and
 * body text. Resuming stores the incoming value in token and re-enters the owner's a method. The
 * final field named result holds that owner, not a result.
 */
package app.payments;

import com.bugsnag.android.i0_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONObject;

public final class ClientContinuation extends ContinuationImpl {
    public i0_2 bugsnagClient;
    public JSONObject payloadJson;
    public String body;
    public final i0_2 result;
    public int state;
    public Object token;

    public ClientContinuation(i0_2 owner, ContinuationImpl completion) {
        super(completion);
        this.result = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.token = obj;
        // marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return this.result.a(null, this);
    }
}
