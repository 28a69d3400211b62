/*
 * Bundles many unrelated one-argument callbacks into a single function class: the constructor
 * stores three captured values and a case number, and each call to invoke uses that number to pick
 * one branch. Every branch casts the captures and the argument to the types it needs, so a value
 * of the wrong type fails the cast when the function is called, not when it is built. Most
 * branches pass everything to a static helper and return its result. The rest do the work inline,
 * writing results through captured Ref or state holders or through the argument, and then return
 * Unit.
 */
package androidx.lifecycle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import coil3.compose.AsyncImagePainter.State.Error as AsyncImageError
import coil3.compose.AsyncImagePainter.State.Loading as AsyncImageLoading
import coil3.compose.AsyncImagePainter.State.Success as AsyncImageSuccess
import coil3.request.NullRequestDataException
import com.braze.BrazeUser
import com.braze.enums.Month
import com.braze.ui.UserJavascriptInterfaceBase
import com.mobile.potbelly.compose.cart.CartDrawerScreenKt
import com.mobile.potbelly.compose.cart.CartDrawerScreenState
import com.mobile.potbelly.compose.home.GuestHomeScreenKt
import com.mobile.potbelly.compose.home.SuggestionData
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.menu.MenuPagerScreenKt
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.options.LevelsModifierCardKt
import com.mobile.potbelly.compose.order.details.OrderDetailsScreenKt
import com.mobile.potbelly.compose.perk.PerksRewardsState
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt
import com.mobile.potbelly.compose.ui.pagers.CustomHorizontalPagerData
import com.mobile.potbelly.utils.biometric.BiometricsAuthImpl
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import app.ui.screens.p2_2
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.cache.HttpCacheKt
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.content.OutgoingContent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.ui4.i8_2
import app.ui4.o3_2
import app.ui4.p3_2
import app.ui4.s6_2
import app.ui4.w4_2
import s1.w2_2

