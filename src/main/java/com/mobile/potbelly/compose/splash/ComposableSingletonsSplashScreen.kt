/*
 * Provides the splash logo, drawn inside an AnimatedVisibilityScope, and a composable that renders
 * SplashScreen with an empty callback for previews.
 */
package com.mobile.potbelly.compose.splash

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.splashScreenImageOffset
import com.mobile.potbelly.compose.resources.splashScreenLogoSize

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent() {
    // ContentScale.Fit keeps the logo's aspect ratio within splashScreenLogoSize. The negative
    // offset moves it up by splashScreenImageOffset.
    Image(
        painter = painterResource(R.drawable.splash_screen_logo),
        contentDescription = null,
        modifier = Modifier
            .size(splashScreenLogoSize)
            .offset(y = -splashScreenImageOffset),
        contentScale = ContentScale.Fit
    )
}

@Composable
fun splashScreenPreviewContent() {
    // Passes a no-op lambda as SplashScreenState's only constructor argument.
    SplashScreen(
        state = SplashScreenState({})
    )
}
