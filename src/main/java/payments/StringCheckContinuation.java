/*
 * One suspend lambda class with three behaviours chosen by kind: kind 0 tests whether its captured
 * value is a SheetAnchorState, kind 1 whether it is a non-blank string, and any other kind returns
 * a ParamValue's settings when its contains flag is set. invoke builds a fresh instance through
 * create, which copies kind and captures the first argument, then runs invokeSuspend with Unit.
 * Each branch first rethrows a failure result.
 */
package payments;

import results.CoroutineResults;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import params.ParamValue;
import core.Unit;
import coroutine.SuspendLambda;
import text.StringContainsMatcher;

public final class StringCheckContinuation extends SuspendLambda implements Function2 {
    public Object value$0;
    public final int kind;

    public StringCheckContinuation(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                // Each call works on a new instance, so this object's own value$0 is not
                // overwritten by invoke.
                return ((StringCheckContinuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                // A non-String argument throws ClassCastException here.
                return ((StringCheckContinuation) create((String) obj, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StringCheckContinuation) create((ParamValue) obj, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                StringCheckContinuation stringCheckContinuation = new StringCheckContinuation(2, continuation, 0);
                stringCheckContinuation.value$0 = obj;
                return stringCheckContinuation;
            case 1:
                StringCheckContinuation stringCheckContinuation2 = new StringCheckContinuation(2, continuation, 1);
                stringCheckContinuation2.value$0 = obj;
                return stringCheckContinuation2;
            default:
                StringCheckContinuation stringCheckContinuation3 = new StringCheckContinuation(2, continuation, 2);
                stringCheckContinuation3.value$0 = obj;
                return stringCheckContinuation3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineResults.throwOnFailure(obj);
                // False for null, since instanceof rejects null.
                return Boolean.valueOf(this.value$0 instanceof SheetAnchorState);
            case 1:
                CoroutineResults.throwOnFailure(obj);
                String str = (String) this.value$0;
                // Example: null gives false, and a string StringContainsMatcher.isBlank accepts
                // gives false; any other string gives true.
                return Boolean.valueOf(!(str == null || StringContainsMatcher.isBlank(str)));
            default:
                CoroutineResults.throwOnFailure(obj);
                ParamValue paramValue = (ParamValue) this.value$0;
                // A null value$0 throws at this field read; when contains is false the result is
                // null, the same as having no value.
                if (!paramValue.contains) {
                    paramValue = null;
                }
                if (paramValue != null) {
                    return paramValue.settings;
                }
                return null;
        }
    }
}
