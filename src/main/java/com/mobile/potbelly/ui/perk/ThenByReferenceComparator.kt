/*
 * Breaks ties left by the wrapped comparator by ordering cards on reference in ascending order,
 * where compareValuesBy places a null reference before any non-null one.
 */
package com.mobile.potbelly.ui.perk

import com.mobile.potbelly.compose.cart.LoyaltyCardData

class ThenByReferenceComparator(
    private val previousComparator: Comparator<LoyaltyCardData>
) : Comparator<LoyaltyCardData> {
    override fun compare(first: LoyaltyCardData, second: LoyaltyCardData): Int {
        val result = previousComparator.compare(first, second)
        if (result != 0) return result

        return compareValuesBy(first, second) {
            it.reference
        }
    }
}
