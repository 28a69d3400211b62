/*
 * Suspension state for DeliveryAddress.process. The fields carry the job, session record and
 * resume value across a suspension, and resuming re-enters process with this object.
 */
package app.coroutines;

import continuation.ContinuationImpl;
import sessions.SessionRecord;

public final class ProcessContinuation extends ContinuationImpl {
    public DeliveryAddress job;
    public SessionRecord sessionRecord;
    public Object result;
    public int label;
    public final DeliveryAddress this$0;

    public ProcessContinuation(DeliveryAddress deliveryAddress, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deliveryAddress;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the top bit of label before re-entry changes the state value process sees on its
        // next call.
        label |= Integer.MIN_VALUE;
        // Null is passed for the first argument, so the resumed call has only this object's fields
        // to work from.
        return DeliveryAddress.process(this$0, null, this);
    }
}
