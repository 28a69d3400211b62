/*
 * Exposes the main window's chrome state and actions by wrapping MainActivityViewModel. Most
 * properties are delegated through MutableStateFlowDelegate to MutableStateFlow instances the view
 * model hands out, so reading or assigning them here works on state the view model also holds. The
 * action methods forward to view model calls. reset puts the layout flags back to defaults and
 * re-reads order and permission status from the view model.
 */
package com.mobile.potbelly.ui

import com.mobile.potbelly.domain.utils.MutableStateFlowDelegate
import app.order.Order2
import kotlinx.coroutines.flow.MutableStateFlow

class MainWindowControlsImplementation(private val viewModel: MainActivityViewModel) :
    MainWindowControls {

    /**
     * Each getter is called once, when this object is built, so every property stays tied to the
     * flow returned at that moment.
     */
    override var title by MutableStateFlowDelegate(viewModel.getMutableTitle())
    override var topLevel by MutableStateFlowDelegate(viewModel.getMutableTopLevel())
    override var navigationAction by MutableStateFlowDelegate(viewModel.getMutableNavigationAction())
    override var showBasketAction by MutableStateFlowDelegate(viewModel.getMutableShowBasketAction())
    override var showClearBagAction by MutableStateFlowDelegate(viewModel.getMutableShowClearBagAction())
    override var showNavigationButton by MutableStateFlowDelegate(viewModel.getMutableShowNavigationButton())
    override var hideBottomNav by MutableStateFlowDelegate(viewModel.getMutableHideBottomNav())
    override var isAuthenticated by MutableStateFlowDelegate(viewModel.getMutableIsAuthenticated())
    override var showToolbar by MutableStateFlowDelegate(viewModel.getMutableShowToolbar())
    override var hasOngoingOrder by MutableStateFlowDelegate(viewModel.getMutableHasOngoingOrder())
    override var topBarStyle by MutableStateFlowDelegate(viewModel.getMutableTopBarStyle())
    override var enableFlyBuySyncButton by MutableStateFlowDelegate(viewModel.getEnableFlyBuySyncButton_2())

    override var hasLocationPermission by MutableStateFlowDelegate(viewModel.getMutableHasLocationPermission())
    override var hasNotificationPermission by MutableStateFlowDelegate(viewModel.getMutableHasNotificationPermissione())

    // The app version is held in its own flow, seeded from the view model
    override var appVersion by MutableStateFlowDelegate(MutableStateFlow(viewModel.appVersion))

    override fun validateBasket() {
        viewModel.validateBasketInformation()
    }

    override fun refreshCartProductCount() {
    }

    override fun recreateBasket(order: Order2) {
        viewModel.recreateBasket(order)
    }

    override fun clearBag() {
        viewModel.showClearBagDialog()
    }

    override fun refreshToken() {
        viewModel.refreshToken()
    }

    override fun updateFlyBuySyncButton(enabled: Boolean) {
        // The assignment goes through the delegated property, so the value lands in the flow
        // returned by getEnableFlyBuySyncButton_2.
        enableFlyBuySyncButton = enabled
    }

    /**
     * navigationAction, isAuthenticated, enableFlyBuySyncButton and appVersion keep their values,
     * while the order and permission flags are asked again of the view model rather than cleared.
     */
    override fun reset() {
        title = ""
        topLevel = false
        showNavigationButton = false
        showBasketAction = false
        showClearBagAction = false
        hideBottomNav = false
        showToolbar = true
        topBarStyle = TopBarStyle.None
        hasOngoingOrder = viewModel.userHasOngoingOrder()
        hasLocationPermission = viewModel.hasLocationPermission()
        hasNotificationPermission = viewModel.hasNotificationPermission()

        refreshCartProductCount()
    }
}
