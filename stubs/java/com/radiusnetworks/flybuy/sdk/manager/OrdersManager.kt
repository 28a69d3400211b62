// Stand-in for the pickup SDK's orders manager (the SDK is not served). It creates and claims
// orders on the pickup back end, sends customer state changes (en route, arrived, ...) as order
// events, and keeps the customer's orders as last answered, published as live data (all and open).
package com.radiusnetworks.flybuy.sdk.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.ClaimOrderRequestData
import com.radiusnetworks.flybuy.api.model.CreateOrderRequestData
import com.radiusnetworks.flybuy.api.model.OrderData
import com.radiusnetworks.flybuy.api.model.OrderEventRequestData
import com.radiusnetworks.flybuy.api.model.UpdateOrderRequestData
import com.radiusnetworks.flybuy.sdk.FlyBuyRegistry
import com.radiusnetworks.flybuy.sdk.SdkGlobals
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.push.FlybuyPushData
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.data.room.domain.toOrder
import com.radiusnetworks.flybuy.sdk.jobs.ResponseEventType
import com.radiusnetworks.flybuy.sdk.manager.builder.OrderOptions

class OrdersManager(context: Context, private val appAuthId: String) {
    private val orders = LinkedHashMap<Int, Order>()
    private val main = Handler(Looper.getMainLooper())
    private val all = MutableLiveData<List<Order>>(emptyList())
    private val open = MutableLiveData<List<Order>>(emptyList())

    val allLiveData: LiveData<List<Order>> get() = all
    val openLiveData: LiveData<List<Order>> get() = open

    val ordersOperation = Operations()

    private val api get() = FlyBuyApi.get(appAuthId)
    private val instance get() = FlyBuyRegistry.getInstance(appAuthId)

    private fun isOpen(order: Order) = SdkGlobals.sdkConfig.pickupStates.let {
        order.state in it.orderOpen && order.customerState in it.customerOpen
    }

    private fun publish() {
        val list = synchronized(orders) { orders.values.toList() }
        all.postValue(list)
        open.postValue(list.filter(::isOpen))
    }

    private fun keep(data: OrderData, knownSite: Site? = null): Order {
        val site = knownSite?.takeIf { it.id == data.siteId }
            ?: data.siteId?.let { instance.sites.findById(it) }
            ?: throw ApiFailure(SdkError(404, ResponseEventType.FAILED, mapOf("site" to listOf("Site ${data.siteId} was not found"))))
        return data.toOrder(site).also {
            synchronized(orders) { orders[it.id] = it }
            publish()
        }
    }

    /** The signed-in customer, made from the order's customer details when there is none yet. */
    private fun ensureCustomer(options: OrderOptions) {
        if (instance.customer.current == null) instance.customer.createNow(options.customerInfo, true, true)
    }

    fun getOpen(): List<Order> = synchronized(orders) { orders.values.filter(::isOpen) }

    fun getAll(): List<Order> = synchronized(orders) { orders.values.toList() }

    fun addOpenOrdersChangeListener(observer: Observer<List<Order?>>) {
        main.post { open.observeForever(observer) }
    }

    fun onActivityStarted() {
        if (instance.customer.current != null) fetch()
    }

    fun onActivityStopped() {}

    /** Reloads the customer's orders from the back end. */
    fun fetch(callback: ((List<Order>?, SdkError?) -> Unit)? = null) = runForCallback(callback) {
        val fetched = api.getOrders().bodyOrThrow()?.data.orEmpty().map { keep(it) }
        synchronized(orders) { orders.keys.retainAll(fetched.map { it.id }.toSet()) }
        publish()
        fetched
    }

    /** Looks an order up by its redemption code, without claiming it. */
    fun fetch(redemptionCode: String, callback: (Order?, SdkError?) -> Unit) = runForCallback(callback) {
        api.findOrder(redemptionCode).bodyOrThrow()?.data?.let { keep(it) }
    }

    /** Creates an order at the site whose partner identifier is [sitePartnerIdentifier]. */
    fun create(sitePartnerIdentifier: String, orderOptions: OrderOptions, callback: ((Order?, SdkError?) -> Unit)? = null) =
        runForCallback(callback) {
            val site = instance.sites.findByPartnerIdentifier(sitePartnerIdentifier)
                ?: throw ApiFailure(SdkError(404, ResponseEventType.FAILED, mapOf("site" to listOf("Site $sitePartnerIdentifier was not found"))))
            createAt(site, orderOptions)
        }

