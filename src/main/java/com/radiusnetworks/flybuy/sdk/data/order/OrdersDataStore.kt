/*
 * Keeps a local database of orders and beacon regions for one appAuthId in step with the FlyBuy
 * API, and hands them out as blocking lists or LiveData. Network calls go through executeApi,
 * which is given four lambdas: fetch the response, convert it to a pair of order(s) and beacon
 * regions, save it on success, and pass the first element of the pair to the caller's callback.
 * Push payloads are written straight into the database with no network call. For state and
 * pickup-type changes, event checks the request against SdkGlobals.sdkConfig before calling the
 * API; after a successful call it applies the same change to the database and then reads the order
 * back for the callback.
 */
package com.radiusnetworks.flybuy.sdk.data.order

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.radiusnetworks.flybuy.api.ApiGlobals
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.UpdateOrderRequestData
import com.radiusnetworks.flybuy.api.network.common.ApiEmptyResponse
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.SdkGlobals
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.executeApi
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo
import com.radiusnetworks.flybuy.sdk.data.customer.toApiClaimOrder
import com.radiusnetworks.flybuy.sdk.data.error.ApiError
import com.radiusnetworks.flybuy.sdk.data.error.OrderError
import com.radiusnetworks.flybuy.sdk.data.error.OrderErrorType
import com.radiusnetworks.flybuy.sdk.data.push.FlybuyPushData
import com.radiusnetworks.flybuy.sdk.data.room.database.AppDatabase
import com.radiusnetworks.flybuy.sdk.data.room.database.updateOrderStates
import com.radiusnetworks.flybuy.sdk.data.room.domain.BeaconRegion
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.data.room.domain.open
import com.radiusnetworks.flybuy.sdk.data.room.domain.toOrderAndBeaconRegions
import com.radiusnetworks.flybuy.sdk.data.room.domain.toOrdersAndBeaconRegions
import com.radiusnetworks.flybuy.sdk.data.room.domain.updateOrderWithCustomerInfo
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Every order query passes appAuthId, so orders stored under other ids are never returned. The DAO
 * updates keyed by orderId alone and the beacon region lookups do not take this filter.
 */
class OrdersDataStore internal constructor(private val applicationContext: Context, internal val appAuthId: String) : OrdersRepository {
    internal val db = AppDatabase.getInstance(applicationContext)

    /**
     * Runs on Dispatchers.IO and returns null both on success and when the push has no orderId, in
     * which case nothing is written. Any exception becomes OrderError(FAILED_TO_UPDATE_PUSH_DATA),
     * for example a non-numeric orderId from toInt or a timestamp that Instant.parse rejects.
     * Writes already made before the failure stay in place, because the steps are not run in one
     * transaction.
     */
    internal suspend fun dispatchUpdateOrderFromPush(pushData: FlybuyPushData): SdkError? = withContext(Dispatchers.IO) {
        try {
            pushData.orderId?.let { orderId ->
                db.updateOrderStates(appAuthId,
                        orderId.toInt(),
                        pushData.orderState,
                        pushData.customerState,
                        pushData.locationTrackingEnabled)

                // An etaAt missing from the push is passed as null rather than skipped. The same
                // holds for estimatedReadyAt and orderFiredAt below. Instant.parse accepts only
                // ISO-8601 UTC text.
                db.orderDao().updateEtaAt(orderId.toInt(), pushData.etaAt?.let { Instant.parse(it) })

                // Unlike the timestamps, wrongSiteId is written only when the push carries it, so
                // an absent value keeps the stored one.
                pushData.wrongSiteId?.let { db.orderDao().updateWrongSiteId(orderId.toInt(), it.toInt())  }

                db.orderDao().updateEstimatedReadyAt(orderId.toInt(), pushData.estimatedReadyAt?.let { Instant.parse(it) })

                db.orderDao().updateOrderFiredAt(orderId.toInt(), pushData.orderFiredAt?.let { Instant.parse(it) })

                // The order is read after the state and time updates. Each pickup field the push
                // leaves out then falls back to its stored value. If the order is not stored yet,
                // existingOrder is null and every missing field is written as null.
                val existingOrder = db.orderDao().findOrderByOrderId(appAuthId, orderId.toInt())
                db.orderDao().updatePickupType(
                    orderId.toInt(),
                    pushData.pickupType ?: existingOrder?.pickupType,
                    pushData.customerCarColor ?: existingOrder?.customer?.carColor,
                    pushData.customerCarType ?: existingOrder?.customer?.carType,
                    pushData.customerLicensePlate ?: existingOrder?.customer?.licensePlate,
                    pushData.handoffVehicleLocation ?: existingOrder?.handoffVehicleLocation
                )
            }

            // A null result means the update succeeded.
            null
        } catch (e: Exception) {
            OrderError(OrderErrorType.FAILED_TO_UPDATE_PUSH_DATA)
        }
    }

