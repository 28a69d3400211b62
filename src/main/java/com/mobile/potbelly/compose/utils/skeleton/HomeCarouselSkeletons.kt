package com.mobile.potbelly.compose.utils.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.resources.CarouselCardGuestHeight
import com.mobile.potbelly.compose.resources.LoyaltyCardHeight
import com.mobile.potbelly.compose.resources.dimens

/** Placeholders shown in each home carousel while it loads. */
private const val SKELETON_CAROUSEL_ITEMS = 3

/**
 * Placeholder for the home marketing carousel: one content card, as tall as the loyalty card when
 * the guest has coins and as the guest card otherwise.
 */
@Composable
fun MarketingCarouselSkeleton(
    modifier: Modifier = Modifier,
    hasLoyaltyCoins: Boolean = false
) {
    ContentCardSkeleton(
        modifier = modifier,
        height = if (hasLoyaltyCoins) LoyaltyCardHeight else CarouselCardGuestHeight
    )
}

/**
 * Placeholder row of suggested products.
 */
@Composable
fun SuggestionsSkeleton(modifier: Modifier = Modifier) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = dimens.space6),
        horizontalArrangement = Arrangement.spacedBy(dimens.space2),
        userScrollEnabled = false
    ) {
        items(
            SKELETON_CAROUSEL_ITEMS,
            key = { skeletonItemKey(it, "suggestion") },
            itemContent = ComposableSingletonsHomeCarouselSkeletons.suggestionProductItem
        )
    }
}

/**
 * Placeholder for the suggestions section: its title line above the product row.
 */
@Composable
fun SuggestionsSectionSkeleton(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        SectionTitleSkeleton()
        SuggestionsSkeleton()
    }
}

/**
 * Placeholder for the order-again section: its title line above a row of recent orders.
 */
@Composable
fun OrderAgainSectionSkeleton(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        SectionTitleSkeleton()
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = dimens.space6),
            horizontalArrangement = Arrangement.spacedBy(dimens.space2),
            userScrollEnabled = false
        ) {
            items(
                SKELETON_CAROUSEL_ITEMS,
                key = { skeletonItemKey(it, "recent_order") },
                itemContent = ComposableSingletonsHomeCarouselSkeletons.recentOrderItem
            )
        }
    }
}

/** Lazy-list key of the index-th placeholder of a section, as skeletonLoadingSection builds it. */
fun skeletonItemKey(index: Int, key: String): String = "${key}_skeleton_$index"

@Composable
private fun SectionTitleSkeleton() {
    SkeletonLine(
        modifier = Modifier
            .padding(horizontal = dimens.space6, vertical = dimens.space3)
            .fillMaxWidth(0.5f),
        height = 20.dp
    )
}
