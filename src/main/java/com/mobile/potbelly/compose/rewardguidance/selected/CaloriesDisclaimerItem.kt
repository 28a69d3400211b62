package com.mobile.potbelly.compose.rewardguidance.selected

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.menu.product.cta.CaloriesDisclaimer
import n0.c_2

/**
 * Adds the shared calories disclaimer from within a c_2 receiver.
 */
@Composable
fun c_2.caloriesDisclaimerItem() {
    CaloriesDisclaimer()
}
