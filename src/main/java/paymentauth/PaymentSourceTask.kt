/*
 * MergedSuspendLambda holds twelve coroutine bodies in one class: kinds 0 to 10, plus a fallback
 * body that create rebuilds as kind 11. Each instance keeps up to four captured values in
 * receiver, firstArg, secondArg and thirdArg, and each body casts them back to the types it needs.
 * invoke calls create to get a fresh instance with the same values, then runs invokeSuspend on it.
 * Kinds 0 and 1 are launched by SourceRedirectHandler to start a relay or browser authentication
 * for a source. The other kinds load asset typefaces, save a selection, log and remove a stored
 * file, fetch remote config, wrap calls so failures come back as values, and push screen state to
 * callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package paymentauth

import android.content.Context
import android.graphics.Typeface
import android.view.View

import androidx.room.g0_2

import app.payload.t_2

import com.amplitude.android.norlavo.config.ConfigManager
import com.amplitude.android.norlavo.config.RemoteConfig
import com.amplitude.android.norlavo.config.RemoteConfigServer
import com.bugsnag.android.i0_2
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException

import app.events.serial.v_2

import app.ui.z_2

import app.paymentsheet.coroutines.r4_2

import java.util.Arrays

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

import app.ui4.v2_2

import norlavo.n3_2
import norlavo.w_2

import nv.a0_2

import ov.s_2
import ov.u_2

import s1.w2_2
import s1.z0_2

import s3.h0_2

import ss.y_2

import zq.b6_2
import zq.c8_2
import zq.d8_2

/**
 * Coroutine body shared by several call sites: [kind] selects the body that runs and the
 * other properties hold the values it captured.
 */