    /**
     * Returns null when no order with this id is stored under appAuthId.
     */
    internal suspend fun getLocalOrder(orderId: Int): Order? = withContext(Dispatchers.IO) {
        db.orderDao().findOrderByOrderId(appAuthId, orderId)
    }

    /**
     * Orders and beacon regions are written in one transaction, so both appear together or not at
     * all. With updateCustomer set, each order is first passed the first current customer row. If
     * that lookup throws, null is passed instead. The map returns the same order objects it
     * receives.
     */
    private fun insertOrdersInDb(orders: List<Order>, beaconRegions: List<BeaconRegion>?, updateCustomer: Boolean) {
        db.runInTransaction {
            orders.map { order ->
                if (updateCustomer) {
                    order.updateOrderWithCustomerInfo(try { db.customerDao().currentUser().firstOrNull() } catch (error: Exception) { null })
                }

                order
            }.let { db.orderDao().insertOrUpdateAll(*it.toTypedArray()) }

            beaconRegions?.let { db.beaconRegionDao().insertAll(*it.toTypedArray()) }
        }
    }

    /**
     * Sends a PERMISSION_UPDATE event without a callback. That event type skips local validation
     * in event. Only after sending does it store the state in
     * SdkGlobals.lastLocationPermissionState.
     */
    private fun sendPermissionState(orderId: Int) {
        FlyBuyCore.currentLocationPermissionState().let { permissionState ->
            event(
                OrderEventInfo(orderId = orderId, eventType = OrderEventType.PERMISSION_UPDATE, permissionState = permissionState)
            )

            SdkGlobals.lastLocationPermissionState = permissionState
        }
    }

    /**
     * The customer info and pickup options are packed into the claim request. On success the
     * permission state is sent and the order is stored, but the beacon regions in the second
     * element of the pair are not saved, unlike in findOrder. The callback receives the order or
     * the error.
     */
    override fun claimOrder(
            code: String,
            customerInfo: CustomerInfo,
            pickupType: String?,
            spotIdentifier: String?,
            handoffVehicleLocation: String?,
            loyaltyProvider: String?,
            loyaltyIdentifier: String?,
            callback: ((Order?, SdkError?) -> Unit)?
    ) {
        executeApi(
                appContext = applicationContext,
                getResponse = {
                    FlyBuyApi.get(appAuthId).claimOrder(
                            code,
                            customerInfo.toApiClaimOrder(pickupType = pickupType, spotIdentifier = spotIdentifier, handoffVehicleLocation = handoffVehicleLocation, loyaltyProvider = loyaltyProvider, loyaltyIdentifier = loyaltyIdentifier))
                },
                convertToDomainModel = { InOrderAndBeaconRegions ->
                    InOrderAndBeaconRegions.toOrderAndBeaconRegions(appAuthId)
                },
                saveOnSuccess = { response ->
                    if (response is ApiSuccessResponse) {
                        // body is the converted pair: first is the order, second is its beacon
                        // regions.
                        val order = response.body.first

                        order?.let {
                            sendPermissionState(it.id)
                            db.orderDao().insertOrUpdateAll(order)
                        }
                    }
                },
                callback = { outOrders, error ->
                    callback?.invoke(outOrders?.first, error)
                }
        )
    }

