/*
 * Location tooltip variants, stored in LocationTooltipState's mutable type and passed to its click
 * callback.
 */
package com.mobile.potbelly.compose.menu.categories

enum class LocationTooltipType {
    None,
    Onboarding,
    TooFar
}
