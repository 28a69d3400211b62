package app.http.call;

/** Cancels the call when its timeout fires. */
public final class CallTimeoutWatchdog extends x00.f_2 {
    public final RealCall call;

    public CallTimeoutWatchdog(RealCall call) {
        this.call = call;
    }

    /**
     * Its whole effect on timeout is cancelling the call.
     */
    @Override
    public final void k() {
        this.call.cancel();
    }
}
