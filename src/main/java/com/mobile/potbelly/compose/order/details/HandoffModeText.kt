package com.mobile.potbelly.compose.order.details

import app.checkout2.DeliveryMode
import com.mobile.potbelly.compose.utils.text.capitalizeFirstLetter

/**
 * Get handoff mode text
 * @param handoffModeSelected Handoff mode selected
 */
fun getHandoffModeText(handoffModeSelected: DeliveryMode?): String =
    handoffModeSelected.let {
        // A null mode gives an empty string.
        when (it) {
            DeliveryMode.DISPATCH -> "delivery".capitalizeFirstLetter()
            else -> (it?.value ?: "").capitalizeFirstLetter()
        }
    }
