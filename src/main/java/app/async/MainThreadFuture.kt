/*
 * Lazily computes one value, running compute() at most once on whichever non-main thread first
 * calls get, await or run, while other callers block until it finishes. The AtomicInteger state
 * moves from 0 to 1 through compareAndSet in run, then to 2 with the value or to 999 with the
 * thrown exception, both held in result. Waiting threads sleep in awaitDone on this object's
 * monitor and are woken by run's notifyAll. A main-thread caller never computes; it only waits.
 */
package app.async

import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

// State codes: 0 = not started, 1 = running, 2 = done, 999 = failed.
public abstract class MainThreadFuture : BlockingResult, Runnable {
    @JvmField
    public val state: AtomicInteger = AtomicInteger(0)

    @Volatile
    @JvmField
    public var result: Any? = null

    public abstract fun compute(): Any?

    public final override fun get(): Any? {
        while (true) {
            val state = this.state.get()
            // Each loop pass rereads state, so a caller that waited or lost the race to start
            // computing acts on the updated code.
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 999) {
                            continue
                        }
                        // For state 999, run stored the Throwable in result, so get rethrows it to
                        // the caller.
                        throw result as Throwable
                    }
                    return this.result
                }
                // State 1 means another thread is computing, so this caller blocks, then rechecks.
                awaitDone()
                continue
            }
            // The main thread never computes; it waits for another thread to do so.
            val thread = Thread.currentThread()
            // Cached lazily; threads that race here all store the same main Looper thread.
            if (mainThread == null) {
                mainThread = Looper.getMainLooper().thread
            }
            val main = mainThread!!
            if (thread === main) {
                awaitDone()
                continue
            }
            // If another thread wins compareAndSet first, run returns at once and the loop rereads
            // state.
            run()
        }
    }

    public final override fun await(): Any? {
        while (true) {
            val state = this.state.get()
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 999) {
                            continue
                        }
                        // Unlike get, await turns a failure into a null result.
                        return null
                    }
                    return this.result
                }
                awaitDone()
                continue
            }
            val thread = Thread.currentThread()
            if (mainThread == null) {
                mainThread = Looper.getMainLooper().thread
            }
            val main = mainThread!!
            if (thread === main) {
                awaitDone()
                continue
            }
            run()
        }
    }

    public fun awaitDone() {
        synchronized(this) {
            while (true) {
                val state = this.state.get()
                // Checking state under the same lock that run takes for notifyAll means a finish
                // between this check and wait cannot be missed; the loop also absorbs spurious
                // wakeups.
                if (state != 0 && state != 1) {
                    return
                }
                (this as java.lang.Object).wait()
            }
        }
    }

    final override fun run() {
        // Only the one thread that moves state from 0 to 1 computes; every other caller returns
        // here.
        if (!state.compareAndSet(0, 1)) {
            return
        }
        try {
            result = compute()
            // The result is written before the state changes, so a reader seeing 2 also sees the
            // value.
            state.set(2)
        } catch (e: Throwable) {
            result = e
            state.set(999)
        } finally {
            synchronized(this) {
                (this as java.lang.Object).notifyAll()
            }
        }
    }

    public companion object {
        @JvmField
        public var mainThread: Thread? = null
    }
}
