package com.mobile.potbelly.ui.perk

import com.mobile.potbelly.compose.utils.text.ifNotEmpty

class OnClickUseCoinsCardLookup internal constructor(
    private val viewModel: PerksViewModel,
    private val code: String,
) {
    suspend operator fun invoke() {

        // A null card becomes an empty string, which ifNotEmpty treats as no card.
        val card = viewModel.authTokenRepo.fetchPaytronixCard() ?: ""
        card.ifNotEmpty { paytronixCard ->
            // The price is only calculated when a perk code is present as well
            if (code.isNotEmpty()) {
                viewModel.launchIO {
                    OnClickUseCoinsCalculate(viewModel, paytronixCard, code)()
                }
            }
        }
    }
}
