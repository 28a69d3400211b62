/*
 * Bundles four captured objects and a kind number into one zero-argument callback, and invoke
 * switches on kind to cast the objects back and run one action. Kinds 0–3, 7 and 8 forward all
 * four objects to a static function. Kind 4 writes three spring specs onto a sheet controller,
 * kind 5 launches coroutines against a sheet, and kind 6 reads three flows and passes their values
 * to a three-argument callback. Any other kind moves a running work item to the foreground and
 * sends a notify intent to the foreground service. Which slot an argument lands in depends on the
 * constructor used.
 */
package com.mobile.potbelly.compose.cart;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.lifecycle.b_2;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;

import animate.AnimatedValue;
import app.dispatch.SpringSpec;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;
import com.google.maps.android.compose.CameraPositionState;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationState;
import com.mobile.potbelly.compose.order.location.NearbyScreenKt;
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceScreenKt;
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel;

import content.ServiceStarter;

import coroutines.CoroutineBuilders;

import foreground.ForegroundDispatcher;

import functions.Callback3;

import app.compose.CallbackDispatcher;

import ids.WorkSpecIds;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import material.SheetController;
import material.SheetPosition;
import material.UiState;

import app.db.WorkGenerationalId;

import processing.WorkProcessor;
import processing.WorkRunner;

import runtime.MutableObservableState;
import runtime.ObservableState;

import status.ToStringHelper;

import utils.ForegroundUpdater;
import utils.WakeLockFactory;

import work.ForegroundDetails;
import work.WorkLogger;

