/*
 * Builds a diagonal grey gradient whose end point moves with an endlessly repeating animation,
 * which gives skeleton placeholders a shimmer.
 */
package com.mobile.potbelly.compose.utils.skeleton

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import com.mobile.potbelly.compose.resources.neutralGrey

@Composable
fun rememberSkeletonShimmerBrush(): Brush {
    // The alpha values go 0.6, 0.2, 0.6, so the middle of the gradient is lighter than its two
    // ends.
    val colors =
        listOf(
            neutralGrey.copy(alpha = 0.6f),
            neutralGrey.copy(alpha = 0.2f),
            neutralGrey.copy(alpha = 0.6f),
        )
    val transition = rememberInfiniteTransition()
    val animationSpec =
        infiniteRepeatable<Float>(
            animation = tween(durationMillis = 1_200, delayMillis = 300),
            repeatMode = RepeatMode.Restart,
        )
    // Each cycle waits 300 ms, then runs the value from 0 to 1000 over 1200 ms, and then jumps
    // back to 0.
    val translateAnimation by
        transition.animateFloat(
            initialValue = 0f,
            targetValue = 1_000f,
            animationSpec = animationSpec,
        )

    // Reading translateAnimation here makes the caller recompose on every animation frame, which
    // rebuilds the brush. The start stays at (10,10) while the end moves along the diagonal out to
    // (1000,1000).
    return Brush.linearGradient(
        colors = colors,
        start = Offset(x = 10f, y = 10f),
        end = Offset(x = translateAnimation, y = translateAnimation),
    )
}
