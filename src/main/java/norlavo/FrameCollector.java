/*
 * On construction, creates events with fw.a_2.a(1, 4, DROP_LATEST), then passes a case-2
 * MultiCaseSuspendLambda holding this to gz.e0_2.D. The lambda runs in the given scope with
 * lz.o_2.a. Because events is assigned first, it is already set when the lambda receives this.
 */
package norlavo;

import app.payments.coroutines.MultiCaseSuspendLambda;

public final class FrameCollector {
    public final iz.j_2 events;
    public final DelegatingLogger owner;

    public FrameCollector(com.amplitude.android.norlavo.a_2 scope, DelegatingLogger delegatingLogger) {
        this.owner = delegatingLogger;
        this.events = fw.a_2.a(1, 4, iz.c_2.DROP_LATEST);
        nz.e_2 dispatcher = gz.o0_2.a;
        gz.e0_2.D(scope, lz.o_2.a, null, new MultiCaseSuspendLambda(this, null, 2), 2);
    }
}
