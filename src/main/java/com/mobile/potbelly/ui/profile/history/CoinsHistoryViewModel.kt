/*
 * Loads the signed-in user's perks and coin history for the coin history screen, and logs a
 * screen-track analytics event. Construction starts both jobs in the background.
 * `fetchUserHistory` reads the stored Paytronix card and skips the request when there is none.
 * Otherwise it fetches perks info with `isLoading` wrapped around the call, maps the result to
 * `UserPerkInfo` on success, and re-runs itself through the offline-retry hook.
 */
package com.mobile.potbelly.ui.profile.history

import com.mobile.potbelly.compose.utils.text.ifNotEmpty
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.entity.UserPerkInfo
import app.service.api.AccountApi
import app.service.api.StorageApi
import org.koin.core.component.inject
import perks.PerkInfoMapper

class CoinsHistoryViewModel : BaseViewModel() {

    internal val userRepository: AccountApi by inject()
    private val authTokenRepo: StorageApi by inject()

    val coinsHistoryClick = event<Unit>()

    /**
     * This is backed by a `MutableStateFlow` but exposed as a read-only `StateFlow`, so only this
     * class writes it.
     */
    val isLoading: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The value stays null until a fetch succeeds.
     */
    val userPerkInfo: StateFlow<UserPerkInfo?> = MutableStateFlow(null)

    init {
        fetchUserHistory()

        launchIO {
            val isLoggedIn = userRepository.isLoggedIn()
            val dyPage = PotbellyDYAnalytics.prepareDYPage("Profile - Coin History")
            PotbellyAnalytics.logScreenTrackEvent(isLoggedIn, "Profile - Coin History", dyPage, isCartCatering())
        }
    }

    internal fun fetchUserHistory() {
        launchIO {
            // A missing card becomes an empty string through `orEmpty`, and `ifNotEmpty` skips it,
            // so no request is made and the loading flag is not touched.
            authTokenRepo.fetchPaytronixCard().orEmpty().ifNotEmpty { paytronixCard ->
                launchIO {
                    isLoading.wrapIndicator {
                        val result = userRepository.getPerksInfo(paytronixCard = paytronixCard, transactionLimit = 10)
                            .map(PerkInfoMapper::toDomain)
                        // A failed result leaves the previously loaded perk info in place.
                        if (result.isSuccess) {
                            userPerkInfo.mutate()?.value = result.getOrThrow()
                        }

                        // A retry calls `fetchUserHistory` again, which re-reads the card before
                        // fetching.
                        result.onOfflineRetry("coinHistoryFetchUserHistory") {
                            fetchUserHistory()
                        }
                    }
                }
            }
        }
    }
}
