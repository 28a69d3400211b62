package com.mobile.potbelly.ui.home

/**
 * Refreshes the coin balance and the accessibility state when the home screen resumes.
 */
class HomeViewModelAccessibilityResumeLambda(
  private val homeViewModel: HomeViewModel
) {

  suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // If this fetch throws, neither the coin count nor the accessibility flags are updated.
    val coins = homeViewModel.authRepository.fetchCoinsBalance()
    // A null balance is shown as zero coins.
    homeViewModel.updateNumCoins(coins ?: 0)
    homeViewModel._isTalkbackEnabled.value =  homeViewModel.deviceUtils.isTalkbackEnabled()
    homeViewModel._isAccessibilityEnabled.value =  homeViewModel.deviceUtils.isDeviceAccessibilityEnabled()
  }
}
