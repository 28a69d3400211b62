package com.mobile.potbelly.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts the card-scan sheet.
 *
 * What it does:
 * - Calls [MainActivity.onCardScanClicked] for each [CardScanEvent].
 *
 * Where it is used:
 * - [MainActivity.initializeScanFeature] via [BaseViewModel.cardScanEvent].
 */
class CardScanEventCollector(
    private val activity: MainActivity
) : FlowCollector<CardScanEvent> {
    override suspend fun emit(value: CardScanEvent) {
        // Requests that arrive while the activity cannot show the sheet are dropped inside
        // onCardScanClicked.
        activity.onCardScanClicked(value)
    }
}
