/*
 * Holds a RealCall weakly, so it can be collected, alongside a stack-trace object held strongly.
 */
package app.http.call;

import java.lang.ref.WeakReference;

public final class CallReference extends WeakReference<RealCall> {
    public final Object callStackTrace;

    public CallReference(RealCall realCall, Object callStackTrace) {
        super(realCall);
        this.callStackTrace = callStackTrace;
    }
}
