package com.mobile.potbelly.compose.menu.product

/**
 * No-op callbacks whose lambda arities must match each OptionClickCallbacks parameter.
 */
val optionClickCallbacksPreview = OptionClickCallbacks(
    { _, _, _ -> },
    { _, _, _ -> },
    { _, _, _, _ -> },
    { _, _, _ -> },
    { _, _, _ -> },
    { _, _, _ -> },
)
