/*
 * Runs executeSaleRequest with all four arguments unchanged inside
 * mutableLoadingIndicator.wrapIndicator.
 */
package com.mobile.potbelly.ui.perk

internal suspend fun PerksViewModel.executeSaleBlock(paytronixCard: String, totalPrice: Double?, code: String, showCongratsDialog: Boolean) {
    mutableLoadingIndicator.wrapIndicator {
        executeSaleRequest(paytronixCard, totalPrice, code, showCongratsDialog)
    }
}
