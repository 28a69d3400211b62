/*
 * Runs one of seven small coroutine bodies, chosen by branch, against the captured target and a
 * boolean flag. invoke first calls create to build a fresh instance bound to the given
 * continuation, then runs invokeSuspend on that copy with Unit. Branches 0, 1, 2 and 6 fix the
 * flag when the lambda is built and ignore invoke's first argument. Branches 3, 4 and 5 take the
 * boolean from that argument instead. No branch ever suspends, so each body runs to completion
 * inside invoke.
 */
package app.compose;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import address.ui.AddressSheetModel;
import address.ui.SheetStateMarker;
import address.ui.ShowCheckedState;

import app.ui.screens.PaymentMethodAdapter;
import app.ui.state.ScreenUiState;
import app.ui.state.ScreenViewModel;
import app.ui4.ActionHandler;
import app.ui4.ActionTarget;

import collections.EmptyMap;
import core.Unit;
import coroutines.SuspendLambda;
import flow.ContinuationState;
import intrinsics.CoroutineSingletons;
import items.ItemModel;
import items.OfferCallbacks;
import payments.PaymentMethodController;
import results.CoroutineResults;
import work.ComponentToggles;

import com.stripe.android.view.CardNumberEditText;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Suspend lambdas for several callers; branch selects the action, flag is the captured or received boolean.
public final class ActionSuspendLambda extends SuspendLambda implements Function2 {

    /**
     * Picks the action and also fixes the runtime type that target must have.
     */
    public final int branch;
    /**
     * Cast to a different type per branch in create and invokeSuspend, so a target of the wrong
     * type fails with ClassCastException.
     */
    public final Object target;
    /**
     * Left non-final because create assigns it after construction for branches 3, 4 and 5.
     */
    public boolean flag;

    public ActionSuspendLambda(Object target, Continuation continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.target = target;
    }

    /**
     * The three constructors differ only in parameter order. This one and the next also capture
     * flag, which create copies unchanged for branches 0, 1, 2 and 6.
     */
    public ActionSuspendLambda(Object target, boolean flag, Continuation continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.target = target;
        this.flag = flag;
    }

    public ActionSuspendLambda(boolean flag, Object target, Continuation continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.flag = flag;
        this.target = target;
    }

    /**
     * Branches 3, 4 and 5 unbox obj into the new flag, so obj must be a non-null Boolean or
     * unboxing throws NullPointerException. The other branches ignore obj.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (branch) {
            case 0:
                return new ActionSuspendLambda(this.flag, (ItemModel) this.target, continuation, 0);
            case 1:
                return new ActionSuspendLambda(this.flag, (OfferCallbacks) this.target, continuation, 1);
            case 2:
                return new ActionSuspendLambda((AddressSheetModel) this.target, this.flag, continuation, 2);
            case 3: {
                ActionSuspendLambda actionSuspendLambda =
                        new ActionSuspendLambda((ActionHandler) this.target, continuation, 3);
                actionSuspendLambda.flag = (Boolean) obj;
                return actionSuspendLambda;
            }
            case 4: {
                ActionSuspendLambda actionSuspendLambda = new ActionSuspendLambda((Context) this.target, continuation, 4);
                actionSuspendLambda.flag = (Boolean) obj;
                return actionSuspendLambda;
            }
            case 5: {
                ActionSuspendLambda actionSuspendLambda =
                        new ActionSuspendLambda((ScreenViewModel) this.target, continuation, 5);
                actionSuspendLambda.flag = (Boolean) obj;
                return actionSuspendLambda;
            }
            default:
                // Any branch value outside 0 to 5 ends up here and is rebuilt as branch 6.
                return new ActionSuspendLambda((CardNumberEditText) this.target, this.flag, continuation, 6);
        }
    }

    /**
     * The work happens on the copy from create, so this object's own flag is never changed by a
     * call. The value that invokeSuspend returns is discarded in favour of Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (branch) {
            case 0: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((Boolean) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((Boolean) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((Boolean) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (branch) {
            case 0:
                CoroutineResults.throwOnFailure(obj);
                // Branches 0 and 1 act only on a true flag; false returns Unit without touching
                // the target.
                if (this.flag) {
                    ItemModel.refresh((ItemModel) this.target);
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineResults.throwOnFailure(obj);
                if (this.flag) {
                    ((OfferCallbacks) this.target).activate();
                }
                return Unit.INSTANCE;
            case 2: {
                CoroutineResults.throwOnFailure(obj);
                AddressSheetModel model = (AddressSheetModel) this.target;
                PaymentMethodController controller = model.controller;
                // Nothing is submitted unless the current state is a ShowCheckedState.
                if ((SheetStateMarker) model.state.getValue() instanceof ShowCheckedState) {
                    // True submits selectedItems, skipping the submit when that map is null. False
                    // restores initialItems, or an empty map when they are null, so that path
                    // always submits.
                    if (this.flag) {
                        LinkedHashMap selectedItems = model.selectedItems;
                        if (selectedItems != null) {
                            ((PaymentMethodAdapter) controller.adapter).submit(selectedItems);
                        }
                    } else {
                        Map initialItems = model.initialItems;
                        Map map = initialItems == null ? EmptyMap.INSTANCE : initialItems;
                        ((PaymentMethodAdapter) controller.adapter).submit(map);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3:
                CoroutineResults.throwOnFailure(obj);
                // Inverted test: perform runs only when the received boolean is false.
                if (!this.flag) {
                    ((ActionTarget) this.target).perform();
                }
                return Unit.INSTANCE;
            case 4:
                CoroutineResults.throwOnFailure(obj);
                // The received boolean is passed straight through as the enabled argument for
                // RescheduleReceiver.
                ComponentToggles.setComponentEnabled((Context) this.target, RescheduleReceiver.class, this.flag);
                return Unit.INSTANCE;
            case 5: {
                CoroutineResults.throwOnFailure(obj);
                boolean z = this.flag;
                ScreenViewModel viewModel = (ScreenViewModel) this.target;
                int stable = ScreenViewModel.stable;
                ContinuationState stateFlow = viewModel.uiState;
                // Retry until the updated state is stored without a concurrent change.
                while (true) {
                    // Each pass rereads the latest state, so the copy keeps the other fields as
                    // they are now. If another writer replaced the value between this read and
                    // compareAndSet, the set fails and the loop repeats, so that writer's change
                    // is not lost.
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value,
                            ScreenUiState.copy$default((ScreenUiState) value, z, null, false, null, 125))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            default:
                CoroutineResults.throwOnFailure(obj);
                ((CardNumberEditText) this.target).F.invoke(Boolean.valueOf(this.flag));
                return Unit.INSTANCE;
        }
    }
}
