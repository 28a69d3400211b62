package com.mobile.potbelly.ui.order.tracking

/**
 * A shared label for SDK failures.
 */
private const val FLYBUY_SDK_ERR = "FlyBuy SDK Error"
private const val VERBOSE_LOGGING = false

/**
 * Operation names matching the OrderTrackingDelegate methods.
 */
private const val CREATE_ORDER = "createOrder"
private const val TRACK_ORDER = "trackOrder"
private const val CREATE_CUSTOMER = "createCustomer"
private const val UPDATE_CUSTOMER_STATE = "updateCustomerState"
private const val FETCH_SITE = "fetchSiteByPartnerIdentifier"
private const val FETCH_ORDER_BY_REDEMPTION_CODE = "fetchOrderByRedemptionCode"
private const val CLAIM_ORDER = "claimOrder"
private const val ORDER_FEEDBACK = "orderFeedback"
