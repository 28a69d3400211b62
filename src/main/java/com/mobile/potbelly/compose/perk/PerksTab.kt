/*
 * Defines the perks screen's three tabs, each holding a string resource id for its title.
 */
package com.mobile.potbelly.compose.perk

import androidx.annotation.StringRes
import com.mobile.potbelly.compose.R

enum class PerksTab(@StringRes val titleResId: Int) {
    REWARDS(R.string.perks_rewards_header),
    OFFERS(R.string.perks_offers_header),
    STATUS(R.string.perks_status_header)
}
