/*
 * Starts a perks offer fetch for a logged-in user with a stored Paytronix card, first recording in
 * _isPullFetchingOffer whether it was a pull.
 */
package com.mobile.potbelly.ui.perk

import com.mobile.potbelly.compose.utils.text.ifNotEmpty

internal suspend fun PerksViewModel.fetchPerksInformationBlock(isPull: Boolean, isFromRefreshScreen: Boolean) {
    if (!userRepo.isLoggedIn()) return

    authTokenRepo.fetchPaytronixCard().orEmpty().ifNotEmpty { paytronixCard ->
        _isPullFetchingOffer.value = isPull
        fetchPerksOffers(paytronixCard, isFromRefreshScreen = isFromRefreshScreen)
    }
}
