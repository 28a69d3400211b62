/*
 * Collects static helpers in the companion of c_2, which mostly stand alone: r calls q, n calls o
 * and C, and e calls d. The focus geometry on Rect works from the direction codes 17, 33, 66 and
 * 130 and throws IllegalArgumentException for any other. In it, y and o test position and beam
 * overlap, C and D measure distances along and across the direction, and n ranks two candidates. P
 * writes a cached response as newline-separated text and F reads that same layout back. The other
 * helpers map DTOs or JSON to models, build composables on a ComposerImpl with dirty bits and
 * remembered slots, and cover hint keys, log levels, file deletion, a cached icon and payment
 * codes.
 */
package com.bumptech.glide

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.InputFilter
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.b_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.p_2
import androidx.lifecycle.withResumed
import api.StoreDto
import builtins.JavaKotlinMap
import cache.CachedHeaders
import cache.CachedResponse
import cache.ScheduleMappers
import callbacks.ResultSink
import canvas.DrawTarget
import app.ui.screens.CartCallbacks
import app.ui.screens.PaymentState
import app.ui.screens.RewardState
import cart.SelectionRows
import checkout.ButtonBarContent
import checkout.ButtonBarRestart
import checkout.LabelContent
import checkout.LabelRestart
import checkout.ScaledContent
import checkout.ScaledRestart
import com.google.common.util.concurrent.u_2
import com.google.common.util.concurrent.v_2
import com.stripe.android.model.BankAccount
import composable.ComposableLambda
import composable.Lambdas
import content.ContentCalls
import conversions.PromotionMappers
import descriptors.ClassDescriptor
import descriptors.PropertyDescriptor
import descriptorutil.DescriptorNames
import di.Scope
import dialog.DialogIds
import dialog.DialogLayouts
import dialog.DialogProperties
import dialog.DialogRestart
import dialog.DialogWrapper
import dialog.DisposeDialog
import dialog.LayoutRestart
import domain.BusinessDetails
import domain.BusinessType
import app.catalog.TimeRange
import dto.BusinessDto
import errors.ContextMissingException
import gesture.NodeSupport
import gesture.PointerStates
import io.sentry.android.core.q0_2
import io.sentry.h0_2
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.logging.Level
import java.util.logging.LogRecord
import json.JsonFields
import jvmnames.InternalNameMapper
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.CompletableDeferred
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScopes
import layout.Paddings
import layout.WindowInsetsHolders
import mappers.ProductMappers
import material.ColorScheme
import material.ColorSchemes
import material.Surfaces
import materialize.Materializer
import measure.MeasurePolicy
import model.AddressInfo
import model.Fee
import model.ItemOption
import model.Menu
import model.MenuItem
import model.ShippingOption
import model.ShippingPreference
import model.Store
import model.UsageType
import node.NodeUpdaters
import org.json.JSONObject
import org.koin.core.error.NoDefinitionFoundException
import paint.Colors
import paint.SolidBrush
import payments.BankAccountModel
import platform.PlatformLocals
import pointer.PointerEvent
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.Effects
import saveable.Saveables
import selection.CodeSelection
import selection.ExternalSelection
import selection.GooglePaySelection
import selection.LinkSelection
import selection.NewSelection
import selection.PaymentSelection
import app.payments.state.SavedCardSelection
import selection.ShopPaySelection
import sheet.SheetController
import sheet.SheetLocals
import sheet.SheetRestart
import sheet.SheetSync
import signature.InternalNames
import state.StateContent
import store.StateOwner
import stream.Sink
import stream.Source
import text.ResolvableText
import timing.Timing
import typemapping.DefaultMappingConfig
import types.TypeParameter
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import units.Density
import units.DensityValue
import units.LayoutDirection
import vector.Close
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.LineTo
import vector.MoveTo
import vector.RelativeLineTo
import widget.Widget

/**
 * Subclasses must implement H, I, m, t and u; none of the companion helpers below calls them, so
 * the helpers work without an instance.
 */
abstract class c_2 : Widget {

    abstract fun H(value: Boolean)

    abstract fun I(value: Boolean)

    abstract fun m(): String

    abstract fun t(target: DrawTarget, x: Float, y: Float)

    abstract fun u(filters: Array<InputFilter>): Array<InputFilter>

