/*
 * Lists the top bar variants and maps each one to a status bar icon tone.
 */
package com.mobile.potbelly.ui

enum class TopBarStyle {
    Authenticated,
    AuthenticatedWhite,
    LoyaltyTierListGreen,
    LoyaltyTierList,
    Guest,
    Default,

    NoneGreen,
    None,
    ;

    /**
     * The exhaustive when stops compilation until any new constant is given dark or light icons.
     */
    fun shouldUseDarkIconsOnStatusBar(): Boolean {
        return when(this) {
            Guest, Authenticated, NoneGreen, LoyaltyTierListGreen -> false
            None, Default, LoyaltyTierList, AuthenticatedWhite -> true
        }
    }
}
