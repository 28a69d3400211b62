/*
 * Stands for four three-argument suspend callbacks in one class, selected by branch. invoke checks
 * the argument types for the chosen branch and builds a fresh instance carrying the given
 * continuation. It runs that instance's invokeSuspend at once with Unit and returns a fixed value:
 * Boolean.FALSE for branch 0 and Unit otherwise. invokeSuspend never returns the suspended marker;
 * each branch passes its input to CoroutineResults.throwOnFailure and returns the same fixed
 * value.
 */
package animation;

import functions.Callback3;
import gestures.GestureScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import basics.Unit;
import coroutines.SuspendLambda;
import geometry.GeoMath;
import intrinsics.CoroutineSingletons;
import results.CoroutineResults;

public final class MultiSuspendLambda extends SuspendLambda implements Callback3 {
    /**
     * 0, 1 and 2 have their own cases, and every other value takes the default case, whose fresh
     * instance is made with branch 3.
     */
    public final int branch;

    public MultiSuspendLambda(int arity, Continuation continuation, int branch) {
        super(arity, continuation);
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        int i = this.branch;
        switch (i) {
            case 0: {
                // The casts enforce branch 0's argument types, a Number, a Throwable and a
                // Continuation, so a mismatch throws ClassCastException before anything runs.
                int intValue = ((Number) obj).intValue();
                Throwable th = (Throwable) obj1;
                Continuation continuation = (Continuation) obj2;
                // The new instance binds this call's continuation; its invokeSuspend result is
                // ignored, so the fixed value below is what returns.
                MultiSuspendLambda multiSuspendLambda = new MultiSuspendLambda(3, continuation, 0);
                Unit unit = Unit.INSTANCE;
                multiSuspendLambda.invokeSuspend(unit);
                return Boolean.FALSE;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                long j = ((GeoMath) obj1).value;
                Continuation continuation = (Continuation) obj2;
                MultiSuspendLambda multiSuspendLambda = new MultiSuspendLambda(3, continuation, 1);
                Unit unit = Unit.INSTANCE;
                multiSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                float floatValue = ((Number) obj1).floatValue();
                Continuation continuation2 = (Continuation) obj2;
                MultiSuspendLambda multiSuspendLambda = new MultiSuspendLambda(3, continuation2, 2);
                Unit unit = Unit.INSTANCE;
                multiSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                // Used for branch 3 and any unlisted branch; it expects a GestureScope and a
                // GeoMath whose long value is read.
                GestureScope keyframes = (GestureScope) obj;
                long j2 = ((GeoMath) obj1).value;
                Continuation continuation3 = (Continuation) obj2;
                MultiSuspendLambda multiSuspendLambda = new MultiSuspendLambda(3, continuation3, 3);
                Unit unit = Unit.INSTANCE;
                multiSuspendLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.branch;
        Unit unit = Unit.INSTANCE;
        // Mirrors the return values of invoke, so running a branch directly or through invoke
        // yields the same result.
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                return Boolean.FALSE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                return unit;
        }
    }
}
