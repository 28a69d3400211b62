/*
 * Checks prepareRecentOrders on five orders that differ only in id, placement time and products,
 * by which ids come back and in what order.
 */
package com.mobile.potbelly.utils

import app.entity.RecentOrder
import app.order.OrderProduct
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** The recent orders the shared basket keeps (home's order again, order history): newest first, empty and old ones dropped. */
class RecentOrdersRuleTest {

    private val sandwich = OrderProduct(BigDecimal.ONE, BigDecimal.ONE, "Sandwich", 1, 5.99, "", "", emptyList())

    /**
     * Builds a RecentOrder positionally: id fills its id and other id-like fields, placed is the
     * placement time in yyyyMMdd HH:mm form, and every other field is empty, zero, null or false.
     */
    private fun order(id: String, placed: String, products: List<OrderProduct> = listOf(sandwich)) = RecentOrder(
        id, id, BigDecimal.ONE, "Completed", 0.0, 0.0, emptyList(), emptyList(), 0.0, 0.0, null, 0.0, null, null,
        null, null, null, emptyList(), null, false, 0.0, emptyList(), id, placed, "", "", "", null, 0.0, null, false,
        products, emptyList(), null, emptyList(), null, false, null,
    )

    @Test
    fun recentOrdersComeNewestFirstWithoutEmptyOrOldOnes() {
        val orders = listOf(
            order("older", "20251001 09:00"),
            order("empty", "20251203 12:00", products = emptyList()),
            order("newest", "20251202 18:30"),
            order("before the cutoff", "20250628 12:00"),
            order("at the cutoff", "20250629 00:00"),
        )
        // The empty order is the latest placed, yet it is dropped. Both cutoff orders are dropped
        // as well, including the one placed exactly at midnight.
        assertEquals(listOf("newest", "older"), orders.prepareRecentOrders().map { it.id })
    }
}
