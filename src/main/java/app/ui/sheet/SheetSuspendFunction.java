/*
 * One suspend lambda class whose kind field picks among three bodies. create copies the kind into
 * a new instance bound to the given continuation, and invoke runs that copy's invokeSuspend.
 * invokeSuspend rethrows any failure carried by its argument before producing the result for its
 * kind. SheetBackHandler uses kind 0 as its default onBackCallback.
 */
package app.ui.sheet;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import cart.CartState;
import flows.Flow;
import intrinsics.CoroutineSingletons;
import results.CoroutineResults;
import stdlib.Failure;
import stdlib.Result;
import stdlib.Unit;
import suspending.SuspendLambda;

public final class SheetSuspendFunction extends SuspendLambda implements Function2 {
    /**
     * Kind 0 yields Unit, kind 1 yields true, and any other value yields a Result that wraps a
     * failure.
     */
    public final int kind;

    public SheetSuspendFunction(int i1, Continuation continuation, int i2) {
        super(i1, continuation);
        this.kind = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: {
                return new SheetSuspendFunction(2, continuation, 0);
            }
            case 1: {
                return new SheetSuspendFunction(2, continuation, 1);
            }
            default: {
                return new SheetSuspendFunction(2, continuation, 2);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                // Kind 0 requires a Flow as its first argument and returns Unit whatever
                // invokeSuspend produces.
                final SheetSuspendFunction sheetsuspendfunction = (SheetSuspendFunction) create((Flow) obj, (Continuation) obj2);

                final Unit unit = Unit.INSTANCE;

                sheetsuspendfunction.invokeSuspend(unit);

                return unit;
            }

            case 1: {
                // Kind 1 accepts any first argument and answers true.
                final SheetSuspendFunction sheetsuspendfunction = (SheetSuspendFunction) create(obj, (Continuation) obj2);

                sheetsuspendfunction.invokeSuspend(Unit.INSTANCE);

                return Boolean.TRUE;
            }

            default: {
                final CartState cartstate = (CartState) obj;
                final Continuation continuation = (Continuation) obj2;

                // Other kinds require a CartState and hand back invokeSuspend's own result, which
                // is the failure Result.
                return ((SheetSuspendFunction) create(cartstate, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0: {
                CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                CoroutineResults.throwOnFailure(obj);

                return Unit.INSTANCE;
            }

            case 1: {
                CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                CoroutineResults.throwOnFailure(obj);

                return Boolean.TRUE;
            }

            default: {
                CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                CoroutineResults.throwOnFailure(obj);

                // The failure is returned inside a Result rather than thrown, so callers receive
                // it as a value.
                Failure m = CoroutineResults.createFailure(new IllegalStateException("Unexpected attempt to update default from CustomerSheet."));

                return new Result(m);
            }
        }
    }
}
