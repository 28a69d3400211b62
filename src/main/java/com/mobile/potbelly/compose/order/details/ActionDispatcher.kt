/*
 * Dispatches a no-argument call to one of many behaviours chosen by kind, casting firstArg and
 * secondArg to the types that behaviour expects. Most kinds forward the pair to a helper on a
 * screen, state or view-model type and return its result. The rest do their work inline: a
 * reflective lookup of payment next-action handlers, a one-shot dispatch guarded by a flag, a
 * packed offset built from text selection and layout, an anchored drag update, and an identity
 * search of a composition slot table. The class keeps no state of its own, while kinds 18, 20 and
 * 24 write to the objects passed in. A caller must pair each kind with arguments of the cast
 * types, or invoke fails at the cast.
 */
@file:Suppress("UNCHECKED_CAST")

package com.mobile.potbelly.compose.order.details

import ac.LocationQuery
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.braze.images.DefaultBrazeImageLoader
import com.braze.ui.support.ViewUtils
import com.mobile.potbelly.compose.order.location.search.LocationSearchScreenKt
import com.mobile.potbelly.compose.order.location.search.LocationSearchScreenState
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusDrawerKt
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusDrawerState
import com.mobile.potbelly.compose.perk.PerksRewardsState
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardProductCustomizationBottomSheetKt
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardProductCustomizationState
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenKt
import com.mobile.potbelly.compose.profile.payment.BillingAccountUIModel
import com.mobile.potbelly.compose.profile.payment.PaymentMethodScreenKt
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceScreenKt
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsMenuLayoutScreenKt
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData
import com.mobile.potbelly.ui.PotbellyAppState
import com.mobile.potbelly.ui.app.PotbellyTopAppBarKt
import com.mobile.potbelly.ui.authentication.AuthenticationStateConverterKt
import com.mobile.potbelly.ui.authentication.AuthenticationViewModel
import com.mobile.potbelly.ui.home.HomeViewModel
import com.stripe.android.model.StripeIntent
import com.stripe.android.payments.core.authentication.PaymentNextActionHandler
import com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers
import ct.k0_2
import ct.t0_2
import app.flow.x0_2
import app.ui2.w_2
import app.entity.RecentOrder
import app.ui.screens.e3_2
import gz.c0_2
import gz.e0_2
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope
import s1.c2_2
import s1.k2_2
import androidx.compose.runtime.State
import s1.y0_2
import s1.z0_2
import u0.i0_2
import x6.f0_2

/**
 * kind picks the branch in invoke. Values 0 to 28 each have their own branch, and every other
 * value, negative ones included, takes the else branch, which calls firstArg as a function of e3_2
 * with secondArg.
 */
class ActionDispatcher(val kind: Int, val firstArg: Any?, val secondArg: Any?) : () -> Any? {

