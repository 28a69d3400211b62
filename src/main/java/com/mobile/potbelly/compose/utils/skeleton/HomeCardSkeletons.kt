/*
 * Draws placeholder layouts for cards from SkeletonBox and SkeletonLine shapes. Each composable
 * remembers one brush and passes that same brush to every shape it draws. Most widths are
 * fractions of the space left after padding, and most heights are fixed dp values. A placeholder's
 * size therefore depends only on its parent's width, the dimens spacing and, for
 * ContentCardSkeleton, the height argument.
 */
package com.mobile.potbelly.compose.utils.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.resources.LoyaltyCardHeight
import com.mobile.potbelly.compose.resources.dimens

@Suppress("ktlint:standard:function-naming")
@Composable
fun ContentCardSkeleton(
    modifier: Modifier = Modifier,
    height: Dp = LoyaltyCardHeight
) {
    // A single brush is created per call and shared by all four shapes below.
    val skeletonBrush = rememberSkeletonShimmerBrush()

    // Padding comes after height, so the given height includes the vertical padding, and the
    // content gets that height minus twice space2.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .padding(horizontal = dimens.space6, vertical = dimens.space2)
    ) {
        // As the only weighted child, this box takes all the height the other shapes leave,
        // whatever the 0.7 weight. For example, a 200dp inner height minus 16 + 13 + 44 = 73dp
        // leaves 127dp, less the three top paddings.
        SkeletonBox(
            Modifier
                .fillMaxWidth()
                .weight(0.7f),
            skeletonBrush,
        )

        // The top padding sits outside the 16dp height, and the 0.75 fraction is taken of the
        // column's full inner width.
        SkeletonLine(
            Modifier
                .padding(top = dimens.space3)
                .fillMaxWidth(0.75f)
                .height(16.dp),
            skeletonBrush,
        )

        SkeletonLine(
            Modifier
                .padding(top = dimens.space2)
                .fillMaxWidth(0.55f)
                .height(13.dp),
            skeletonBrush,
        )

        SkeletonBox(
            Modifier
                .padding(top = dimens.space3)
                .fillMaxWidth()
                .height(44.dp),
            skeletonBrush,
        )
    }
}

@Composable
fun GuestOrderAgainSkeleton(modifier: Modifier = Modifier) {
    val skeletonBrush = rememberSkeletonShimmerBrush()

    // Here padding comes before height, so the 100dp is the inner height and the row is taller by
    // twice space4.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.space6, vertical = dimens.space4)
                .height(100.dp),
        horizontalArrangement = Arrangement.spacedBy(dimens.space4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 80dp square is centred vertically in the 100dp row, which leaves 10dp above and
        // below it.
        SkeletonBox(Modifier.size(80.dp), skeletonBrush)
        // Weight 1 gives this column the row width minus the 80dp square and one space4 gap. Its
        // three children stack with space2 between them.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(dimens.space2),
        ) {
            SkeletonLine(
                Modifier
                    .fillMaxWidth(0.8f)
                    .height(15.dp),
                skeletonBrush,
            )
            SkeletonLine(
                Modifier
                    .fillMaxWidth(0.55f)
                    .height(13.dp),
                skeletonBrush,
            )
            SkeletonBox(
                Modifier
                    .fillMaxWidth(0.6f)
                    .height(36.dp),
                skeletonBrush,
            )
        }
    }
}

@Composable
fun RecentOrderSkeleton(modifier: Modifier = Modifier) {
    val skeletonBrush = rememberSkeletonShimmerBrush()

    // No height is set, so the card is 120 + 15 + 13 + 44 = 192dp tall plus its paddings. Its
    // width comes from the caller's modifier.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.space6, vertical = dimens.space2dot5),
    ) {
        SkeletonBox(
            Modifier
                .fillMaxWidth()
                .height(120.dp),
            skeletonBrush,
        )

        SkeletonLine(
            Modifier
                .padding(top = dimens.space3)
                .fillMaxWidth(0.85f)
                .height(15.dp),
            skeletonBrush,
        )

        SkeletonLine(
            Modifier
                .padding(top = dimens.space2)
                .fillMaxWidth(0.55f)
                .height(13.dp),
            skeletonBrush,
        )

        SkeletonBox(
            Modifier
                .padding(top = dimens.space3)
                .fillMaxWidth()
                .height(44.dp),
            skeletonBrush,
        )
    }
}

@Composable
fun SuggestionProductSkeleton(modifier: Modifier = Modifier) {
    val skeletonBrush = rememberSkeletonShimmerBrush()

    // The width is fixed at 160dp instead of following the parent, and the height wraps the
    // content.
    Column(
        modifier = modifier
            .width(160.dp)
            .wrapContentHeight(),
    ) {
        SkeletonBox(
            Modifier
                .fillMaxWidth()
                .height(140.dp),
            skeletonBrush,
        )

        // The horizontal padding is applied before the fraction, so 0.85 is taken of 160dp minus
        // twice space2.
        SkeletonLine(
            Modifier
                .padding(start = dimens.space2, top = dimens.space3, end = dimens.space2)
                .fillMaxWidth(0.85f)
                .height(14.dp),
            skeletonBrush,
        )

        SkeletonLine(
            Modifier
                .padding(start = dimens.space2, top = dimens.space1, end = dimens.space2)
                .fillMaxWidth(0.65f)
                .height(12.dp),
            skeletonBrush,
        )

        // SpaceBetween pushes the 40dp line to the start and the 80 by 32dp box to the end, and
        // both are centred vertically.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = dimens.space2, top = dimens.space2, end = dimens.space2, bottom = dimens.space2),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SkeletonLine(
                Modifier
                    .width(40.dp)
                    .height(14.dp),
                skeletonBrush,
            )
            SkeletonBox(Modifier.size(80.dp, 32.dp), skeletonBrush)
        }
    }
}
