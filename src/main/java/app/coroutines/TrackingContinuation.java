/*
 * Suspension state for ClickTracker.handleEvent. It keeps the tracker, the AnalyticsEvent target
 * and a timestamp across a suspension.
 */
package app.coroutines;

import analytics.AnalyticsEvent;
import continuation.ContinuationImpl;

public final class TrackingContinuation extends ContinuationImpl {
    public ClickTracker context;
    public AnalyticsEvent sessionTarget;
    public long timestamp;
    public Object result;
    public int label;
    public final ClickTracker this$0;

    public TrackingContinuation(ClickTracker clickTracker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = clickTracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the event and this as the continuation, so sessionTarget and
        // timestamp must already hold what the call needs.
        return this.this$0.handleEvent(null, this);
    }
}