class MergedSuspendLambda private constructor(
    val kind: Int,
    var receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    continuation: Continuation<*>?,
) : uv.i_2(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Kind 9 puts view in receiver, options in firstArg, list in secondArg and logger in thirdArg.
     */
    constructor(view: View, logger: bb.b_2, list: List<*>, continuation: Continuation<*>?, options: nv.k_2) :
        this(9, view, options, list, logger, continuation)

    /**
     * Values go straight to the slot of the same name. Calls whose third argument is not
     * statically a String resolve here.
     */
    constructor(
        receiver: Any?,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        continuation: Continuation<*>?,
        kind: Int,
    ) : this(kind, receiver, firstArg, secondArg, thirdArg, continuation)

    /**
     * This overload is chosen when the third argument is statically a String. It takes thirdArg
     * before secondArg, so create can pass the String slot third and still keep every value in its
     * own slot (kinds 2, 5, 7 and 8).
     */
    constructor(
        receiver: Any?,
        firstArg: Any?,
        thirdArg: String?,
        secondArg: Any?,
        continuation: Continuation<*>?,
        kind: Int,
    ) : this(kind, receiver, firstArg, secondArg, thirdArg, continuation)

    /**
     * Kind 4 puts droppedEvents in firstArg, retryEvents in secondArg and fileName in thirdArg,
     * matching the order that body reads them.
     */
    constructor(
        storage: kb.l_2,
        fileName: String,
        droppedEvents: ArrayList<*>,
        retryEvents: ArrayList<*>,
        continuation: Continuation<*>?,
    ) : this(4, storage, droppedEvents, retryEvents, fileName, continuation)

    /**
     * Kind 10 leaves receiver null until create stores the scope there. first goes to thirdArg and
     * second to secondArg.
     */
    constructor(helper: x8.i_2, first: String, second: String, continuation: Continuation<*>?) :
        this(10, null, helper, second, first, continuation)

    /**
     * Every branch re-casts the captured values, so a kind paired with values of other types fails
     * with ClassCastException here. The value argument is used only by kind 10.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> =
        when (kind) {
            0 -> MergedSuspendLambda(
                receiver as SourceRedirectHandler, firstArg as su.a_2, secondArg as d8_2, thirdArg as String,
                continuation, 0,
            )
            1 -> MergedSuspendLambda(
                receiver as SourceRedirectHandler, firstArg as su.a_2, secondArg as d8_2, thirdArg as hp.i_2,
                continuation, 1,
            )
            2 -> MergedSuspendLambda(
                receiver as z9.a_2, firstArg as Context, thirdArg as String, secondArg as String, continuation, 2,
            )
            3 -> MergedSuspendLambda(
                receiver as r4_2, firstArg as b6_2, secondArg as zs.a_2, thirdArg as Function1<*, *>, continuation, 3,
            )
            4 -> MergedSuspendLambda(
                receiver as kb.l_2, thirdArg as String, firstArg as ArrayList<*>, secondArg as ArrayList<*>,
                continuation,
            )
            5 -> MergedSuspendLambda(
                receiver as ConfigManager, firstArg as Context, thirdArg as String, secondArg as Function2<*, *, *>,
                continuation, 5,
            )
            6 -> MergedSuspendLambda(
                receiver as pg.a_2, firstArg as t_2, secondArg as yg.g_2, thirdArg as String, continuation, 6,
            )
            7 -> MergedSuspendLambda(
                receiver as x8.f_2, firstArg as Array<ch.b_2>, thirdArg as String, secondArg as mg.f_2,
                continuation, 7,
            )
            8 -> MergedSuspendLambda(
                receiver as x8.i_2, firstArg as Array<v_2>, thirdArg as String, secondArg as mg.f_2,
                continuation, 8,
            )
            // The typed constructor restores its own slot order, so each value lands where the
            // kind 9 body expects it.
            9 -> {
                val view = receiver as View
                val options = firstArg as nv.k_2
                val list = secondArg as List<*>
                MergedSuspendLambda(view, thirdArg as bb.b_2, list, continuation, options)
            }
            10 -> {
                val lambda = MergedSuspendLambda(
                    firstArg as x8.i_2, thirdArg as String, secondArg as String, continuation,
                )
                // The value passed to create, which invoke supplies as the coroutine scope,
                // becomes the receiver of the new instance.
                lambda.receiver = value
                lambda
            }
            else -> MergedSuspendLambda(
                receiver as y_2, firstArg as ss.o_2, secondArg as z0_2, thirdArg as z0_2, continuation, 11,
            )
        }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<*>
        // Bodies 6 to 10 hand back their own result; the others always finish with Unit.
        return when (kind) {
            6, 7, 8, 9, 10 -> (create(coroutineScope, continuation) as MergedSuspendLambda).invokeSuspend(a0_2.a)
            else -> {
                val lambda = create(coroutineScope, continuation) as MergedSuspendLambda
                val unit = a0_2.a
                lambda.invokeSuspend(unit)
                unit
            }
        }
    }

    /**
     * The result argument is never read. Each branch returns either Unit or the value its body
     * computed.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = a0_2.a
        when (kind) {
            0 -> {
                val handler = receiver as SourceRedirectHandler
                // The relay starter comes from the factory for this host. It is started with the
                // source and the options key.
                val starter: su.b_2 = handler.paymentRelayStarterFactory.invoke(firstArg as su.a_2) as jo.a0_2
                val source = secondArg as d8_2
                val optionsKey = thirdArg as String
                starter.a(jo.y_2(source, optionsKey))
                return unit
            }
            1 -> {
                val handler = receiver as SourceRedirectHandler
                // The AuthSourceRedirect analytics event is sent before the browser starter is
                // built, so it is recorded even if building or starting fails.
                handler.analyticsRequestExecutor.a(
                    cr.a_2.c(
                        handler.paymentAnalyticsRequestFactory, PaymentAnalyticsEvent.AuthSourceRedirect,
                        null, null, null, null, null, 62,
                    ),
                )
                val starterFactory = handler.paymentBrowserAuthStarterFactory
                val host = firstArg as su.a_2
                val starter: su.b_2 = starterFactory.invoke(host) as jo.r_2
                val source = secondArg as d8_2
                // A missing id, client secret or redirect URL becomes "", while the return URL
                // stays null when there is no redirect. The numeric arguments below are passed
                // through unchanged.
                val objectId = source.a ?: ""
                val clientSecret = source.c ?: ""
                val redirect: c8_2? = source.k
                val url = redirect?.c ?: ""
                val returnUrl = redirect?.a
                val enableLogging = handler.isUsageTracked
                val optionsValue = (thirdArg as hp.i_2).b
                val statusBarColor = host.b
                val publishableKey = handler.publishableKeyProvider.invoke() as String
                val relayEnabled = handler.isRelayEnabled
                starter.a(
                    lo.b_2(
                        objectId, 50002, clientSecret, url, returnUrl, enableLogging, null, optionsValue,
                        false, false, statusBarColor, publishableKey, relayEnabled, null, false, 25408,
                    ),
                )
                return unit
            }
            2 -> {
                // Each font is loaded from the assets path built from folder, font name and
                // extension.
                for (font in (receiver as z9.a_2).f.values as Collection<fa.c_2>) {
                    val context = firstArg as Context
                    val folder = thirdArg as String
                    val extension = secondArg as String
                    val path = z_2.B(folder, font.a, extension)
                    try {
                        var typeface = Typeface.createFromAsset(context.assets, path)
                        val style = font.c
                        // The wanted style comes from the words "Italic" and "Bold" in the font's
                        // style string. For example, "Bold Italic" maps to BOLD_ITALIC and a style
                        // with neither word maps to NORMAL.
                        val italic = cz.o_2.I0(style, "Italic", false)
                        val bold = cz.o_2.I0(style, "Bold", false)
                        val typefaceStyle = if (italic && bold) {
                            Typeface.BOLD_ITALIC
                        } else if (italic) {
                            Typeface.ITALIC
                        } else if (bold) {
                            Typeface.BOLD
                        } else {
                            Typeface.NORMAL
                        }
                        // A derived typeface is created only when the asset's own style differs
                        // from the wanted one.
                        if (typeface.style != typefaceStyle) {
                            typeface = Typeface.create(typeface, typefaceStyle)
                        }
                        font.d = typeface
                    } catch (e: Exception) {
                        // A font that fails to load keeps its previous typeface, and the loop goes
                        // on to the next font.
                        la.c_2.a()
                    }
                }
                return unit
            }
            3 -> {
                val viewModel = receiver as r4_2
                val stateHolder: hs.c_2 = viewModel.h
                val selection = firstArg as b6_2
                // The selection is saved under "saved_selection" before the item list is rebuilt.
                stateHolder.a.d(selection, "saved_selection")
                val state = secondArg as zs.a_2
                val items = state.d as Iterable<b6_2>
                // The rebuilt list keeps the original order and length, so only the entry whose id
                // matches is swapped.
                val updatedItems = ArrayList<b6_2>(ov.o_2.r0(items, 10))
                for (item in items) {
                    var entry = item
                    val itemId = item.a
                    val selectionId = selection.a
                    // The saved selection replaces the entry that has its id.
                    if (selectionId != null && itemId != null && selectionId == itemId) {
                        entry = selection
                    }
                    updatedItems.add(entry)
                }
                stateHolder.a(zs.a_2.a(state, updatedItems, null, 23))
                val current = viewModel.f.value
                val currentSelection = if (current is ps.t_2) current else null
                val currentId = currentSelection?.a?.a
                // If the current value is not a ps.t_2, currentId is null. The check then still
                // passes when the selection's id is also null.
                if (currentId == selection.a) {
                    (viewModel.g as Function1<Any?, Any?>).invoke(ps.t_2(selection, null, null))
                }
                (thirdArg as Function1<Any?, Any?>).invoke(selection)
                return unit
            }
            4 -> {
                val fileName = thirdArg as String
                val storage = receiver as kb.l_2
                val logger = storage.e
                // The debug line is built only when a logger exists. The file is removed either
                // way.
                if (logger != null) {
                    logger.debug(
                        "--> remove file: " + s_2.v1(2, cz.o_2.j1(fileName, arrayOf("-"), 0, 6)) +
                            ", dropped events: " + (firstArg as ArrayList<*>).size + ", retry events: " +
                            (secondArg as ArrayList<*>).size,
                    )
                }
                storage.a.i(fileName)
                return unit
            }
            5 -> {
                val configManager = receiver as ConfigManager
                try {
                    val server: RemoteConfigServer = configManager.remoteConfigServer
                    val apiKey = configManager.apiKey
                    val packageName = (firstArg as Context).packageName
                    // The fetch passes the API key, the app's package name, the String argument
                    // and the manager's storage.
                    val config: RemoteConfig? = server.fetch(apiKey, packageName, thirdArg as String, configManager.storage)
                    if (config == null) {
                        // On a null config the body returns early, so logConfig below does not run
                        // on this path.
                        configManager.norlaVoLogger.f(g0_2(configManager, 13))
                        return unit
                    }
                    val replayLogger: n3_2 = configManager.norlaVoLogger
                    val logger = replayLogger.a
                    if (logger != null && replayLogger.c(bb.a_2.INFO)) {
                        logger.info("Fetched remote config")
                    }
                    // The source is marked remote only after a config was fetched, and before the
                    // config is applied through the callback.
                    configManager.configSource = "remote"
                    configManager.updateConfigWithRemoteConfig(config, secondArg as Function2<Any?, Any?, Any?>)
                } catch (e: Exception) {
                    // Any failure in the fetch or apply steps is logged, and execution still falls
                    // through to logConfig.
                    configManager.norlaVoLogger.b(w_2(2, e), e)
                }
                configManager.logConfig()
                return unit
            }
            6 -> {
                val provider = receiver as pg.a_2
                // An exception from the call is returned wrapped in ah.g_2 instead of being
                // thrown.
                val outcome: ah.g_2 = try {
                    val callback = v2_2(provider, 14)
                    val page = firstArg as t_2
                    val settings = secondArg as yg.g_2
                    val name = thirdArg as String
                    provider.c(io.sentry.android.replay.video.d_2(callback, page, settings, name))
                } catch (e: Exception) {
                    ah.g_2(e)
                }
                return outcome
            }
            7 -> {
                val client = receiver as x8.f_2
                val outcome: ah.h_2 = try {
                    val callback = v2_2(client, 14)
                    val events = firstArg as Array<ch.b_2>
                    // The callback gets its own copy of the events array. Exceptions are returned
                    // wrapped in ah.h_2.
                    val eventsCopy = Arrays.copyOf(events, events.size)
                    val name = thirdArg as String
                    val options = secondArg as mg.f_2
                    z00.b_2.S(client, i0_2(callback, eventsCopy, name, options))
                } catch (e: Exception) {
                    ah.h_2(e)
                }
                return outcome
            }
            // Same call as kind 7 but without a catch, so exceptions reach the caller.
            8 -> {
                val client = receiver as x8.i_2
                val callback = v2_2(client, 14)
                val events = firstArg as Array<v_2>
                val eventsCopy = Arrays.copyOf(events, events.size)
                val name = thirdArg as String
                val options = secondArg as mg.f_2
                return z00.b_2.S(client, i0_2(callback, eventsCopy, name, options))
            }
            9 -> {
                val view = receiver as View
                val options = firstArg as nv.k_2
                return qa.a_2.a(view, options, secondArg as List<*>, thirdArg as bb.b_2)
            }
            10 -> {
                val helper = firstArg as x8.i_2
                val first = thirdArg as String
                val second = secondArg as String
                // Any Throwable is turned into a failure value, which nv.n.a extracts below.
                val outcome: Any? = try {
                    x8.i_2.e(helper, first, second)
                } catch (e: Throwable) {
                    jw.k_2.y(e)
                }
                val error = nv.n.a(outcome)
                // A failure is reported to the helper's listener first and then rethrown as
                // SDKRuntimeException. The caller therefore sees either the value or an exception.
                if (error != null) {
                    ((helper.c as nt.d_2) as nt.c_2).c(error)
                }
                val failure = nv.n.a(outcome)
                if (failure != null) {
                    throw SDKRuntimeException(failure)
                }
                return outcome
            }
            else -> {
                val viewModel = receiver as y_2
                val screenState: w2_2 = secondArg as z0_2
                val state = screenState.value as ss.g_2
                val currentState = screenState.value as ss.g_2
                // canProceed is false only when c is set and d is null.
                val canProceed = !(currentState.c && currentState.d == null)
                var isReady = true
                // isReady needs the flag in thirdArg to be true and the same c-and-null-d case to
                // be absent. For example, a true flag with c true and d null gives canProceed
                // false and isReady false.
                if ((thirdArg as z0_2).value as Boolean) {
                    val latestState = screenState.value as ss.g_2
                    if (latestState.c && latestState.d == null) {
                        isReady = false
                    }
                } else {
                    isReady = false
                }
                val onPrimaryButtonClick = rq.g_2(
                    0, viewModel, y_2::class.java, "handlePrimaryButtonClick", "handlePrimaryButtonClick()V", 0, 15,
                )
                val onValidate = rq.g_2(0, viewModel, y_2::class.java, "validate", "validate()V", 0, 16)
                val screen = firstArg as ss.o_2
                val onUpdate = screen.q
                val detail = state.d
                val event = state.e
                // A pending event is passed to the screen before the new state is built.
                if (event != null) {
                    screen.s.invoke(event)
                }
                // Without a detail, the full state is sent with a label from a string resource and
                // the two bound view-model actions. With a detail, h0_2(18) is sent instead.
                if (detail == null) {
                    val label: ip.b_2 = p8.u_2.c0(2132018478, arrayOf<Any>(), u_2.a)
                    val flag = screen.f
                    onUpdate.invoke(ss.z_2(label, canProceed, onValidate, isReady, screen, flag, onPrimaryButtonClick))
                } else {
                    onUpdate.invoke(h0_2(18))
                }
                // The detail's f value, or null when there is no detail, is always passed on
                // together with false.
                screen.o.invoke(detail?.f, false)
                return unit
            }
        }
    }
}
