/*
 * Coroutine body with two behaviors chosen by mode. Mode 0 posts work built from the shared
 * callbacks to the main looper, and any other mode calls their dispatch directly. invoke builds a
 * fresh copy through create and runs invokeSuspend at once. The caller therefore gets Unit back
 * without the body ever suspending.
 */
package address.ui;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MainLooperResumeTask extends suspending.SuspendLambda implements Function2 {
    public final int mode;
    public final offers.OfferCallbacks state;

    public MainLooperResumeTask(offers.OfferCallbacks state, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create keeps the callbacks and collapses mode to 0 or 1, so a copy made from any nonzero
        // mode behaves as mode 1.
        switch (mode) {
            case 0:
                return new MainLooperResumeTask(this.state, continuation, 0);
            default:
                return new MainLooperResumeTask(this.state, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is passed to create, which ignores it; only the continuation is
        // carried into the copy.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0: {
                MainLooperResumeTask task = (MainLooperResumeTask) create(coroutineScope, continuation);
                common.Unit unit = common.Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                MainLooperResumeTask task = (MainLooperResumeTask) create(coroutineScope, continuation);
                common.Unit unit = common.Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (mode) {
            case 0: {
                coroutinestate.CoroutineSingletons suspended = coroutinestate.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value this coroutine resumed with is a failure, before any side
                // effect runs.
                results.CoroutineResults.throwOnFailure(obj);
                // A new Handler on the main looper is made each time. The posted runnable runs
                // later on the main thread, after this method has already returned Unit.
                new Handler(Looper.getMainLooper()).post(new io.sentry.android.replay.p_2(state, 4));
                return common.Unit.INSTANCE;
            }
            default: {
                coroutinestate.CoroutineSingletons suspended = coroutinestate.CoroutineSingletons.COROUTINE_SUSPENDED;
                results.CoroutineResults.throwOnFailure(obj);
                // Unlike mode 0, dispatch runs synchronously on whichever thread resumes this
                // coroutine.
                this.state.dispatch();
                return common.Unit.INSTANCE;
            }
        }
    }
}
