/*
 * Bundles many unrelated two-argument actions into one zero-argument function, with the branch
 * fixed by an integer kind chosen at construction. On each call, invoke casts the stored first and
 * second values to the types that branch expects, then either returns a result or performs a side
 * effect and returns Unit. The only shared state is the three constructor fields, so calls do not
 * depend on one another. The secondary constructors fix the kind for branches 24 and 25 and put
 * the arguments in the slots those branches read.
 */
package app.dispatch

import app.serialization.SerializerHolder
import app.dispatch2.DerivedState
import android.content.Context
import androidx.recyclerview.widget.l_2
import serialization.JsonDecoderState
import serialization.Names
import json.pool.JsonNameRegistry
import com.braze.Braze
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.mobile.potbelly.compose.home.cta.invokeCtaClick
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.splash.LambdaDispatcher
import cz.CharSequenceMatcher
import e2.FocusManager
import e2.FocusRequester
import app.ui.sheet.ContentHost
import app.ui.NodeState
import app.ui.OutlineNode
import f3.StateSelector
import g6.PreferencesConfig
import h3.StateFactory
import hp.ApiRequest
import hp.HttpRequestExecutor
import hp.StripeApiClient
import i3.UriOpener
import i8.EventDispatcher
import i8.EventPayload
import io.ktor.http.Url
import iz.ConfigSource
import j10.DataStoreFactory
import j8.EventListener
import jw.ResolvedValue
import kotlin.jvm.internal.f0_2
import kw.KProperty
import o0.Layout2
import o0.UiState
import o0.UiStateHolder
import p0.FocusNode
import p0.StateBox
import q0.Action
import q0.GestureHandler
import q0.GestureState
import q2.DrawContext
import q2.DrawScope
import s1.ElementSink
import s1.MutableState2
import s1.StateHolder
import s3.AnnotatedRange
import s3.AnnotatedText
import s3.ClickableLink
import s3.LinkTarget
import s3.UrlLink
import tw.JsonParser
import u0.LayoutBuilder
import u0.LayoutState
import x.PackedSet
import x3.EditorValue
import x6.Request
import y6.SessionManager
import meta.kinds.EnumKind
import meta.kinds.FunctionKind
import meta.kinds.TypeDescriptor
import zo.Logger
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection
import kotlinx.serialization.json.internal.JsonException
import org.json.JSONArray
import org.json.JSONObject

/**
 * The types of first and second must match what the branch for this kind casts them to, or invoke
 * throws ClassCastException; any kind outside 0 to 28, including a negative one, reaches the else
 * branch.
 */
