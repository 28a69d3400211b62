/*
 * Three selection kinds: redeem, add rewards to bag, or offer.
 */
package com.mobile.potbelly.ui.perk

enum class SelectedPerksType{
    REDEEM,
    ADD_REWARDS_TO_BAG,
    OFFER
}
