/*
 * Holds two composable list-item lambdas as object properties, so each is created once and the
 * same instance is reused wherever it is referenced.
 */
package com.mobile.potbelly.compose.profile.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$CoinsHistoryScreenKt` {
    internal val `lambda$667049230`: @Composable LazyItemScope.() -> Unit = {
        CoinsHistoryEmptyContainer()
    }

    internal val `lambda$471920279`: @Composable LazyItemScope.() -> Unit = {
        CoinsHistoryInfo()
    }
}
