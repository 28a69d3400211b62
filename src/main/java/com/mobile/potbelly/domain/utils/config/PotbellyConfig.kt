/*
 * Names the string keys for remotely configured settings and declares the read-only settings the
 * app consumes: a default map location, zoom and zip code, version thresholds, a message carousel
 * toggle and update flags.
 */
package com.mobile.potbelly.domain.utils.config

const val SHOW_MESSAGE_CAROUSEL = "showMessageCarousel"
const val LATITUDE_KEY = "latitude"
const val LONGITUDE_KEY = "longitude"
const val ZOOM_LEVEL_KEY = "defaultZoomLevel"
const val ZIP_CODE_KEY = "zipCode"

const val MINIMUM_REQUIRED_VERSION = "minimumRequiredVersion"
const val MINIMUM_RECOMMENDED_VERSION = "minimumRequestedVersion"

interface PotbellyConfig {
    val zipCode: String
    val defaultLatitude: Double
    val defaultLongitude: Double
    val defaultZoomLevel: Float
    val requiredVersion: String
    val recommendedVersion: String
    val showMessageCarousel: Boolean
    val updateRequired: Boolean
    val updateRecommend: Boolean
}
