package com.mobile.potbelly.ui.order.orderexperience

import com.google.gson.JsonParser
import com.mobile.potbelly.ui.account.FromTheStart
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.StandIns
import testing.CheckoutFromStart

/**
 * The experience survey: a guest's pickup order, once the confirmation's "I picked up my
 * order" completes it, opens the survey of that order (its cookie shown); the stars and comment
 * submitted rate that pickup order on the pickup stand-in; the survey's close leads back to the confirmation.
 */
class ExperienceSurveyFlowTest : FromTheStart() {

    @Test
    fun pickingUpAnOrderOpensTheSurveyWhoseAnswersRateItsPickupOrder() {
        CheckoutFromStart.guestWaitingForPickup(probe)
        click("picked_up_button")

        awaitTag("experience_survey_title")
        await { probe.findByTag("chocolate_chip_cookie_name").firstOrNull() }
        click("star_4")
        type("comment_field", "Warm and quick")
        click("submit_feedback_button")
        awaitTag("thank_you_message")
        click("close_button")
        awaitTag("order_confirmation_title")

        val id = FlyBuyCore.getInstance().orders.getAll().single().id
        val rated = JsonParser.parseString(URI(StandIns.pickupBaseUrl() + "m/v1/orders/$id/edit").toURL().readText())
            .asJsonObject["data"].asJsonObject
        assertEquals(4, rated["customer_rating_value"].asInt)
        assertEquals("Warm and quick", rated["customer_rating_comments"].asString)
        assertEquals("completed", rated["customer_state"].asString)
    }
}
