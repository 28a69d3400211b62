package com.mobile.potbelly.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.RectangleShape
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.shadowBackground

/**
 * LoadingScreen shows a full screen overlay while [enabled] is true. A composition spec is
 * created using the indicated resource as the asset for the LottieAnimation compose. The
 * compose is made to be the sole element in a column. The content description is "Loading".
 */
@Composable
fun LoadingScreen(
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Loaded whether or not the overlay is enabled, so the animation is already parsed when
    // enabled turns true.
    val composition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.full_screen_loading)
    )
    // Kept across recompositions. With no indication set, taps on the overlay show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    if (enabled) {
        Column(
            modifier = modifier
                .fillMaxSize()
                // consumes clicks so the content behind the overlay can't be tapped
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = ::emptyAction
                )
                .semantics(properties = ::applyLoadingSemantics)
                .background(
                    color = shadowBackground,
                    shape = RectangleShape,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieAnimation(
                composition = composition.value,
                iterations = LottieConstants.IterateForever
            )
        }
    }
}

/**
 * The overlay's click handler does nothing. It exists so taps are consumed.
 */
private fun emptyAction() {
}

/**
 * Screen readers announce "Loading". The node is marked disabled so it is not presented as an
 * actionable button, even though it is clickable.
 */
private fun applyLoadingSemantics(semantics: SemanticsPropertyReceiver) {
    semantics.apply {
        contentDescription = "Loading"
        disabled()
    }
}
