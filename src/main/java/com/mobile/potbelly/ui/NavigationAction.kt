/*
 * Enumerates five fixed navigation actions, with None as an explicit no-action value.
 */
package com.mobile.potbelly.ui

enum class NavigationAction {
    Authenticated,
    HamburgerMenu,
    BackArrow,
    CloseX,
    None
}