    companion object {

        // Cached "Filled.Check" icon, built on first use by s().
        @JvmField
        var a: ImageVector? = null

        // Returns true exactly when the descriptor reports no getter object; any non-null getter
        // makes the result false.
        @JvmStatic
        fun A(descriptor: PropertyDescriptor): Boolean {
            return descriptor.getter == null
        }

        // True when every change is of type 2, or the event comes from a mouse (8194) or touchpad (1048584).
        @JvmStatic
        fun B(event: PointerEvent): Boolean {
            val changes = event.changes
            val size = changes.size
            var index = 0
            // Scans only until the first change whose type is not 2; from then on the answer
            // depends solely on the event's input source, and later changes are never looked at.
            // An empty change list skips the loop and returns true.
            while (index < size) {
                if (changes[index].type == 2) {
                    index++
                    continue
                }
                // inputEvent() is null-checked before each source test; a null event matches
                // neither source, so a non-type-2 change then yields false.
                val inputEvent = event.inputEvent()
                if (inputEvent == null || !inputEvent.isFromSource(8194)) {
                    val otherEvent = event.inputEvent()
                    if (otherEvent == null || !otherEvent.isFromSource(1048584)) {
                        return false
                    }
                }
                // Reaching the break means the event came from one of the two sources, which is
                // enough to return true regardless of the remaining changes.
                break
            }
            return true
        }

        // Distance along the focus direction between the source and the destination rectangle.
        @JvmStatic
        fun C(direction: Int, source: Rect, dest: Rect): Int {
            // near and far are chosen so that near minus far is positive only when dest lies
            // wholly past source's edge: for 17 it is source.left minus dest.right, for 33
            // source.top minus dest.bottom, for 66 dest.left minus source.right, and for 130
            // dest.top minus source.bottom.
            val near: Int
            val far: Int
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        }
                        near = dest.top
                        far = source.bottom
                    } else {
                        near = dest.left
                        far = source.right
                    }
                } else {
                    near = source.top
                    far = dest.bottom
                }
            } else {
                near = source.left
                far = dest.right
            }
            // Overlapping or touching rectangles give zero or a negative difference, which is
            // clamped to 0. For direction 66 with source.right 100, dest.left 130 gives 30, while
            // dest.left 90 gives 0.
            return max(0, near - far)
        }

        // Distance between the rectangle centers across the focus direction.
        @JvmStatic
        fun D(direction: Int, source: Rect, dest: Rect): Int {
            // Directions 33 and 130 compare horizontal centers; 17 and 66 fall through to the
            // vertical-center comparison below. Centers use integer division, so a width of 5
            // contributes 2.
            if (direction != 17) {
                if (direction == 33) {
                    // Example for 33: source left 0 width 100 has center 50, dest left 80 width 40
                    // has center 100, so the result is 50.
                    val left = source.left
                    val sourceCenter = source.width() / 2 + left
                    val destLeft = dest.left
                    return abs(sourceCenter - (dest.width() / 2 + destLeft))
                }
                if (direction != 66) {
                    if (direction != 130) {
                        throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    val left = source.left
                    val sourceCenter = source.width() / 2 + left
                    val destLeft = dest.left
                    return abs(sourceCenter - (dest.width() / 2 + destLeft))
                }
            }
            val top = source.top
            val sourceCenter = source.height() / 2 + top
            val destTop = dest.top
            return abs(sourceCenter - (dest.height() / 2 + destTop))
        }

        @JvmStatic
        fun E(json: JSONObject): BankAccountModel {
            // Fields are read with JsonFields.optString; holder type and status are enum lookups
            // by their code field a, and an unknown or missing code gives null instead of
            // throwing.
            val id = JsonFields.optString("id", json)
            val holderName = JsonFields.optString("account_holder_name", json)
            val holderTypeCode = JsonFields.optString("account_holder_type", json)
            val holderType = BankAccount.Type.d.firstOrNull { it.a == holderTypeCode }
            val bankName = JsonFields.optString("bank_name", json)
            // org.json's optString returns an empty string for a missing key, so empty values and
            // the literal text "null" both become null here.
            var country: String? = json.optString("country")
            if (country == null || "null" == country || country.isEmpty()) {
                country = null
            }
            // Only two-letter country codes are kept.
            if (country == null || country.length != 2) {
                country = null
            }
            // The currency goes through JsonFields.optCurrency rather than the plain string reader
            // used for the other fields.
            val currency = JsonFields.optCurrency(json)
            val fingerprint = JsonFields.optString("fingerprint", json)
            val last4 = JsonFields.optString("last4", json)
            val routingNumber = JsonFields.optString("routing_number", json)
            val statusCode = JsonFields.optString("status", json)
            // Status is resolved the same way as the holder type: the first BankAccount.Status
            // whose code a equals the JSON text, else null.
            val status = BankAccount.Status.d.firstOrNull { it.a == statusCode }
            return BankAccountModel(id, holderName, holderType, bankName, country, currency, fingerprint, last4, routingNumber, status)
        }

        @JvmStatic
        fun F(source: Source): CachedResponse {
            // Expects exactly the layout P writes: status code, sentAt, receivedAt, header-line
            // count, then that many name:value lines. A non-numeric line makes toInt or toLong
            // throw NumberFormatException.
            val code = source.readLine(Long.MAX_VALUE).toInt()
            val sentAt = source.readLine(Long.MAX_VALUE).toLong()
            val receivedAt = source.readLine(Long.MAX_VALUE).toLong()
            val headers = LinkedHashMap<String, MutableList<String>>()
            val count = source.readLine(Long.MAX_VALUE).toInt()
            for (index in 0 until count) {
                val line = source.readLine(Long.MAX_VALUE)
                val colon = line.indexOf(':')
                // A header line without a colon aborts the whole read with
                // IllegalArgumentException via require.
                require(colon != -1) { "Unexpected header: $line" }
                // Splits at the first colon, so colons inside the value survive. Only the name is
                // trimmed, and the value keeps its text as written.
                val name = line.substring(0, colon).trim()
                val value = line.substring(colon + 1)
                // Names are lowercased with Locale.ROOT so that the result does not depend on the
                // device locale. Repeated names collect their values in read order under one key,
                // e.g. two "Vary" lines give one "vary" key with two values.
                val key = name.lowercase(Locale.ROOT)
                headers.getOrPut(key) { ArrayList() }.add(value)
            }
            // toMap copies the collected entries into a new map, but the value lists are the same
            // ArrayLists filled above.
            return CachedResponse(code, sentAt, receivedAt, CachedHeaders(headers.toMap()), null, null)
        }

        @JvmStatic
        fun G(text: ResolvableText, composer: Composer): String {
            // The Context comes from the composition local held in
            // AndroidCompositionLocals_androidKt.b. The cast fails if that local does not hold a
            // Context, so this must run inside a composition that provides it.
            val localContext = AndroidCompositionLocals_androidKt.b
            return text.resolve((composer as ComposerImpl).consume(localContext) as Context)
        }

        @JvmStatic
        fun J(hint: h0_2): Boolean {
            // Returns false only when the value stored under "sentry:typeCheckHint" is an
            // io.sentry.hints.d_2 or io.sentry.hints.b_2 and is not also a q0_2. A q0_2 always
            // gives true, and a missing value (null) is none of these types, so it gives true.
            return (hint.b("sentry:typeCheckHint") !is io.sentry.hints.d_2
                    && hint.b("sentry:typeCheckHint") !is io.sentry.hints.b_2)
                    || hint.b("sentry:typeCheckHint") is q0_2
        }

        @JvmStatic
        fun K(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
            // When JavaKotlinMap has a Java class for the Kotlin fully qualified name, its
            // internal name is used. Otherwise the name is computed from the descriptor with
            // DefaultMappingConfig.instance. The parts are joined by a dot, e.g. internal name X
            // and descriptor "f()V" give "X.f()V".
            val classId = JavaKotlinMap.mapKotlinToJava(DescriptorNames.fqNameOf(classDescriptor).value)
            val internalName = if (classId != null) {
                InternalNameMapper.fromClassId(classId)
            } else {
                InternalNames.compute(classDescriptor, DefaultMappingConfig.instance)
            }
            return "$internalName.$jvmDescriptor"
        }

        // Big-endian encoding of an int.
        @JvmStatic
        fun L(value: Int): ByteArray {
            // Writes the most significant byte first, e.g. 258 gives 0, 0, 1, 2 and -1 gives four
            // bytes of -1. The first byte needs no mask because toByte keeps only the low 8 bits
            // anyway.
            return byteArrayOf(
                (value ushr 24).toByte(),
                (value ushr 16 and 0xff).toByte(),
                (value ushr 8 and 0xff).toByte(),
                (value and 0xff).toByte()
            )
        }

        @JvmStatic
        fun M(dto: BusinessDto): BusinessDetails {
            // A null name becomes an empty string. A type code with no matching BusinessType
            // becomes null. Hours are mapped one to one and keep their order.
            val name = dto.name ?: ""
            val typeCode = dto.type
            val type = BusinessType.values().firstOrNull { it.code == typeCode }
            val hours = dto.hours.map { TimeRange(it.from, it.to, it.day) }
            return BusinessDetails(name, type, hours)
        }

        @JvmStatic
        fun N(dto: StoreDto): Store {
            // Nearly every field is copied unchanged. The lines below convert only the enum codes,
            // which become null when unmatched, and the nested DTOs, whose optional text fields
            // become empty strings.
            val id = dto.id
            val name = dto.name
            val slug = dto.slug
            val rating = dto.rating
            val products = dto.products.map { ProductMappers.toProduct(it) }
            val distance = dto.distance
            val latitude = dto.latitude
            val longitude = dto.longitude
            val addressDto = dto.address
            // A missing address stays null, while a present address with a null detail gets an
            // empty detail string.
            val address = if (addressDto != null) {
                AddressInfo(addressDto.line, addressDto.detail ?: "")
            } else {
                null
            }
            val minimumOrder = dto.minimumOrder
            val headline = dto.headline
            val usageCode = dto.usageCode
            val usage = UsageType.values().firstOrNull { it.code == usageCode }
            val isOpen = dto.isOpen
            val isFavorite = dto.isFavorite
            val serviceFee = dto.serviceFee
            val prepTime = dto.prepTime
            val timingCode = dto.timingCode
            val timing = Timing.values().firstOrNull { it.code == timingCode }
            val scheduleDto = dto.schedule
            // Schedule and promotion DTOs are converted only when present; otherwise the model
            // field is null.
            val schedule = if (scheduleDto != null) ScheduleMappers.toSchedule(scheduleDto) else null
            val categories = dto.categories.map { v_2.N(it) }
            // Each fee keeps its amount as is, and a null label or description becomes an empty
            // string.
            val fees = dto.fees.map { fee ->
                val amount = fee.amount
                Fee(fee.label ?: "", fee.description ?: "", amount)
            }
            val taxRate = dto.taxRate
            val discount = dto.discount
            val promotionDto = dto.promotion
            val promotion = if (promotionDto != null) PromotionMappers.toPromotion(promotionDto) else null
            // Banners and shipping options stay null when the DTO list is null, rather than
            // becoming empty lists. A shipping option whose preference code matches no
            // ShippingPreference keeps a null preference.
            val banners = dto.banners?.map { d_2.Q(it) }
            val shippingOptions = dto.shippingOptions?.map { option ->
                val optionId = option.id
                val title = option.title
                val preferenceCode = option.preferenceCode
                ShippingOption(optionId, title, ShippingPreference.values().firstOrNull { it.code == preferenceCode })
            }
            val isPickup = dto.isPickup
            val tags = dto.tags.map { u_2.E(it) }
            // Each menu maps its items in order. Item options stay null when absent, and a null
            // isHidden is treated as false.
            val menus = dto.menus.map { menu ->
                val items = menu.items.map { item ->
                    val options = item.options?.map { ItemOption(it.label, it.value) }
                    MenuItem(
                        item.title, item.subtitle, item.caption, item.id, item.quantity, item.maxQuantity,
                        item.price, item.position, options
                    )
                }
                Menu(
                    menu.title, menu.subtitle, menu.id, menu.imageUrl, menu.position, menu.price, menu.originalPrice,
                    menu.description ?: "", menu.badge ?: "", menu.note ?: "", items, menu.category,
                    menu.isHidden ?: false
                )
            }
            // A missing notice object or a null notice text both give an empty string.
            val notice = dto.notice?.text ?: ""
            return Store(
                id, name, slug, rating, products, distance, latitude, longitude, address, minimumOrder, headline,
                usage, isOpen, isFavorite, serviceFee, prepTime, timing, schedule, categories, fees, taxRate,
                discount, promotion, banners, shippingOptions, isPickup, tags, menus, notice
            )
        }

        @JvmStatic
        fun O(parameter: TypeParameter): String {
            val builder = StringBuilder()
            // Ordinal 0 adds no prefix, 1 adds "in " and 2 adds "out ", so a parameter named T
            // with ordinal 2 renders as "out T". Any other ordinal throws
            // NoWhenBranchMatchedException.
            when (parameter.variance().ordinal) {
                0 -> {}
                1 -> builder.append("in ")
                2 -> builder.append("out ")
                else -> throw NoWhenBranchMatchedException()
            }
            return builder.append(parameter.name).toString()
        }

        @JvmStatic
        fun P(response: CachedResponse, sink: Sink) {
            // Byte 10 is the line feed that the readLine calls in F split on, so every number and
            // header entry must end with it for F to read the stream back.
            sink.writeNumber(response.code.toLong())
            sink.writeByte(10)
            sink.writeNumber(response.sentAt)
            sink.writeByte(10)
            sink.writeNumber(response.receivedAt)
            sink.writeByte(10)
            // The count written is the number of individual values, not of header names, because
            // each value gets its own line. A name with two values counts 2 and is written twice,
            // and F regroups those lines under one key.
            val entries = response.headers.values.entries
            var count = 0
            for (entry in entries) {
                count += entry.value.size
            }
            sink.writeNumber(count.toLong())
            sink.writeByte(10)
            for (entry in entries) {
                for (value in entry.value) {
                    // The key is written as stored, with no separating space after the colon; F
                    // lowercases and trims the name on reading.
                    sink.writeText(entry.key)
                    sink.writeText(":")
                    sink.writeText(value)
                    sink.writeByte(10)
                }
            }
        }

        @JvmStatic
        fun a(enabled: Boolean, onButtonClick: () -> Unit, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-111772214)
            // Bits 0x6 of the flags describe enabled. If the caller already set them (changed and
            // 6 nonzero), they are kept. Otherwise they become 4 when changedBoolean reports a new
            // value and 2 when it does not.
            val dirty = if ((changed and 6) == 0) {
                (if (impl.changedBoolean(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            // Bits 0x30 describe onButtonClick the same way: 32 for a changed instance and 16 for
            // the same one.
            val flags = if ((changed and 0x30) == 0) {
                dirty or (if (impl.changedInstance(onButtonClick)) 32 else 16)
            } else {
                dirty
            }
            // The mask 0x13 equals 18 only when both parameters are marked unchanged (2 or 16) and
            // bit 1 is clear. For example, flags 18 skip when the composer is skipping, but a
            // changed enabled gives 20, and 20 and 0x13 is 16, so the body runs.
            if ((flags and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // The surface colour is read from the ColorScheme in ColorSchemes.local. The
                // content lambda is remembered under a fixed key and captures onButtonClick and
                // enabled.
                Surfaces.surface(
                    b_2.c(EmptyModifier.instance, 1.0f),
                    (impl.consume(ColorSchemes.local) as ColorScheme).surface(),
                    0L,
                    0,
                    null,
                    Lambdas.remember(663677113, ButtonBarContent(onButtonClick, enabled, 0), impl),
                    impl,
                    199686
                )
            }
            // endRestartGroup can return null, in which case no restart block is stored. Otherwise
            // the block re-invokes this function with the original changed value, not the computed
            // flags.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = ButtonBarRestart(enabled, onButtonClick, changed, 0)
            }
        }

        @JvmStatic
        fun b(
            rewardState: RewardState,
            selected: Boolean,
            paymentState: PaymentState,
            modifier: Modifier,
            set: Set<*>,
            callbacks: CartCallbacks,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as ComposerImpl
            // This opens a replace group rather than a restart group, so no restart block is
            // registered here and the call is redone only when its caller recomposes.
            impl.startReplaceGroup(-441413865)
            // Style 7 is passed when callbacks equals paymentState.selected(), otherwise 6.
            val style = if (callbacks == paymentState.selected()) 7 else 6
            val shifted = changed shl 3
            // The flags are repacked from changed: the low 0xe bits come from changed bits 0x70000
            // (shr 15), bits 0x70 from changed bits 0xe, and bits 0x1c00 from changed bits 0x380
            // (both via shl 3).
            SelectionRows.row(
                rewardState, selected, style, modifier, null, 0, 0, null, false, false, impl,
                (changed shr 15 and 0xe) or (shifted and 0x70) or (shifted and 0x1c00),
                1008
            )
            impl.endGroup(false)
        }

        @JvmStatic
        fun c(onDismiss: () -> Unit, properties: DialogProperties, content: ComposableLambda, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(826668973)
            // Each parameter gets two flag bits: onDismiss in 0x6 (4 or 2), properties in 0x30 (32
            // or 16) and content in 0x180 (256 or 128). Bits the caller already set are kept.
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(onDismiss)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedObject(properties)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) {
                dirty or (if (impl.changedInstance(content)) 256 else 128)
            } else {
                dirty
            }
            // The pattern 146 is 2 or 16 or 128, meaning all three parameters are unchanged. Any
            // difference there, or bit 1 of the flags, is passed to shouldExecute, and a refusal
            // ends in skipToGroupEnd.
            if (impl.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                val view = impl.consume(AndroidCompositionLocals_androidKt.f) as View
                val density = impl.consume(PlatformLocals.density) as Density
                val layoutDirection = impl.consume(PlatformLocals.layoutDirection) as LayoutDirection
                // The remembered parent context is later passed to the dialog layout as its parent
                // composition context.
                val parentContext = Effects.rememberContext(impl)
                // The wrapper is rebuilt only for a new view or density, so later content lambdas
                // reach it through this remembered-updated holder rather than through a new
                // wrapper.
                val currentContent = Effects.rememberUpdated(content, impl)
                val inputs = arrayOfNulls<Any>(0)
                var idFactory = impl.rememberedValue()
                val empty = ComposerConstants.empty
                // The id generator is stored in the slot on first composition only, so
                // rememberSaveable always receives the same factory.
                if (idFactory === empty) {
                    idFactory = DialogIds.generator
                    impl.updateRememberedValue(idFactory)
                }
                // With an empty inputs array, the UUID is generated once and kept across
                // recompositions.
                val dialogId = Saveables.rememberSaveable(inputs, idFactory as () -> Any?, impl, 48) as UUID
                // Only a change of view or density, or an empty slot, builds a new DialogWrapper.
                // Changes to onDismiss, properties or layoutDirection reach the existing wrapper
                // through the updater below.
                val ownerChanged = impl.changedObject(view) or impl.changedObject(density)
                var wrapperValue = impl.rememberedValue()
                if (ownerChanged || wrapperValue === empty) {
                    val wrapper = DialogWrapper(onDismiss, properties, view, layoutDirection, density, dialogId)
                    val stateContent = StateContent(currentContent, 1)
                    val wrappedContent = ComposableLambda(stateContent, true, 346960332)
                    val layout = wrapper.layout
                    // The layout is given its parent context and content before createComposition
                    // runs, so its first composition already sees both. createOnAttach is also set
                    // before the call.
                    layout.setParentCompositionContext(parentContext)
                    layout.content.value = wrappedContent
                    layout.createOnAttach = true
                    layout.createComposition()
                    impl.updateRememberedValue(wrapper)
                    wrapperValue = wrapper
                }
                val wrapper = wrapperValue as DialogWrapper
                val wrapperChanged = impl.changedInstance(wrapper)
                var disposer = impl.rememberedValue()
                // A new DisposeDialog is remembered whenever the wrapper instance changes, so the
                // disposer always refers to the wrapper that is currently passed to
                // disposableEffect.
                if (wrapperChanged || disposer === empty) {
                    disposer = DisposeDialog(wrapper, 0)
                    impl.updateRememberedValue(disposer)
                }
                Effects.disposableEffect(wrapper, disposer as DisposeDialog, impl)
                // The updater is rebuilt when the wrapper changed, when onDismiss is flagged
                // changed (bits 0xe equal 4), when properties are flagged changed (bits 0x70 equal
                // 32), or when the layout direction ordinal differs from the remembered one.
                val updateNeeded = impl.changedInstance(wrapper) or ((flags and 0xe) == 4) or
                        ((flags and 0x70) == 32) or impl.changedInt(layoutDirection.ordinal)
                var updater = impl.rememberedValue()
                if (updateNeeded || updater === empty) {
                    updater = p_2(1, layoutDirection, wrapper, onDismiss, properties)
                    impl.updateRememberedValue(updater)
                }
                // The updater carries layoutDirection, wrapper, onDismiss and properties and is
                // handed to Effects.sideEffect.
                Effects.sideEffect(updater as p_2, impl)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = DialogRestart(onDismiss, properties, content, changed)
            }
        }

        // When fixedFontScale is set, the content gets the current density with a font scale of 1.
        @JvmStatic
        fun d(fixedFontScale: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(273935381)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedBoolean(fixedFontScale)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(content)) 32 else 16)
            }
            // The skip test is the same as in a: 18 means both parameters are unchanged, and the
            // composer must also be skipping.
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else if (fixedFontScale) {
                // The two branches use different replace-group keys, so toggling fixedFontScale
                // swaps groups instead of reusing one group's slots.
                impl.startReplaceGroup(243088591)
                val densityLocal = PlatformLocals.density
                val density = (impl.consume(densityLocal) as Density).density
                // Only the font scale is replaced. For example, a density of 2.75 with any font
                // scale reaches the content as DensityValue(2.75, 1.0).
                Effects.provide(
                    densityLocal.provides(DensityValue(density, 1.0f)),
                    Lambdas.remember(796961946, ScaledContent(content, 0), impl),
                    impl,
                    56
                )
                impl.endGroup(false)
            } else {
                impl.startReplaceGroup(243257727)
                // Without fixed scaling, the content runs in the current density. dirty shr 3 and
                // 0xe moves content's bits 0x30 down to the 0x6 position.
                ContentCalls.invokeAndEnd(dirty shr 3 and 0xe, content, impl, false)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = ScaledRestart(fixedFontScale, content, changed, 0)
            }
        }

        @JvmStatic
        fun e(
            text: String,
            modifier: Modifier?,
            enabled: Boolean,
            fixedFontScale: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-987606108)
            // The text is always compared with changedObject, even when the caller already set its
            // bits in changed.
            var dirty = (if (impl.changedObject(text)) 4 else 2) or changed
            // Bit 2 of defaults means the modifier was omitted, bit 4 that enabled was omitted,
            // and bit 8 that fixedFontScale was omitted. An omitted parameter gets its bits forced
            // to both set (0x30, 0x180, 0xc00).
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedObject(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            var flags = if (enabledDefault != 0) {
                dirty or 0x180
            } else {
                dirty or (if (impl.changedBoolean(enabled)) 256 else 128)
            }
            val scaleDefault = defaults and 8
            if (scaleDefault != 0) {
                flags = flags or 0xc00
            } else if ((changed and 0xc00) == 0) {
                flags = flags or (if (impl.changedBoolean(fixedFontScale)) 2048 else 1024)
            }
            var currentModifier = modifier
            var currentEnabled = enabled
            var currentFixedFontScale = fixedFontScale
            // The value 1170 is 2 or 16 or 128 or 1024, meaning all four parameters are unchanged;
            // the mask 0x493 also requires bit 1 to be clear before skipping.
            if ((flags and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // Defaults are resolved only when the body runs: EmptyModifier, enabled true and
                // fixedFontScale false.
                if (modifierDefault != 0) {
                    currentModifier = EmptyModifier.instance
                }
                if (enabledDefault != 0) {
                    currentEnabled = true
                }
                if (scaleDefault != 0) {
                    currentFixedFontScale = false
                }
                // flags shr 9 and 0xe moves the fixedFontScale bits from 0xc00 down to 0x6, e.g.
                // 0x800 becomes 4, and 0x30 is added for the content lambda.
                d(
                    currentFixedFontScale,
                    Lambdas.remember(
                        -1648699462,
                        LabelContent(currentEnabled, currentModifier, currentFixedFontScale, text),
                        impl
                    ),
                    impl,
                    flags shr 9 and 0xe or 0x30
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart block gets the resolved values but the original defaults mask, so
                // omitted parameters are resolved again to the same defaults on restart.
                scope.block = LabelRestart(text, currentModifier, currentEnabled, currentFixedFontScale, changed, defaults)
            }
        }

        @JvmStatic
        fun g(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(565863980)
            // The modifier's bits are always set to 6 without comparing, so only content's bits
            // 0x30 (32 changed or 16 same) can stop the skip below.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(content)) 32 else 16)
            }
            val usedModifier: Modifier
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val controller = impl.consume(SheetLocals.controller) as SheetController
                val pointerState = PointerStates.remember(impl)
                val active = pointerState.isActive()
                impl.startReplaceGroup(-294083256)
                // A new SheetSync is remembered when the controller or pointer state object
                // changes. The launched effect below is keyed on the pointer state's active flag.
                val keysChanged = impl.changedObject(controller) or impl.changedObject(pointerState)
                var sync = impl.rememberedValue()
                if (keysChanged || sync === ComposerConstants.empty) {
                    sync = SheetSync(controller, pointerState, null, 0)
                    impl.updateRememberedValue(sync)
                }
                val effect = sync as SheetSync
                impl.endGroup(false)
                Effects.launchedEffect(active, effect, impl)
                usedModifier = EmptyModifier.instance
                val scrollModifier = PointerStates.modifier(usedModifier, pointerState, true)
                val boxPolicy = BoxPolicies.remember(Alignments.topStart, false)
                val keyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val materialized = Materializer.materialize(scrollModifier, impl)
                val factory = NodeUpdaters.factory
                // A new node is created while inserting and the existing one is reused otherwise.
                // Its policy, locals, key hash and modifier are then pushed through the
                // NodeUpdaters setters.
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setPolicy = NodeUpdaters.setPolicy
                Effects.update(boxPolicy, setPolicy, impl)
                val setLocals = NodeUpdaters.setLocals
                Effects.update(localMap, setLocals, impl)
                val setKeyHash = NodeUpdaters.setKeyHash
                // The key hash is written on insertion or when the remembered hash differs, which
                // avoids a redundant update on every recomposition.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    NodeSupport.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = NodeUpdaters.setModifier
                Effects.update(materialized, setModifier, impl)
                val fullWidth = b_2.c(usedModifier, 1.0f)
                // The spacing of 20 is passed to both padding calls. A second bottom padding then
                // adds the navigation bar's bottom inset, converted through density.toDp.
                val spacing = 20f
                val padded = Paddings.only(Paddings.symmetric(fullWidth, spacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, spacing, 7)
                val navigationBars = WindowInsetsHolders.current(impl).navigationBars
                val density = impl.consume(PlatformLocals.density) as Density
                val insetPadded = Paddings.only(padded, 0.0f, 0.0f, 0.0f, density.toDp(navigationBars.bottom(density)), 7)
                val horizontal = Alignments.centerHorizontally
                // The inner column node repeats the same create-or-reuse and update sequence as
                // the outer box, using a column policy with top arrangement and horizontal
                // centering.
                val columnPolicy = ColumnPolicies.remember(Arrangements.top, horizontal, impl, 48)
                val columnKeyHash = impl.compoundKeyHash.hashCode()
                val columnLocals = impl.currentLocalMap()
                val columnModifier = Materializer.materialize(insetPadded, impl)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Effects.update(columnPolicy, setPolicy, impl)
                Effects.update(columnLocals, setLocals, impl)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    NodeSupport.setKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                Effects.update(columnModifier, setModifier, impl)
                // The content runs in ColumnScopes.instance with its own 0x70 bits from dirty plus
                // 6.
                content.invoke(ColumnScopes.instance, impl, dirty and 0x70 or 6)
                // The two endGroup(true) calls close the column node and then the box node, in
                // reverse order of their startNode calls; dropping either would unbalance the
                // composer's groups.
                impl.endGroup(true)
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = SheetRestart(usedModifier, content, changed, 0)
            }
        }

        // Returns an array of the same length filled with '*'.
        @JvmStatic
        fun h(chars: CharArray): CharArray {
            val length = chars.size
            // The input array is never changed, and an empty array gives an empty result.
            val masked = CharArray(length)
            for (index in 0 until length) {
                masked[index] = '*'
            }
            return masked
        }

        @JvmStatic
        fun i(modifier: Modifier, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1090521195)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedObject(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(content)) 32 else 16)
            }
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The measure policy is stored on first composition and read back afterwards, so
                // DialogLayouts.policy is not looked up again.
                var policy = impl.rememberedValue()
                if (policy === ComposerConstants.empty) {
                    policy = DialogLayouts.policy
                    impl.updateRememberedValue(policy)
                }
                val measurePolicy = policy as MeasurePolicy
                val keyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val materialized = Materializer.materialize(modifier, impl)
                val factory = NodeUpdaters.factory
                // This reduces to ((dirty shr 3 and 0xe) shl 6) or 6, so nodeFlags shr 6 and 0xe
                // below gives back content's bits moved from 0x30 to 0x6; e.g. dirty bit 0x20
                // becomes 4.
                val nodeFlags = ((dirty shl 3 and 0x70) or (dirty shr 3 and 0xe or 0x180)) shl 6 and 0x380 or 6
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Effects.update(measurePolicy, NodeUpdaters.setPolicy, impl)
                Effects.update(localMap, NodeUpdaters.setLocals, impl)
                Effects.updateKeyHash(impl, keyHash, NodeUpdaters.setKeyHash)
                // The setters run in this order: policy, locals, key hash, the initialize updater,
                // then the materialized modifier.
                Effects.runUpdater(impl, NodeUpdaters.initialize)
                Effects.update(materialized, NodeUpdaters.setModifier, impl)
                NodeSupport.invokeContent(nodeFlags shr 6 and 0xe, content, impl, true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = LayoutRestart(modifier, content, changed)
            }
        }

        // Suspends until the activity has been resumed at least once.
        @JvmStatic
        suspend fun j(activity: ComponentActivity) {
            val resumed = CompletableDeferred<Unit>()
            // withResumed suspends until the lifecycle is at least resumed and then runs the
            // block, so the deferred is already complete and await returns at once.
            activity.lifecycle.withResumed { resumed.complete(Unit) }
            resumed.await()
        }

        // Maps a java.util.logging level to an Android log priority (WARN, INFO or DEBUG).
        @JvmStatic
        fun k(record: LogRecord): Int {
            val value = record.level.intValue()
            val info = Level.INFO
            // Levels above INFO, such as WARNING and SEVERE, give 5, exactly INFO gives 4, and
            // anything lower, such as FINE or CONFIG, gives 3. A custom level of 801 would
            // therefore give 5.
            if (value > info.intValue()) {
                return 5
            }
            if (record.level.intValue() == info.intValue()) {
                return 4
            }
            return 3
        }

        @JvmStatic
        fun l(scope: Scope): Context {
            // Only NoDefinitionFoundException is turned into ContextMissingException; any other
            // failure from resolve propagates unchanged.
            try {
                return scope.resolve(Context::class, null, null) as Context
            } catch (e: NoDefinitionFoundException) {
                throw ContextMissingException(
                    "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                    0
                )
            }
        }

        // Whether the current rectangle is a better focus candidate than the other one, judged by beams.
        @JvmStatic
        fun n(direction: Int, source: Rect, current: Rect, other: Rect): Boolean {
            // The result is false unless current is in source's beam and other is not; the checks
            // below only decide between the two in that case.
            val currentInBeam = o(direction, source, current)
            if (!o(direction, source, other) && currentInBeam) {
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                            }
                            // For 130: if other starts above source's bottom (source.bottom
                            // greater than other.top), it is not wholly below, and current wins at
                            // once. The branches for 66, 33 and 17 do the same with the right, top
                            // and left edges.
                            if (source.bottom > other.top) {
                                return true
                            }
                        } else if (source.right > other.left) {
                            return true
                        }
                    } else if (source.top < other.bottom) {
                        return true
                    }
                } else if (source.left < other.right) {
                    return true
                }
                // For 17 and 66 current wins as soon as it passes the edge checks. For 33 and 130,
                // current loses when its gap along the direction (C) is at least the distance to
                // other's far edge, clamped to at least 1.
                if (direction != 17 && direction != 66) {
                    val distance = C(direction, source, current)
                    val edge: Int
                    val otherEdge: Int
                    if (direction != 17) {
                        if (direction != 33) {
                            if (direction != 66) {
                                if (direction != 130) {
                                    throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                                }
                                edge = other.bottom
                                otherEdge = source.bottom
                            } else {
                                edge = other.right
                                otherEdge = source.right
                            }
                        } else {
                            edge = source.top
                            otherEdge = other.top
                        }
                    } else {
                        edge = source.left
                        otherEdge = other.left
                    }
                    // Example for 130 with source.bottom 100, other spanning 120 to 140 (far
                    // distance 40): current.top 150 gives gap 50, and 50 is at least 40, so false;
                    // current.top 120 gives gap 20, so true.
                    if (distance >= max(1, edge - otherEdge)) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        // Whether the rectangles overlap across the focus direction.
        @JvmStatic
        fun o(direction: Int, source: Rect, dest: Rect): Boolean {
            // For 17 and 66 the vertical extents are compared, and for 33 and 130 the horizontal
            // ones. Touching edges count as overlap, e.g. source top 0 bottom 100 and dest top
            // 100.
            if (direction != 17 && direction != 66) {
                if (direction != 33 && direction != 130) {
                    throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                return dest.right >= source.left && dest.left <= source.right
            }
            return dest.bottom >= source.top && dest.top <= source.bottom
        }

        @JvmStatic
        fun p(value: Any?): h0_2 {
            // The value is stored under "sentry:typeCheckHint", the same key that J and w read
            // back.
            val hint = h0_2()
            hint.d(value, "sentry:typeCheckHint")
            return hint
        }

        // Deletes the files inside a directory tree; directories themselves are kept.
        @JvmStatic
        fun q(file: File): Boolean {
            if (file.isDirectory) {
                // listFiles returns null for a directory it cannot list, and that directory
                // reports false.
                val children = file.listFiles() ?: return false
                var deleted = true
                for (child in children) {
                    // q(child) is evaluated before deleted, so one failure does not stop recursion
                    // into the remaining children.
                    deleted = q(child) && deleted
                }
                return deleted
            }
            // A non-directory returns true whatever delete() reports, so false comes only from a
            // directory that cannot be listed.
            file.delete()
            return true
        }

        @JvmStatic
        fun r(context: Context, sink: ResultSink) {
            // On API 34 and later, the device-protected cacheDir is cleared; earlier versions
            // clear the device-protected codeCacheDir. The sink then receives 14 when q returns
            // true and 15 otherwise.
            if (q(
                    if (Build.VERSION.SDK_INT >= 34) context.createDeviceProtectedStorageContext().cacheDir
                    else context.createDeviceProtectedStorageContext().codeCacheDir
                )
            ) {
                sink.send(14, null)
                return
            }
            sink.send(15, null)
        }

        @JvmStatic
        fun s(): ImageVector {
            // Once a is set, every call returns the same ImageVector instance.
            val cached = a
            if (cached != null) {
                return cached
            }
            // The path draws inside a 24 by 24 viewport with a black solid fill.
            val builder = ImageVectorBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidBrush(Colors.black)
            val nodes = ArrayList<Any>(32)
            nodes.add(MoveTo(9.0f, 16.17f))
            nodes.add(LineTo(4.83f, 12.0f))
            // Relative moves are offsets from the current point: (4.83, 12) plus (-1.42, 1.41)
            // reaches (3.41, 13.41), and later (21, 7) plus (-1.41, -1.41) reaches (19.59, 5.59).
            nodes.add(RelativeLineTo(-1.42f, 1.41f))
            nodes.add(LineTo(9.0f, 19.0f))
            nodes.add(LineTo(21.0f, 7.0f))
            nodes.add(RelativeLineTo(-1.41f, -1.41f))
            nodes.add(Close.instance)
            ImageVectorBuilder.addPath(builder, nodes, fill)
            val icon = builder.build()
            a = icon
            return icon
        }

        @JvmStatic
        fun v(selection: PaymentSelection): String {
            // Code and external selections return their own code, Google Pay, Link and Shop Pay
            // return fixed names, and new selections return their method's code.
            if (selection is CodeSelection) {
                return selection.code
            }
            if (selection is ExternalSelection) {
                return selection.code
            }
            // Google Pay is compared by equality with its singleton instance rather than by type.
            if (selection == GooglePaySelection.instance) {
                return "google_pay"
            }
            if (selection is LinkSelection) {
                return "link"
            }
            if (selection is NewSelection) {
                return selection.method().code
            }
            // A saved card reports its details' type code when both the details and the code are
            // non-null, and "card" otherwise.
            if (selection is SavedCardSelection) {
                val details = selection.paymentMethod.details
                if (details != null) {
                    val typeCode = details.typeCode
                    if (typeCode != null) {
                        return typeCode
                    }
                }
                return "card"
            }
            // Any PaymentSelection subtype not listed above throws NoWhenBranchMatchedException.
            if (selection !is ShopPaySelection) {
                throw NoWhenBranchMatchedException()
            }
            return "shop_pay"
        }

        // Class.isInstance returns false for null, so a missing hint value gives false.
        @JvmStatic
        fun w(hint: h0_2, type: Class<*>): Boolean {
            return type.isInstance(hint.b("sentry:typeCheckHint"))
        }

        // Uses the identity hash, so overridden equals or hashCode on the owner do not affect it.
        // Distinct owners can still share a value.
        @JvmStatic
        fun x(owner: StateOwner): Int {
            return System.identityHashCode(owner)
        }

        // Whether the destination lies in the focus direction from the source.
        @JvmStatic
        fun y(direction: Int, source: Rect, dest: Rect): Boolean {
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        }
                        // For 130, dest must start below source's top (or at or below its bottom)
                        // and must end below source's bottom. Source 0 to 100 with dest 50 to 150
                        // gives true, but dest 50 to 90 gives false.
                        val top = source.top
                        val destTop = dest.top
                        if ((top < destTop || source.bottom <= destTop) && source.bottom < dest.bottom) {
                            return true
                        }
                    } else {
                        // For 66, the same test uses left and right edges: dest must start right
                        // of source.left or at or past source.right, and must end beyond
                        // source.right.
                        val left = source.left
                        val destLeft = dest.left
                        if ((left < destLeft || source.right <= destLeft) && source.right < dest.right) {
                            return true
                        }
                    }
                } else {
                    // For 33, the test is mirrored: dest must end above source's bottom (or at or
                    // above its top) and must start above source's top.
                    val bottom = source.bottom
                    val destBottom = dest.bottom
                    if ((bottom > destBottom || source.top >= destBottom) && source.top > dest.top) {
                        return true
                    }
                }
            } else {
                val right = source.right
                val destRight = dest.right
                if ((right > destRight || source.left >= destRight) && source.left > dest.left) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun z(hint: h0_2): Boolean {
            // Comparing true with the result makes both a null value and false give false, so only
            // a stored Boolean true under "sentry:isFromHybridSdk" returns true.
            return true == hint.c(Boolean::class.javaObjectType, "sentry:isFromHybridSdk")
        }
    }
}
