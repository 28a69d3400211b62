package app.flow2;

import gz.i1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow2.c_2;

public final class CollectContinuation extends ContinuationImpl {
    public i1 collector;

    public Object result;
    public int state;
    public final c_2 this$0;

    public CollectContinuation(c_2 flow, Continuation continuation) {
        super(continuation);
        this.this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption for the re-entered collect.
        this.state |= Integer.MIN_VALUE;
        // collect's return value, either its result or the suspension marker, goes back to the caller.
        return this.this$0.collect(null, this);
    }
}
