/*
 * Holds the resume state of one call into RequestThrottle.acquire and re-enters that method when
 * resumed.
 */
package app.network;

public final class StateMachineContinuation extends uv.c_2 {
    public qz.a_2 pendingCall;
    public Object lastResult;
    public int stateLabel;
    public int flags;
    public final RequestThrottle owner;

    public StateMachineContinuation(RequestThrottle owner, uv.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Sets only the sign bit. For example, flags 0 becomes -2147483648 and flags 1 becomes
        // -2147483647, while the lower bits are kept for acquire to read.
        this.flags |= Integer.MIN_VALUE;
        return owner.acquire(this);
    }
}
