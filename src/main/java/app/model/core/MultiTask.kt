/*
 * Packs three captured values and an integer selector into one callback that takes no arguments.
 * invoke switches on kind and casts first, second and third to the types that branch expects. It
 * then runs logic inline or passes the values to a static helper. kind is fixed at construction,
 * so every call on one instance takes the same branch. If the values do not match that branch's
 * casts, a ClassCastException is thrown. Branches that start background work launch a coroutine
 * and return at once. Several return Unit, while others return a computed value such as a node, a
 * packed mapping result, a trace, true or null.
 */
package app.model.core

import activitytasks.ActivityTask
import address.AddressDetails
import address.ui.AddressHolder
import address.ui.Succeeded
import address.TextDistance
import addressanalytics.AddressCompletedEvent
import addressinput.AddressInput
import android.content.Context
import androidx.lifecycle.r_2
import androidx.room.f_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkSpec
import async.CoroutineBuilders
import callbacks.NullableCallback
import checkout.CheckoutHandler
import checkoutconfig.DefaultConfig
import com.braze.Braze
import com.braze.enums.GeofenceTransitionType
import com.braze.events.IValueCallback
import com.braze.storage.b1_2
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MapClickListenerNode
import com.mobile.potbelly.compose.dialogs.alert.DialogWithTextFieldState
import com.mobile.potbelly.compose.dialogs.alert.DressingDialogState
import com.mobile.potbelly.compose.dialogs.alert.GenericAlertDialogWithTextFieldKt
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.order.details.OrderDetailsScreenKt
import com.mobile.potbelly.compose.order.details.OrderDetailsState
import com.mobile.potbelly.compose.order.location.store.StoreDetailsScreenKt
import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusCTA
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationFlybuyScreenKt
import com.mobile.potbelly.compose.perk.PerksRewardsState
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.ui.home.HomeViewModel
import com.mobile.potbelly.ui.menu.MenuPagerViewModel
import com.mobile.potbelly.ui.order.details.delegates.DeliveryAddressDelegateImpl
import com.mobile.potbelly.ui.profile.myaccount.MyAccountStateConverterKt
import com.mobile.potbelly.ui.profile.myaccount.MyAccountViewModel
import com.stripe.android.shoppay.ShopPayActivity
import common.UnitValue
import delivery.DeliveryAddress
import dispatch.NavigationTask
import flows.FlowState
import flows.MutableFlowState
import formvalues.FormFieldEntry
import forms.FieldKey
import geometry.PositionMapper
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import listbuild.Lists
import listops.ListOps
import manage.CoordinatorCallback
import manage.EditAction
import manage.ManageInteractor
import manage.ManageState
import manage.MutatorCallback
import manage.SelectAction
import managesheet.ManageCoordinator
import material.DensityAwareState
import material.Dismissible
import material.DismissibleState
import material.ExpandSheetTask
import material.LayoutSizes
import material.LayoutTarget
import material.ModalSheetState
import material.SheetPosition
import metadata.PaymentMetadata
import motion.MotionSpec
import navigation.ManageScreen
import orders.Order
import payments.AddressData
import app.paymentsheet.coroutines.CustomerHolder
import app.paymentsheet.coroutines.DialogItemHolder
import payments.SavedMethodMutator
import app.paymentsheet.coroutines.SuspendBlock
import references.BoundFunctionReference
import registry.PendingRequests
import scopes.ScopeHandle
import state.GroupAnchor
import state.GroupWriter
import state.MutableObservableState
import state.ObservableState
import tasks.SuspendTask
import text.EditableText
import tracemodel.CompositionTrace
import tracemodel.TraceFrame
import traceutil.TraceCollector
import tracing.RecordEventHolder
import units.DensityHolder
import util.Invocable
import workcore.WorkData
import workcore.WorkLogger
import workprogress.ProgressUpdater

/**
 * The order of first, second and third is significant: each branch reads them positionally.
 * Nothing checks that they suit the chosen kind.
 */
class MultiTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Invocable {

    // Only the fourth argument is kept; the third and fifth are ignored.
    constructor(
        state: DensityAwareState,
        density: DensityHolder,
        ignoredSpec: MotionSpec,
        spec: MotionSpec,
        otherSpec: MotionSpec
    ) : this(state, density, spec, 20)

