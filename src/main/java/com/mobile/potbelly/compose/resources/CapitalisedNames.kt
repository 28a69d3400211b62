/*
 * Gives the theme's lower-case colours, text styles, shapes and dimensions a second, capitalised
 * top-level name in the same package. Each plain val here is initialised once, when the file's JVM
 * class is first loaded, and then keeps that value. Only Dimens differs: it is a composable getter
 * that reads the theme on every access. The JvmName fixes that class as CapitalisedNamesKt for
 * callers from Java.
 */
@file:JvmName("CapitalisedNamesKt")

package com.mobile.potbelly.compose.resources

import androidx.compose.runtime.Composable
import dimens.Dimensions

/**
 * The theme's colours, text styles, shapes and dimensions under the capitalised names the screens
 * import. Each is the same value as its lower-case declaration; a separate file keeps the JVM getters
 * (getGold, ...) apart.
 */

// Colours
val Black = black
/**
 * The colour aliases are kept alphabetical. Adding one needs the lower-case colour to exist in
 * this package, since the initialiser reads it directly.
 */
val BlackShadow = blackShadow
val Blue = blue
val Cream = cream
val DarkBlue = darkBlue
val DarkGrey = darkGrey
val ErrorLight = errorLight
val ErrorRed = errorRed
val Espresso = espresso
val Gold = gold
val GoldLight = goldLight
val Green = green
val GreyShadow = greyShadow
val LightGreen = lightGreen
val LightGrey = lightGrey
val LighterBlue = lighterBlue
val LightestGrey = lightestGrey
val MediumGrey = mediumGrey
val NeutralGrey = neutralGrey
val OffWhite = offWhite
val PressedBlue = pressedBlue
val PressedGold = pressedGold
val ShadowBackground = shadowBackground
val SuccessGreen = successGreen
val SuccessLight = successLight
val Transparent = transparent
/**
 * White is the container colour of the perks product card.
 */
val White = white

// Text styles
val Body1Bold = body1Bold
/**
 * Text styles copy their lower-case styles the same way. The perks product card takes Body1Bold
 * for the name and Body2Regular for calories from this package.
 */
val Body1Regular = body1Regular
val Body2Bold = body2Bold
val Body2Regular = body2Regular
val Body3Bold = body3Bold
val Body3Regular = body3Regular
val Body4Bold = body4Bold
val Body4Regular = body4Regular
val ButtonText = buttonText
val Header1 = header1
val Header2 = header2
val SubHeader1 = subHeader1
val SubHeader2 = subHeader2
val SubHeaderDialog = subHeaderDialog

// Shapes
val RoundedCTAShape = roundedCTAShape
val RoundedCardShape = roundedCardShape
val RoundedTopShape = roundedTopShape

// Dimensions
val AvailableRewardBottomSheetImageSize = availableRewardBottomSheetImageSize
/**
 * Dimension aliases are plain values that can be read outside composition. For example, the home
 * carousel skeleton chooses LoyaltyCardHeight or CarouselCardGuestHeight from here by whether the
 * guest has loyalty coins.
 */
val AvailableRewardsListHeightCache = availableRewardsListHeightCache
val AvailableRewardsListWidthCache = availableRewardsListWidthCache
val BogoCartMinHeight = bogoCartMinHeight
val BorderWidth = borderWidth
val BottomActionCtaContainerElevation = bottomActionCtaContainerElevation
val BottomActionCtaContainerShadowBlurRadius = bottomActionCtaContainerShadowBlurRadius
val BottomActionCtaContainerShadowOffsetY = bottomActionCtaContainerShadowOffsetY
val ButtonClickableHeight = buttonClickableHeight
val CarouselCardGuestHeight = carouselCardGuestHeight
val CartRewardImageHeight = cartRewardImageHeight
val CartRewardImageWidth = cartRewardImageWidth
val CartUpsellItemCardCornerRadius = cartUpsellItemCardCornerRadius
val CartUpsellItemHeight = cartUpsellItemHeight
val DateTimePickerButtonSize = dateTimePickerButtonSize
val DialogPermissionHeight = dialogPermissionHeight
val DrawerCollapsedHeight = drawerCollapsedHeight
val DrawerFullHeight = drawerFullHeight
val DrawerFullHeightButtonHidden = drawerFullHeightButtonHidden
val DrawerFullHeightWithAccessibility = drawerFullHeightWithAccessibility
val DrawerFullHeightWithAccessibilityButtonHidden = drawerFullHeightWithAccessibilityButtonHidden
val ExtraSmallSpace = extraSmallSpace
val GuestPerksStepsLineHeight = guestPerksStepsLineHeight
val GuestPerksStepsLineWidth = guestPerksStepsLineWidth
val GuestPerksStepsLineXOffset = guestPerksStepsLineXOffset
val GuestPerksStepsLineYOffset = guestPerksStepsLineYOffset
val HandoffSummaryCornerSize = handoffSummaryCornerSize
val HandoffSummaryHeight = handoffSummaryHeight
val HomeGuestPerkCtaWidth = homeGuestPerkCtaWidth
val LargeSpace = largeSpace
val LoyaltyCardHeight = loyaltyCardHeight
val MapsAccessibilityMaxHeight = mapsAccessibilityMaxHeight
val MapsMaxHeight = mapsMaxHeight
val MediumSpace = mediumSpace
val MenuItemCardBadgeImageHeight = menuItemCardBadgeImageHeight
val MenuItemCardBadgeImageWidth = menuItemCardBadgeImageWidth
val MenuItemCardImageHeight = menuItemCardImageHeight
val MenuItemCardImageWidth = menuItemCardImageWidth
val MultiSelectModifierImageHeight = multiSelectModifierImageHeight
val MultiSelectModifierImageWidth = multiSelectModifierImageWidth
val OfferCardImagePlaceholderSize = offerCardImagePlaceholderSize
val OfferImageHeight = offerImageHeight
val OrderDetailsImageWidth = orderDetailsImageWidth
val PerksCartMinHeight = perksCartMinHeight
val RestaurantCardHeight = restaurantCardHeight
val ReviewCardHeight = reviewCardHeight
val SecondaryButtonBorderWidth = secondaryButtonBorderWidth
val SelectShopButtonWidth = selectShopButtonWidth
val SingleSelectionMinHeight = singleSelectionMinHeight
val Small = small
val SmallButtonSizeWidth = smallButtonSizeWidth
val SmallSpace = smallSpace
val SmallThinButtonClickableHeight = smallThinButtonClickableHeight
val SuggestionDYItemHeight = suggestionDYItemHeight
val SuggestionDYItemWidth = suggestionDYItemWidth
val SuggestionItemCardYOffset = suggestionItemCardYOffset
val SuggestionsImageHeight = suggestionsImageHeight
val TinySpace = tinySpace
val X3LargeSpace = x3LargeSpace
val X5LargeSpace = x5LargeSpace
val X6LargeSpace = x6LargeSpace
val X7LargeSpace = x7LargeSpace
val X8LargeSpace = x8LargeSpace
val XLargeSpace = xLargeSpace

val Dimens: Dimensions
    @Composable
    get() = PotbellyUITheme.dimens
