package com.mobile.potbelly.compose.menu.product

import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.menu.product.cta.CaloriesDisclaimer

object `ComposableSingletons$CustomizeInformationContainerKt` {
    /**
     * Shared content that draws only the calories disclaimer and takes no parameters.
     */
    internal val `lambda$695248260`: @Composable () -> Unit = {
        CaloriesDisclaimer()
    }
}
