/*
 * A read-only settings contract: default coordinates and zoom level, a zip code, recommended and
 * required version strings, and flags for updates and the message carousel.
 */
package com.mobile.potbelly.domain.utils.config

interface IgniteConfig {
    val defaultLatitude: Double
    val defaultLongitude: Double
    val defaultZoomLevel: Float
    val zipCode: String
    val recommendedVersion: String
    val requiredVersion: String
    val updateRequired: Boolean
    val showMessageCarousel: Boolean
    val updateRecommend: Boolean
}
