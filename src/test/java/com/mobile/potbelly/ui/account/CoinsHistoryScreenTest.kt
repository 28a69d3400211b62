package com.mobile.potbelly.ui.account

import org.junit.Assert.assertTrue
import org.junit.Test

/** The coins history of a user signed in from the side menu: the coins an order earned her at the stand-in. */
class CoinsHistoryScreenTest : FromTheStart() {

    @Test
    fun anOrdersCoinsAreListed() {
        val order = adaOrderedElsewhere()
        val earned = (order["subtotal"].asDouble - order["discount"].asDouble).toInt() * 10
        openProfile()
        click("coin_history_button")
        awaitTag("coin_history_date_0")
        assertTrue(probe.findByTag("coin_history_date_1").isEmpty())
        assertTrue(probe.texts().toString(), probe.texts().any { "$earned" in it })
    }
}
