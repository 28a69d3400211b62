/*
 * Flow collector that applies values emitted into a payment view model, with switchId choosing
 * what each value does. Depending on the branch, a value triggers a refresh, rebuilds screen state
 * from a selected key, stores an action handler or flag, or runs a block on the view model's
 * context. The state branches read the current PaymentScreenState, copy it with their new fields
 * and write the copy back.
 */
package app.compose;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class StateFlowCollector implements flow.FlowCollector {
    public final int switchId;
    public final PaymentViewModel viewModel;

    public StateFlowCollector(PaymentViewModel paymentViewModel, int i) {
        this.switchId = i;
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (switchId) {
            case 0:
                // The emitted value is ignored; only the refresh action runs.
                events.ActionHandler event = (events.ActionHandler) obj;
                ((RefreshLambda) viewModel.refreshAction).invoke();
                return base.Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                PaymentViewModel paymentViewModel = viewModel;
                // The emitted string is passed to three lookups, and their results go into the new
                // state together with the string itself.
                summary.SummaryModel summaryModel = (summary.SummaryModel) ((app.flows.ReceiverDispatcher) paymentViewModel.summaryLookup).invoke(str);
                List list = (List) ((app.flows.ReceiverDispatcher) paymentViewModel.listLookup).invoke(str);
                routes.ProfileRoute profileRoute = (routes.ProfileRoute) ((androidx.lifecycle.w1_2) paymentViewModel.routeLookup).invoke(str);
                flow.ContinuationState continuationState = paymentViewModel.state;
                // The replacement is built from the state's current value, so values emitted in
                // sequence each start from the result of the previous update.
                continuationState.updateState(null, PaymentScreenState.copy((PaymentScreenState) continuationState.getValue(), str, summaryModel, list, null, false, profileRoute, 242));
                return base.Unit.INSTANCE;
            case 2:
                events.ActionHandler actionHandler = (events.ActionHandler) obj;
                flow.ContinuationState continuationState2 = viewModel.state;
                continuationState2.updateState(null, PaymentScreenState.copy((PaymentScreenState) continuationState2.getValue(), null, null, null, actionHandler, false, null, 495));
                return base.Unit.INSTANCE;
            case 3:
                // Unboxing here throws if the emitted value is null.
                boolean flagValue = (Boolean) obj;
                flow.ContinuationState continuationState3 = viewModel.state;
                continuationState3.updateState(null, PaymentScreenState.copy((PaymentScreenState) continuationState3.getValue(), null, null, null, null, flagValue, null, 479));
                return base.Unit.INSTANCE;
            default:
                // The emitted Unit is ignored; the block runs on the view model's context through
                // withContext.
                base.Unit unit = (base.Unit) obj;
                PaymentViewModel paymentViewModel4 = viewModel;
                Object result = coroutines.CoroutineBuilders.withContext((CoroutineContext) paymentViewModel4.context, new androidx.room.f_2(paymentViewModel4, null, 1), continuation);
                // If withContext suspends, the suspension marker is returned so the caller
                // suspends too; otherwise the branch finishes with Unit.
                return result != intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? base.Unit.INSTANCE : result;
        }
    }
}
