/*
 * Keeps a callback, sync state, config data and a delegate repository across a suspended
 * PaymentRepository.subscribe call, and re-enters subscribe when resumed.
 */
package app.paymentflow;

import analytics.ConfigData;
import coroutines.Continuation2;
import kotlin.jvm.functions.Function1;

public final class SubscribeContinuation extends Continuation2 {
    public Function1 callback;
    public int label;
    public final PaymentRepository repository;
    public SyncState state;
    public Object result;
    public ConfigData config;
    public PaymentRepository delegate;
    public SubscribeContinuation(final PaymentRepository repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the step stays, so step 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        // Unlike most frames here, the result is returned directly, with no marker check and no
        // Outcome wrapping.
        return this.repository.subscribe(null, null, this);
    }
}
