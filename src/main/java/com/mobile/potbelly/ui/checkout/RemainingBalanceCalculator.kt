/*
 * Computes the unpaid part of a total, never below zero.
 */
package com.mobile.potbelly.ui.checkout

internal class RemainingBalanceCalculator {
    operator fun invoke(
        total: Double,
        paid: Double?,
    ): Double {
        // A null paid amount means paid in full, so the balance becomes 0.0.
        val balance = total - (paid ?: total)
        return if (balance < 0.0) 0.0 else balance
    }
}
