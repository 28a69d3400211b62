package com.mobile.potbelly.ui.order.tracking

import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import com.mobile.potbelly.utils.error.tracking.FlybuyError
import kotlinx.coroutines.flow.Flow

interface OrderTrackingDelegate {
  fun trackOrders()

  fun createCustomer(
    firstName: String,
    lastName: String,
    phone: String,
  )

  fun createOrderTracking(
    orderId: String,
    restaurantOloExtRef: String,
    pickupType: String,
    firstName: String,
    lastName: String,
    phone: String,
    sendImHereUpdate: Boolean,
    paytronixCard: String,
    onFinish: () -> Unit,
  )

  fun fetchSiteByPartnerIdentifier(restaurantOloExtRef: String,
                                   onFinish: () -> Unit,
                                   onSuccess: (Site?) -> Unit,
  )

  /**
   * Results come back through callbacks, not return values. The success and error arguments may
   * both be null.
   */
  fun fetchOrderByRedemptionCode(redemptionCode: String,
                                         onSuccess: (Order?) -> Unit,
                                         onError: (FlybuyError?) -> Unit,
  )

  fun claimOrder(redemptionCode: String,
                         firstName: String,
                         lastName: String,
                         phone: String,
                         paytronixCard: String,
                         onSuccess: (Order?) -> Unit,
                         onError: (FlybuyError?) -> Unit,
  )

  /**
   * onError defaults to a no-op, so callers that leave it out never learn of failures.
   */
  fun updateCustomerState(orderId: Int,
                          state: TrackOrderCustomerState,
                          onCompleted: () -> Unit,
                          onError: (FlybuyError) -> Unit = {},
  )

  fun orderFeedback(orderId: Int,
                    rating: Int,
                    comments: String,
                    onSuccess: () -> Unit,
                    onError: (FlybuyError?) -> Unit,
  )

  /**
   * Both the list and its entries may be null, and consumers must handle each case.
   */
  fun getOpenOrders(): Flow<List<Order?>?>

  fun getAllOrders(): Flow<List<Order?>?>
}
