/*
 * Resumable frame for ServiceHandler.update: resuming stores the value, sets label's sign bit and
 * calls update again with null and false arguments and itself.
 */
package service;

import core.Result;
import suspension.CoroutineSingletons;
import coroutine.Continuation2;

public final class ServiceStepFour extends Continuation2 {
    public Object result;
    public final ServiceHandler service;
    public int label;

    public ServiceStepFour(ServiceHandler serviceHandler, Continuation2 continuation) {
        super(continuation);
        this.service = serviceHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.service.update(null, false, null, null, this);
        // COROUTINE_SUSPENDED goes back unchanged; otherwise the returned value is boxed in a new
        // Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
