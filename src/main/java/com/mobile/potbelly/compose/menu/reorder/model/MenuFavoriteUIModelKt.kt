/*
 * Resolves a favorite's image URL from its image list or path fields; the result can be null or an
 * empty string.
 */
@file:JvmName("MenuFavoriteUIModelKt")

package com.mobile.potbelly.compose.menu.reorder.model

// Prefers a mobile app image; otherwise falls back to "imagePath/imageFileName".
fun MenuFavoriteUIModel.getFavoriteImageUrl(baseUrl: String): String? {
    // Only the first image in either mobile group counts; an empty baseUrl makes imagePath the
    // prefix with no separator, so "img" and "a.png" give "imga.png".
    val combinedPath = images.firstOrNull {
        it.groupName == "MOBILE_APP" || it.groupName == "MOBILE_APP_LARGE"
    }?.fileName?.let { fileName ->
        if (fileName.isEmpty()) "" else baseUrl
            .takeUnless { it.isEmpty() }
            ?.let { it + fileName }
            ?: ((imagePath ?: "") + fileName)
    }
    // A null or empty combined path yields "imagePath/imageFileName" when both are non-empty, e.g.
    // "img/b.png"; otherwise combinedPath itself is returned.
    return combinedPath?.takeUnless { it.isEmpty() } ?: imagePath
        ?.takeUnless { it.isEmpty() }
        ?.let { path ->
            imageFileName
                ?.takeUnless { it.isEmpty() }
                ?.let { "$path/$it" }
        } ?: combinedPath
}
