/*
 * Shows three offer-card-sized shimmer boxes while offers load. All of them are drawn with one
 * brush, which is remembered once and passed to each box.
 */
package com.mobile.potbelly.compose.utils.skeleton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mobile.potbelly.compose.resources.offerCardHeight
import com.mobile.potbelly.compose.resources.dimens

/** Offer cards shown while the offers load. */
private const val SKELETON_OFFER_CARDS = 3

/**
 * Placeholder for the perks offers list: a column of offer-card-sized boxes.
 */
@Composable
fun PerksOffersSkeleton(modifier: Modifier = Modifier) {
    val shimmer = rememberSkeletonShimmerBrush()
    // Column and box paddings add up: with spacingSmall on both, every gap between boxes, and each
    // list edge, is twice spacingSmall.
    Column(modifier = modifier.fillMaxWidth().padding(vertical = dimens.spacingSmall)) {
        repeat(SKELETON_OFFER_CARDS) {
            SkeletonBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.spacingMedium, vertical = dimens.spacingSmall),
                brush = shimmer,
                height = offerCardHeight
            )
        }
    }
}
