/*
 * Defines the fixed density-independent sizes that Compose layouts read as top-level Dp values.
 * The first block is a general spacing scale. Most later values are named sizes for specific
 * screens and components. Many of these are not literals but aliases of earlier values, so editing
 * one base value silently resizes every value that chains from it. Each alias refers to a property
 * declared above it, because top-level properties in a file are initialized in file order.
 */
package com.mobile.potbelly.compose.resources

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val tinySpace: Dp = 4.dp
val small: Dp = 6.dp
val extraSmallSpace: Dp = 8.dp
val smallSpace: Dp = 16.dp
val mediumSpace: Dp = 24.dp
val mediumLargeSpace: Dp = 28.dp
val largeSpace: Dp = 32.dp
val extraLargeSpace: Dp = 36.dp
/**
 * The prefixes do not sort by size: xSmallSpace is 20.dp and xxSmallSpace is 27.dp, both larger
 * than smallSpace at 16.dp.
 */
val xSmallSpace: Dp = 20.dp
val xxSmallSpace: Dp = 27.dp
val xLargeSpace: Dp = 40.dp
val x2LargeSpace: Dp = 48.dp
val x3LargeSpace: Dp = 56.dp
val x4LargeSpace: Dp = 64.dp
val x5LargeSpace: Dp = 72.dp
val x6LargeSpace: Dp = 80.dp
val x7LargeSpace: Dp = 88.dp
val x8LargeSpace: Dp = 96.dp
/**
 * At 68.dp this falls between x4LargeSpace (64.dp) and x5LargeSpace (72.dp), so the x-number does
 * not order the scale.
 */
val x9LargeSpace: Dp = 68.dp
val bottomActionCtaContainerShadowOffsetY = 1.dp
val bottomActionCtaContainerShadowBlurRadius = 2.dp
/**
 * This 2.dp value chains on through borderWidth to orderHistoryStatusPillVerticalPadding, so
 * changing the blur radius changes all three.
 */
val bottomActionCtaContainerElevation = bottomActionCtaContainerShadowBlurRadius
val buttonClickableHeight = x2LargeSpace
val bagIconWidth = 29.dp
val smallThinButtonClickableHeight = 30.dp
val borderWidth = bottomActionCtaContainerElevation
val thinButtonPaddingTop = 13.dp
val dialogHeight = 294.dp
val dialogWidth = 300.dp
val fixedButtonHeight = 44.dp
val buttonWidthSize = 120.dp
/**
 * This 1.dp value chains from the CTA shadow offset through orderHistoryDividerThickness to
 * cartButtonBorderWidthSizeSmall.
 */
val secondaryButtonBorderWidth = bottomActionCtaContainerShadowOffsetY
val iconLocationHeight = xxSmallSpace
val commentButtonHeight = 113.dp
val dateTimePickerButtonSize = 22.dp
val potbellyCrownLogoWidth = 184.dp
val potbellyCrownLogoHeight = 191.dp
val joinNowButtonWidth = 166.dp
val profileTierImageWidth = buttonWidthSize
val orderHistoryImageWidth = 225.dp
val orderHistoryImageHeight = 125.dp
val orderHistoryDividerThickness = secondaryButtonBorderWidth
val orderHistoryStatusPillWidth = 76.dp
val orderHistoryStatusPillVerticalPadding = borderWidth
val orderHistoryRoundedCornerShape = xSmallSpace
val homeGuestPerkCtaWidth = 334.dp
val chipMinWidth = 52.dp
val orderDetailsCardWidth = 324.dp
val orderDetailsCardHeight = 126.dp
val reorderScreenWith = 260.dp
val reorderScreenSize = 600.dp
val defaultScreenSize = 320.dp
val orderDetailsImageWidth = 128.dp
val drawerFullHeight = 230.dp
val drawerFullHeightButtonHidden = 150.dp
/**
 * The accessibility drawer height reuses dialogWidth (300.dp). That value then flows into
 * loyaltyPerksStepsLineHeight and addGiftCardPinInfoDialogWidth, so widening the dialog also
 * raises this drawer and both of those.
 */
val drawerFullHeightWithAccessibility = dialogWidth
val drawerFullHeightWithAccessibilityButtonHidden = 220.dp
val drawerCollapsedHeight = 50.dp
val customTopNavHeight = 136.dp
/**
 * The offset is negative, so the shadow shifts upward (Compose y grows downward), unlike the CTA
 * container's +1.dp offset.
 */
val bottomAppBarShadowOffsetY = -2.dp
val bottomAppBarShadowBlurRadius = extraSmallSpace
/**
 * The elevation equals the blur radius. The resulting 8.dp then flows through
 * menuReorderItemCardRoundedCornerSize and cartUpsellItemCardCornerRadius to
 * guestPerksStepsLineWidth.
 */
val bottomAppBarElevation = bottomAppBarShadowBlurRadius
val menuCategoryImageWidth = orderHistoryImageHeight
val menuCategoryImageHeight = 82.dp
val menuCategoryHorizontalPadding = mediumSpace
val menuCategoryVerticalPadding = 10.dp
val handoffSummaryHeight = x3LargeSpace
val handoffSummaryCornerSize = buttonClickableHeight
val menuReorderItemCardRoundedCornerSize = bottomAppBarElevation
val menuReorderItemCardImageWidth = 180.dp
val menuReorderItemCardImageHeight = 106.dp
val menuReorderMinimumHeight = 285.dp
val menuItemCardImageWidth = 160.dp
val menuItemCardImageHeight = 124.dp
val menuItemCardBadgeImageWidth = xLargeSpace
val menuItemCardBadgeImageHeight = menuItemCardBadgeImageWidth
val locationTooltipTopOffset = orderHistoryStatusPillWidth
val locationTooltipEndOffset = smallSpace
val includeSectionWidth = x6LargeSpace
val includeSectionMinHeight = profileTierImageWidth
val singleSelectionImageHeight = 45.dp
val singleSelectionMinHeight = 172.dp
/**
 * The 124.dp from menuItemCardImageHeight passes through restaurantCardHeight,
 * availableRewardsListHeightCache and bogoCartMinHeight to scanLogoWidth, so all five resize
 * together.
 */
