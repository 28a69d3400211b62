/*
 * Declares the order-tracking operations the UI calls; OrderTrackingImpl implements them over the
 * FlyBuy SDK. Most operations return nothing and report only through callbacks the caller
 * supplies. The two order lists come back as Flows that keep emitting as the SDK's order data
 * changes.
 */
package com.mobile.potbelly.ui.order.tracking

import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import com.mobile.potbelly.utils.error.tracking.FlybuyError
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import kotlinx.coroutines.flow.Flow

interface OrderTrackingDelegate {
  /**
   * Asks the SDK to refresh its orders; the caller gets no result or callback.
   */
  fun trackOrders()

  /**
   * Any of the three values may be null; the name is built from the non-empty parts.
   */
  fun createCustomer(
    firstName: String?,
    lastName: String?,
    phone: String?,
  )

  /**
   * onFinish marks the end of the request whether it succeeded or not. With sendImHereUpdate true,
   * a created order is also marked EN_ROUTE.
   */
  fun createOrderTracking(
    orderId: String,
    restaurantOloExtRef: String,
    pickupType: String?,
    firstName: String?,
    lastName: String?,
    phone: String?,
    sendImHereUpdate: Boolean,
    paytronixCard: String,
    onFinish: () -> Unit,
  )

  /**
   * onSuccess receives the site id as a String. Every other outcome, including a null or empty
   * ref, ends in onFinish instead.
   */
  fun fetchSiteByPartnerIdentifier(restaurantOloExtRef: String?,
                                   onFinish: () -> Unit,
                                   onSuccess: (String) -> Unit,
  )

  /**
   * Results come back through callbacks, not return values.
   */
  fun fetchOrderByRedemptionCode(redemptionCode: String,
                                         onSuccess: (TrackOrder) -> Unit,
                                         onError: (FlybuyError) -> Unit,
  )

  /**
   * On success the claimed order arrives as a TrackOrder; failures arrive already mapped to
   * FlybuyError.
   */
  fun claimOrder(redemptionCode: String,
                         firstName: String?,
                         lastName: String?,
                         phone: String?,
                         paytronixCard: String?,
                         onSuccess: (TrackOrder) -> Unit,
                         onError: (FlybuyError) -> Unit,
  )

  /**
   * onError defaults to a no-op, so a caller may pass only onCompleted, as createOrderTracking
   * does.
   */
  fun updateCustomerState(orderId: Int,
                          state: TrackOrderCustomerState,
                          onCompleted: () -> Unit,
                          onError: (FlybuyError) -> Unit = {},
  )

  /**
   * onError receives the SDK's own SdkError, not a mapped FlybuyError.
   */
  fun orderFeedback(orderId: Int,
                    rating: Int,
                    comments: String,
                    onSuccess: () -> Unit,
                    onError: (SdkError) -> Unit,
  )

  /**
   * In OrderTrackingImpl both lists start with an empty list and are then sorted newest first by
   * update time.
   */
  fun getOpenOrders(): Flow<List<TrackOrder>>

  fun getAllOrders(): Flow<List<TrackOrder>>
}