    fun create(siteId: Int, orderOptions: OrderOptions, callback: ((Order?, SdkError?) -> Unit)? = null) =
        runForCallback(callback) {
            val site = instance.sites.findById(siteId)
                ?: throw ApiFailure(SdkError(404, ResponseEventType.FAILED, mapOf("site" to listOf("Site $siteId was not found"))))
            createAt(site, orderOptions)
        }

    private fun createAt(site: Site, options: OrderOptions): Order? {
        ensureCustomer(options)
        val info = options.customerInfo
        val data = api.createOrder(
            CreateOrderRequestData(
                siteId = site.id, partnerIdentifier = options.partnerIdentifier, customerName = info.name,
                customerPhone = info.phone, customerCarType = info.carType, customerCarColor = info.carColor,
                customerLicensePlate = info.licensePlate, pickupType = options.pickupType,
                handoffVehicleLocation = options.handoffVehicleLocation, loyaltyProvider = options.loyaltyProvider,
                loyaltyIdentifier = options.loyaltyIdentifier,
            )
        ).bodyOrThrow()?.data
        return data?.let { keep(it, site) }
    }

    /** Claims the order with [redemptionCode] for this customer. */
    fun claim(redemptionCode: String, orderOptions: OrderOptions, callback: ((Order?, SdkError?) -> Unit)? = null) =
        runForCallback(callback) {
            ensureCustomer(orderOptions)
            val info = orderOptions.customerInfo
            api.claimOrder(
                redemptionCode,
                ClaimOrderRequestData(
                    customerName = info.name, customerPhone = info.phone, customerCarType = info.carType,
                    customerCarColor = info.carColor, customerLicensePlate = info.licensePlate,
                    pickupType = orderOptions.pickupType, spotIdentifier = orderOptions.spotIdentifier,
                    handoffVehicleLocation = orderOptions.handoffVehicleLocation,
                    loyaltyProvider = orderOptions.loyaltyProvider, loyaltyIdentifier = orderOptions.loyaltyIdentifier,
                )
            ).bodyOrThrow()?.data?.let { keep(it) }
        }

    /**
     * Sends the customer's new state ("en_route", "arrived", ...) as an order event; a state the
     * pickup states do not list is refused before anything is sent. The order is then reloaded.
     */
    fun updateCustomerState(orderId: Int, customerState: String, callback: ((Order?, SdkError?) -> Unit)? = null) =
        runForCallback(callback) {
            if (customerState !in SdkGlobals.sdkConfig.pickupStates.customer) {
                throw ApiFailure(SdkError(422, ResponseEventType.FAILED, mapOf("unprocessable_entity" to listOf("Invalid Customer State"))))
            }
            api.event(OrderEventRequestData(orderId, EVENT_STATE_CHANGE, customerState = customerState)).bodyOrThrow()
            api.findOrder(orderId.toString()).bodyOrThrow()?.data?.let { keep(it) }
        }

    /** Sends how far the customer is, in seconds. */
    fun updateEta(orderId: Int, etaSeconds: Int, callback: ((Order?, SdkError?) -> Unit)? = null) =
        runForCallback(callback) {
            api.event(OrderEventRequestData(orderId, EVENT_LOCATION, etaSeconds = etaSeconds)).bodyOrThrow()
            api.findOrder(orderId.toString()).bodyOrThrow()?.data?.let { keep(it) }
        }

    fun rateOrder(orderId: Int, rating: Int, comments: String, callback: ((Order?, SdkError?) -> Unit)? = null) =
        runForCallback(callback) {
            api.updateOrder(orderId.toString(), UpdateOrderRequestData(customerRatingValue = rating, customerRatingComments = comments))
                .bodyOrThrow()?.data?.let { keep(it) }
        }

    inner class Operations {
        /** A push about an order reloads that order. */
        fun updateFromPushData(pushData: FlybuyPushData, callback: ((SdkError?) -> Unit)?) {
            val id = pushData.orderId ?: return callback?.invoke(null) ?: Unit
            runForCallback<Order>({ _, error -> callback?.invoke(error) }) {
                api.findOrder(id).bodyOrThrow()?.data?.let { keep(it) }
            }
        }
    }

    private companion object {
        const val EVENT_STATE_CHANGE = "state_change"
        const val EVENT_LOCATION = "location_update"
    }
}
