/*
 * Suspend lambda bound to a CardFormViewModel, working as an event handler or a state mapper.
 * create copies the lambda with the same variant and the argument as input. invoke builds that
 * copy and runs invokeSuspend on it immediately. Variant 0 sends a FormEvent to the view model's
 * onValidChange and yields Unit. Variant 1 turns a CardDetailsEntry into the result of
 * buildUiState with the view model's billingFieldsConfig.
 */
package app.compose;

import events.FormEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuspendActionLambda extends SuspendLambda implements Function2 {
    // Selects which of the two suspend bodies this instance runs.
    public final int variant;
    /**
     * Set only by create, on the new copy, so each invocation gets its own argument.
     */
    public Object input;
    public final CardFormViewModel viewModel;

    public SuspendActionLambda(CardFormViewModel cardFormViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = cardFormViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // A fresh instance is needed because input is per call, while the view model is
                // shared by all copies.
                SuspendActionLambda suspendActionLambda = new SuspendActionLambda(this.viewModel, continuation, 0);
                suspendActionLambda.input = obj;
                return suspendActionLambda;
            default:
                SuspendActionLambda suspendActionLambda2 = new SuspendActionLambda(this.viewModel, continuation, 1);
                suspendActionLambda2.input = obj;
                return suspendActionLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                SuspendActionLambda suspendActionLambda = (SuspendActionLambda) create((FormEvent) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The body's result is discarded and Unit returned. Variant 1 below instead
                // returns what buildUiState produced.
                suspendActionLambda.invokeSuspend(unit);
                return unit;
            default:
                return ((SuspendActionLambda) create((CardDetailsEntry) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                // Rethrows if the resume value is a failed Result. When the lambda is started
                // through invoke, obj is Unit, so this passes.
                ResultKt.throwOnFailure(obj);
                FormEvent formEvent = (FormEvent) this.input;
                this.viewModel.onValidChange.invoke(formEvent);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                CardDetailsEntry cardDetailsEntry = (CardDetailsEntry) this.input;
                CardFormViewModel cardFormViewModel = this.viewModel;
                // The view model's own billingFieldsConfig is passed, so the built state depends
                // on both the entry and that configuration.
                return cardFormViewModel.buildUiState(cardDetailsEntry, cardFormViewModel.billingFieldsConfig);
        }
    }
}
