/*
 * Resumes StateMachine.run: invokeSuspend saves the resumed value in result, sets the sign bit of
 * signState and calls run again with this continuation. firstArg and secondArg stay on this object
 * across the resumption.
 */
package app.coroutine;

import continuation.ContinuationBase;

public final class StateMachineContinuation extends ContinuationBase {
    public final StateMachine owner;
    public Object firstArg;
    public Object secondArg;
    public Object result;
    public int signState;

    public StateMachineContinuation(StateMachine stateMachine, ContinuationBase continuation) {
        super(continuation);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signState |= Integer.MIN_VALUE;
        return StateMachine.run(this.owner, this);
    }
}
