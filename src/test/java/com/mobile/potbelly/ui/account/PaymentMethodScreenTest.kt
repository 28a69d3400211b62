package com.mobile.potbelly.ui.account

import com.mobile.potbelly.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Payment methods of a user signed in from the side menu, against the ordering stand-in: her gift
 * card and the card she saved with an order are listed; removing the card, once the dialog confirms
 * it, deletes it at the stand-in.
 */
class PaymentMethodScreenTest : FromTheStart() {

    @Test
    fun savedCardsAreListedAndARemovedCardIsDeleted() {
        adaOrderedElsewhere()
        openProfile()
        click("upload_receipt_button")
        awaitTag("card_suffix_1")
        assertTrue(probe.texts().toString(), probe.texts().any { "1111" in it } && probe.texts().any { "7890" in it })

        val visa = if (probe.texts().indexOfFirst { "1111" in it } < probe.texts().indexOfFirst { "7890" in it }) 0 else 1
        click("remove_button_$visa")
        probe.click(text(R.string.yes_delete_card))
        awaitGone("card_suffix_1")
        assertTrue(probe.texts().none { "1111" in it })

        val accounts = standIn("signin/mobile", """{"email":"ada@example.com","password":"Password1!"}""")!!["billingaccounts"].asJsonArray
        assertEquals(listOf("7890"), accounts.map { it.asJsonObject["cardsuffix"].asString })
    }
}
