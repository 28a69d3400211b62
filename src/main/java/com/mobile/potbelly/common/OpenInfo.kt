package com.mobile.potbelly.common

import android.content.Context
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.ordersetup.Calendar
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant

/**
 * When the restaurant is open under the calendar: "until 5PM" while open, "opens at 11AM" while
 * closed, empty when the calendar says neither.
 */
fun formatOpenInfo(context: Context, restaurant: Restaurant, calendar: Calendar?): String {
    val now = restaurant.localTime()
    return if (restaurant.isOpenAt(calendar)) {
        calendar?.formatEndTime(now)?.let { context.getString(R.string.order_setup_until, it) }
    } else {
        calendar?.formatStartTime(now)?.let { context.getString(R.string.order_setup_opens_at, it) }
    }.orEmpty()
}
