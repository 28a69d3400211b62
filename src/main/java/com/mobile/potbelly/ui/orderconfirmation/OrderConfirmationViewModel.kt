package com.mobile.potbelly.ui.orderconfirmation

/**
 * Both request limits for order tracking are 1.
 */
const val MAX_LOCATION_PERMISSIONS_REQUEST_FOR_ORDER_TRACKING = 1

const val MAX_NOTIFICATION_PERMISSIONS_REQUEST_FOR_ORDER_TRACKING = 1
