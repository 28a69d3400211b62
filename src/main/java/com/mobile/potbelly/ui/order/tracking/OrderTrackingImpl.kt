/*
 * Implements OrderTrackingDelegate on top of the FlyBuy SDK's FlyBuyCore singleton. It turns the
 * SDK's callback-based customer, site and order calls into the caller's callbacks, and its order
 * LiveData into sorted Flows of TrackOrder. Each call first checks that FlyBuyCore is usable, then
 * runs the SDK request inside launchIO. SDK errors go either to handleFlyBuyError, which returns
 * nothing to the caller, or to mapSdkErrorToFlybuyError, which produces a FlybuyError for the
 * caller. Customer names are built once per first/last pair and cached in a map shared by all
 * calls. createOrderTracking can chain into updateCustomerState to mark a new order EN_ROUTE.
 */
package com.mobile.potbelly.ui.order.tracking

import androidx.lifecycle.asFlow
import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.error.tracking.FlybuyError
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo
import com.radiusnetworks.flybuy.sdk.jobs.ResponseEventType
import com.radiusnetworks.flybuy.sdk.manager.builder.OrderOptions
import com.radiusnetworks.flybuy.sdk.manager.builder.SiteOptions
import java.util.concurrent.ConcurrentHashMap
import kotlin.UninitializedPropertyAccessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

private const val FLYBUY_SDK_ERR = "FlyBuy SDK Error"
private const val VERBOSE_LOGGING = false

private const val CREATE_ORDER = "createOrder"
private const val TRACK_ORDER = "trackOrder"
private const val CREATE_CUSTOMER = "createCustomer"
private const val UPDATE_CUSTOMER_STATE = "updateCustomerState"
private const val FETCH_SITE = "fetchSiteByPartnerIdentifier"
private const val FETCH_ORDER_BY_REDEMPTION_CODE = "fetchOrderByRedemptionCode"
private const val CLAIM_ORDER = "claimOrder"
private const val ORDER_FEEDBACK = "orderFeedback"

/**
 * Extends BaseViewModel for launchIO and log. Every method that touches FlyBuyCore checks
 * isFlyBuyCoreInitialized first. The callback-based methods also catch Exception around the SDK
 * access, so an SDK that is not ready ends the call early instead of throwing out of the
 * coroutine.
 */
class OrderTrackingImpl : BaseViewModel(), OrderTrackingDelegate {

    /**
     * Built on first use, then reused for every site lookup through getDefaultSiteOptions.
     */
    private val defaultSiteOptions = lazy { SiteOptions.Builder().build() }
    /**
     * The map is reached from the caller's thread (createOrderTracking, claimOrder) and from IO
     * coroutines (createCustomer), which is why it is a concurrent map. It is keyed by the raw
     * pair, so null and "" are different keys that build the same name.
     */
    private val customerNameCache = ConcurrentHashMap<Pair<String?, String?>, String>()

    /**
     * Joins the non-empty parts with one space: ("A", "B") gives "A B", ("A", null) gives "A", and
     * (null, "B") gives "B". When both are null or empty it returns "" before touching the cache,
     * so that case is never stored.
     */
    private fun getCustomerName(firstName: String?, lastName: String?): String {
        if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) {
            return ""
        }

