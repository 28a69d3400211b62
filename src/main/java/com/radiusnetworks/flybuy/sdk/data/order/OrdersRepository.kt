/*
 * Declares the internal contract for order data. Lookups return either observable LiveData or
 * plain lists, and beacon region queries are keyed by order id. Network-style actions (find,
 * create, sync, event, claim) report through an optional ApiResultCallback that defaults to null,
 * so callers may omit it. Push handling covers both token updates and order updates driven by push
 * data.
 */
package com.radiusnetworks.flybuy.sdk.data.order

import androidx.lifecycle.LiveData
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo
import com.radiusnetworks.flybuy.sdk.data.push.FlybuyPushData
import com.radiusnetworks.flybuy.sdk.data.room.domain.BeaconRegion
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order

internal interface OrdersRepository {

    /**
     * Two overloads select an order by redemption code or by numeric id; the LiveData value type
     * is nullable.
     */
    fun getOrder(redemptionCode: String): LiveData<Order?>
    fun getOrder(id: Int): LiveData<Order?>

    fun findOrder(code: String, callback: ApiResultCallback<Order>? = null)

    fun createOrder(orderInfo: CreateOrderInfo, callback: ApiResultCallback<Order>? = null)

    fun sync(callback: ApiResultCallback<List<Order>>? = null)

    fun event(
        orderEventInfo: OrderEventInfo,
        callback: ApiResultCallback<EmptyResponse>? = null
    )

    fun claimOrder(
        code: String,
        customerInfo: CustomerInfo,
        pickupType: String?,
        spotIdentifier: String?,
        handoffVehicleLocation: String?,
        loyaltyProvider: String?,
        loyaltyIdentifier: String?,
        callback: ApiResultCallback<Order>? = null
    )

    fun updatePushToken(token: String)

    fun getAllLiveData(): LiveData<List<Order>>

    fun getOpenLiveData(): LiveData<List<Order>>

    /**
     * Unlike the LiveData variants above, these return the list directly to the caller.
     */
    fun getOpen(): List<Order>
    fun getAll(): List<Order>

    /**
     * The callback takes a Boolean rather than an ApiResultCallback.
     */
    fun updateOrderFromPush(pushData: FlybuyPushData, callback: (Boolean) -> Unit)

    /**
     * The find variant returns the list directly, while the get variant returns it wrapped in
     * LiveData.
     */
    fun findBeaconRegionsForOrder(orderId: Int): List<BeaconRegion>
    fun getBeaconRegionsForOrder(orderId: Int): LiveData<List<BeaconRegion>>
}
