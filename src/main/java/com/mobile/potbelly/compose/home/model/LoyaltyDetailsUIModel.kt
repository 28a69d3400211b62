/*
 * Groups one loyalty card's display text, image, link and perks code; only the expiration date may
 * be null.
 */
package com.mobile.potbelly.compose.home.model

import java.time.LocalDateTime

internal class LoyaltyDetailsUIModel(
  val cardTitle: String,
  val productName: String,
  val expirationDate: LocalDateTime?,
  val buttonText: String,
  val imageUrl: String,
  val ctaUrl: String,
  val perksCode: String
)
