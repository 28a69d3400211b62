/*
 * Supplies handoff labels from Android string resources via the held Context, resolving each on
 * first read and caching it per instance.
 */
package com.mobile.potbelly.ui.menu

import android.content.Context
import com.mobile.potbelly.compose.R

class DefaultHandoffStringProvider(private val context: Context) : HandoffStringProvider {

    /**
     * Being lazy, a value read once keeps its text for this instance even if the configuration or
     * locale later changes.
     */
    override val driveThruString: String by lazy {
        context.getString(R.string.drive_thru)
    }

    override val cateringDeliveryString: String by lazy {
        context.getString(R.string.order_catering_delivery)
    }

    override val deliveryString: String by lazy {
        context.getString(R.string.delivery)
    }

    override val cateringPickupString: String by lazy {
        context.getString(R.string.catering_pickup_header)
    }

    override val inShopString: String by lazy {
        context.getString(R.string.in_shop)
    }

    override val asapString: String by lazy {
        // Only this label is uppercased, with Kotlin's locale-invariant rules.
        context.getString(R.string.asap).uppercase()
    }
}
