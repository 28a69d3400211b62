/*
 * Turns manage actions into close events, analytics and screen transitions. The constructor wraps
 * the scope and controller in a CheckoutStore, takes its stateFlow as stateHolder, exposes an
 * event channel as an EventFlow, and logs the starting state. dispatch reads the current state at
 * each call. The two close actions log when that state is a route, then cancel pending work or
 * emit on the channel. GoToScreenAction launches the transition coroutine at most once and logs.
 */
package app.manage;

import analytics.Analytics;
import analytics.ReportEvent;
import analytics.StateEvent;
import builders.CoroutineBuilders;
import controllers.TodoController;
import app.payments.coroutines.MultiCaseSuspendLambda;
import flows.EventChannel;
import flows.EventFlow;
import flows.StateHolderFactory;
import keys.KeyExtractor;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineScope;
import state.StateHolder;
import store.CheckoutStore;

public final class ManageViewModel {

    public final EventChannel eventChannel;

    public final EventFlow eventFlow;

    public final CheckoutStore eventStore;

    public final Analytics analytics;

    public final StateHolder stateHolder;

    public ManageViewModel(CoroutineScope scope, ManageController controller, Analytics analytics) {
        CheckoutStore todoEngine = new CheckoutStore(scope, controller, false, new KeyExtractor(10));
        this.analytics = analytics;
        this.eventStore = todoEngine;
        this.stateHolder = todoEngine.stateFlow;
        this.eventChannel = StateHolderFactory.create(0, 6, null);
        this.eventFlow = new EventFlow(this.eventChannel);
        // The current state must be a ManageReadyState or a ManageScreenRoute. Any other type
        // throws NoWhenBranchMatchedException, so a new state type needs a branch here and in both
        // close paths of dispatch.
        ManageController current = (ManageController)this.stateHolder.current.invoke();
        if (current instanceof ManageReadyState) {
            // A ready state is reported as a ReportEvent built from the analytics object's own
            // fields with final argument 2. A route is reported as a StateEvent with final
            // argument 3.
            analytics.track(new ReportEvent(analytics.mode, analytics.label, analytics.flagA, analytics.flagB, analytics.flagC, analytics.flagD, 2));
            return;
        }

        if (!(current instanceof ManageScreenRoute)) {
            throw new NoWhenBranchMatchedException();
        }

        analytics.track(new StateEvent(analytics.flagA, analytics.flagB, analytics.flagC, analytics.flagD, 3));
    }

    public final void dispatch(ManageAction action) {
        if (action instanceof CloseNoop) {
            ManageController current = (ManageController)this.stateHolder.current.invoke();
            if (!(current instanceof ManageReadyState)) {
                if (!(current instanceof ManageScreenRoute)) {
                    throw new NoWhenBranchMatchedException();
                }

                this.analytics.track(new StateEvent(this.analytics.flagA, this.analytics.flagB, this.analytics.flagC, this.analytics.flagD, 2));
            }

            // While the store has pending work, this close only cancels that work and sends
            // nothing. Otherwise it sends null instead of a boolean.
            if (this.eventStore.hasPending()) {
                this.eventStore.cancel();
            } else {
                this.eventChannel.send(null);
            }

            return;
        }

        if (action instanceof CloseAction) {
            ManageController current = (ManageController)this.stateHolder.current.invoke();
            if (!(current instanceof ManageReadyState)) {
                if (!(current instanceof ManageScreenRoute)) {
                    throw new NoWhenBranchMatchedException();
                }

                this.analytics.track(new StateEvent(this.analytics.flagA, this.analytics.flagB, this.analytics.flagC, this.analytics.flagD, 2));
            }

            // Unlike CloseNoop, this path never checks pending work; it always sends the action's
            // flag.
            this.eventChannel.send(((CloseAction)action).shouldInvokeRowSelectionCallback);
            return;
        }

        if (!(action instanceof GoToScreenAction)) {
            throw new NoWhenBranchMatchedException();
        }

        CheckoutStore todoEngine = this.eventStore;
        TodoController todoEffect = new TodoController(23, todoEngine, ((GoToScreenAction)action).screen);
        // Only the first screen change starts the transition coroutine
        if (!todoEngine.launched.getAndSet(true)) {
            // getAndSet returns the previous value, so the first call sees false and launches.
            // Every later call skips the launch and goes straight to logging.
            CoroutineBuilders.launch(todoEngine.scope, null, null, new MultiCaseSuspendLambda(todoEffect, todoEngine, null, 8), 3);
        }

        this.analytics.track(new StateEvent(this.analytics.flagA, this.analytics.flagB, this.analytics.flagC, this.analytics.flagD, 3));
    }
}
