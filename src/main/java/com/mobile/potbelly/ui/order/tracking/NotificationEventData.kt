/*
 * Holds the fields of a received push notification and turns its deep link into a route string,
 * which getEventDestination returns as the event's destination.
 */
package com.mobile.potbelly.ui.order.tracking

/**
 * messageType defaults to "push notification"; every other field must be given by the caller.
 */
data class NotificationEventData(
    val messageType: String = "push notification",
    val source: String,
    val title: String,
    val body: String,
    val campaignName: String,
    val deeplink: String,
) {
    /**
     * The checks are substring matches tried from top to bottom, and the first hit wins, so their
     * order decides the result. A link holding both "/order" and "/confirmation" yields
     * "/order_details", and "/orders" also matches "/order". A link with no known path gives
     * "/home".
     */
    fun getEventDestination(): String {
        return if (deeplink.contains("/location") || deeplink.contains("/menu")) {
            "/menu"
        } else if (deeplink.contains("/scan")) {
            "/scan"
        } else if (deeplink.contains("/sign-in")) {
            "/sign_in"
        } else if (deeplink.contains("/create-account")) {
            "/create-account"
        } else if (deeplink.contains("/order")) {
            "/order_details"
        } else if (deeplink.contains("/confirmation")) {
            "/order_confirmation"
        } else if (deeplink.contains("/perks")) {
            "/perks"
        } else if (deeplink.contains("/profile")) {
            "/profile"
        } else { // default for when we don't find a known path in the deeplink
            "/home"
        }
    }

    /**
     * These are string keys for the notification's fields. EXTRA_NOTIFY_DEEP_LINK_URL names the
     * link value that getEventDestination inspects.
     */
    companion object {
        const val MESSAGE_SOURCE = "message_source"
        const val MESSAGE_TITLE = "message_title"
        const val MESSAGE_BODY = "message_body"
        const val CAMPAIGN_NAME = "campaign_name"
        const val LOYALTY_IDENTIFIER = "loyalty_identifier"

        /**
         * Key of the notification's deep link URL.
         */
        const val EXTRA_NOTIFY_DEEP_LINK_URL: String = "extra_notify_deep_link_url"
    }
}
