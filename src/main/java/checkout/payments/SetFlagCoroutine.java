/*
 * A coroutine body that writes a Boolean to the payment flow of a BasketProduct. Variant 0 writes
 * TRUE and any other variant writes FALSE. create copies the captured product and variant into a
 * fresh instance, and invoke builds that instance and runs its body at once with Unit. The body
 * has no suspension point, so every path returns Unit.
 */
package checkout.payments;

import jz.s1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetFlagCoroutine extends SuspendLambda implements Function2 {
    /**
     * This field selects the variant. create passes 0 for 0 and 1 for anything else, so a copy
     * only ever holds 0 or 1.
     */
    public final int owner;
    public final BasketProduct caller;

    public SetFlagCoroutine(BasketProduct basketProduct, Continuation continuation, int variant) {
        super(2, continuation);
        this.owner = variant;
        this.caller = basketProduct;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. Only the captured product, the new continuation and the
        // variant go into the copy.
        switch (this.owner) {
            case 0: {
                return new SetFlagCoroutine(this.caller, continuation, 0);
            }
            default: {
                return new SetFlagCoroutine(this.caller, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int owner = this.owner;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (owner) {
            case 0: {
                SetFlagCoroutine coroutine = (SetFlagCoroutine) this.create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is dropped and Unit is returned directly. That holds
                // only because the body never suspends.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SetFlagCoroutine coroutine1 = (SetFlagCoroutine) this.create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine1.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int owner = this.owner;
        Unit unit = Unit.INSTANCE;
        BasketProduct caller = this.caller;
        switch (owner) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                jw.k_2.h0(result);
                // The flag goes to the _paymentFlow of the captured product, so every instance
                // built on the same product acts on one shared flow.
                s1_2 flow = caller._paymentFlow;
                Boolean flag = Boolean.TRUE;
                flow.j(null, flag);
                return unit;
            }
            default: {
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                jw.k_2.h0(result);
                s1_2 flow = caller._paymentFlow;
                Boolean flag = Boolean.FALSE;
                flow.j(null, flag);
                return unit;
            }
        }
    }
}
