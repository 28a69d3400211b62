/*
 * Gathers many unrelated zero-argument callbacks into one class, with the integer type picking
 * which body runs against the single stored argument. Each branch casts the argument to the type
 * it expects, so a mismatched pair of type and argument fails with a ClassCastException. The
 * bodies cover reporting an analytics event, inflating view bindings, lazily creating a shared
 * component, building serialization descriptors, encoding debug data as JSON and sending a remote
 * action's pending intent. Branches that run only for a side effect return Unit, so every call
 * yields a value.
 */
package app.di3

import analytics.EventReporter
import android.app.Application
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import compose.callbacks.MappingFunction
import app.callbacks.ReplayResource
import app.flow3.PaymentsClientSource
import app.flow3.ReadyToPayChecker
import app.manage.CloseNoop
import app.manage.ManageScreen
import app.manage.ManageViewModel
import app.pipeline.PlaceholderTemplate
import app.pipeline.TemplateFormatter
import app.pipeline.TemplateProvider
import app.serialization.StringElementSerializer
import bindings.LoadingBinding
import cardscan.CardScanBinding
import collections.CollectionUtils
import collections.MapCapacity
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.stripe.android.ui.core.cardscan.CardScanActivity
import compat.PendingIntentApi34
import debuginfo.DebugInfoProvider
import debugpayload.DebugPayload
import deferred.DeferredValue
import descriptors.DelegatedNullabilityKt
import foundation.GetBrandConfigurationContinuation
import holders.ReporterHolder
import jsonconfig.JsonProvider
import managers.StandardComponent
import managers.StandardComponentHolder
import managers.StandardManager
import meta.kinds.NumberKind
import meta.kinds.TypeDescriptor
import modules.ApplicationModule
import org.json.JSONArray
import parameters.NamedParameter
import screens.ProgressScreen
import serialbuilders.DescriptorBuilders
import serializers.PolymorphicSerializerImpl
import serializers.VariationElementsBuilder
import serializers.VariationSerializer
import sessions.ResourceSession
import stateholders.StateReader
import uistate.DerivedValueState
import uistate.MeasuredItem
import uistate.SizePacking
import units.Alignment
import units.PackedSize
import viewstate.ViewStateHolder
import java.io.IOException
import java.util.EnumSet