/** Single-argument function whose behaviour is selected by [caseIndex] over three captured values. */
class CaptureDispatchLambda(val firstCapture: Any?, val secondCapture: Any?, val thirdCapture: Any?, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Branches 0, 14 to 18, 20 to 22 and 24 to 28 have no return of their own, so they reach the
     * final return of Unit whatever work they did.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 ->
                {
                    val onDetached = firstCapture as com.radiusnetworks.flybuy.sdk.pickup.helper.e_2
                    val lastStored = secondCapture as Ref.ObjectRef<Any?>
                    val lifecycleOwner = thirdCapture as w0_2
                    // A null result from the captured function means that, after the swap below,
                    // nothing stays registered.
                    val observer = onDetached.invoke(p1) as t0_2?
                    val lastValue = lastStored.element
                    // The comparison is by identity: if the function returns the very instance
                    // already stored, nothing is removed or added again, so repeated calls with an
                    // unchanged result do nothing.
                    if (lastValue !== observer) {
                        if (lastValue != null) {
                            // The previous value is passed to l.b on the third capture; when an
                            // entry comes back, its a.j is called with that entry, and a null
                            // entry is skipped.
                            val lastEntry = lifecycleOwner.l.b(lastValue as t0_2) as v0_2?
                            lastEntry?.a?.j(lastEntry)
                        }
                        // The stored reference is updated before any registration, so it holds the
                        // new value, or null, even when no registration follows.
                        lastStored.element = observer
                        if (observer != null) {
                            val boundObserver = x1_2(
                                a00.l1_2(lifecycleOwner, 7),
                                0,
                            )
                            // Each swap pairs the new value with a fresh x1_2 built for this owner
                            // rather than reusing an earlier wrapper.
                            lifecycleOwner.l(observer, boundObserver)
                        }
                    }
                }

            1 ->
                {
                    val editable = firstCapture as dt.c_2
                    val platformTextInput = secondCapture as wq.n
                    val textEmitter = thirdCapture as ct.a_2
                    // The argument must be a String; it and the three captures go to q9.g_2.m,
                    // whose result is returned.
                    return q9.g_2.m(editable, platformTextInput, p1 as String, textEmitter)
                }

            2 ->
                {
                    val view = firstCapture as k1_2
                    val lifecycle = secondCapture as k0_2
                    val lastLifecycle = thirdCapture as s1.z0_2<Any?>
                    // A new q_2 wrapping the third capture is created on each call and passed to
                    // view.e with the lifecycle. The same instance goes into the returned a0.s0_2,
                    // so that value refers to the exact object registered here.
                    val observer = q_2(lastLifecycle, 1)
                    view.e(
                        lifecycle,
                        observer,
                    )
                    return a0.s0_2(
                        4,
                        view,
                        observer,
                    )
                }

            3 -> {
                // The Braze user arrives as the argument. The Int, Month and Int parts were fixed
                // when the function was built, and all four go to UserJavascriptInterfaceBase.j.
                return UserJavascriptInterfaceBase.j(
                    firstCapture as Int?,
                    secondCapture as Month,
                    thirdCapture as Int?,
                    p1 as BrazeUser,
                )
            }

            4 -> {
                val arg1 = firstCapture as String
                val arg2 = secondCapture as Double?
                val arg3 = thirdCapture as Double?
                val arg4 = p1 as BrazeUser
                // This follows the same pattern as case 3, but with a String and two nullable
                // Doubles, which are passed on unchanged even when null.
                return UserJavascriptInterfaceBase.l(arg1, arg2, arg3, arg4)
            }

            5 ->
                {
                    val lazyState = firstCapture as w2_2<*>
                    val startIndex = secondCapture as CartDrawerScreenState
                    val isDragging = thirdCapture as w2_2<*>
                    val overscrollEffect = p1 as n0.t_2
                    // All three captures and the argument are passed on in their stored order.
                    return CartDrawerScreenKt.m0(lazyState, startIndex, isDragging, overscrollEffect)
                }

            6 ->
                {
                    // Cases 6 and 7 take the same captures except the first, which is a dw.o_2
                    // here and a two-argument function in case 7, and they call different helpers.
                    val legacyConfig = firstCapture as dw.o_2
                    val itemList = secondCapture as DashboardConfigItemUIModel
                    val pagerConfig = thirdCapture as CustomHorizontalPagerData
                    val campaignJson = p1 as String
                    return GuestHomeScreenKt.a(legacyConfig, itemList, pagerConfig, campaignJson)
                }

            7 ->
                {
                    val legacyConfig = firstCapture as Function2<Any?, Any?, Any?>
                    val itemList = secondCapture as DashboardConfigItemUIModel
                    val pagerConfig = thirdCapture as CustomHorizontalPagerData
                    val campaignJson = p1 as String
                    return GuestHomeScreenKt.v(legacyConfig, itemList, pagerConfig, campaignJson)
                }

            8 ->
                {
                    val categories = firstCapture as List<*>
                    val lazyListState = secondCapture as w2_2<*>
                    val suggestionData = thirdCapture as SuggestionData
                    val list = p1 as n0.t_2
                    // The argument is cast to n0.t_2, the same type case 5 expects, before being
                    // forwarded.
                    return MenuPagerScreenKt.J(categories, lazyListState, suggestionData, list)
                }

            9 ->
                {
                    val selectedModifier = firstCapture as ProductOptionsUIModel
                    val itemList = secondCapture as String
                    val nestedScroll = thirdCapture as String
                    val cabbieConstraints = p1 as p3.e0_2
                    // The two String captures are passed in the order they were captured.
                    return LevelsModifierCardKt.d(selectedModifier, itemList, nestedScroll, cabbieConstraints)
                }

            10 -> {
                val categories = firstCapture as Function1<Any?, Any?>
                val canvas = secondCapture as List<*>
                val isDragging = thirdCapture as dw.a_2
                // A null argument is allowed here, because the cast is to a nullable Int.
                val pagerConfig = p1 as Int?
                return OrderDetailsScreenKt.H(categories, canvas, isDragging, pagerConfig)
            }

            11 -> {
                val rewardLevels = firstCapture as w2_2<*>
                val perks = secondCapture as PerksRewardsState
                val lastLifecycle = thirdCapture as s1.z0_2<*>
                val showModal = p1 as o0.w_2
                // The result of PerksRewardsScreenKt.j is returned as is.
                return PerksRewardsScreenKt.j(rewardLevels, perks, lastLifecycle, showModal)
            }

            12 -> {
                val manager = firstCapture as Function2<Any?, Any?, Any?>
                val toastUtil = secondCapture as BiometricsAuthImpl
                val callback = thirdCapture as Function1<Any?, Any?>
                // Cases 12 and 13 both take a t.t_2 argument, but the BiometricsAuthImpl capture
                // is second here and first in case 13.
                val arg = p1 as t.t_2
                return BiometricsAuthImpl.d(manager, toastUtil, callback, arg)
            }

            13 -> {
                val manager = firstCapture as BiometricsAuthImpl
                val objectName = secondCapture as String
                val arg = thirdCapture as String
                val error = p1 as t.t_2
                return BiometricsAuthImpl.l(manager, objectName, arg, error)
            }

            14 -> {
                val contentListener = firstCapture as b3.h_2
                val eventEmitter = secondCapture as f1.v_2
                val isRightClick = thirdCapture as Ref.BooleanRef
                val nativeRequest = p1 as b3.w_2
                // The request's c value is read first and passed as the position to
                // contentListener.d.
                val index = nativeRequest.c
                val nativeRequest1 = contentListener.d as f1.x0_2
                var handled = false

                // Only act when enabled, the text is not empty and the state is present
                if (nativeRequest1.k() && nativeRequest1.n().a.b.length != 0) {
                    val state = nativeRequest1.d
                    // Both d and the result of d.d() must be non-null; otherwise handled stays
                    // false and the request is left untouched.
                    if (state != null && state.d() != null) {
                        contentListener.d(nativeRequest1.n(), index, false, eventEmitter)
                        handled = true
                    }
                }
                // Only after handling is the request's a() called and the shared BooleanRef set.
                // The Ref lets its holder see the outcome, since this branch returns Unit. It is
                // never set back to false here.
                if (handled) {
                    nativeRequest.a()
                    isRightClick.element = true
                }
            }

            15 -> {
                val context = firstCapture as f1.x0_2
                val observer = secondCapture as CoroutineScope
                val events = thirdCapture as Context
                val contextual = p1 as w0.a_2
                // contextual.a() is called both before the first item and after the last one, so
                // it brackets the whole rebuild.
                contextual.a()

                // Cut needs s3.s0_2.c on the range to be false, j() to be true, f not to be an
                // x3.t_2, and h to be non-null.
                val canCut = !s3.s0_2.c(context.n().b) && context.j() && context.f !is x3.t_2 && context.h != null
                // Every action object is built even when its condition is false; it is then simply
                // not added.
                val cutAction = com.stripe.android.financialconnections.lite.a_2(
                    15,
                    com.mobile.potbelly.compose.order.details.r_2(observer, f1.p0_2(context, null, 1)),
                    null,
                )
                if (canCut) {
                    sz.c_2.e(contextual, x0.e_2.a, events.resources.getString(android.R.string.cut), android.R.attr.actionModeCutDrawable, cutAction)
                }

                // Copy uses the cut conditions without the j() check, so when j() is false, copy
                // can appear while cut does not.
                val canCopy = !s3.s0_2.c(context.n().b) && context.f !is x3.t_2 && context.h != null
                val copyAction = com.stripe.android.financialconnections.lite.a_2(
                    15,
                    com.mobile.potbelly.compose.order.details.r_2(observer, f1.p0_2(context, null, 2)),
                    null,
                )
                if (canCopy) {
                    sz.c_2.e(contextual, x0.e_2.b, events.resources.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, copyAction)
                }

                // Paste depends on j(), the current Boolean in x and a non-null h, but not on the
                // range, unlike cut and copy.
                val canPaste = context.j() && (context.x.value as Boolean) && context.h != null
                val pasteAction = com.stripe.android.financialconnections.lite.a_2(
                    15,
                    com.mobile.potbelly.compose.order.details.r_2(observer, f1.p0_2(context, null, 3)),
                    null,
                )
                if (canPaste) {
                    sz.c_2.e(contextual, x0.e_2.c, events.resources.getString(android.R.string.paste), android.R.attr.actionModePasteDrawable, pasteAction)
                }

                // Select all is hidden only when s3.s0_2.d of the range equals the text length.
                // For example, with 12 characters, a d result of 12 hides it and a result of 5
                // shows it.
                val canSelectAll = s3.s0_2.d(context.n().b) != context.n().a.b.length
                // Unlike the other actions, this one gets two f1.a1_2 objects, made with 1 and 0,
                // instead of one object and null.
                val selectAllAction = com.stripe.android.financialconnections.lite.a_2(
                    15,
                    f1.a1_2(context, 1),
                    f1.a1_2(context, 0),
                )
                if (canSelectAll) {
                    sz.c_2.e(contextual, x0.e_2.d, events.resources.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, selectAllAction)
                }

                val autofill = u0.a1_2.Autofill
                // Autofill requires s3.s0_2.c on the range to be true, the opposite of cut and
                // copy, so it never appears together with either of them.
                val canAutofill = context.j() && s3.s0_2.c(context.n().b)
                val autofillAction = com.stripe.android.financialconnections.lite.a_2(
                    15,
                    f1.a1_2(context, 2),
                    null,
                )
                if (canAutofill) {
                    // Its id, title resource and icon come from the Autofill entry's a, b and c
                    // rather than from android.R constants.
                    sz.c_2.e(contextual, autofill.a, events.resources.getString(autofill.b), autofill.c, autofillAction)
                }
                contextual.a()
            }

            16 -> {
                val lastMeasurable = firstCapture as f3.m1_2
                val density = secondCapture as f3.x0_2
                val stickyProductMeasurable = thirdCapture as f3.m1_2
                val scope = p1 as f3.l1_2
                // The spacing token depends on lastMeasurable.a compared with twice
                // density.C(g1.n0_2.a). For example, if C returns 16, an a of 40 exceeds 32 and
                // picks g1.n0_2.b, while an a of 30 picks g1.n0_2.c.
                val spacing = if (lastMeasurable.a > density.C(g1.n0_2.a) * 2) g1.n0_2.b else g1.n0_2.c
                // The third capture is placed at the origin first. The first capture then goes to
                // its right at the converted spacing plus that width, raised by half its own b.
                // For example, a width of 50 and a spacing of 8 give x 58, and a b of 20 gives y
                // -10.
                f3.l1_2.q(scope, stickyProductMeasurable, 0, 0)
                val stickyWidth = stickyProductMeasurable.a
                f3.l1_2.q(scope, lastMeasurable, density.C(spacing) + stickyWidth, -lastMeasurable.b / 2)
            }

            17 -> {
                val stickyProductState = firstCapture as f3.x0_2
                val stickyProductMeasurable = secondCapture as g1.q1_2
                val lastMeasurable = thirdCapture as f3.m1_2
                val scope = p1 as f3.l1_2
                // When u() is true, the offset comes from f().c applied to the current f value;
                // otherwise it comes from m().
                val offset = if (stickyProductState.u()) {
                    stickyProductMeasurable.a.f().c(stickyProductMeasurable.a.f.value)
                } else {
                    stickyProductMeasurable.a.m()
                }
                val orientation = stickyProductMeasurable.c
                // Only one axis gets the offset: Horizontal moves along x, Vertical along y, and
                // any other orientation leaves both at 0.
                val x = if (orientation == h0.b2.Horizontal) offset else 0.0f
                val y = if (orientation == h0.b2.Vertical) offset else 0.0f
                f3.l1_2.m(scope, lastMeasurable, fw.a_2.k0(x), fw.a_2.k0(y))
            }

            18 -> {
                val layoutSize = firstCapture as s1.z0_2<*>
                val lastDisplacement = secondCapture as w2_2<*>
                val coordinate = thirdCapture as w2_2<*>
                // All four values are read from the holders at call time, so each call applies the
                // latest ones. The second holder feeds both t and x, and the Number casts accept
                // either Int or Float values.
                with(p1 as o2.s0_2) {
                    t((lastDisplacement.value as Number).toFloat())
                    x((lastDisplacement.value as Number).toFloat())
                    b((coordinate.value as Number).toFloat())
                    K((layoutSize.value as o2.y0_2).a)
                }
            }

            19 -> {
                val primaryColor = firstCapture as t2.a_2?
                val terminalColor = secondCapture as t2.a_2?
                val event = thirdCapture as t2.a_2?
                var phase = p1 as f9.f_2?
                if (phase is AsyncImageLoading) {
                    // For Loading, a non-null first capture replaces the state with a new Loading
                    // built from it; a null capture keeps the incoming state.
                    if (primaryColor != null) {
                        phase = AsyncImageLoading(primaryColor)
                    }
                } else if (phase is AsyncImageError) {
                    val error = phase
                    // Errors caused by NullRequestDataException use only the second capture, and
                    // other errors use only the third. In either case, a null capture keeps the
                    // original error.
                    if (error.a.c is NullRequestDataException) {
                        if (terminalColor != null) {
                            phase = AsyncImageError.b(error, terminalColor)
                        }
                    } else if (event != null) {
                        phase = AsyncImageError.b(error, event)
                    }
                }
                // Success, other states and a null argument come back unchanged.
                return phase
            }

            20 -> {
                // Each state type goes to its own optional callback, whose result is discarded. An
                // f9.e_2 is accepted silently, while any other value, including a null argument,
                // reaches else and throws NoWhenBranchMatchedException.
                val extraPadding = firstCapture as Function1<Any?, Any?>?
                val buffer = secondCapture as Function1<Any?, Any?>?
                val imageScaleTransform = thirdCapture as Function1<Any?, Any?>?
                when (val phase = p1 as f9.f_2?) {
                    is AsyncImageLoading -> extraPadding?.invoke(phase)
                    is AsyncImageSuccess -> buffer?.invoke(phase)
                    is AsyncImageError -> imageScaleTransform?.invoke(phase)
                    is f9.e_2 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            21 -> {
                val sessionId = firstCapture as hd.m
                val listener = secondCapture as hd.l_2
                val id = thirdCapture as a7.f_2
                with(p1 as HttpClientConfig<*>) {
                    engine(p2_2(11))
                    // With expectSuccess set to true, Ktor's default validation throws for
                    // responses with a non-success status, in addition to the validator configured
                    // below.
                    expectSuccess = true
                    // Three plugins built with createClientPlugin each wrap one capture: the
                    // first, then the second, then the third.
                    install(
                        createClientPlugin("SessionIdPlugin", com.mobile.potbelly.ui.bag.loading.b_2(sessionId, 29)),
                    )
                    install(
                        createClientPlugin("RateLimiterPlugin", hd.e_2(listener, 0)),
                    )
                    install(
                        createClientPlugin(
                            "InternetConnectionChecker",
                            hd.e_2(id, 1),
                        ),
                    )
                    // Timeout, content negotiation, default request settings and the response
                    // validator all come from p2_2 instances made with 12 to 15, so none of them
                    // depends on the captures.
                    install(HttpTimeout, p2_2(12))
                    install(ContentNegotiation, p2_2(13))
                    defaultRequest(p2_2(14))
                    HttpResponseValidator(p2_2(15))
                }
            }

            22 -> {
                val onBind = firstCapture as Function1<Any?, Any?>
                val onRebind = secondCapture as androidx.fragment.app.l0_2?
                val context = thirdCapture as Context
                val rootView = p1 as View
                // The value stored under R.id.compose_view_holder is passed to onBind before any
                // fragment manager lookup, for every view, not only view groups.
                val binding = rootView.getTag(R.id.compose_view_holder) as a8.a_2
                onBind.invoke(binding)
                // For a view group, pass on the fragment manager of the enclosing fragment or activity
                if (rootView is ViewGroup) {
                    val supportFragmentManager = onRebind?.childFragmentManager
                        ?: (context as? androidx.fragment.app.q0_2)?.supportFragmentManager
                    // When neither source applies, the manager passed on is null; it is wrapped in
                    // hd.e_2 and given, together with the view group, to i4.m.i.
                    i4.m.i(rootView, hd.e_2(supportFragmentManager, 5))
                }
            }

            23 -> {
                val content = firstCapture as OutgoingContent
                val messageTransport = secondCapture as Function1<Any?, Any?>
                val messageCallback = thirdCapture as Function1<Any?, Any?>
                val value = p1 as String
                // The String argument and the three captures go to HttpCacheKt.a, whose result is
                // returned.
                return HttpCacheKt.a(content, messageTransport, messageCallback, value)
            }

            24 -> {
                val coroutineScope = firstCapture as CoroutineScope
                val setState = secondCapture as hu.l_2
                val activity = thirdCapture as AddressElementActivity
                val args = p1 as `is`.v_2
                // The block is built from the second and third captures and the argument. The
                // value returned by gz.e0_2.D is dropped, so this branch returns Unit.
                gz.e0_2.D(coroutineScope, null, null, a1.m(setState, activity, args, null, 18), 3)
            }

            25 -> {
                val valueAnimator = firstCapture as CoroutineScope
                val scrollState = secondCapture as i8_2
                val onScrollEnded = thirdCapture as dw.a_2
                val init = p1 as Float
                // Unlike case 24, the returned object is kept so that q can attach a g_2 built
                // from the scroll state and the third capture. The Float argument goes only to the
                // w4_2 block.
                val jobReference = gz.e0_2.D(valueAnimator, null, null, w4_2(scrollState, init, null), 3)
                jobReference.q(com.mobile.potbelly.compose.ui.g_2(scrollState, onScrollEnded, 2))
            }

            26 -> {
                val focusRequester = firstCapture as String
                val placeholder = secondCapture as o3_2
                val coroutineScope = thirdCapture as CoroutineScope
                val semantics = p1 as p3.e0_2
                // The String is always applied to the semantics argument. The extra action is
                // added only while the placeholder's state value equals p3_2.Open at the time of
                // the call.
                p3.b0_2.j(focusRequester, semantics)
                if (placeholder.b.e.value as p3_2 == p3_2.Open) {
                    p3.b0_2.a(semantics, he.m(17, placeholder, coroutineScope))
                }
            }

            27 -> {
                val cutoutAlpha = firstCapture as n1.w0_2
                val cutoutShape = secondCapture as l0.m1_2
                val cutoutAnchorAlignment = thirdCapture as h2.g_2
                // The Long packs two Float bit patterns: the high 32 bits hold the width and the
                // low 32 bits the height, the same layout read from size.a below.
                val alpha = (cutoutAlpha.get() as n2.e_2).a
                val labelWidth = Float.fromBits((alpha shr 32).toInt())
                with(p1 as q2.c_2) {
                    // A width of zero or less means there is nothing to cut out, so the content is
                    // drawn without a clip.
                    if (labelWidth > 0.0f) {
                        val cutoutPadding = d0(s6_2.a)
                        val compoundOffsetX = d0(cutoutShape.d(layoutDirection))
                        val endPadding = d0(cutoutShape.b(layoutDirection))
                        // The available span is the drawing width minus the start and end
                        // paddings. The alignment places the label inside that span, and the start
                        // padding is added back to get an offset from the left edge.
                        val cutoutOffsetX = cutoutAnchorAlignment.a(
                            fw.a_2.k0(labelWidth),
                            fw.a_2.k0(Float.fromBits((size.a shr 32).toInt()) - compoundOffsetX - endPadding),
                            layoutDirection,
                        ) + compoundOffsetX
                        val halfWidth = labelWidth / 2
                        val center = cutoutOffsetX + halfWidth
                        // The cutout is the label widened by the padding and kept inside the drawing
                        // width; the clip (op 0, difference) cuts it out, so the border shows elsewhere
                        val leftBound = center - halfWidth - cutoutPadding
                        // For example, a width of 40, a padding of 4 and an offset of 10 give a
                        // center of 30, so the cutout spans 6 to 54. With a drawing width of 50
                        // the end is clamped to 50, and a negative start would be clamped to 0.
                        var start = leftBound
                        if (leftBound < 0.0f) {
                            start = 0.0f
                        }
                        val endBound = center + halfWidth + cutoutPadding
                        val cutoutBoxSize = Float.fromBits((size.a shr 32).toInt())
                        var end = endBound
                        if (endBound > cutoutBoxSize) {
                            end = cutoutBoxSize
                        }
                        val labelHeight = Float.fromBits((alpha and 0xffffffffL).toInt())
                        // Vertically the cutout is centred on y 0, reaching half the label height
                        // above and below it.
                        val top = -labelHeight / 2
                        val bottom = labelHeight / 2

                        val drawContext = e0()
                        val previousSize = drawContext.size
                        // The canvas is saved before clipping. The finally block then passes the
                        // context and the size saved before the clip to a0.t0_2.z, and this runs
                        // even if o0() throws.
                        drawContext.i().save()
                        try {
                            drawContext.f().clipRect_N_I0leg(start, top, end, bottom, 0)
                            o0()
                        } finally {
                            a0.t0_2.z(drawContext, previousSize)
                        }
                    } else {
                        o0()
                    }
                }
            }

            28 -> {
                val density = firstCapture as s1.z0_2<Any?>
                val slotSize = secondCapture as s1.z0_2<Any?>
                val index = thirdCapture as s1.z0_2<Any?>
                (p1 as f3.x_2).run {
                    val placeable = run placeable@{
                        // If h() returns null, the placeable value falls back to 0L and z10.j_2.J
                        // is not called.
                        val layoutNode = h() ?: return@placeable 0L
                        z10.j_2.J(layoutNode.n())
                    }
                    // The three holders are written in order, and the third value is derived from
                    // the second holder's freshly written value, so that order must be kept.
                    density.value = f4.j_2(placeable)
                    slotSize.value = f3.a0_2.e(this)
                    index.value = n2.b_2((slotSize.value as n2.c_2).b())
                }
            }

            else -> {
                // Any case number outside 0 to 28, including a negative one, ends up here.
                val lifecycleOwner = firstCapture as k0_2
                val onEvent = secondCapture as Function1<Any?, Any?>
                val onDispose = thirdCapture as dw.a_2
                val observer = a7.h_2(onEvent, 3)
                // A new a7.h_2 wrapping onEvent is added to the owner's lifecycle on every call.
                // The returned e2.e_2 carries the third capture, the owner and that same observer
                // instance.
                lifecycleOwner.lifecycle.a(observer)
                return e2.e_2(onDispose, lifecycleOwner, observer, 1)
            }
        }

        return Unit
    }
}