    /**
     * Follows the same path as claimOrder, but stores the order with insertOrUpdate.
     */
    override fun createOrder(orderInfo: CreateOrderInfo, callback: ((Order?, SdkError?) -> Unit)?) {
        executeApi(
                appContext = applicationContext,
                getResponse = { FlyBuyApi.get(appAuthId).createOrder(orderInfo.toApiCreateOrderData()) },
                convertToDomainModel = { inOrderAndBeaconRegions ->
                    inOrderAndBeaconRegions.toOrderAndBeaconRegions(appAuthId)
                },
                saveOnSuccess = { response ->
                    if (response is ApiSuccessResponse) {
                        val order = response.body.first

                        order?.let {
                            sendPermissionState(it.id)
                            db.orderDao().insertOrUpdate(order)
                        }
                    }
                },
                callback = { outOrders, error ->
                    callback?.invoke(outOrders?.first, error)
                }
        )
    }

    /**
     * If local validation fails, the callback gets a null order and a 422 ApiError, and the API is
     * never called.
     */
    override fun event(orderEventInfo: OrderEventInfo, callback: ((Order?, SdkError?) -> Unit)?) {
        val localValidation = when (orderEventInfo.eventType) {
            OrderEventType.STATE_CHANGE -> {
                when {
                    // The state check comes before the customer-state check, so when both are
                    // invalid only "Invalid State" is reported.
                    orderEventInfo.state != null &&
                            !SdkGlobals.sdkConfig.pickupStates.order.contains(orderEventInfo.state) ->
                        ApiError(422, mapOf("unprocessable_entity" to listOf("Invalid State")))
                    orderEventInfo.customerState != null &&
                            !SdkGlobals.sdkConfig.pickupStates.customer.contains(orderEventInfo.customerState) ->
                        ApiError(422, mapOf("unprocessable_entity" to listOf("Invalid Customer State")))
                    else -> null
                }
            }

            OrderEventType.PICKUP_TYPE_CHANGE -> {
                // Calls getAll, which blocks the calling thread until the database read finishes.
                val existingOrder = getAll().firstOrNull { it.id == orderEventInfo.orderId }

                when {
                    existingOrder == null ->
                        ApiError(422, mapOf("unprocessable_entity" to listOf("Order not found")))

                    // Both the order state and the customer state must be in their open sets. If
                    // either is not, the change is refused.
                    !SdkGlobals.sdkConfig.pickupStates.orderOpen.contains(existingOrder.state) ||
                            !SdkGlobals.sdkConfig.pickupStates.customerOpen.contains(existingOrder.customerState) ->
                        ApiError(422, mapOf("unprocessable_entity" to listOf("Pickup type may not be changed if order is not open")))

                    // Passes only when a pickupType is given and appears among the site's
                    // availablePickupTypes. A null pickupType also ends in "Invalid pickup type".
                    orderEventInfo.pickupType != null &&
                            existingOrder.site.pickupConfig.availablePickupTypes.map { it.pickupType }.contains(orderEventInfo.pickupType) -> null

                    else -> ApiError(422, mapOf("unprocessable_entity" to listOf("Invalid pickup type")))
                }
            }

            else -> null
        }

        if (localValidation != null) {
            callback?.invoke(null, localValidation)

            return
        }

        // The converted value is ignored (convertToDomainModel returns Unit). The callback instead
        // reads the order back from the database.
        executeApi(
                appContext = applicationContext,
                getResponse = { FlyBuyApi.get(appAuthId).event(orderEventInfo.toApiOrderEvent()) },
                convertToDomainModel = { },
                saveOnSuccess = { response ->
                    if (response is ApiSuccessResponse || response is ApiEmptyResponse) {
                        // Both a body response and an empty response count as success. All local
                        // updates then run in one transaction.
                        db.runInTransaction {
                            // Passes null for the location-tracking argument.
                            db.updateOrderStates(
                                    appAuthId,
                                    orderEventInfo.orderId,
                                    orderEventInfo.state,
                                    orderEventInfo.customerState,
                                    null)

                            orderEventInfo.customerRatingValue?.let {
                                db.orderDao().updateCustomerRating(orderEventInfo.orderId, it, orderEventInfo.customerRatingComments)
                            }

                            orderEventInfo.spotIdentifier?.let {
                                db.orderDao().updateSpotIdentifier(orderEventInfo.orderId, orderEventInfo.spotIdentifier)
                            }

                            if (orderEventInfo.eventType == OrderEventType.PICKUP_TYPE_CHANGE) {
                                // Pickup type comes straight from the event, since validation
                                // already required it. The vehicle fields fall back to the stored
                                // order, as in the push path.
                                val existingOrder = db.orderDao().findOrderByOrderId(appAuthId, orderEventInfo.orderId)

                                db.orderDao().updatePickupType(
                                    orderEventInfo.orderId,
                                    orderEventInfo.pickupType,
                                    orderEventInfo.customerCarColor ?: existingOrder?.customer?.carColor,
                                    orderEventInfo.customerCarType ?: existingOrder?.customer?.carType,
                                    orderEventInfo.customerLicensePlate ?: existingOrder?.customer?.licensePlate,
                                    orderEventInfo.handoffVehicleLocation ?: existingOrder?.handoffVehicleLocation
                                )
                            }
                        }
                    }
                },
                callback = { _, error ->
                    // if we hit a 410, we may have it marked in our local database as non-completed and should fix it
                    if (error?.code == 410) {
                        // This write finishes before the callback below reads the order, so it is
                        // returned marked completed.
                        runBlocking(Dispatchers.IO) {
                            db.updateOrderStates(appAuthId, orderEventInfo.orderId, "completed", null, null)
                        }
                    }

                    runBlocking {
                        // runBlocking waits for this launched coroutine, so executeApi's callback
                        // returns only after the caller's callback has run. getLocalOrder moves
                        // the read to Dispatchers.IO.
                        launch {
                            callback?.invoke(getLocalOrder(orderEventInfo.orderId), error)
                        }
                    }
                }
        )
    }