/** Zero-argument function whose body is chosen by [type]. */
class ProviderFactory(
    val argument: Any?,
    val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                ((argument as ReporterHolder).eventReporter as EventReporter)
                    .reportPaymentMethod("us_bank_account")
                return Unit
            }
            1 -> {
                val layoutInflater = (argument as ProgressScreen).layoutInflater
                val layoutId = 2131624140
                // Inflates without a parent and without attaching, so the detached root goes into
                // the binding.
                val root = layoutInflater.inflate(layoutId, null, false)
                val id = 2131428125
                val view = com.bumptech.glide.d_2.u(id, root) as CircularProgressIndicator?
                if (view == null) {
                    val viewLabel: String = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: ".plus(viewLabel))
                } else {
                    return LoadingBinding(root as FrameLayout, view)
                }
            }
            2 -> {
                val it = (argument as ApplicationModule).source.application as Application
                // Creation happens under a lock on the holder class, so concurrent first calls
                // build only one StandardComponent and later calls reuse it.
                val component = synchronized(StandardComponentHolder::class.java) {
                    if (StandardComponentHolder.component == null) {
                        val applicationContext = it.applicationContext
                        // Falls back to the application itself when its application context is
                        // null.
                        val context = applicationContext ?: it
                        StandardComponentHolder.component = StandardComponent(context)
                    }
                    StandardComponentHolder.component
                }
                // The manager is fetched from the component's provider on every call.
                return component!!.managerProvider.get() as StandardManager
            }
            3 -> return (argument as DerivedValueState).compute()
            4 -> {
                val item = argument as MeasuredItem
                // Value, start and end are combined into one packed number for PackedSize.
                val packed = SizePacking.pack(item.value, item.start, item.end)
                return PackedSize(packed)
            }
            5 -> {
                val it = argument as PaymentsClientSource
                // A client is created from the source's context on each call, so each checker gets
                // its own client.
                val client = it.clientFactory.create(it.context)
                return ReadyToPayChecker(client)
            }
            6 -> {
                val viewModel = (argument as ManageScreen).viewModelProvider.get() as ManageViewModel
                viewModel.handle(CloseNoop)
                return Unit
            }
            7 -> {
                val it = argument as io.sentry.android.replay.video.d_2
                // Releases the resources in list order, and an exception from one release stops
                // the rest.
                for (resource in it.e as ArrayList<ReplayResource>) {
                    resource.release()
                }
                return Unit
            }
            8 -> {
                val root = (argument as CardScanActivity).layoutInflater.inflate(2131624120, null, false)
                val id = 2131427788
                // The fragment container is only checked for presence; the binding keeps just the
                // root.
                if (com.bumptech.glide.d_2.u(id, root) as FragmentContainerView? == null) {
                    val viewLabel: String = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: ".plus(viewLabel))
                } else {
                    return CardScanBinding(root as ConstraintLayout)
                }
            }
            9 -> return com.braze.triggers.actions.f_2.a(argument as com.braze.triggers.actions.f_2)
            10 -> {
                val it = argument as PolymorphicSerializerImpl
                val serialDescriptorName = "kotlinx.serialization.Polymorphic"
                // The descriptor's elements are supplied by a MappingFunction over this
                // serializer, and the result is then tied to the serializer's base class.
                val descriptor = DescriptorBuilders.buildDescriptor(serialDescriptorName, NumberKind.SIGNED, arrayOf<TypeDescriptor>(), MappingFunction(it, 2))
                return DelegatedNullabilityKt.wrapWithContext(descriptor, it.baseClass)
            }
            11 -> {
                val it = argument as VariationSerializer
                val serialDescriptorName = "com.dynamicyield.sdk.wrapper.core.models.choose.response.Variation"
                // The element definitions come from a VariationElementsBuilder over this
                // serializer.
                return DescriptorBuilders.buildDescriptor(serialDescriptorName, NumberKind.UNSIGNED, arrayOf<TypeDescriptor>(), VariationElementsBuilder(it, 0))
            }
            12 -> return Braze.Companion.R(argument as EnumSet<*>)
            13 -> return BrazeUser.r(argument as Gender)
            14 -> {
                // Example: a state of 3 gives Alignment(8f), while 0 or any negative value gives
                // Alignment(0f).
                val size = if ((argument as GetBrandConfigurationContinuation).state.intValue() > 0) 8f else 0f
                return Alignment(size)
            }
            15 -> return (argument as DeferredValue).resolve()
            16 -> return com.braze.triggers.managers.f_2.e(argument as com.braze.triggers.actions.h_2)
            17 -> return com.braze.triggers.managers.h_2.b(argument as Map<*, *>)
            18 -> {
                val it = argument as PlaceholderTemplate
                val parameters = it.parameters as Iterable<NamedParameter>
                // The list is presized from sizeOrDefault, with 10 as the default.
                val arrayList = ArrayList<Any?>(CollectionUtils.sizeOrDefault(parameters, 10))
                val iter = parameters.iterator()
                while (iter.hasNext()) {
                    arrayList.add(iter.next().name)
                }
                val mapCapacity = MapCapacity.capacityFor(CollectionUtils.sizeOrDefault(arrayList, 10))
                // The map capacity never drops below 16.
                val map = LinkedHashMap<Any?, String>(if (mapCapacity < 16) 16 else mapCapacity)
                // Each parameter name maps to itself wrapped in braces. For example, parameters
                // named amount and date give amount to "{amount}" and date to "{date}". A repeated
                // name just overwrites its entry with the same text.
                arrayList.forEach { name ->
                    map.put(name, "{".plus(name as String).plus("}"))
                }
                return TemplateFormatter.format(it.template, map)
            }
            19 -> return (argument as TemplateProvider).provide()
            20 -> return (argument as ViewStateHolder).value
            21 -> {
                val application = (argument as DebugInfoProvider).context
                return try {
                    val serializer = DescriptorBuilders.listSerializerOf(StringElementSerializer.INSTANCE)
                    // Collects strings from the app's package name and code path, then encodes
                    // them as a JSON list of strings.
                    val paths = DebugInfoProvider.collectDebugInfo(application.getPackageName(), application.getPackageCodePath())
                    JsonProvider.json.encodeToString(serializer, paths)
                } catch (e: IOException) {
                    // Only IOException is caught: it is logged and the result falls back to an
                    // empty JSON array. Any other exception reaches the caller.
                    Log.d("JSDI", "Cannot build debugInfo")
                    "[]"
                }
            }
            22 -> {
                val it = argument as DebugPayload
                val kSerializer = DebugPayload.serializer()
                // Encodes with the payload's own serializer and the shared Json instance.
                return JsonProvider.json.encodeToString(kSerializer, it)
            }
            23 -> return (argument as StateReader).currentState()
            24 -> {
                (argument as ResourceSession).close()
                return Unit
            }
            25 -> {
                val action = (argument as RemoteAction).actionIntent
                // Sends through PendingIntentApi34 on API level 34 and above, and calls send
                // directly on older levels.
                if (Build.VERSION.SDK_INT >= 34) {
                    PendingIntentApi34.send(action)
                } else {
                    action.send()
                }
                return Unit
            }
            else -> return com.braze.triggers.utils.c_2.b(argument as JSONArray)
        }
    }
}
