package com.mobile.potbelly.compose.rewardguidance.selected

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.menu.product.cta.CaloriesDisclaimer

/**
 * Adds the shared calories disclaimer from within a lazy list item.
 */
@Composable
fun LazyItemScope.caloriesDisclaimerItem() {
    CaloriesDisclaimer()
}
