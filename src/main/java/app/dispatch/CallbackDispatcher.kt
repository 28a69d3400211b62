/*
 * Routes a one-argument callback to one behaviour picked by an integer case, casting two captured
 * values and the argument p1 to the types that case expects. A few cases hold their own logic:
 * launching an animation job, forwarding values into a captured w0_2 holder, building an
 * instant-debits collect result, and emitting an initialization event. The rest pass the three
 * values straight to a named function and return its result. Each instance is fixed to one case
 * when it is built.
 */
package app.dispatch

import android.content.Context
import basket.BasketHandler
import basket.BasketRequest
import collect.CollectResult
import collect.InstantDebitsData
import com.braze.BrazeUser
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.cart.PromoCodeState
import com.mobile.potbelly.compose.cart.onLoyaltyCardSelected
import com.mobile.potbelly.compose.cart.onPromoCodeChanged
import com.mobile.potbelly.compose.home.SuggestionData
import com.mobile.potbelly.compose.home.onSuggestionSelected
import com.mobile.potbelly.compose.menu.itemslist.menuItemsContent
import com.mobile.potbelly.compose.menu.itemslist.onFavoriteToggled
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.options.applyCardSemantics
import com.mobile.potbelly.compose.menu.product.options.optionIncludeContent
import com.mobile.potbelly.compose.order.location.search.LocationSearchScreenState
import com.mobile.potbelly.compose.order.location.search.locationResultsContent
import com.mobile.potbelly.compose.perk.PerksRewardsState
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel
import com.mobile.potbelly.compose.perk.rewards.applyRewardSemantics
import com.mobile.potbelly.compose.perk.rewards.onRewardsError
import com.mobile.potbelly.compose.profile.orderhistory.OrderHistoryState
import com.mobile.potbelly.compose.profile.orderhistory.orderHistoryContent
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenState
import com.mobile.potbelly.compose.profile.orderhistory.receipt.receiptContent
import com.mobile.potbelly.compose.rewardguidance.rewardGuidanceContent
import com.mobile.potbelly.ui.PotbellyAppState
import com.mobile.potbelly.ui.app.onAppToggle
import com.mobile.potbelly.ui.authentication.AuthenticationViewModel
import com.mobile.potbelly.ui.authentication.onAuthenticationResult
import com.mobile.potbelly.ui.checkout.contactinfobottomsheet.ContactInfoViewModel
import com.mobile.potbelly.ui.checkout.contactinfobottomsheet.onContactInfoResult
import com.mobile.potbelly.ui.order.BaseBasketViewModel
import com.mobile.potbelly.utils.analytics.AnalyticsModel
import com.radiusnetworks.flybuy.sdk.notify.room.dao.F
import com.radiusnetworks.flybuy.sdk.notify.room.dao.T
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetInstantDebitsResult
import events.ConfigurationState
import events.EventEmitter
import events.InitializationEvent
import initialization.InitializationType
import instantdebits.InstantDebitsHandler
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import lazylist.ListScope
import material.MessageHost
import models.AccountSession
import models.PaymentMethod
import options.OptionSelection
import org.json.JSONObject
import parsers.JsonParser
import receipt.ReceiptData
import results.ActivityResultData
import runtime.MutableObservableState
import runtime.ObservableState
import semantics.SemanticsReceiver

/**
 * Function whose behaviour is chosen by [caseIndex]; [captured1] and [captured2] hold the values
 * captured for that case.
 */
