/*
 * Suspension state for ClickTracker.awaitTimeout. Across a suspension, L$0, L$1, J$0 and Z$0 hold
 * a ClickTracker, a List, a long and a boolean. Resuming re-enters awaitTimeout with this object.
 */
package app.coroutines;

import continuation.ContinuationImpl;

import java.util.List;

public final class SessionContinuation extends ContinuationImpl {
    public ClickTracker L$0;
    public List L$1;
    public long J$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ClickTracker this$0;

    public SessionContinuation(ClickTracker rageClickTracker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = rageClickTracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The 0L passed here does not restore any timeout, so the call must rely on J$0 and the
        // other saved fields.
        return this.this$0.awaitTimeout(0L, this);
    }
}
