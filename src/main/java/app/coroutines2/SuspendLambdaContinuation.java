/*
 * Continuation that stores the value it is resumed with and then re-enters
 * CallFactoryNetworkClient.extract with itself as the continuation.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import coroutines.Continuation2;

public final class SuspendLambdaContinuation extends Continuation2 {
    public Function2 block;
    public Object receiver;
    public Object result;
    public int label;

    public SuspendLambdaContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ((CallFactoryNetworkClient) this.receiver).extract(null, null, this);
    }
}
