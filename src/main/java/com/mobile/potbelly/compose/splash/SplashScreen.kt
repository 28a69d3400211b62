/*
 * Shows a splash screen in which a static background and logo cover an animated splash image while
 * it loads, then fade out once it has loaded. SplashScreen hosts SplashLoadingScreen and hands it
 * a callback that sets a flag. The loading screen fires that callback after a fixed delay that
 * starts when it first enters composition, whether or not the image has loaded. When the flag
 * turns true, SplashScreen calls the state's onSplashComplete once.
 */
package com.mobile.potbelly.compose.splash

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.ImageRequest
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.splashScreenImageOffset
import com.mobile.potbelly.compose.resources.splashScreenLogoSize
import com.mobile.potbelly.compose.utils.Preview
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Milliseconds, because it is passed to delay, so the splash lasts at least 4000 ms, which is 4
 * seconds.
 */
const val MINIMUM_SPLASH_DURATION = 4000L

/**
 * Static layout of a cropped full-screen background with the logo above it, used by the preview.
 * It matches the placeholder layer of SplashLoadingScreen.
 */
@Composable
fun SplashLoadingPlaceholderScreen() {
    // Merging descendants with an empty semantics block makes the box one accessibility node,
    // since both images have null descriptions.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = true) { },
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.home_screen_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // The negative y offset raises the logo by splashScreenImageOffset above centre.
        Image(
            painter = painterResource(id = R.drawable.splash_screen_logo),
            contentDescription = null,
            modifier = Modifier
                .size(splashScreenLogoSize)
                .offset(y = -splashScreenImageOffset),
            contentScale = ContentScale.Fit,
        )
    }
}


/**
 * Shows a static placeholder that fades out once the animated splash image has loaded,
 * and calls [onAnimationEnd] after [MINIMUM_SPLASH_DURATION].
 */
@Composable
private fun SplashLoadingScreen(onAnimationEnd: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Visibility of the placeholder shown until the animation has loaded
    val isVisible = remember { mutableStateOf(true) }
    val imageLoader =
        ImageLoader
            .Builder(context)
            .components {
                // Animated images decode natively from API 28; older devices use the GIF decoder
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(AnimatedImageDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = true) { },
        contentAlignment = Alignment.Center,
    ) {
        // Drawn outside AnimatedVisibility, so the same background stays visible after the
        // placeholder copy fades out.
        Image(
            painter = painterResource(id = R.drawable.home_screen_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // The fadeOut exit runs when onSuccess sets isVisible to false. If the load never
        // succeeds, the placeholder stays on screen.
        AnimatedVisibility(
            visible = isVisible.value,
            exit = fadeOut(),
        ) {
            Image(
                painter = painterResource(id = R.drawable.home_screen_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            Image(
                painter = painterResource(id = R.drawable.splash_screen_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(splashScreenLogoSize)
                    .offset(y = -splashScreenImageOffset),
                contentScale = ContentScale.Fit,
            )
        }

        // Uses the same size and offset as the placeholder logo, so the animation lands exactly
        // where the static logo was. Because it is declared after AnimatedVisibility, it draws on
        // top.
        AsyncImage(
            model =
                ImageRequest
                    .Builder(context)
                    .data(R.drawable.splash_screen_animation)
                    .build(),
            contentDescription = "Splash Animation",
            imageLoader = imageLoader,
            modifier = Modifier
                .size(splashScreenLogoSize)
                .offset(y = -splashScreenImageOffset),
            onSuccess = { isVisible.value = false },
            contentScale = ContentScale.Fit,
        )
    }

    // Keyed on Unit, the effect starts once when the composable enters composition. The timer does
    // not depend on the image load.
    LaunchedEffect(Unit) {
        scope.launch {
            // Both the effect and the remembered scope belong to this composable, so leaving
            // composition before the delay ends cancels it, and onAnimationEnd is never called.
            delay(MINIMUM_SPLASH_DURATION)
            onAnimationEnd()
        }
    }
}

/**
 * Renders the static placeholder inside the project's Preview wrapper.
 */
@Composable
fun SplashPreview() {
    Preview {
        SplashLoadingPlaceholderScreen()
    }
}

@Composable
fun SplashScreen(state: SplashScreenState) {
    // Set once the minimum splash duration has elapsed
    var isAnimationDone by remember { mutableStateOf(false) }

    SplashLoadingScreen(onAnimationEnd = { isAnimationDone = true })

    // Navigation Trigger
    if (isAnimationDone) {
        // The flag is never reset, so this effect enters composition once and onSplashComplete
        // runs a single time.
        LaunchedEffect(Unit) {
            state.onSplashComplete()
        }
    }
}