class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Branches that only cause a side effect fall through to the final return of Unit, while
        // value-producing branches return directly.
        when (kind) {
            // The result of trySend is discarded, so a failed send is not reported to the caller.
            0 -> { (first as ConfigSource).trySend(second) }
            1 -> return JsonParser.build(
                first as String,
                FunctionKind.DEFAULT,
                arrayOf<TypeDescriptor>(),
                DescriptorElementsBuilder(second as SerializerHolder, 1)
            )
            2 -> {
                val descriptor = first as TypeDescriptor
                val json = second as JsonDecoderState
                // Maps each alternative name to the index of the element that declared it, so a
                // clash can name both elements.
                val names = LinkedHashMap<String, Int>()
                // Validation runs before any names are collected, so it can throw before the loop
                // starts.
                JsonNameRegistry.validate(json, descriptor)
                val count = descriptor.elementCount()
                for (i in 0 until count) {
                    // singleOrNull yields null when an element has no Names annotation or more
                    // than one, and such elements contribute no names.
                    val alternatives = descriptor.elementAnnotations(i)
                        .filterIsInstance<Names>()
                        .singleOrNull()
                    if (alternatives != null) {
                        val aliases = alternatives.names
                        if (aliases != null) {
                            for (name in aliases) {
                                // The wording only affects the error message: enum descriptors say
                                // "enum value", and all other descriptors say "property".
                                val entity = if (descriptor.kind() == EnumKind.ENUM) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // Example: element 0 lists names a and b, and element 2 lists b;
                                // when b comes up for element 2, the map already holds b to 0, so
                                // the exception cites element 2 and element 0.
                                if (names.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + entity + " " +
                                        descriptor.elementName(i) + " is already one of the names for " + entity + " " +
                                        descriptor.elementName(names.getValue(name)) + " in " + descriptor
                                    throw JsonException(message)
                                }
                                names[name] = i
                            }
                        }
                    }
                }
                // A descriptor with no alternative names yields an empty map instead of the
                // mutable one.
                return if (names.isNotEmpty()) names else emptyMap<Any?, Any?>()
            }
            3 -> return invokeCtaClick(
                first as Function1<DashboardConfigItemUIModel, Any?>,
                second as DashboardConfigItemUIModel
            )
            4 -> return (first as CharSequenceMatcher).match(second as CharSequence)
            5 -> return com.braze.events.b_2.a(first as Class<*>, second as Set<*>)
            6 -> { (first as ContentHost).setContent(second as Function2<Any?, Any?, Any?>) }
            7 -> {
                val node = first as OutlineNode
                val scope: DrawScope = second as DrawContext
                // The outline is recomputed from the current draw size and layout direction and
                // stored on the node, replacing the previous outline.
                node.outline = node.shape.createOutline(scope.size, scope.layoutDirection, scope)
            }
            8 -> { (first as f0_2).a = StateFactory.create(second as NodeState, StateSelector.DEFAULT) }
            // The store file name is the config name plus a suffix, so a name of settings gives
            // settings.preferences_pb.
            9 -> return DataStoreFactory.create(first as Context, (second as PreferencesConfig).name + ".preferences_pb")
            10 -> {
                val client = first as l_2
                val request = second as ApiRequest
                // Fails when the client has no connection factory
                client.d as StripeApiClient
                val configure = LambdaDispatcher(28)
                // The opened connection is wrapped for Firebase performance monitoring, and the
                // cast on the next line throws ClassCastException if the URL does not yield an
                // HTTPS connection.
                val connection = FirebasePerfUrlConnection.instrument(URL(request.url()).openConnection()) as URLConnection
                val httpsConnection = connection as HttpsURLConnection
                // The connection is configured before the executor is built, so any request
                // settings are in place before execute runs.
                configure.invoke(httpsConnection, request)
                val executor = HttpRequestExecutor(httpsConnection)
                val url = request.url()
                val logger = client.f as Logger
                // runCatching catches every Throwable from execute, and logging the response
                // happens only on success.
                val result = runCatching {
                    val response = executor.execute()
                    logger.info(response.toString())
                    response
                }
                // On success the response is returned at once; otherwise the error is logged
                // before being rethrown.
                val error = result.exceptionOrNull() ?: return result.getOrThrow()
                logger.error("Exception while making Stripe API request", error)
                // IOExceptions are passed, with the request URL, to l_2.s, and whatever that
                // returns is thrown; any other error is rethrown unchanged.
                if (error is IOException) {
                    throw kotlin.jvm.internal.l_2.s(error, url)
                }
                throw error
            }
            11 -> { ((first as EventDispatcher).listener as EventListener).onEvent(second as EventPayload) }
            12 -> return Url.b(first as List<*>, second as Url)
            13 -> {
                val stateHolder = first as StateHolder
                val uiHolder = second as UiStateHolder
                // The holder's current value is read once, so the derived state pairs it with the
                // source's resolved value at this moment.
                val value = stateHolder.value as UiState
                val resolved = uiHolder.source.state.value as ResolvedValue
                val derived = DerivedState(resolved, value)
                return Layout2(uiHolder, value, derived)
            }
            14 -> return FocusNode(first as FocusManager, emptyMap<Any?, Any?>(), second as FocusRequester)
            // Branches 15 to 17 call the same overloaded function and differ only in the type of
            // the second argument.
            15 -> return com.braze.requests.d_2.a(first as com.braze.requests.d_2, second as JSONObject)
            16 -> return com.braze.requests.d_2.a(first as com.braze.requests.d_2, second as JSONArray)
            17 -> return com.braze.requests.d_2.a(first as com.braze.requests.d_2, second as com.braze.models.response.m)
            18 -> {
                val stateHolder = first as StateHolder
                val handler = second as GestureHandler
                val value = stateHolder.value as GestureState
                // This branch mirrors branch 13 but reaches the resolved value through a StateBox.
                val resolved = (handler.source.state as StateBox).value as ResolvedValue
                val derived = DerivedState(resolved, value)
                return Action(handler, value, derived)
            }
            19 -> {
                val set = first as PackedSet
                val sink = second as ElementSink
                val elements = set.elements
                val metadata = set.metadata
                // The last metadata word is never walked, so a metadata array of size 3 gives
                // lastIndex 1 and visits words 0 and 1 only.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    // Walk the metadata words and hand every occupied slot to the sink
                    while (true) {
                        var slot = metadata[i]
                        // The test matches the mask only when every byte of the word has its top
                        // bit set and its lowest bit clear, so such words are skipped whole.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For i below lastIndex, i minus lastIndex is negative, its inverse is
                            // non-negative, and the shift gives 0, so count is 8; at i equal to
                            // lastIndex the inverse of 0 is -1, the shift gives 1, and count is 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte with its top bit clear marks an occupied slot, and its
                                // element sits at index i times 8 plus j.
                                if ((slot and 0xffL) < 128L) {
                                    sink.add(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // A word shorter than 8 bytes can only be the one at lastIndex, so the
                            // walk ends there.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
            }
            20 -> return com.braze.storage.p_2.a(first as f0_2, second as com.braze.storage.p_2)
            21 -> return com.braze.storage.u_2.a(first as Map<*, *>, second as Set<*>)
            22 -> {
                val value = first as EditorValue
                val state = second as MutableState2
                // The state is written only when selection or composition differs, so a value
                // whose text changed but whose selection and composition match is not stored.
                if (value.selection != (state.value as EditorValue).selection ||
                    value.composition != (state.value as EditorValue).composition
                ) {
                    state.value = value
                }
            }
            23 -> {
                val layout = first as LayoutState?
                var text = second as AnnotatedText?
                if (layout != null) {
                    // Transforms run in list order on a builder seeded with the current text, and
                    // each one sees the changes made by those before it.
                    val transforms = layout.transforms
                    val result: AnnotatedText?
                    if (transforms.isEmpty()) {
                        result = layout.text
                    } else {
                        val builder = LayoutBuilder(layout.text)
                        val size = transforms.size
                        for (i in 0 until size) {
                            (transforms[i] as Function1<LayoutBuilder, Any?>).invoke(builder)
                        }
                        result = builder.text
                    }
                    // The transformed text is stored back on the layout, so a later call starts
                    // from it.
                    layout.text = result
                    // A null result keeps the text passed in, and a null layout returns that text
                    // unchanged.
                    if (result != null) {
                        text = result
                    }
                }
                return text
            }
            24 -> {
                val range = first as AnnotatedRange
                val opener = second as UriOpener
                val link = range.item as LinkTarget
                // Only UrlLink and ClickableLink targets are handled, and any other LinkTarget
                // does nothing.
                if (link is UrlLink) {
                    try {
                        opener.open(link.url)
                    } catch (e: IllegalArgumentException) {
                        // URIs the opener rejects are ignored
                    }
                } else if (link is ClickableLink) {
                    // A ClickableLink without a listener is ignored.
                    link.listener?.onClick(link)
                }
            }
            // The arguments are passed in reverse slot order, which matches the property-and-owner
            // constructor below storing the property first.
            25 -> return com.braze.support.delegates.a_2.a(second, first as KProperty)
            26 -> return Braze.Y(first as Braze, second as Context)
            // The request is finished with false as the second argument.
            27 -> { (first as SessionManager).finish(second as Request, false) }
            28 -> return com.braze.triggers.managers.a_2.a(first as com.braze.triggers.actions.a_2, second as String)
            else -> return com.braze.triggers.managers.f_2.a(first as com.braze.triggers.events.b_2, second as f0_2)
        }
        // Shared exit for side-effect-only branches, including branch 19 when its metadata array
        // has fewer than two words.
        return Unit
    }

    /**
     * Stores the property in first and the owner in second under kind 25.
     */
    constructor(owner: Any?, property: KProperty) : this(25, property, owner)

    // The layout argument is not kept
    constructor(layout: LayoutState?, range: AnnotatedRange, opener: UriOpener) : this(24, range, opener)
}
