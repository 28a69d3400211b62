package com.mobile.potbelly.common

import android.content.Context
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.basket.Basket
import java.util.Locale

/** The words put before a bag's place: "Delivery to", "Pickup from" and so on. */
object AddressFormatter {

    /**
     * The prefix for the bag's hand-off; withCatering names a catering bag as such, and allCaps
     * upper-cases the result.
     */
    fun addressPrefix(basket: Basket, context: Context, withCatering: Boolean, allCaps: Boolean): String {
        val catering = withCatering && basket.hasCateringMenu
        val prefix = when {
            basket.isDispatch() -> context.getString(if (catering) R.string.catering_delivery_to else R.string.delivery_to)
            catering -> context.getString(R.string.delivery_mode_from, context.getString(R.string.catering_pickup))
            basket.deliveryMode == "drivethru" -> context.getString(R.string.delivery_mode_from, context.getString(R.string.drive_thru))
            basket.deliveryMode == "curbside" -> context.getString(R.string.delivery_mode_from, context.getString(R.string.legacy_curbside))
            else -> context.getString(R.string.delivery_mode_from, context.getString(R.string.legacy_pickup))
        }
        return if (allCaps) prefix.uppercase(Locale.getDefault()) else prefix
    }
}
