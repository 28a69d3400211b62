/*
 * Holds the dashboard's promotion settings read from JSON: a promo image, a themed wallpaper,
 * headline texts and a call-to-action target.
 */
package com.mobile.potbelly.data.network.model.config

import com.mobile.potbelly.data.network.model.ContentfulImage
import com.mobile.potbelly.data.network.model.ContentfulPattern
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so missing keys never fail parsing; the JSON
 * key "theme" fills wallpaperImg.
 */
@JsonClass(generateAdapter = true)
data class DashboardConfig(
  val promoImage: ContentfulImage? = null,
  @Json(name = "theme") val wallpaperImg: ContentfulPattern? = null,
  val topMessage: String? = null,
  val headline1Top: String? = null,
  val headline2Bottom: String? = null,
  val ctaText: String? = null,
  val ctaPath: String? = null,
  val ctaChainProductId: String? = null,
  val ctaCategoryId: String? = null
)
