package com.mobile.potbelly.common

import android.content.Context
import com.mobile.potbelly.R

/**
 * Texts of order setup.
 */
object OrderTextFormatter {

    /**
     * The hand-off's name for a hand-off mode ("pickup", "curbside", "drivethru", "dispatch"):
     * with withCatering a catering pickup is named so, and uppercase gives capitals.
     */
    fun formatMenuLabel(
        menuLabel: String,
        isCatering: Boolean,
        context: Context,
        withCatering: Boolean,
        uppercase: Boolean
    ): String {
        val label = when (menuLabel) {
            "curbside" -> "Curbside"
            "drivethru" -> context.getString(R.string.drive_thru)
            "dispatch" -> context.getString(R.string.delivery)
            else -> if (withCatering && isCatering) context.getString(R.string.catering_pickup)
            else context.getString(R.string.in_shop)
        }
        return if (uppercase) label.uppercase() else label
    }
}