class CallbackDispatcher(
    val caseIndex: Int,
    val captured1: Any?,
    val captured2: Any?,
) : (Any?) -> Any? {
    /**
     * Each branch's value is the call's result, with Unit for the side-effect-only branches; a
     * captured value of the wrong type throws ClassCastException at its cast.
     */
    override operator fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val scope = captured1 as CoroutineScope
            val owner = captured2 as AnimationOwner
            // UNDISPATCHED starts the AnimationOwnerJob in the calling thread up to its first
            // suspension rather than queueing it on the scope's dispatcher; DisposeAction(0) is
            // what the caller gets back.
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = AnimationOwnerJob(owner))
            DisposeAction(0)
        }

        // Forwards the mapped value.
        1 -> {
            val liveData = captured1 as androidx.lifecycle.w0_2<Any?>
            // The transform runs on every call, even when its result equals the held value, and
            // that result goes to k unchanged.
            val transform = captured2 as (Any?) -> Any?
            liveData.k(transform.invoke(p1))
            Unit
        }

        // Forwards the value only the first time or when it differs from the current one.
        2 -> {
            val liveData = captured1 as androidx.lifecycle.w0_2<Any?>
            val firstTime = captured2 as Ref.BooleanRef
            val value = liveData.d()
            // Worked cases: with held value "a" and the flag cleared, p1 "a" is dropped and p1 "b"
            // is forwarded; with held null, p1 null is dropped and p1 "x" is forwarded; while the
            // flag is still set, even an equal value is forwarded once.
            if (firstTime.element || value == null && p1 != null || value != null && value != p1) {
                firstTime.element = false
                liveData.k(p1)
            }
            Unit
        }

        // Builds the collect result for a completed instant-debits sheet, with p1 as the account
        // session.
        3 -> {
            val handler = captured1 as InstantDebitsHandler
            val result = captured2 as FinancialConnectionsSheetInstantDebitsResult.Completed
            val session = p1 as AccountSession
            val encodedMethod = result.encodedPaymentMethod
            // A malformed encoded payment method is logged and treated as absent instead of being
            // thrown, so a result is still produced for the session.
            val paymentMethod: PaymentMethod? = try {
                JsonParser(28).parse(JSONObject(encodedMethod))
            } catch (e: Exception) {
                handler.logger.log("Failed to parse PaymentMethod", e)
                null
            }
            // last4, bank name and incentive eligibility are kept only when a payment method was
            // parsed; otherwise the result carries the session with null instant-debits data.
            val instantDebits = if (paymentMethod != null) {
                InstantDebitsData(paymentMethod, result.last4, result.bankName, result.eligibleForIncentive)
            } else {
                null
            }
            CollectResult(session, null, instantDebits)
        }

        4 -> {
            val repository = captured1 as EventEmitter
            val obsState = captured2 as MutableObservableState
            val initializationType = p1 as InitializationType
            // The configuration flag is read at call time, so the event reports whether
            // configuration had been received when this initialization type arrived.
            val initialized = (obsState.value as ConfigurationState).configurationReceived
            repository.emit(InitializationEvent(initializationType, initialized))
            Unit
        }

        // Cases 5 through 8 hand the captured pair and p1, a BrazeUser or an in-app message, to
        // static helpers on Braze classes and return their results unchanged.
        5 -> UserJavascriptInterfaceBase.F(captured1 as String, captured2 as Int?, p1 as BrazeUser)

        6 -> UserJavascriptInterfaceBase.v(captured1 as String, captured2 as Array<String>, p1 as BrazeUser)

        7 -> SetCustomUserAttributeStep.a(captured1 as StepData, captured2, p1 as BrazeUser)

        8 -> BrazeInAppMessageManager.s(
            captured1 as BrazeInAppMessageManager,
            captured2 as String,
            p1 as IInAppMessage,
        )

        // Cases 9 through 26 are app callbacks and content builders: the first two arguments are
        // the values bound at construction, and p1 is the runtime argument, such as typed text, a
        // selected index, a Boolean toggle, a semantics receiver or an error.
        9 -> onPromoCodeChanged(captured1 as PromoCodeState, captured2 as ObservableState, p1 as String)

        10 -> onLoyaltyCardSelected(captured1 as PromoCodeState, captured2 as BasketHandler, p1 as LoyaltyCardData)

        11 -> onSuggestionSelected(captured1 as List<Any?>, captured2 as (Any?, Any?) -> Unit, p1 as Int)

        // The ListScope cases, 12, 14, 16, 19, 20 and 21, receive the scope as p1 and the captured
        // data as the first two arguments.
        12 -> menuItemsContent(captured1 as List<Any?>, captured2 as SuggestionData, p1 as ListScope)

        13 -> onFavoriteToggled(captured1 as (Any?, Any?) -> Unit, captured2 as MenuProductUIModel, p1 as Boolean)

        14 -> optionIncludeContent(captured1 as List<Any?>, captured2 as OptionSelection, p1 as ListScope)

        15 -> applyCardSemantics(captured1 as String, captured2 as ProductOptionsUIModel, p1 as SemanticsReceiver)

        16 -> locationResultsContent(captured1 as ObservableState, captured2 as LocationSearchScreenState, p1 as ListScope)

        17 -> applyRewardSemantics(captured1 as AvailableRewardUIModel, captured2 as String, p1 as SemanticsReceiver)

        // Error cases 18 and 25 receive the Throwable as p1, alongside the captured state or view
        // model and the request.
        18 -> onRewardsError(captured1 as MessageHost, captured2 as PerksRewardsState, p1 as Throwable)

        19 -> orderHistoryContent(captured1 as ObservableState, captured2 as OrderHistoryState, p1 as ListScope)

        20 -> receiptContent(captured1 as ReceiptData, captured2 as ReceiptScreenState, p1 as ListScope)

        21 -> rewardGuidanceContent(captured1 as ArrayList<Any?>, captured2 as (Any?) -> Unit, p1 as ListScope)

        22 -> onAppToggle(captured1 as PotbellyAppState, captured2 as ObservableState, p1 as Boolean)

        23 -> onAuthenticationResult(captured1 as AuthenticationViewModel, captured2 as Context, p1 as ActivityResultData)

        24 -> onContactInfoResult(captured1 as ContactInfoViewModel, captured2 as Context, p1 as ActivityResultData)

        25 -> BaseBasketViewModel.onBasketError(
            captured1 as BaseBasketViewModel,
            captured2 as BasketRequest,
            p1 as Throwable,
        )

        26 -> AnalyticsModel.Product.putIndexedProduct(
            captured1 as LinkedHashMap<Any?, Any?>,
            captured2 as AnalyticsModel.Product,
            p1 as Int,
        )

        // Cases 27, 28 and the fallback call a on the captured object with a captured array and p1
        // as the Continuation, returning whatever a returns; the fallback also catches index 29,
        // any larger index and any negative one.
        27 -> (captured1 as F).a(captured2 as Array<Notification>, p1 as Continuation<Any?>)

        28 -> (captured1 as T).a(captured2 as Array<Site>, p1 as Continuation<Any?>)

        else -> (captured1 as com.radiusnetworks.flybuy.sdk.notify.room.dao.o_2)
            .a(captured2 as Array<Campaign>, p1 as Continuation<Any?>)
    }
}