    /**
     * The caller's thread blocks in runBlocking while the read runs on IO and is joined. A null
     * result becomes an empty list.
     */
    override fun findBeaconRegionsForOrder(orderId: Int): List<BeaconRegion> = runBlocking {
        var beaconRegions: List<BeaconRegion>? = null
        CoroutineScope(Dispatchers.IO).launch {
            beaconRegions = db.beaconRegionDao().findBeaconRegionsForOrder(orderId)
        }.join()
        beaconRegions ?: listOf()
    }

    /**
     * An order found locally by redemptionCode among all stored orders is returned at once, with
     * no network call.
     */
    override fun findOrder(code: String, callback: ((Order?, SdkError?) -> Unit)?) {
        // check in current list, if it exists then return it
        val localOrder = getAll().firstOrNull { it.redemptionCode == code }

        if (localOrder != null) {
            callback?.invoke(localOrder, null)

            return
        }

        executeApi(
                appContext = applicationContext,
                getResponse = { FlyBuyApi.get(appAuthId).findOrder(code) },
                convertToDomainModel = { inOrderAndBeaconRegions ->
                    inOrderAndBeaconRegions.toOrderAndBeaconRegions(appAuthId).let { orderAndBeaconRegions ->
                        // pre-fill the customer info from our DB if it exists yet
                        orderAndBeaconRegions.first?.let { order ->
                            order.updateOrderWithCustomerInfo(try { db.customerDao().currentUser().firstOrNull() } catch (error: Exception) { null })
                        }


                        orderAndBeaconRegions
                    }
                },
                saveOnSuccess = { response ->
                    if (response is ApiSuccessResponse) {
                        val order = response.body.first

                        order?.let {
                            // Saves the order together with its beacon regions, again filling in
                            // customer info.
                            insertOrdersInDb(orders = listOf(order), beaconRegions = response.body.second, updateCustomer = true)
                        }
                    }
                },
                callback = { outOrders, error ->
                    callback?.invoke(outOrders?.first, error)
                }
        )
    }

    /**
     * Blocks the caller while the read runs on Dispatchers.IO. A null result becomes an empty
     * list.
     */
    override fun getAll(): List<Order> = runBlocking {
        var orders: List<Order>? = null
        CoroutineScope(Dispatchers.IO).launch {
            orders = db.orderDao().all(appAuthId)
        }.join()
        orders ?: listOf()
    }

