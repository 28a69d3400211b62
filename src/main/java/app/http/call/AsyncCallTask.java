/*
 * Runs one call on the current thread and reports its outcome to the callback at most once. run
 * renames the thread, calls i() on the call's f field, then takes the response from g() and passes
 * it to onResponse. An IOException raised before that goes to onFailure. Any other throwable
 * cancels the call, is reported as an IOException if no response was delivered, and is rethrown.
 * On every path, c on the client's a field receives this task, and the thread's earlier name is
 * restored.
 */
package app.http.call;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import yt.i2_2;

/** Executes a call on a worker thread and reports the outcome to its callback. */
public final class AsyncCallTask implements Runnable {
    public final i00.k_2 responseCallback;

    public final RealCall call;

    public volatile AtomicInteger executionCount;

    public AsyncCallTask(RealCall call, i00.k_2 responseCallback) {
        super();

        this.call = call;
        this.responseCallback = responseCallback;
        this.executionCount = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        String threadName = "OkHttp " + this.call.b.a.h();
        Thread currentThread = Thread.currentThread();
        // The earlier name is kept so the outer finally can put it back, even when the inner block
        // rethrows.
        String originalName = currentThread.getName();
        currentThread.setName(threadName);

        try {
            this.call.f.i();
            boolean signalledCallback = false;

            try {
                var response = this.call.g();
                // The flag is set before onResponse runs. An IOException thrown by the callback
                // itself is then logged, not passed to onFailure after a response was already
                // delivered.
                signalledCallback = true;
                this.responseCallback.onResponse(this.call, response);
            } catch (IOException e) {
                if (signalledCallback) {
                    // The callback itself failed; only log it, never report twice.
                    var message = "Callback failure for " + RealCall.a(this.call);
                    r00.n.i(4, message, e);
                } else {
                    this.responseCallback.onFailure(this.call, e);
                }
            } catch (Throwable t) {
                // The call is cancelled before the callback is told, and the throwable is rethrown
                // after the finally below has run.
                this.call.cancel();
                if (!signalledCallback) {
                    IOException canceledException = new IOException("canceled due to " + t);
                    i2_2.l(canceledException, t);
                    this.responseCallback.onFailure(this.call, canceledException);
                }
                throw t;
            } finally {
                // This runs on success, on a reported failure and on a rethrow, so c is called
                // with this task once per run.
                var client = this.call.a;
                client.a.c(this);
            }
        } finally {
            currentThread.setName(originalName);
        }
    }
}
