package com.mobile.potbelly.ui.home

import com.google.gson.JsonParser
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.ui.account.FromTheStart
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Test
import stubs.server.StandIns
import testing.CheckoutFromStart

/**
 * The experience survey from Home: a guest waiting at pickup goes back to Home; once the
 * restaurant has marked the order ready, Home's order status drawer offers "I picked up my order",
 * which opens the survey of that order (its cookie shown); the survey's close leads back Home.
 */
class HomeSurveyFlowTest : FromTheStart() {

    @Test
    fun pickingUpAReadyOrderFromHomesDrawerOpensItsSurvey() {
        CheckoutFromStart.guestWaitingForPickup(probe)
        awaitTag("picked_up_button")
        back() // the placed order's bag, menu and setup are done: back leads Home
        awaitTag("guest_home_container")

        restaurantMarksReady(FlyBuyCore.getInstance().orders.getAll().single().id)
        shell.controller!!.pause().stop().restart().start().resume() // the user leaves the app and comes back
        await { probe.findByText(text(R.string.i_picked_up_my_order)).firstOrNull() }
        click("order_status_drawer_cta_button")

        awaitTag("experience_survey_title")
        await { probe.findByTag("chocolate_chip_cookie_name").firstOrNull() }
        click("close_button")
        awaitTag("guest_home_container")
    }

    /** The restaurant's own client (a customer of the pickup stand-in) sets the pickup order's state to ready. */
    private fun restaurantMarksReady(orderId: Int) {
        fun send(method: String, path: String, body: String, token: String? = null): String {
            val connection = URL(StandIns.pickupBaseUrl() + "m/v1/" + path).openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            connection.outputStream.use { it.write(body.toByteArray()) }
            return connection.inputStream.reader().use { it.readText() }
        }
        val kitchen = JsonParser.parseString(send("POST", "customer", """{"data":{"name":"Kitchen"}}"""))
        val token = kitchen.asJsonObject["data"].asJsonObject["api_token"].asString
        send("PUT", "orders/$orderId", """{"data":{"state":"ready"}}""", token)
    }
}
