package com.mobile.potbelly.compose.banners

import androidx.compose.runtime.MutableState

/**
 * State for banner that only has a message and shows success UI.
 * It doesn't include CTAs or dismiss timers.
 *
 * @property showBanner Whether to show the banner.
 * @property bannerMessage The message to show.
 */
data class GenericSuccessBannerState(
    val showBanner: MutableState<Boolean>,
    val bannerMessage: MutableState<String>,
)
