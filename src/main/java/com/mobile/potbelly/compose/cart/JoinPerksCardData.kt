/*
 * Carries the text, optional dates, flags, image and click handler that a perks card is built
 * from.
 */
package com.mobile.potbelly.compose.cart

import com.mobile.potbelly.compose.R
import f3.h_2
import f3.i_2
import java.time.LocalDateTime

/**
 * Only title, buttonText and onClick lack defaults; the dates default to null, the flags to false,
 * and the image to the small perks logo.
 */
data class JoinPerksCardData(
  val title: String,
  val buttonText: String,
  val expirationDate: LocalDateTime? = null,
  val validationDate: LocalDateTime? = null,
  val tooltipText: String = "",
  val isExpiring: Boolean = false,
  val isOfferApplied: Boolean = false,
  val imageScale: i_2 = h_2.g,
  val imageId: Int = R.drawable.perks_logo_small,
  val onClick: () -> Unit
)
