/*
 * Resumption state for a suspending fetch on a ResultGateway; invokeSuspend stores the resumed
 * value, sets label's high bit and calls fetch again with null and itself.
 */
package app.financial;

import gr.ResultGateway;

import nv.Result;

import tv.CoroutineSingletons;

import uv.Continuation2;

public final class ResultContinuation extends Continuation2 {
    public Object result;
    public final ResultGateway source;
    public ResultHolder state;
    public int label;

    public ResultContinuation(ResultGateway source, Continuation2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.source.fetch(null, this);
        // The suspension marker is passed up unchanged so the caller keeps waiting; any other
        // value is wrapped in a Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
