/*
 * Holds two lazy-list item lambdas that draw skeleton placeholders. Both ignore their Int index,
 * so every item in a list they fill looks the same.
 */
package com.mobile.potbelly.compose.utils.skeleton

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsHomeCarouselSkeletons {
    internal val suggestionProductItem: @Composable LazyItemScope.(Int) -> Unit = {
        SuggestionProductSkeleton()
    }

    /**
     * fillParentMaxWidth makes each recent-order placeholder as wide as the lazy list itself.
     */
    internal val recentOrderItem: @Composable LazyItemScope.(Int) -> Unit = {
        RecentOrderSkeleton(Modifier.fillParentMaxWidth())
    }
}