public final class CartActionRunnable implements functions.Function0 {
    /**
     * Selects the branch in invoke; any value outside 0–8 falls to the foreground-work branch.
     */
    public final int kind;
    /**
     * Argument slots whose types are fixed only by kind, so a mismatched kind and argument set
     * fails with ClassCastException at invoke time, not at construction.
     */
    public final Object third;
    public final Object fourth;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 1 and puts the customization state in third, the list in fourth and the two
     * states in first and second, matching the order case 1 reads them back.
     */
    public CartActionRunnable(ProductCustomizationState productCustomizationState, List list, ObservableState observableState, ObservableState observableState2) {
        this.kind = 1;
        this.third = productCustomizationState;
        this.fourth = list;
        this.first = observableState;
        this.second = observableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CartDrawerScreenKt.isCartErrorBannerSame((ObservableState) this.first, (ObservableState) this.second, (ObservableState) this.third, (ObservableState) this.fourth);
            case 1:
                return ProductCustomizationScreenKt.onToppingsDialogAddToBag((ProductCustomizationState) this.third, (List) this.fourth, (ObservableState) this.first, (ObservableState) this.second);
            case 2:
                return NearbyScreenKt.focusRestaurantOnMap((CoroutineScope) this.first, (Function1) this.second, (RestaurantUIModel) this.third, (CameraPositionState) this.fourth);
            case 3:
                return RewardGuidanceScreenKt.completeReviewStep((functions.Function0) this.first, (RewardGuidanceUIModel) this.second, (RewardGuidanceUIModel.Step.ReviewItem) this.third, (MutableObservableState) this.fourth);
            case 4:
                SheetController sheetController = (SheetController) this.first;
                SpringSpec springSpec = (SpringSpec) this.second;
                SpringSpec springSpec2 = (SpringSpec) this.third;
                SpringSpec springSpec3 = (SpringSpec) this.fourth;
                // Assigns the show, hide and settle specs from second, third and fourth in that
                // order, then returns Unit.
                sheetController.showSpec = springSpec;
                sheetController.hideSpec = springSpec2;
                sheetController.settleSpec = springSpec3;
                return core.Unit.INSTANCE;
            case 5:
                SheetController controller = (SheetController) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                AnimatedValue animatedValue = (AnimatedValue) this.third;
                functions.Function0 onComplete = (functions.Function0) this.fourth;
                // The two-launch path runs only when the sheet currently rests at Expanded and its
                // anchors contain a PartiallyExpanded position; that path never calls onComplete,
                // while the single-launch path in the else branch attaches onComplete to its job's
                // completion.
                if (((SheetPosition) controller.anchoredState.currentValue.getValue()) == SheetPosition.Expanded && controller.anchoredState.anchors().positions.containsKey(SheetPosition.PartiallyExpanded)) {
                    CoroutineBuilders.launch(coroutineScope, null, null, new b_2(animatedValue, null, 26), 3);
                    CoroutineBuilders.launch(coroutineScope, null, null, new UiState(controller, null, 0), 3);
                } else {
                    CoroutineBuilders.launch(coroutineScope, null, null, new UiState(controller, null, 1), 3).invokeOnCompletion(new CallbackDispatcher(onComplete, 11));
                }
                return core.Unit.INSTANCE;
            case 6:
                Callback3 callback3 = (Callback3) this.first;
                flows.CoroutineFlow coroutineFlow = (flows.CoroutineFlow) this.second;
                flows.CoroutineFlow coroutineFlow2 = (flows.CoroutineFlow) this.third;
                flows.CoroutineFlow coroutineFlow3 = (flows.CoroutineFlow) this.fourth;
                // Reads each flow's current value at invoke time, in the order second, third,
                // fourth, so the callback gets values from the moment of the call rather than from
                // construction.
                return callback3.invoke(coroutineFlow.getValue(), coroutineFlow2.getValue(), coroutineFlow3.getValue());
            case 7:
                return Braze.C1((String) this.first, (Braze) this.second, (String) this.third, (String) this.fourth);
            case 8:
                return Braze.S2((Braze) this.first, (String) this.second, (BrazeProperties) this.third, (BrazeProperties) this.fourth);
            default:
                // Moves the running work to the foreground service and posts its notification.
                final ForegroundUpdater updater = (ForegroundUpdater) this.first;
                final UUID uuid = (UUID) this.second;
                final ForegroundDetails foregroundDetails = (ForegroundDetails) this.third;
                Context context = (Context) this.fourth;
                final String string = uuid.toString();
                // Looks up the stored work spec by the UUID's string form; a missing spec, or one
                // whose state counts as finished, makes the call throw before the processor is
                // touched.
                WorkSpec workSpec = updater.workSpecStore.getWorkSpec(string);
                if (workSpec == null || ToStringHelper.isFinished(workSpec.b)) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                WorkProcessor processor = updater.processor;
                // Holding the processor lock makes the removal from pending workers and the
                // insertion into foreground workers one step for every other user of that lock.
                synchronized (processor.lock) {
                    WorkLogger.get().log(WorkProcessor.TAG, "Moving WorkSpec (" + string + ") to the foreground");
                    WorkRunner workRunner = (WorkRunner) processor.pendingWorkers.remove(string);
                    // With no pending runner under this id, nothing is moved and no service is
                    // started here, but the notify intent below is still sent.
                    if (workRunner != null) {
                        // The processor's wake lock is created and acquired only when none is
                        // held, so later moves reuse the same lock.
                        if (processor.wakeLock == null) {
                            PowerManager.WakeLock wakeLock = WakeLockFactory.create(processor.context, "ProcessorForegroundLck");
                            processor.wakeLock = wakeLock;
                            wakeLock.acquire();
                        }
                        processor.foregroundWorkers.put(string, workRunner);
                        // The start intent uses the runner's own work spec, whereas the notify
                        // intent below uses the spec fetched from the store.
                        Intent startIntent = ForegroundDispatcher.createStartIntent(processor.context, WorkSpecIds.generationalId(workRunner.workSpec), foregroundDetails);
                        ServiceStarter.startForegroundService(processor.context, startIntent);
                    }
                }
                final WorkGenerationalId generationalId = WorkSpecIds.generationalId(workSpec);
                String tag = ForegroundDispatcher.TAG;
                // The notify intent carries the notification id, service type and notification
                // from the foreground details, plus the work spec id and generation from the
                // stored spec.
                Intent intent = new Intent(context, (Class<?>) SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundDetails.notificationId);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundDetails.foregroundServiceType);
                intent.putExtra("KEY_NOTIFICATION", foregroundDetails.notification);
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                intent.putExtra("KEY_GENERATION", generationalId.generation);
                context.startService(intent);
                // Returns null here, whereas every other branch returns Unit or a delegate's
                // result.
                return null;
        }
    }

    /**
     * Stores the arguments in order, first through fourth, with the given kind; for kind 1 a
     * caller using this constructor must put the customization state third and the list fourth.
     */
    public CartActionRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }
}
