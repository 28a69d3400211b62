/*
 * Extension helpers that sort and filter lists of recent orders. Each one returns a new list.
 */
package com.mobile.potbelly.utils

import datetime.toLocalDateTime
import app.entity.RecentOrder
import java.time.LocalDateTime

fun List<RecentOrder>.removeEmptyOrders() = filter { order ->
    order.products.isNotEmpty()
}

/**
 * Keeps orders placed strictly after the fixed cutoff. An order placed exactly at the cutoff is
 * dropped, because isAfter is exclusive.
 */
fun List<RecentOrder>.removeOldOrders() = filter { order ->
    order.timePlaced.toLocalDateTime().isAfter(LocalDateTime.of(2025, 6, 29, 0, 0))
}


/**
 * Sorts newest first, then filters. Filtering keeps the relative order, so the result stays newest
 * first.
 */
fun List<RecentOrder>.prepareRecentOrders(): List<RecentOrder> = orderedByTime().removeEmptyOrders().removeOldOrders()

fun List<RecentOrder>.ascOrderedByTime() = sortedWith { t1, t2 ->
    compareValues(t1.timePlaced, t2.timePlaced)
}

fun List<RecentOrder>.orderedByTime() = sortedWith { t1, t2 ->
    compareValues(t2.timePlaced, t1.timePlaced)
}
