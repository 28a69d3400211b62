package com.mobile.potbelly.compose.banners

import s1.w2_2

/**
 * State for banner that only has a message and shows success UI.
 * It doesn't include CTAs or dismiss timers.
 *
 * @property showBanner Whether to show the banner.
 * @property bannerMessage The message to show.
 */
data class GenericSuccessBannerState(
    val showBanner: w2_2<Boolean>,
    val bannerMessage: w2_2<String>,
)