    /**
     * Fixes kind to 21, so invoke hands scope and function to branch 21. function is cast to
     * uv.i_2 here, so a function of another type fails at construction rather than at invoke.
     */
    constructor(scope: CoroutineScope, function: Function1<*, *>) : this(21, scope, function as uv.i_2)

    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 to 15 cast both arguments, forward them to a named helper and return
            // whatever that helper returns.
            0 -> {
                val state = firstArg as OrderDetailsState
                val lastGeolocation = secondArg as State<*>
                return OrderDetailsScreenKt.findRestaurantDetailsLambda(state, lastGeolocation)
            }
            1 -> {
                val callback = firstArg as (HandoffOptions) -> Unit
                val handoffOptions = secondArg as HandoffOptions
                return OrderDetailsScreenKt.deliveryOptionsSelectLambda(callback, handoffOptions)
            }
            2 -> {
                val callback = firstArg as (LocationQuery) -> Unit
                val locationQuery = secondArg as LocationQuery
                return LocationSearchScreenKt.invokeOnPredictionClickLambda(callback, locationQuery)
            }
            3 -> {
                val state = firstArg as LocationSearchScreenState
                val activeLocationId = secondArg as State<*>
                return LocationSearchScreenKt.onLocationButtonClickedLambda(state, activeLocationId)
            }
            4 -> {
                val orderStatusDrawerState = firstArg as OrderStatusDrawerState
                val callback = secondArg as Function1<*, *>
                return OrderStatusDrawerKt.handleOnOpenDrawerLambda(orderStatusDrawerState, callback)
            }
            5 -> {
                val state = firstArg as PerksRewardsState
                val item = secondArg as CoinRewardsItemUIModel
                return PerksRewardsScreenKt.rewardItemLambda(state, item)
            }
            6 -> {
                val item = firstArg as CoinRewardsItemUIModel
                val onClick = secondArg as () -> Unit
                return PerksRewardsScreenKt.rewardItem2Lambda(item, onClick)
            }
            7 -> {
                val state = firstArg as RewardProductCustomizationState
                val mandatorySectionText = secondArg as String
                return RewardProductCustomizationBottomSheetKt.showMandatorySectionToastLambda(state, mandatorySectionText)
            }
            8 -> {
                val callback = firstArg as (RecentOrder) -> Unit
                val recentOrder = secondArg as RecentOrder
                return ReceiptScreenKt.orderDetailItemLambda(callback, recentOrder)
            }
            9 -> {
                val callback = firstArg as Function2<*, *, *>
                val pbBillingAccount = secondArg as BillingAccountUIModel
                return PaymentMethodScreenKt.paymentMethodsListLambda(callback, pbBillingAccount)
            }
            10 -> {
                val callback = firstArg as () -> Unit
                val sheetState = secondArg as y0_2
                return RewardGuidanceScreenKt.modalBottomSheetContentLambda(callback, sheetState)
            }
            11 -> {
                val callback = firstArg as (RewardGuidanceUIModel.MenuCategory) -> Unit
                val menuCategory = secondArg as RewardGuidanceUIModel.MenuCategory
                return RewardsMenuLayoutScreenKt.productCategoriesLambda(callback, menuCategory)
            }
            12 -> {
                val callback = firstArg as (TextFieldTextUIData) -> Unit
                val textFieldTextUIData = secondArg as TextFieldTextUIData
                return PotbellyOutlinedTextFieldKt.pickupTimeSelectedLambda(callback, textFieldTextUIData)
            }
            13 -> {
                val state = firstArg as PotbellyAppState
                val navController = secondArg as f0_2
                return PotbellyTopAppBarKt.onBagIconClickedLambda(state, navController)
            }
            14 -> {
                val viewModel = firstArg as AuthenticationViewModel
                val context = secondArg as Context
                return AuthenticationStateConverterKt.onBiometricSignInLambda(viewModel, context)
            }
            15 -> {
                val viewModel = firstArg as HomeViewModel
                val callback = secondArg as () -> Unit
                return HomeViewModel.navigateToHomeLambda(viewModel, callback)
            }
            16 -> {
                val config = firstArg as cs.a_2
                val context = secondArg as Context
                var handlers: Map<*, *> = emptyMap<Any, Any>()
                // Handlers are looked up only when config.d is true; otherwise the empty map is
                // returned without touching the payment classes.
                if (config.d) {
                    try {
                        val instance = PaymentSheetNextActionHandlers
                        // Reads the static INSTANCE field reflectively and calls its no-argument
                        // get method. A missing field or method raises an exception that the catch
                        // below reports, leaving handlers empty.
                        val handlerObject = PaymentSheetNextActionHandlers::class.java.getDeclaredField("INSTANCE").get(null)
                        val result = handlerObject.javaClass.getDeclaredMethod("get").invoke(handlerObject)
                        handlers = result as Map<Class<out StripeIntent.NextActionData>, PaymentNextActionHandler<StripeIntent>>
                    } catch (e: Exception) {
                        // Reports the failure with the PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND
                        // event and the caught exception, then falls through to return the empty
                        // map.
                        val errorReporter = bs.b_2.a(context)
                        val event = bs.f_2.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND
                        lh.d_2.Y(errorReporter, event, io.sentry.hints.i_2.p(e), null, 4)
                    }
                }
                return handlers
            }
            17 -> {
                val eventSink = firstArg as ct.p_2
                val event = secondArg as vq.f_2
                eventSink.b(k0_2(event.a))
                return Unit
            }
            18 -> {
                val dispatcher = firstArg as ct.q_2
                val shown = secondArg as z0_2<Boolean>
                // The dispatch happens at most once while shown stays true: the first invoke
                // dispatches t0_2.a and sets the flag, and later invokes do nothing. The flag is
                // set after the dispatch, so if dispatcher.a throws, shown stays false and the
                // next invoke tries again.
                if (!shown.value) {
                    dispatcher.a(t0_2.a)
                    shown.value = true
                }
                return Unit
            }
            19 -> {
                val source = firstArg as j9.g_2
                val continuation = secondArg as kw.d_2
                return jw.k_2.R(nv.k_2(source, continuation))
            }
            // Stores secondArg as field c of firstArg, replacing whatever callback was there;
            // nothing is invoked now.
            20 -> {
                (firstArg as f.f_2).c = secondArg as () -> Unit
                return Unit
            }
            21 -> {
                val scope = firstArg as CoroutineScope
                val block = secondArg as uv.i_2
                // Passes scope, a null second argument, the UNDISPATCHED start option and block
                // wrapped by androidx.lifecycle.b_2 to e0_2.D.
                e0_2.D(scope, null, c0_2.UNDISPATCHED, androidx.lifecycle.b_2(block as Function1<*, *>, null), 1)
                return Unit
            }
            22 -> {
                val manager = firstArg as x0_2
                // magnifierSize is a packed Long whose upper 32 bits are read below as an integer
                // width.
                val magnifierSize = ((secondArg as z0_2<*>).value as f4.l_2).a
                val dragPosition = manager.i()
                // Unspecified offset unless a magnifier center can be computed
                var center = 9205357640488583168L
                // center is replaced only when every lookup below succeeds and the width check
                // passes. A missing drag position, empty text, null handle, missing layout or
                // missing untransformed text leaves the default.
                if (dragPosition != null) {
                    val dragOffset = dragPosition.a
                    val text = manager.m()
                    if (text != null && text.b.length != 0) {
                        val handle = manager.r.value as i0_2?
                        val handleIndex = if (handle == null) -1 else f1.z0_2.`$SwitchMap$u0$i0_2`[handle.ordinal]
                        // handleIndex comes from the handle's ordinal through a lookup table; a
                        // null handle gives -1 and skips the computation.
                        if (handleIndex != -1) {
                            val packedOffset: Long
                            // Indices 1 and 2 take the upper 32 bits of the packed selection,
                            // index 3 takes the lower 32 bits, and any other index throws. For
                            // selection = (5 shl 32) or 9, indices 1 and 2 give 5 and index 3
                            // gives 9.
                            if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                val selection = manager.n().b
                                packedOffset = selection and 0xffffffffL
                            } else {
                                val selection = manager.n().b
                                packedOffset = selection shr 32
                            }
                            val rawOffset = packedOffset.toInt()
                            val textState = manager.d
                            if (textState != null) {
                                val layoutResult = textState.d()
                                if (layoutResult != null) {
                                    val currentTextState = manager.d
                                    if (currentTextState != null) {
                                        val untransformedText = currentTextState.a.a
                                        if (untransformedText != null) {
                                            // The offset is mapped through originalToTransformed
                                            // and passed with the bounds 0 and the untransformed
                                            // text length before its line is looked up.
                                            val transformedOffset = jw.k_2.s(
                                                manager.b.originalToTransformed(rawOffset), 0, untransformedText.b.length
                                            )
                                            // The upper 32 bits of the Long from
                                            // layoutResult.d(dragOffset) are reinterpreted as
                                            // float bits, not converted numerically.
                                            val dragX = java.lang.Float.intBitsToFloat((layoutResult.d(dragOffset) shr 32).toInt())
                                            val layout = layoutResult.a
                                            val multiParagraph = layout.b
                                            val line = multiParagraph.d(transformedOffset)
                                            val lineLeft = layout.f(line)
                                            val lineRight = layout.g(line)
                                            // min and max order the line's two edge values, so the
                                            // bounds passed are ascending whichever edge is
                                            // larger.
                                            val centerX = jw.k_2.r(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // The center is kept when the size check against 0L
                                            // passes or dragX lies within half the width of
                                            // centerX. With a width of 101 the limit is 50 by
                                            // integer division, so a gap of 60 keeps the default.
                                            if (f4.l_2.a(magnifierSize, 0L)
                                                || !(Math.abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2)) {
                                                val lineTop = multiParagraph.f(line)
                                                // centerY is halfway between lineTop and
                                                // multiParagraph.b(line): with 20 and 60 it is (60 -
                                                // 20) / 2 + 20 = 40.
                                                val centerY = (multiParagraph.b(line) - lineTop) / 2 + lineTop
                                                // centerX bits go in the upper half and centerY bits
                                                // in the lower half. Masking the lower half stops a
                                                // negative int from sign-extending over the upper 32
                                                // bits.
                                                center = (java.lang.Float.floatToRawIntBits(centerX).toLong() shl 32) or
                                                    (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return n2.b_2(center)
            }
            23 -> {
                val context = firstArg as Context
                val sharedPreferencesName = secondArg as String
                // Mode 0 is Context.MODE_PRIVATE, and the platform returns the same
                // SharedPreferences instance for repeated calls with the same name.
                val sharedPreferences: SharedPreferences = context.getSharedPreferences(sharedPreferencesName, 0)
                return sharedPreferences
            }
            24 -> {
                val draggableState = firstArg as g1.z_2
                val anchors = draggableState.o as w_2
                // targetOffset is looked up for secondArg. A NaN result skips the three writes
                // below, but n(secondArg) still runs.
                val targetOffset = draggableState.f().c(secondArg)
                if (!java.lang.Float.isNaN(targetOffset)) {
                    val anchoredState = anchors.a
                    anchoredState.g.m(targetOffset)
                    anchoredState.h.m(0.0f)
                    draggableState.e.value = null
                }
                draggableState.n(secondArg)
                return Unit
            }
            25 -> {
                val composition = (firstArg as g2.e_2).a
                val slotTable = composition.c
                var found: g2.i_2? = null
                val reader = slotTable.d()
                // The reader is closed in finally, so it is released both on a match and on an
                // exception.
                try {
                    var group = 0
                    // Find the group whose node or slot holds the requested value
                    search@ while (group < slotTable.b) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            // Matches compare by identity, against the node itself or, when it is
                            // a c2_2, its a field. The first match wins, a group's node is checked
                            // before its slots, and a node match records no slot index.
                            if (node === secondArg || (node as? c2_2)?.a === secondArg) {
                                found = g2.i_2(null, group)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val slotStart = k2_2.c(groups, group)
                        val nextGroup = group + 1
                        // Group data is read with a stride of five ints. The slot count is the
                        // next group's fifth field, or reader.e after the last group, minus this
                        // group's slot start. For slotStart 10 and an end of 14, the loop reads
                        // slots 0 to 3.
                        val slotCount = (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val slotValue = reader.h(group, slot)
                            if (slotValue === secondArg || (slotValue as? c2_2)?.a === secondArg) {
                                found = g2.i_2(slot, group)
                                break@search
                            }
                        }
                        group = nextGroup
                    }
                } finally {
                    reader.c()
                }
                val list: List<*>
                if (found != null) {
                    val groupIndex = found.a
                    val slotIndex = found.b
                    // A second reader builds the path for the found group and slot, and it is
                    // likewise closed in finally.
                    val pathReader = slotTable.d()
                    val path: ArrayList<*>
                    try {
                        path = qb.g_2.c0(pathReader, groupIndex, slotIndex)
                    } finally {
                        pathReader.c()
                    }
                    // composition.F() and the path are combined by ov.s_2.d1; with no match, the
                    // result wraps an empty list instead.
                    list = ov.s_2.d1(composition.F(), path)
                } else {
                    list = emptyList<Any>()
                }
                return g2.a_2(list)
            }
            // Kinds 26 to 28 forward the pair unchanged to library helpers and return their
            // results.
            26 -> {
                return DefaultBrazeImageLoader.b(firstArg as String, secondArg as DefaultBrazeImageLoader)
            }
            27 -> {
                return DefaultBrazeImageLoader.d(firstArg as Map.Entry<*, *>, secondArg as Uri)
            }
            28 -> {
                return ViewUtils.f(firstArg as View, secondArg as ViewGroup)
            }
            else -> {
                (firstArg as (e3_2) -> Any?).invoke(secondArg as e3_2)
                // The callback's result is discarded, and this branch always returns Unit.
                return Unit
            }
        }
    }
}
