/*
 * Defines the mutable window state and host actions that screens read and set, such as toolbar
 * title and style, visibility flags, permission and order status, and basket, bag and token
 * operations.
 */
package com.mobile.potbelly.ui

import app.order.Order2

interface MainWindowControls {

    var title: String

    var topLevel: Boolean

    var showToolbar: Boolean

    var topBarStyle: TopBarStyle

    var navigationAction: NavigationAction

    var showBasketAction: Boolean

    var showNavigationButton: Boolean

    var showClearBagAction: Boolean

    var hasLocationPermission: Boolean

    var hasOngoingOrder: Boolean

    var hasNotificationPermission: Boolean

    var hideBottomNav: Boolean

    var enableFlyBuySyncButton: Boolean

    var appVersion: String

    fun reset()

    fun refreshToken()

    fun validateBasket()

    fun clearBag()

    fun refreshCartProductCount()

    fun recreateBasket(order: Order2)

    var isAuthenticated: Boolean

    fun updateFlyBuySyncButton(enabled: Boolean)

    companion object {
        // A single space, so the value is non-empty and isEmpty() on it returns false.
        const val EMPTY_TOOLBAR_TITLE = " "
    }
}
