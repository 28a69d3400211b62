/*
 * Suspend lambda that reduces three Boolean inputs to their logical AND. invoke unboxes the three
 * arguments, copies them into a new instance bound to the given continuation, and runs
 * invokeSuspend at once with Unit. invokeSuspend never suspends: it returns Boolean.TRUE only when
 * all three flags are true.
 */
package app.ui.state;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class CombinedFlagsFunction extends SuspendLambda implements Function4 {

    public boolean first;
    public boolean second;
    public boolean third;

    public CombinedFlagsFunction(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg, Object completionArg) {
        // The casts throw ClassCastException for non-Boolean arguments, and unboxing throws
        // NullPointerException for null.
        boolean firstValue = ((Boolean)firstArg).booleanValue();
        boolean secondValue = ((Boolean)secondArg).booleanValue();
        boolean thirdValue = ((Boolean)thirdArg).booleanValue();
        Continuation completion = (Continuation)completionArg;
        // A fresh instance per call keeps each invocation's flags separate, so calling this object
        // again never overwrites first, second or third of a run already started.
        CombinedFlagsFunction function = new CombinedFlagsFunction(4, completion);
        function.first = firstValue;
        function.second = secondValue;
        function.third = thirdValue;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result carries a failure; the Unit passed from invoke lets it return
        // normally.
        ResultKt.throwOnFailure(result);
        boolean firstValue = this.first;
        boolean secondValue = this.second;
        boolean thirdValue = this.third;
        // For example true, true, false yields Boolean.FALSE, and true, true, true yields
        // Boolean.TRUE.
        return Boolean.valueOf(firstValue && secondValue && thirdValue);
    }
}