val multiSelectModifierImageWidth = menuItemCardImageHeight
val multiSelectModifierImageHeight = x5LargeSpace
val loyaltyCardHeight = 328.dp
val largeButtonWidth = 181.dp
val loyaltyCardShadowHeight = drawerFullHeightButtonHidden
val carouselCardGuestHeight = 240.dp
val useCoinsCarouselCardImageSize = 75.dp
val maxWidthPageIndicator = 94.dp
val maxWidthTalkbackPageIndicator = 190.dp
val mapsMaxHeight = carouselCardGuestHeight
val mapsAccessibilityMaxHeight = maxWidthTalkbackPageIndicator
val mapsSmallDeviceMaxHeight = menuItemCardImageWidth
val restaurantCardHeight = multiSelectModifierImageWidth
val selectShopButtonWidth = loyaltyCardShadowHeight
val dialogPermissionHeight = 406.dp
val searchLocationIconSize = iconLocationHeight
val cardSizeWidth = 108.dp
val cardSizeHeight = 60.dp
val cardSizeHeightSmallScreen = drawerCollapsedHeight
val buttonWidth = 343.dp
val offerCardHeight = 170.dp
val offerCardImageWidth = 122.dp
val offerCardButtonWidth = 90.dp
val offerImageHeight = 375.dp
val offerCardImagePlaceholderSize = offerCardButtonWidth
val availableRewardsListWidth = 81.dp
val availableRewardsListHeight = 62.dp
val availableRewardsListWidthCache = 162.dp
val availableRewardsListHeightCache = restaurantCardHeight
/**
 * The 128.dp from orderDetailsImageWidth carries on through addMoreButtonWidth and
 * counterButtonWidth into reviewCardHeight, turning a width into a height.
 */
val cartItemImageWidth = orderDetailsImageWidth
val addMoreButtonWidth = cartItemImageWidth
val perksCartMinHeight = menuReorderItemCardImageHeight
val bogoCartMinHeight = availableRewardsListHeightCache
val cartUpsellItemCardYOffset = menuItemCardBadgeImageHeight
val cartUpsellItemCardCornerRadius = menuReorderItemCardRoundedCornerSize
val cartUpsellItemHeight = 200.dp
val cartUpsellItemWidth = 132.dp
val cartUpsellIconSize = extraLargeSpace
val cartErrorIconSize = cartUpsellIconSize
val cartRewardImageWidth = includeSectionWidth
val cartRewardImageHeight = cartUpsellItemCardYOffset
val cartButtonBorderWidthSizeSmall = orderHistoryDividerThickness
val suggestionDYItemHeight = cartUpsellItemWidth
val suggestionDYItemWidth = maxWidthPageIndicator
val upsellImageHeight = 85.dp
val suggestionsImageHeight = 55.dp
val suggestionItemCardYOffset = menuCategoryHorizontalPadding
val smallButtonSizeWidth = mapsSmallDeviceMaxHeight
val orderConfirmationFaveIconSize = orderHistoryRoundedCornerShape
val guestPerksStepsLineYOffset = 100.dp
/**
 * The 76.dp here comes from orderHistoryStatusPillWidth by way of locationTooltipTopOffset, so
 * resizing the status pill moves this line horizontally.
 */
val guestPerksStepsLineXOffset = locationTooltipTopOffset
val guestPerksStepsLineHeight = 400.dp
val loyaltyPerksStepsLineHeight = drawerFullHeightWithAccessibility
val guestPerksStepsLineWidth = cartUpsellItemCardCornerRadius
val perksStatusImageWidth = includeSectionMinHeight
val perksStatusImageHeight = 93.dp
val availableRewardCardCrownImageHeight = cardSizeHeightSmallScreen
val availableRewardCardCrownImageWidth = menuCategoryImageWidth
val availableRewardBottomSheetImageContainerHeight = 350.dp
val availableRewardBottomSheetCrownImageSize = 250.dp
/**
 * The 100.dp step-line Y offset is reused as this image size and again as splashScreenImageOffset.
 */
val availableRewardBottomSheetImageSize = guestPerksStepsLineYOffset
val coinRewardsItemCardImageHeight = x4LargeSpace
val coinRewardsItemCardImageWidth = multiSelectModifierImageHeight
val addGiftCardPinInfoDialogWidth = loyaltyPerksStepsLineHeight
val productCustomizationImageHeight = 210.dp
val counterButtonWidth = addMoreButtonWidth
val gridCellWidth = 110.dp
val reviewCardHeight = counterButtonWidth
/**
 * The splash logo takes guestPerksStepsLineHeight (400.dp). Changing the perks step line therefore
 * resizes the splash logo.
 */
val splashScreenLogoSize = guestPerksStepsLineHeight
val splashScreenLottieSize = orderHistoryImageWidth
val splashScreenImageOffset = availableRewardBottomSheetImageSize
val guestScanButtonWidth = 259.dp
/**
 * The final link in the 124.dp chain that starts at menuItemCardImageHeight.
 */
val scanLogoWidth = bogoCartMinHeight
private const val MAX_VISIBLE_INDICATOR = 4
