/*
 * Rounded shimmer placeholders: each draws an empty Box whose modifier adds a height, clips to the
 * shape and then paints the brush. A caller may share one brush across shapes; otherwise each call
 * remembers its own.
 */
package com.mobile.potbelly.compose.utils.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.resources.dimens

@Composable
fun SkeletonLine(
    modifier: Modifier = Modifier,
    brush: Brush = rememberSkeletonShimmerBrush(),
    shape: Shape = RoundedCornerShape(dimens.spacingSmall),
    height: Dp = 16.dp,
) {
    // Clip comes before background so the brush fills only the rounded shape; swapped, the corners
    // would be painted square. Padding in the caller's modifier stays outside the shaded area.
    Box(
        modifier = modifier
            .height(height)
            .clip(shape)
            .background(brush)
    )
}

@Composable
fun SkeletonBox(
    modifier: Modifier = Modifier,
    brush: Brush = rememberSkeletonShimmerBrush(),
    shape: Shape = RoundedCornerShape(dimens.spacingMedium),
    height: Dp = 120.dp,
    width: Dp? = null,
) {
    // The width is applied only when one is given
    Box(
        modifier = if (width != null) {
            // Given a width, the size is fixed on both axes, for example 250 by 174 dp; otherwise
            // the width comes from the caller's modifier or the parent.
            modifier
                .width(width)
                .height(height)
                .clip(shape)
                .background(brush)
        } else {
            modifier
                .height(height)
                .clip(shape)
                .background(brush)
        }
    )
}