    /**
     * Kinds 0 to 27 have their own branches. Every other value, including negatives, falls through
     * to the progress-update branch at the end.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val action = first as ReleaseAction
                val slot = second as TaskSlot
                val generation = third as Ref.IntRef
                // The release action runs before the decrement, on the same thread, so its effects
                // come first in program order.
                action.run()
                val counter: AtomicInteger = slot.counter
                // The generation is read from a shared Ref once, before the loop, so every retry
                // compares against the same expected value.
                val expected = generation.element
                var current: Int
                // Decrement only while the version bits (27..30) still match the expected generation
                do {
                    // compareAndSet fails only if another thread changed the counter between the
                    // get and the set, which forces a re-read. A mismatched generation still
                    // succeeds by writing the same value back, which ends the loop without a
                    // decrement. Example: with expected 3, counter (3 shl 27) + 5 becomes (3 shl
                    // 27) + 4, but a counter whose bits hold 4 stays as it is.
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                UnitValue.INSTANCE
            }
            1 -> {
                val applier = first as MapApplier
                val callback = second as Function2<GoogleMap, Any?, Unit>
                val map = applier.map
                // The new listener node is the return value. It is built from the map the applier
                // holds at call time, together with the callback and the third value.
                MapClickListenerNode(map, callback, third as Any)
            }
            // Kinds 2 to 12 pass the three values, in order, to a screen or view-model helper and
            // return whatever it returns.
            2 -> GenericAlertDialogWithTextFieldKt.confirmDialog(first as Function1<Any?, Unit>, second as DialogWithTextFieldState, third as Invocable)
            3 -> ProductCustomizationScreenKt.showDressingDialog(first as MutableObservableState, second as DressingDialogState, third as ProductOptionGroupUIModel)
            4 -> OrderDetailsScreenKt.handleOrderAction(first as OrderDetailsState, second as String, third as String)
            5 -> StoreDetailsScreenKt.moveCamera(first as CoroutineScope, second as CameraPositionState, third as CameraUpdate)
            6 -> OrderConfirmationFlybuyScreenKt.handleStatusCta(first as Function2<Any?, Any?, Unit>, second as TrackOrder, third as OrderStatusCTA)
            7 -> PerksRewardsScreenKt.showRewardsSheet(first as CoroutineScope, second as ModalSheetState, third as PerksRewardsState)
            8 -> PotbellyOutlinedTextFieldKt.updateText(first as Function1<Any?, Unit>, second as TextFieldTextUIData, third as EditableText)
            9 -> HomeViewModel.trackOrder(first as HomeViewModel, second as Order, third as TrackOrder)
            10 -> MenuPagerViewModel.selectMenuItem(first as MenuPagerViewModel, second as String, third as String)
            11 -> DeliveryAddressDelegateImpl.applyDeliveryAddress(first as DeliveryAddressDelegateImpl, second as AddressInput, third as DeliveryAddress)
            12 -> MyAccountStateConverterKt.accountAction(first as NullableCallback, second as MyAccountViewModel, third as Context)
            13 -> {
                val coordinator = first as ManageCoordinator
                val metadata = second as PaymentMetadata
                val customerStateHolder = third as CustomerHolder
                // The mutator supplies the editing state, the removal and edit permissions and
                // several callbacks, and the coordinator supplies the current selection and two
                // callbacks. The editing toggle is passed as a bound reference to the mutator's
                // toggleEditing method.
                val mutator = coordinator.savedPaymentMethodMutator
                val interactor = ManageInteractor(
                    customerStateHolder.paymentMethods,
                    metadata,
                    coordinator.selection,
                    mutator.editing,
                    mutator.canRemove,
                    BoundFunctionReference(0, mutator, SavedMethodMutator::class.java, "toggleEditing", "toggleEditing()V", 0, 5),
                    mutator.removeCallback,
                    CoordinatorCallback(coordinator, 0),
                    MutatorCallback(mutator, 0),
                    CoordinatorCallback(coordinator, 1),
                    mutator.canEdit
                )
                val screen = ManageScreen(interactor)
                val navigator = coordinator.navigator
                // The interactor, screen and navigation task are built on every call, even when
                // the navigator has already started.
                val task = NavigationTask(23, navigator, screen)
                // Navigate only once
                if (!navigator.started.getAndSet(true)) {
                    // getAndSet flips the flag atomically, so among concurrent callers exactly one
                    // sees false and launches. Later calls discard what they built.
                    CoroutineBuilders.launch(navigator.scope, null, null, SuspendTask(task, navigator, null, 8), 3)
                }
                UnitValue.INSTANCE
            }
            14 -> {
                val editingState: ObservableState = first as MutableObservableState
                val interactor = second as ManageInteractor
                val item = third as DialogItemHolder
                // The editing flag is read on each invocation. The same item therefore produces an
                // edit action while editing is on and a select action otherwise.
                if ((editingState.value as ManageState).isEditing) {
                    interactor.handle(EditAction(item))
                } else {
                    interactor.handle(SelectAction(item))
                }
                UnitValue.INSTANCE
            }
            15 -> {
                val shouldRemove = first as Ref.BooleanRef
                val key = second as String
                val scope = third as ScopeHandle
                // When the flag is false nothing happens: the pending entry stays and the scope is
                // not cancelled. When it is true, the entry is removed before the scope is
                // cancelled.
                if (shouldRemove.element) {
                    PendingRequests.entries.remove(key)
                    CoroutineBuilders.cancel(scope, null)
                }
                UnitValue.INSTANCE
            }
            16 -> {
                val scope = first as CoroutineScope
                val handler = second as CheckoutHandler
                val activity = third as ShopPayActivity
                ShopPayActivity.f_3
                val config = DefaultConfig.INSTANCE
                // The handler, the activity and the default config go to a task launched in the
                // given scope. This branch does not wait for it.
                CoroutineBuilders.launch(scope, null, null, ActivityTask(handler, activity, config, null, 13), 3)
                UnitValue.INSTANCE
            }
            17 -> {
                val holder = first as AddressHolder
                val valuesState: ObservableState = second as MutableObservableState
                val checkedState = third as ObservableState
                // A null form map makes every field below null. The result is an address with no
                // values, and no analytics event is sent, because country is then null.
                val values = valuesState.value as Map<Any?, Any?>?
                val checked = checkedState.value as Boolean
                val loading: MutableFlowState = holder.loading
                // Loading is cleared before the details are built and delivered.
                loading.updateState(null, false)
                val name = (values?.get(FieldKey.Name) as FormFieldEntry?)?.value
                val city = (values?.get(FieldKey.City) as FormFieldEntry?)?.value
                val country = (values?.get(FieldKey.Country) as FormFieldEntry?)?.value
                val line1 = (values?.get(FieldKey.Line1) as FormFieldEntry?)?.value
                val line2 = (values?.get(FieldKey.Line2) as FormFieldEntry?)?.value
                val postalCode = (values?.get(FieldKey.PostalCode) as FormFieldEntry?)?.value
                val state = (values?.get(FieldKey.State) as FormFieldEntry?)?.value
                val address = AddressData(city, country, line1, line2, postalCode, state)
                val phone = (values?.get(FieldKey.Phone) as FormFieldEntry?)?.value
                val details = AddressDetails(name, address, phone, checked)
                val detailsFlow = holder.details
                // The completion event is sent only when a country was entered. Without one, the
                // result is still delivered below.
                if (country != null) {
                    val analytics = holder.analytics
                    val hadLine1 = (detailsFlow.value as AddressDetails?)?.address?.line1 != null
                    // hadLine1 and the distances compare against the details already held in the
                    // holder's flow, not the ones just built. Any field missing on either side is
                    // compared as an empty string.
                    val previousAddress = (detailsFlow.value as AddressDetails?)?.address
                    // Total number of character edits against the previously stored address
                    val editDistance = TextDistance.distance(city ?: "", previousAddress?.city ?: "") +
                        TextDistance.distance(country, previousAddress?.country ?: "") +
                        TextDistance.distance(line1 ?: "", previousAddress?.line1 ?: "") +
                        TextDistance.distance(line2 ?: "", previousAddress?.line2 ?: "") +
                        TextDistance.distance(postalCode ?: "", previousAddress?.postalCode ?: "") +
                        TextDistance.distance(state ?: "", previousAddress?.state ?: "")
                    val event = AddressCompletedEvent(country, hadLine1, editDistance)
                    // The event is sent from a new scope created over the analytics work context.
                    // Delivery of the result does not wait for it.
                    CoroutineBuilders.launch(CoroutineBuilders.createScope(analytics.workContext), null, null, r_2(analytics, event, null, 19), 3)
                }
                val callbacks = holder.callbacks
                val result = Succeeded(details)
                val onResult = callbacks.onResult
                // onResult is optional. When it is unset, the details are still built and the
                // event still sent, but nothing receives the result.
                onResult?.invoke(result)
                UnitValue.INSTANCE
            }
            18 -> {
                val scope = first as CoroutineScope
                val function = second as Function1<Any?, Any?>
                val function1 = third as Function1<Any?, Any?>
                // Both functions go into one suspend block launched in the scope. This branch
                // returns Unit without waiting for either of them.
                CoroutineBuilders.launch(scope, null, null, SuspendBlock(function, function1, null, 13), 3)
                UnitValue.INSTANCE
            }
            19 -> {
                val sheetState = first as ModalSheetState
                val scope = second as CoroutineScope
                val targetState = third as ModalSheetState
                // confirmValueChange acts as a veto: the expand task is launched on targetState
                // only if it accepts Expanded. The branch returns true either way.
                if (sheetState.draggable.confirmValueChange.invoke(SheetPosition.Expanded) as Boolean) {
                    CoroutineBuilders.launch(scope, null, null, ExpandSheetTask(targetState, null, 6), 3)
                }
                true
            }
            20 -> {
                val holder = first as DensityAwareState
                val density = second as DensityHolder
                val spec = third as MotionSpec
                // The secondary constructor also reaches this branch. Density is written into an
                // observable value, while the motion spec is a plain field assignment.
                holder.density.value = density
                holder.motionSpec = spec
                UnitValue.INSTANCE
            }
            21 -> {
                val target = first as LayoutTarget
                val density = second as DensityHolder
                val mapperState: ObservableState = third as MutableObservableState
                // Unpack the two floats, convert each, and pack them back into one long
                val size = LayoutSizes.sizeOf(target)
                // Example: a packed size whose high half holds 10f and low half holds 20f comes
                // back with toPx(10f) in the high half and toPx(20f) in the low half.
                val x = density.toPx(Float.fromBits((size shr 32).toInt()))
                val y = density.toPx(Float.fromBits((size and 0xffffffffL).toInt()))
                // The low mask on y is needed because toLong sign-extends. Without it, a float
                // with its sign bit set would overwrite x's high half with ones.
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                (mapperState.value as PositionMapper).map(packed)
            }
            22 -> {
                val dismissible = first as Dismissible
                val scope = second as CoroutineScope
                val visibleState = third as MutableObservableState
                val dismissibleState = dismissible as DismissibleState
                // Nothing happens when the dismissible is already hidden. When it is showing,
                // visibleState becomes false at once, not after the launched dismissal finishes.
                if (dismissibleState.isShowing()) {
                    CoroutineBuilders.launch(scope, null, null, f_2(dismissibleState, null, 14), 3)
                    visibleState.value = false
                }
                UnitValue.INSTANCE
            }
            23 -> {
                val combine = first as Function2<Any?, Any?, Any?>
                val left = second as FlowState
                val right = third as FlowState
                // Both flows are read once and synchronously, and the combined value is returned
                // as it is.
                combine.invoke(left.value, right.value)
            }
            24 -> {
                val anchor = first as GroupAnchor?
                val writer = second as GroupWriter
                val events = third as RecordEventHolder
                if (anchor != null) {
                    // Moves the writer from its current group to the anchor's index. For example,
                    // current group 4 and an anchor at 10 advance it by 6. A null anchor leaves
                    // the writer where it is.
                    writer.advanceBy(writer.indexOf(anchor) - writer.currentGroup)
                }
                // Frames are collected from the writer's current group after any move. The last
                // frame supplies the line used to look up recorded frames.
                val frames = TraceCollector.collect(writer, null, writer.currentGroup, null)
                val lastFrame = ListOps.lastOrNull(frames) as TraceFrame?
                val line = lastFrame?.line
                var recorded: List<*> = events.framesFor(line)
                // Move the first recorded frame to the end, tagged with the current line
                if (line != null && !recorded.isEmpty()) {
                    val head = ListOps.first(recorded) as TraceFrame
                    val rest = ListOps.drop(1, recorded)
                    recorded = ListOps.plus(rest, Lists.listOfOne(TraceFrame(head.key, null, line)))
                }
                // Recorded frames come first, then the collected ones. With no line, or no
                // recorded frames, the recorded list is used unchanged.
                val combined = ListOps.plus(recorded, frames)
                CompositionTrace(combined)
            }
            // Kinds 25 to 27 pass the three values to static methods of the imported library and
            // return their result.
            25 -> b1_2.a(first as Context, second as String, third as String)
            26 -> Braze.a1(first as String, second as GeofenceTransitionType, third as Braze)
            27 -> Braze.t1(first as List<*>, second as Braze, third as IValueCallback<Any>)
            else -> {
                // Updates a worker's stored progress inside one database transaction and returns
                // null.
                val updater = first as ProgressUpdater
                val id = second as UUID
                val data = third as WorkData
                // The work id as a string is the key for both the spec lookup and the stored
                // progress row.
                val workSpecId = id.toString()
                val tag = ProgressUpdater.TAG
                WorkLogger.get().debug(tag, "Updating progress for $id ($data)")
                val database: WorkDatabase = updater.workDatabase
                database.beginTransaction()
                try {
                    // A missing spec throws here. The catch below logs it, ends the transaction
                    // and rethrows.
                    val spec: WorkSpec = database.m().j(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // 2 is the running state
                    if (spec.b == 2) {
                        val progress = WorkProgress(workSpecId, data)
                        database.l().A(progress)
                    } else {
                        // Progress for a spec that is not running is dropped with only a warning,
                        // but the transaction is still marked successful.
                        WorkLogger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                    }
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    // On any failure the error is logged and rethrown. endTransaction sits in
                    // finally, so the transaction closes without being marked successful.
                    try {
                        WorkLogger.get().error(tag, "Error updating Worker progress", e)
                        throw e
                    } finally {
                        database.endTransaction()
                    }
                }
                // This endTransaction is reached only on the success path, because the catch
                // always rethrows.
                database.endTransaction()
                null
            }
        }
    }
}
