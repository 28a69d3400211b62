/*
 * Puts active cards first: swapping the arguments makes an active first card against an inactive
 * second compare as negative.
 */
package com.mobile.potbelly.ui.perk

import com.mobile.potbelly.compose.cart.LoyaltyCardData

class ActiveDescendingComparator : Comparator<LoyaltyCardData> {
    override fun compare(first: LoyaltyCardData, second: LoyaltyCardData): Int {
        return compareValues(second.isActive, first.isActive)
    }

}
