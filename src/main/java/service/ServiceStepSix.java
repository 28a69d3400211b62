/*
 * Resumable frame for ServiceHandler.fetch: resuming stores the value, sets label's sign bit and
 * calls fetch again with two nulls and itself.
 */
package service;

import core.Result;
import suspension.CoroutineSingletons;
import coroutine.Continuation2;

public final class ServiceStepSix extends Continuation2 {
    public Object result;
    public final ServiceHandler service;
    public int label;

    public ServiceStepSix(ServiceHandler serviceHandler, Continuation2 continuation) {
        super(continuation);
        this.service = serviceHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.service.fetch(null, null, this);
        // COROUTINE_SUSPENDED is passed straight up; any other value is wrapped in a new Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
