/*
 * Breaks ties from the wrapped comparator by putting applied cards before unapplied ones, and any
 * non-zero result from the earlier comparator is returned unchanged.
 */
package com.mobile.potbelly.ui.perk

import com.mobile.potbelly.compose.cart.LoyaltyCardData

class ThenByAppliedDescendingComparator(
    private val previousComparator: Comparator<LoyaltyCardData>
) : Comparator<LoyaltyCardData> {
    override fun compare(first: LoyaltyCardData, second: LoyaltyCardData): Int {
        val result = previousComparator.compare(first, second)
        if (result != 0) return result

        return compareValues(second.isApplied, first.isApplied)
    }
}
