/*
 * Groups a coupon code with its description text.
 */
package com.mobile.potbelly.compose.orderconfirmation

data class Coupon(val couponCode: String, val description: String)
