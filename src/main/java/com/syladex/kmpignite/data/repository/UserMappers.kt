/*
 * Each function turns one DTO into one domain value by copying its fields. Only toUserDetails
 * fills in defaults; the others pass nullable values through as they are. toAuthenticationToken is
 * internal to the module, while the others are public. toImageFile rebuilds the nested size and
 * dimension objects. No state is shared, so call order does not matter.
 */
package com.syladex.kmpignite.data.repository

import app.entity.AuthenticationToken
import app.entity.CommunicationPreferences
import app.entity.User
import app.entity.UserDetails
import app.checkout2.ImageDimensions
import app.model.ImageDetails
import app.model.ImageFile
import app.perks.model.ImageFileDto as PerksImageFileDto
import data.model.user.AuthenticateResponseDto
import data.model.user.CommunicationPreferencesDto
import data.model.user.UserDetailsDto
import data.model.user.UserDto

// The user repository's mappers: the ordering API's user answers to the account's domain types.
// Missing texts become "", missing flags false.

internal fun AuthenticateResponseDto.toAuthenticationToken(): AuthenticationToken = AuthenticationToken(
    token = token,
    firstName = firstName,
    lastName = lastName,
    emailAddress = emailAddress,
    contactNumber = contactNumber,
    coinBalance = coinBalance,
    paytronixCard = paytronixCard,
    paytronixAccessToken = paytronixAccessToken,
    paytronixRefreshToken = paytronixRefreshToken,
    paytronixExpiration = paytronixExpiration,
    oloAccessToken = oloAccessToken,
    birthday = birthday,
    smsOptin = smsOptin,
    emailOptin = emailOptin,
    accountBalance = accountBalance,
    currentTierLevelName = currentTierLevelName,
    nextTierCoinLabel = nextTierCoinLabel,
    nextTierLevelName = nextTierLevelName,
    coinsPerSpend = coinsPerSpend,
    annualCoinBalance = annualCoinBalance,
)

/**
 * Copies the same nineteen profile fields as toAuthenticationToken, minus token.
 */
fun UserDto.toUser(): User = User(
    firstName = firstName,
    lastName = lastName,
    emailAddress = emailAddress,
    contactNumber = contactNumber,
    coinBalance = coinBalance,
    paytronixCard = paytronixCard,
    paytronixAccessToken = paytronixAccessToken,
    paytronixRefreshToken = paytronixRefreshToken,
    paytronixExpiration = paytronixExpiration,
    oloAccessToken = oloAccessToken,
    birthday = birthday,
    smsOptin = smsOptin,
    emailOptin = emailOptin,
    accountBalance = accountBalance,
    currentTierLevelName = currentTierLevelName,
    nextTierCoinLabel = nextTierCoinLabel,
    nextTierLevelName = nextTierLevelName,
    coinsPerSpend = coinsPerSpend,
    annualCoinBalance = annualCoinBalance,
)

/**
 * Arguments are positional: marketingSms, optIn, upsell, emailReceipts, followUps. If the
 * constructor's parameter types line up, a reordering still compiles but mixes the preferences.
 */
fun CommunicationPreferencesDto.toCommunicationPreferences(): CommunicationPreferences =
    CommunicationPreferences(marketingSms, optIn, upsell, emailReceipts, followUps)

/**
 * emailAddress and firstName are copied with no default. For example, a DTO with a null phone and
 * a null isRedeemable gives phone = "" and isRedeemable = false.
 */
fun UserDetailsDto.toUserDetails(): UserDetails = UserDetails(
    emailAddress = emailAddress,
    firstName = firstName,
    lastName = lastName.orEmpty(),
    phone = phone.orEmpty(),
    birthday = birthday.orEmpty(),
    smsOptin = smsOptin ?: false,
    emailOptin = emailOptin ?: false,
    paytronixCard = paytronixCard.orEmpty(),
    pointBalance = pointBalance.orEmpty(),
    isPerksAvailable = isPerksAvailable ?: false,
    isRedeemable = isRedeemable ?: false,
)

/**
 * details and details.image are read without a null check. Height is passed before width to
 * ImageDimensions by position, and size is copied as is.
 */
fun PerksImageFileDto.toImageFile(): ImageFile = ImageFile(
    fileName = fileName,
    contentType = contentType,
    url = url,
    upload = upload,
    uploadFrom = uploadFrom,
    details = ImageDetails(details.size, ImageDimensions(details.image.height, details.image.width)),
)
