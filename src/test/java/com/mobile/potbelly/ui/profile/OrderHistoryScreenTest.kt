package com.mobile.potbelly.ui.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mobile.potbelly.compose.utils.text.toCurrencyString
import com.mobile.potbelly.ui.account.FromTheStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Order history and receipt of a user signed in from the side menu, against the ordering stand-in:
 * once the ready time of an order she placed has passed, its card shows its items and offers the
 * receipt, which shows the order's items and total; back from the receipt shows the history again.
 */
class OrderHistoryScreenTest : FromTheStart() {

    private fun textOf(tag: String): String? =
        probe.findByTag(tag).firstOrNull()?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    @Test
    fun aPlacedOrderShowsInTheHistoryWithItsReceipt() {
        val order = adaOrderedElsewhere()
        // Later the same day at the restaurant: the order's ready time has passed.
        System.setProperty("standin.localTime", "23:59")
        openProfile()
        click("order_history_button")
        awaitTag("order_name_text_0")
        assertTrue(probe.texts().toString(), "Chocolate Chip Cookie" in probe.texts())
        assertTrue(probe.findByTag("order_name_text_1").isEmpty())

        click("view_receipt_button_0")
        assertEquals("Chocolate Chip Cookie", await { textOf("receipt_item_0_name") })
        assertEquals("2", textOf("receipt_item_0_number"))
        // A screen reader hears the item as its quantity and name.
        val number = probe.findByTag("receipt_item_0_number").first().config
        assertEquals(listOf("2 Chocolate Chip Cookie"), number.getOrNull(SemanticsProperties.ContentDescription))
        assertFalse(SemanticsProperties.HideFromAccessibility in number)
        // The total is at the receipt's end.
        probe.nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action?.invoke(0f, 10_000f) }
        assertEquals(order["total"].asDouble.toCurrencyString(), await { textOf("receipt_total_value") })

        back()
        awaitTag("view_receipt_button_0")
        pass(1000)
        assertTrue(probe.findByTag("receipt_item_0_name").isEmpty())
    }
}