    override fun getAllLiveData(): LiveData<List<Order>> {
        return db.orderDao().allLiveData(appAuthId)
    }

    override fun getBeaconRegionsForOrder(orderId: Int): LiveData<List<BeaconRegion>> {
        return db.beaconRegionDao().getBeaconRegionsForOrder(orderId)
    }

    /**
     * Same blocking pattern as getAll, but uses the open filter on the DAO.
     */
    override fun getOpen(): List<Order> = runBlocking {
        var orders: List<Order>? = null
        CoroutineScope(Dispatchers.IO).launch {
            orders = db.orderDao().open(appAuthId)
        }.join()
        orders ?: listOf()
    }

    override fun getOpenLiveData(): LiveData<List<Order>> {
        return db.orderDao().openLiveData(appAuthId)
    }

    override fun getOrder(redemptionCode: String): LiveData<Order> {
        return db.orderDao().getOrderByRedemptionCode(appAuthId, redemptionCode)
    }

    override fun getOrder(id: Int): LiveData<Order> {
        return db.orderDao().getOrderById(appAuthId, id)
    }

    /**
     * Fetches every order for appAuthId, then stores the orders and beacon regions without
     * changing customer info. The callback receives the converted order list.
     */
    override fun sync(callback: ((List<Order>?, SdkError?) -> Unit)?) {
        executeApi(
                appContext = applicationContext,
                getResponse = { FlyBuyApi.get(appAuthId).orders },
                convertToDomainModel = { inOrderAndBeaconRegions -> inOrderAndBeaconRegions.toOrdersAndBeaconRegions(appAuthId) },
                saveOnSuccess = { inResponse ->
                    if (inResponse is ApiSuccessResponse) {
                        inResponse.body.first?.let { orders ->
                            insertOrdersInDb(orders, inResponse.body.second, updateCustomer = false)
                        }

                        // Runs after insertOrdersInDb has finished, so the open orders that
                        // updatePushToken reads include the ones just synced.
                        ApiGlobals.pushToken?.let { updatePushToken(it) }
                    }
                },
                callback = { outOrders, error ->
                    callback?.invoke(outOrders?.first, error)
                }
        )
    }

    /**
     * Returns at once. dispatchUpdateOrderFromPush switches to IO, and the callback is then run on
     * a Dispatchers.Default thread with null or an OrderError.
     */
    override fun updateOrderFromPush(pushData: FlybuyPushData, callback: ((SdkError?) -> Unit)?) {
        CoroutineScope(Dispatchers.Default).launch {
            withContext(coroutineContext) {
                val error = dispatchUpdateOrderFromPush(pushData)

                callback?.invoke(error)
            }
        }
    }

    /**
     * Runs in the background and sends the token only for open orders whose stored pushToken
     * differs and that have a redemptionCode. For example, with three open orders, where one
     * already has the token and one has no code, exactly one request is sent. Each response order
     * is stored. The callback is null, so failures are not reported.
     */
    override fun updatePushToken(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            getOpen().filter { order ->
                order.pushToken != token
            }.forEach { order ->
                val updateOrderEventRequestData = UpdateOrderRequestData(siteId = order.site.id, pushToken = token)
                // Orders without a redemptionCode are skipped, because updateOrder is addressed by
                // code.
                order.redemptionCode?.let { code ->
                    executeApi(
                            appContext = applicationContext,
                            getResponse = { FlyBuyApi.get(appAuthId).updateOrder(code, updateOrderEventRequestData) },
                            convertToDomainModel = { inOrderAndBeaconRegions -> inOrderAndBeaconRegions.toOrderAndBeaconRegions(appAuthId) },
                            saveOnSuccess = { response ->
                                if (response is ApiSuccessResponse) {
                                    response.body.first?.let { order ->
                                        db.orderDao().insertOrUpdate(order)
                                    }
                                }
                            },
                            callback = null
                    )
                }
            }
        }
    }
}

/**
 * Returns a [LiveData] list of open orders only.
 */
internal fun LiveData<List<Order>>.open(): LiveData<List<Order>> =
    map { orders -> orders.filter { it.open() } }
