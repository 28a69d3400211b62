package com.mobile.potbelly.ui.bag.loading

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.bag.loading.BuildingYourBagScreen
import com.mobile.potbelly.ui.BuildingYourBag
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.MainWindowControls
import events.CollectEffect
import org.koin.compose.viewmodel.koinViewModel

/**
 * The building-your-bag screen: no bars while the bag is built; on success the bag opens in its
 * place, and a dismissed failure goes back.
 */
fun NavGraphBuilder.buildingYourBagScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?
) {
    composable<BuildingYourBag> {
        controls?.reset()
        controls?.hideBottomNav = true
        controls?.showToolbar = false
        val vm = koinViewModel<BuildingYourBagViewModel>()
        BuildingYourBagScreen(vm.toState())
        CollectEffect(vm.navigateToBag) {
            navController.navigate(Cart(itemAddedToBag = true)) {
                popUpTo<BuildingYourBag> { inclusive = true }
            }
        }
        CollectEffect(vm.closeScreen) {
            navController.popBackStack()
        }
    }
}
