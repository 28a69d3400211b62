package com.mobile.potbelly.ui.perk

import com.mobile.potbelly.ui.menu.categories.toUIModel

/**
 * Coroutine body of `ValidateRewardsDelegateImp.fetchRestaurantMenu`. Fetches the
 * menu from the restaurant repository, projects the result to UI models,
 * stashes it on the delegate, and forwards to the user-supplied
 * [onSuccess] callback.
 */
class ValidateRewardsFetchMenuRequest(
    private val delegate: ValidateRewardsDelegateImp,
    private val vendorId: Long,
    private val isCatering: Boolean,
    private val onSuccess: () -> Unit,
) {
    internal suspend operator fun invoke() {
        val result = delegate.restaurantRepo.menu(vendorId, isCatering, null)
        if (result.isSuccess) {
            // A null menu leaves delegate.menu and the shared basket untouched, but onSuccess
            // still runs.
            result.getOrThrow().menu?.let {
                delegate.menu = it.toUIModel()
                delegate.sharedBasketViewModel.setMenu(delegate.menu)
            }
            onSuccess()
        }
        // The retry starts a fresh fetch with the same vendor, catering flag and callback.
        val retry: () -> Unit = {
            delegate.launchIO {
                delegate.fetchRestaurantMenu(vendorId, isCatering, onSuccess)
            }
        }
        // Retry wiring is applied before the failure handler here, the reverse of the
        // apply-rewards flow.
        val retriedResult = with(delegate) {
            result.onOfflineRetry("FetchSelectedRestaurantMenu", retry)
        }
        with(delegate) {
            retriedResult.onFailure("Menu") { throwable ->
                handleFetchMenuFailure(delegate, throwable)
            }
        }
    }
}

/**
 * Menu fetch failure handler. Resets the cart-loading flag; the throwable
 * is not forwarded.
 */
internal fun handleFetchMenuFailure(
    delegate: ValidateRewardsDelegateImp,
    @Suppress("UNUSED_PARAMETER") throwable: Throwable,
) {
    // Only the loading flag is reset. The error is not forwarded to any callback.
    delegate._isInCartLoading.value = false
}