        return customerNameCache.getOrPut(firstName to lastName) {
            buildString {
                if (!firstName.isNullOrEmpty()) {
                    append(firstName)
                    if (!lastName.isNullOrEmpty()) {
                        append(" ")
                    }
                }
                if (!lastName.isNullOrEmpty()) {
                    append(lastName)
                }
            }
        }
    }

    private fun getDefaultSiteOptions(): SiteOptions = defaultSiteOptions.value

    private fun logE(code: Int, message: String) {}

    /**
     * Handles an SDK error that needs no result for the caller. SUCCESS means the request worked
     * with a warning and goes to log.i, while FAILED and NO_CONNECTION go to logE with the SDK
     * code. Because the when is returned as an expression, it must cover every ResponseEventType,
     * so a new constant there stops this from compiling.
     */
    private fun handleFlyBuyError(operation: String, responseEventError: SdkError) {
        return when (responseEventError.type) {
            ResponseEventType.SUCCESS -> {
                log.i("$operation: Success with warning: ${responseEventError.code}")
            }

            ResponseEventType.FAILED -> {
                when (responseEventError.code) {
                    // Code 425 gets a fixed message; every other FAILED code uses the SDK's
                    // userError() text.
                    425 -> {
                        logE(responseEventError.code, "FlyBuy SDK Error: $operation: Upgrade your app!")
                    }

                    else -> {
                        logE(responseEventError.code, "FlyBuy SDK Error: $operation: ${responseEventError.userError()}")
                    }
                }
            }

            ResponseEventType.NO_CONNECTION -> {
                logE(responseEventError.code, "FlyBuy SDK Error: $operation: No Connection")
            }
        }
    }

    /**
     * Turns an SDK error into the FlybuyError handed to the caller, choosing first by type, then
     * by numeric code, then by operation name. The operation strings must equal those the callers
     * pass, since a name that matches no branch falls to the generic cases. For example, FAILED
     * with 404 for "claimOrder" gives OrderNotFound(code), FAILED with 500 gives
     * OrderClaimFailed(code), and NO_CONNECTION gives NetworkConnectivityError for any operation.
     */
    private fun mapSdkErrorToFlybuyError(
        sdkError: SdkError,
        operation: String,
        identifier: String = ""
    ): FlybuyError {
        return when (sdkError.type) {
            // claimOrder and fetchOrderByRedemptionCode reach this branch only when a warning
            // comes with a null order, while updateCustomerState reaches it on any warning. Either
            // way the warning still becomes an error for the caller.
            ResponseEventType.SUCCESS -> {
                // Success with warning
                log.i("$operation: Success with warning: ${sdkError.code}")
                FlybuyError.GenericUserInteractionError("$operation: Success with warning")
            }
            ResponseEventType.FAILED -> {
                when (sdkError.code) {
                    // For updateCustomerState the identifier is orderId.toString(), so toIntOrNull
                    // recovers the id, and -1 appears only for a non-numeric identifier. The
                    // second argument separates a 404 ("UNKNOWN") from other failures ("FAILED").
                    404 -> {
                        logE(sdkError.code, "FlyBuy SDK Error: $operation: Not Found - $identifier")
                        when (operation) {
                            "claimOrder", "fetchOrderByRedemptionCode" ->
                                FlybuyError.OrderNotFound(identifier)
                            "updateCustomerState" ->
                                FlybuyError.CustomerStateUpdateFailed(
                                    identifier.toIntOrNull() ?: -1,
                                    "UNKNOWN"
                                )
                            else -> FlybuyError.GenericInitialError("$operation: Not Found - $identifier")
                        }
                    }
                    // Code 425 maps to SdkInitializationFailed whatever the operation.
                    425 -> {
                        logE(sdkError.code, "FlyBuy SDK Error: $operation: Upgrade your app!")
                        FlybuyError.SdkInitializationFailed
                    }
                    else -> {
                        val userError = sdkError.userError()
                        logE(sdkError.code, "FlyBuy SDK Error: $operation: $userError")
                        when (operation) {
                            "claimOrder" ->
                                FlybuyError.OrderClaimFailed(identifier)
                            "updateCustomerState" ->
                                FlybuyError.CustomerStateUpdateFailed(
                                    identifier.toIntOrNull() ?: -1,
                                    "FAILED"
                                )
                            "fetchOrderByRedemptionCode" ->
                                FlybuyError.GenericInitialError("$operation: $userError")
                            else -> FlybuyError.GenericUserInteractionError("$operation: $userError")
                        }
                    }
                }
            }
            ResponseEventType.NO_CONNECTION -> {
                logE(sdkError.code, "FlyBuy SDK Error: $operation: No Connection")
                FlybuyError.NetworkConnectivityError
            }
        }
    }

    /**
     * Checks if FlyBuyCore has been initialized by attempting to access its orders property.
     */
    private fun isFlyBuyCoreInitialized(): Boolean {
        // Any Exception from the read counts as not initialized. The value read is discarded; only
        // whether the read succeeded matters.
        return try {
            FlyBuyCore.getInstance().orders
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Creates the FlyBuy customer at most once: if the SDK already has a current customer, nothing
     * is sent. The method takes no callbacks, the created customer is ignored, and only SDK errors
     * reach handleFlyBuyError.
     */
    override fun createCustomer(firstName: String?, lastName: String?, phone: String?) {
        launchIO {
            try {
                if (!isFlyBuyCoreInitialized()) {
                    logE(-1, "createCustomer: FlyBuyCore SDK not initialized")
                    return@launchIO
                }

                // Check if customer already exists
                try {
                    // The orders check above does not cover the customer manager, so a customer
                    // that is not set up yet is caught here as
                    // UninitializedPropertyAccessException and ends the call.
                    if (FlyBuyCore.getInstance().customer.current != null) {
                        return@launchIO
                    }
                } catch (_: UninitializedPropertyAccessException) {
                    logE(-1, "createCustomer: FlyBuyCore.getInstance().customer not initialized")
                    return@launchIO
                }

                // The name comes from the shared cache; phone may be null and goes into
                // CustomerInfo as given.
                val customerName = getCustomerName(firstName, lastName)
                val customerInfo = CustomerInfo(customerName, phone)

                try {
                    FlyBuyCore.getInstance().customer.create(customerInfo, true, true) { _, responseEventError ->
                        responseEventError?.let { handleFlyBuyError("createCustomer", it) }
                    }
                } catch (_: UninitializedPropertyAccessException) {
                    logE(-1, "createCustomer: FlyBuyCore.getInstance().customer.create() - SDK not initialized")
                } catch (e: Exception) {
                    logE(-1, "createCustomer: Exception: ${e.message}")
                }
            } catch (e: Exception) {
                logE(-1, "createCustomer: Exception: ${e.message}")
            }
        }
    }

    /**
     * Looks up the FlyBuy site whose partner identifier is the restaurant's ext ref and passes its
     * id to onSuccess. Each path calls exactly one of onSuccess or onFinish. A null or empty ref
     * calls onFinish synchronously before any coroutine starts, and every failure inside the
     * coroutine calls onFinish.
     */
    override fun fetchSiteByPartnerIdentifier(
        restaurantOloExtRef: String?,
        onFinish: () -> Unit,
        onSuccess: (String) -> Unit
    ) {
        if (restaurantOloExtRef.isNullOrEmpty()) {
            onFinish()
            logE(-1, "fetchSiteByPartnerIdentifier: restaurant extRef is null or empty")
            return
        }

        launchIO {
            try {
                if (!isFlyBuyCoreInitialized()) {
                    logE(-1, "fetchSiteByPartnerIdentifier: FlyBuyCore SDK not initialized")
                    onFinish()
                    return@launchIO
                }

                try {
                    FlyBuyCore.getInstance().sites
                        .fetchByPartnerIdentifier(
                            restaurantOloExtRef,
                            getDefaultSiteOptions()
                        ) { site, responseEventError ->
                            responseEventError?.let { handleFlyBuyError("fetchSiteByPartnerIdentifier", it) }
                            // A non-SUCCESS error ends in onFinish. A SUCCESS-typed warning falls
                            // through as if there were no error, so a returned site still reaches
                            // onSuccess. onFinish and onSuccess return Unit, which is non-null, so
                            // each ?.let stops the elvis chain once it runs. run is reached only
                            // when no error applies and site is null.
                            responseEventError?.takeIf { it.type != ResponseEventType.SUCCESS }?.let {
                                onFinish()
                            } ?: site?.let {
                                // The site id is passed on in its toString() form.
                                onSuccess(it.id.toString())
                            } ?: run {
                                logE(-1, "fetchSiteByPartnerIdentifier: Site not found for restaurantId: $restaurantOloExtRef")
                                onFinish()
                            }
                        }
                } catch (_: UninitializedPropertyAccessException) {
                    logE(-1, "fetchSiteByPartnerIdentifier: FlyBuyCore.getInstance().sites not initialized")
                    onFinish()
                }
            } catch (e: Exception) {
                logE(-1, "fetchSiteByPartnerIdentifier: Exception: ${e.message}")
                onFinish()
            }
        }
    }

    /**
     * Registers the placed order with FlyBuy under the restaurant ext ref, using orderId as the
     * partner identifier and the card as loyalty info. The options are built on the caller's
     * thread before the coroutine starts, and onFinish runs exactly once on each path.
     */
    override fun createOrderTracking(
        orderId: String,
        restaurantOloExtRef: String,
        pickupType: String?,
        firstName: String?,
        lastName: String?,
        phone: String?,
        sendImHereUpdate: Boolean,
        paytronixCard: String,
        onFinish: () -> Unit
    ) {
        val customerName = getCustomerName(firstName, lastName)
        val orderOptions = OrderOptions.Builder(customerName)
            .setCustomerPhone(phone)
            .setPartnerIdentifier(orderId)
            .setPickupType(pickupType)
            .setLoyaltyInfo(paytronixCard)
            .build()

        launchIO {
            try {
                if (!isFlyBuyCoreInitialized()) {
                    logE(-1, "createOrder: FlyBuyCore SDK not initialized")
                    onFinish()
                    return@launchIO
                }

                try {
                    FlyBuyCore.getInstance().orders.create(
                        restaurantOloExtRef,
                        orderOptions
                    ) { order, responseEventError ->
                        responseEventError?.let {
                            // Any error, even a SUCCESS-typed warning, counts as failure here: it
                            // ends the call and skips the EN_ROUTE update.
                            handleFlyBuyError("createOrder", it)
                            onFinish()
                        } ?: run {
                            // The EN_ROUTE update is started but not awaited, and onFinish below
                            // runs right away. onCompleted is a no-op and onError keeps the
                            // interface default, so the update's outcome never reaches this
                            // caller.
                            order?.id?.let {
                                if (sendImHereUpdate) {
                                    updateCustomerState(it, TrackOrderCustomerState.EN_ROUTE, onCompleted = {})
                                }
                            }
                            onFinish()
                        }
                    }
                } catch (_: UninitializedPropertyAccessException) {
                    logE(-1, "createOrder: FlyBuyCore.getInstance().orders not initialized")
                    onFinish()
                }
            } catch (e: Exception) {
                logE(-1, "createOrder: Exception: ${e.message}")
                onFinish()
            }
        }
    }

    /**
     * The callback ignores the orders it receives and passes only errors to handleFlyBuyError.
     */
    override fun trackOrders() {
        launchIO {
            try {
                if (!isFlyBuyCoreInitialized()) {
                    logE(-1, "trackOrder: FlyBuyCore SDK not initialized")
                    return@launchIO
                }

                try {
                    FlyBuyCore.getInstance().orders
                        .fetch { _, responseEventError ->
                            responseEventError?.let { handleFlyBuyError("trackOrder", it) }
                        }
                } catch (_: UninitializedPropertyAccessException) {
                    logE(-1, "trackOrder: FlyBuyCore.getInstance().orders not initialized")
                }
            } catch (e: Exception) {
                logE(-1, "trackOrder: Exception: ${e.message}")
            }
        }
    }

    /**
     * Claims the order behind a redemption code for this customer, and exactly one of onSuccess or
     * onError fires on each path. A missing SDK gives SdkInitializationFailed, and an unexpected
     * exception gives OrderClaimFailed(code).
     */
    override fun claimOrder(
        redemptionCode: String,
        firstName: String?,
        lastName: String?,
        phone: String?,
        paytronixCard: String?,
        onSuccess: (TrackOrder) -> Unit,
        onError: (FlybuyError) -> Unit,
    ) {
        val customerName = getCustomerName(firstName, lastName)
        // A null card is sent as an empty string; createOrderTracking needs no such step because
        // its card is non-null.
        val orderOptions = OrderOptions.Builder(customerName)
            .setCustomerPhone(phone)
            .setLoyaltyInfo(paytronixCard ?: "")
            .build()

        launchIO {
            try {
                if (!isFlyBuyCoreInitialized()) {
                    logE(-1, "claimOrder: FlyBuyCore SDK not initialized")
                    onError(FlybuyError.SdkInitializationFailed)
                    return@launchIO
                }

                try {
                    FlyBuyCore.getInstance().orders
                        .claim(
                            redemptionCode,
                            orderOptions
                        ) { order, responseEventError ->
                            responseEventError?.takeIf { it.type != ResponseEventType.SUCCESS || order == null }?.let {
                                // This branch runs for a real failure, or for a warning with no
                                // order. A SUCCESS-typed error together with an order still calls
                                // onSuccess. No error with a null order calls onError with
                                // OrderClaimFailed.
                                onError(mapSdkErrorToFlybuyError(it, "claimOrder", redemptionCode))
                            } ?: run {
                                if (order != null) {
                                    onSuccess(order.toTrackOrder())
                                } else {
                                    logE(-1, "claimOrder: Order not found for redemption code: $redemptionCode")
                                    onError(FlybuyError.OrderClaimFailed(redemptionCode))
                                }
                            }
                        }
                } catch (_: UninitializedPropertyAccessException) {
                    logE(-1, "claimOrder: FlyBuyCore.getInstance().orders not initialized")
                    onError(FlybuyError.SdkInitializationFailed)
                }
            } catch (e: Exception) {
                logE(-1, "claimOrder: Exception: ${e.message}")
                onError(FlybuyError.OrderClaimFailed(redemptionCode))
            }
        }
    }

    /**
     * Returns a cold flow, so each collector gets its own run. It emits an empty list at once so
     * the screen can draw, then polls isFlyBuyCoreInitialized every 2000 ms until it passes. It
     * then switches to the SDK's allLiveData, re-sorting each update by updatedAt, newest first,
     * and mapping it to TrackOrder. emitAll suspends for as long as that flow runs, so the loop
     * normally does not come round again. flowOn(Dispatchers.IO) moves the polling and mapping off
     * the collector's dispatcher.
     */
    override fun getAllOrders(): Flow<List<TrackOrder>> {
        return flow {
            emit(emptyList()) // Emit empty list immediately
            
            // Wait for FlyBuyCore to be initialized
            var initialized = false
            
            while (!initialized) {
                if (isFlyBuyCoreInitialized()) {
                    initialized = true
                    
                    FlyBuyCore.getInstance().orders.allLiveData
                        .asFlow()
                        .map { orders ->
                            orders.sortedByDescending { it.updatedAt } // Sort by most recent first
                                .map { order ->
                                    order.toTrackOrder()
                                }
                        }
                        .let { flowOfOrders ->
                            emitAll(flowOfOrders)
                        }
                } else {
                    delay(2000) // Wait 2 seconds before retrying
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Uses the same waiting, sorting and mapping as getAllOrders, but over openLiveData.
     */
    override fun getOpenOrders(): Flow<List<TrackOrder>> {
        return flow {
            emit(emptyList()) // Emit empty list immediately
            
            // Wait for FlyBuyCore to be initialized
            var initialized = false
            
            while (!initialized) {
                if (isFlyBuyCoreInitialized()) {
                    initialized = true
                    
                    FlyBuyCore.getInstance().orders.openLiveData
                        .asFlow()
                        .map { orders ->
                            orders.sortedByDescending { it.updatedAt } // Sort by most recent first
                                .map { order ->
                                    order.toTrackOrder()
                                }
                        }
                        .let { flowOfOrders ->
                            emitAll(flowOfOrders)
                        }
                } else {
                    delay(2000) // Wait 2 seconds before retrying
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Looks up an order by redemption code without claiming it, with the same callback rules as
     * claimOrder. The differences are that a null order with no error gives OrderNotFound, and an
     * unexpected exception gives GenericInitialError carrying its message.
     */
    override fun fetchOrderByRedemptionCode(
        redemptionCode: String,
        onSuccess: (TrackOrder) -> Unit,
        onError: (FlybuyError) -> Unit
    ) {
        launchIO {
            try {
                if (!isFlyBuyCoreInitialized()) {
                    logE(-1, "fetchOrderByRedemptionCode: FlyBuyCore SDK not initialized")
                    onError(FlybuyError.SdkInitializationFailed)
                    return@launchIO
                }

                try {
                    FlyBuyCore.getInstance().orders
                        .fetch(redemptionCode) { order, responseEventError ->
                            responseEventError?.takeIf { it.type != ResponseEventType.SUCCESS || order == null }?.let {
                                // Mapped under "fetchOrderByRedemptionCode", so a 404 gives
                                // OrderNotFound and any other FAILED code gives
                                // GenericInitialError.
                                onError(mapSdkErrorToFlybuyError(it, "fetchOrderByRedemptionCode", redemptionCode))
                            } ?: run {
                                if (order != null) {
                                    onSuccess(order.toTrackOrder())
                                } else {
                                    logE(-1, "fetchOrderByRedemptionCode: Order not found for redemption code: $redemptionCode")
                                    onError(FlybuyError.OrderNotFound(redemptionCode))
                                }
                            }
                        }
                } catch (_: UninitializedPropertyAccessException) {
                    logE(-1, "fetchOrderByRedemptionCode: FlyBuyCore.getInstance().orders not initialized")
                    onError(FlybuyError.SdkInitializationFailed)
                }
            } catch (e: Exception) {
                logE(-1, "fetchOrderByRedemptionCode: Exception: ${e.message}")
                onError(FlybuyError.GenericInitialError("fetchOrderByRedemptionCode: ${e.message}"))
            }
        }
    }

    /**
     * Sends a new customer state for an order. The state is first converted to the SDK's string,
     * and a result of "unknown" rejects the call with CustomerStateUpdateFailed before any
     * coroutine starts. Unlike claimOrder, any error in the callback, even a SUCCESS-typed
     * warning, goes to onError.
     */
    override fun updateCustomerState(
        orderId: Int,
        state: TrackOrderCustomerState,
        onCompleted: () -> Unit,
        onError: (FlybuyError) -> Unit
    ) {
        val prevState = state.toFlyBuyState()
        if (prevState == "unknown") {
            logE(-1, "updateCustomerState: Invalid state: $state")
            onError(FlybuyError.CustomerStateUpdateFailed(orderId, state.name))
            return
        }

        launchIO {
            try {
                if (!isFlyBuyCoreInitialized()) {
                    logE(-1, "updateCustomerState: FlyBuyCore SDK not initialized")
                    onError(FlybuyError.SdkInitializationFailed)
                    return@launchIO
                }

                try {
                    FlyBuyCore.getInstance().orders
                        .updateCustomerState(orderId, prevState) { order, responseEventError ->
                            responseEventError?.let {
                                // Passing orderId.toString() lets mapSdkErrorToFlybuyError rebuild
                                // the id for CustomerStateUpdateFailed.
                                onError(mapSdkErrorToFlybuyError(it, "updateCustomerState", orderId.toString()))
                            } ?: run {
                                // order may be null here; it is only formatted into the log text.
                                log.i("updateCustomerState: success: $state, ${order?.let { it.toTrackOrder() }}")
                                onCompleted()
                            }
                        }
                } catch (_: UninitializedPropertyAccessException) {
                    logE(-1, "updateCustomerState: FlyBuyCore.getInstance().orders not initialized")
                    onError(FlybuyError.SdkInitializationFailed)
                }
            } catch (e: Exception) {
                logE(-1, "updateCustomerState: Exception: ${e.message}")
                onError(FlybuyError.CustomerStateUpdateFailed(orderId, state.name))
            }
        }
    }

    /**
     * Sends a rating and comments for an order. The callback hands the raw SdkError to onError and
     * then to handleFlyBuyError. A SUCCESS-typed warning also counts as an error here, so
     * onSuccess fires only when the SDK reports no error at all.
     */
    override fun orderFeedback(
        orderId: Int,
        rating: Int,
        comments: String,
        onSuccess: () -> Unit,
        onError: (SdkError) -> Unit
    ) {
        launchIO {
            try {
                if (!isFlyBuyCoreInitialized()) {
                    logE(-1, "orderFeedback: FlyBuyCore SDK not initialized")
                    return@launchIO
                }

                try {
                    FlyBuyCore.getInstance().orders
                        .rateOrder(orderId, rating, comments) { _, responseEventError ->
                            responseEventError?.let {
                                onError(it)
                                handleFlyBuyError("orderFeedback", it)
                            } ?: run {
                                onSuccess()
                            }
                        }
                } catch (_: UninitializedPropertyAccessException) {
                    logE(-1, "orderFeedback: FlyBuyCore.getInstance().orders not initialized")
                }
            } catch (e: Exception) {
                logE(-1, "orderFeedback: Exception: ${e.message}")
            }
        }
    }
}
