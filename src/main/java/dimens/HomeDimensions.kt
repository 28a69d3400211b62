package dimens

import androidx.compose.ui.unit.Dp

// The spacing names the home screen, its cards and the order status drawer read, on the same
// scale as the theme's other named steps (xN is N steps of the set's base step).

val Dimensions.x2Spacing: Dp get() = space2
val Dimensions.x3Spacing: Dp get() = space3
val Dimensions.x4Spacing: Dp get() = space4
val Dimensions.x5Spacing: Dp get() = space5

/** Padding around and beside the home sections. */
val Dimensions.contentPadding: Dp get() = space4
val Dimensions.screenHorizontalPadding: Dp get() = space4
val Dimensions.horizontalPadding: Dp get() = space4
val Dimensions.carouselTopSpacing: Dp get() = space4
val Dimensions.extraEndPadding: Dp get() = space4
val Dimensions.titleTopPadding: Dp get() = space2
val Dimensions.detailTopPadding: Dp get() = space1
val Dimensions.iconTopPadding: Dp get() = space1
val Dimensions.paddingTiny: Dp get() = space0dot5

/** Card shadows. */
val Dimensions.cardElevation: Dp get() = space1
val Dimensions.contentElevation: Dp get() = space0dot5

/** The status chip on order cards. */
val Dimensions.chipHeight: Dp get() = space6
val Dimensions.chipCornerRadius: Dp get() = space3

/** Height of the order tracking progress bar. */
val Dimensions.progressBarHeight: Dp get() = space1
