/*
 * Turns a Throwable from the network layer into display text or ToastData, and into yes/no answers
 * about which known error case it is. Most functions first try toOloError() for a structured
 * message or num. When that call throws, they fall back to splitting the raw message or
 * localizedMessage on quote-comma boundaries and ':' separators. The classification checks combine
 * getLocalizedMessageErrorNumber with case-insensitive substring tests on getErrorMessage or
 * getNewErrorMessage, matched against the private constants near the end. Nothing is stored
 * between calls, so each check parses the throwable again and call order does not matter.
 */
package com.mobile.potbelly.utils.error

import android.content.Context
import com.syladex.ignitedomain.domain.util.error.AuthenticationException
import com.syladex.ignitedomain.domain.util.error.ResponseMessageException
import com.syladex.kmpignite.data.network.ktor.NoInternetException
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps any text containing "Server error(" in any case, and the empty string, to a fixed fallback
 * sentence. Any other text, including whitespace-only text, is returned unchanged.
 */
private fun getDefaultErrorMessageIfNecessary(errorMessage: String): String {
    return when {
        errorMessage.contains("Server error(", true) -> "Uh Oh! Something went wrong. Please try again."
        errorMessage.isEmpty() -> "Uh Oh! Something went wrong. Please try again."

        else -> errorMessage
    }
}

/**
 * The text comes from the structured message, or from getNewErrorMessage when toOloError throws. A
 * null structured message becomes empty here instead of falling through to errorMessage, so the
 * manual extraction below covers that case.
 */
fun Throwable.getLocalizedErrorMessage(context: Context): String {
    val newErrorMessage = try {
        this.toOloError().message ?: ""
    } catch (e: Exception) {
        this.getNewErrorMessage()
    }
    val resultMessage = when {
        // Two known codes inside the text are swapped for string resources. Matching is a
        // case-insensitive substring test, so "EMAIL_EXISTS" anywhere in a longer message also
        // matches.
        newErrorMessage.contains("email_exists", true) -> context.getString(R.string.signup_error_email_exists)
        newErrorMessage.contains("invalid_phone", true) -> context.getString(R.string.signup_error_invalid_phone)
        else -> newErrorMessage.ifEmpty {
            this.manuallyExtractErrorMessage().ifEmpty {
                context.getString(com.mobile.potbelly.compose.R.string.uh_oh_something_went_wrong)
            }
        }
    }

    return resultMessage
}

/**
 * Unlike getLocalizedErrorMessage, a null message here falls through to errorMessage and then to
 * manual extraction. Both branches pass through getDefaultErrorMessageIfNecessary, so the result
 * is never empty.
 */
fun Throwable.getErrorMessage(): String {
    return try {
        val causeError = toOloError()
        getDefaultErrorMessageIfNecessary(
            causeError.message
                ?: causeError.errorMessage
                ?: manuallyExtractErrorMessage()
        )
    } catch (e: Exception) {
        getDefaultErrorMessageIfNecessary(manuallyExtractErrorMessage())
    }
}

fun Throwable.getErrorMessageForToast(
    toastType: ToastType = ToastType.ERROR,
): ToastData {
    // Extracted before the try so the catch branch can reuse it. Trimming here means a
    // whitespace-only extraction becomes empty and gets the fallback title.
    val manuallyExtractedErrorMessage = manuallyExtractErrorMessage().trim()

    try {
        val causeError = toOloError()
        val errorMessage =
            (causeError.message ?: causeError.errorMessage ?: manuallyExtractedErrorMessage)
                .trim()

        // A top-level description wins over the one nested in obviLiaDetail. When both are null,
        // the plain message is used as the title.
        val obviLiaDescription = causeError.description ?: causeError.obviLiaDetail?.description

        if (obviLiaDescription != null) {

            val title = (obviLiaDescription.title ?: "").trim()
            val subtitle = (obviLiaDescription.subtitle ?: "").trim()

            // Example: title "" and subtitle "Closed" give a toast titled "Closed" with no
            // subtitle. Only text used as the title goes through
            // getDefaultErrorMessageIfNecessary; a subtitle kept as a subtitle is shown as it is.
            return when {
                title.isNotEmpty() && subtitle.isNotEmpty() -> ToastData(
                    title = getDefaultErrorMessageIfNecessary(title),
                    subtitle = subtitle,
                    type = toastType,
                )

                title.isNotEmpty() -> ToastData(
                    title = getDefaultErrorMessageIfNecessary(title),
                    type = toastType,
                )

                subtitle.isNotEmpty() -> ToastData(
                    title = getDefaultErrorMessageIfNecessary(subtitle),
                    type = toastType,
                )

                else -> ToastData(
                    title = getDefaultErrorMessageIfNecessary(errorMessage),
                    type = toastType,
                )

            }
        } else {
            return ToastData(
                title = getDefaultErrorMessageIfNecessary(errorMessage),
                type = toastType,
            )
        }
    } catch (e: Exception) {
        return ToastData(
            title = getDefaultErrorMessageIfNecessary(manuallyExtractedErrorMessage),
            type = toastType,
        )
    }
}

private const val ERROR_UNKNOWN = "Unknown Error"

/**
 * For a ResponseMessageException whose cause is a Ktor ResponseException, the default reads like
 * "message: <text> | code: 404 | status: 404 Not Found". Otherwise it uses this.message, which
 * string concatenation turns into "message: null" when absent.
 */
fun Throwable.buildExceptionErrorString(): String {
    return if (this is ResponseMessageException) {
        val defaultMessage = "message: " + ((this.cause as? ResponseException)?.let { responseException ->
            buildString {
                append(responseException.message)
                append(" | code: ")
                append(responseException.response.status.value)
                append(" | status: ")
                append(responseException.response.status)
            }
        } ?: kotlin.run { this.message })

        try {
            val obviLia = this.toOloError()
            // The structured errorMessage is preferred over message here, the reverse of
            // getErrorMessage and getNewErrorMessage. The "message: " prefix only appears on the
            // default.
            obviLia.errorMessage ?: (obviLia.message ?: defaultMessage)
        } catch (e: Exception) {
            defaultMessage
        }
    } else {
        "message: " + (this.message ?: ERROR_UNKNOWN)
    }
}

/**
 * Same priority as getErrorMessage but without the fallback sentence. The manual step reads
 * message instead of localizedMessage, so the result can be empty.
 */
fun Throwable.getNewErrorMessage(): String {
    return try {
        val causeError = toOloError()
        causeError.message ?: causeError.errorMessage ?: manuallyExtractNewErrorMessage()
    } catch (e: Exception) {
        manuallyExtractNewErrorMessage()
    }
}

fun Throwable.manuallyExtractErrorMessage(): String {
    // Example: {"num":5,"message":"Bad day"} splits into {"num":5 and message":"Bad day"}. The
    // second piece matches, and removeStringsFromError turns it into Bad day}. Note that
    // errorMessage is matched in any case but message only in exact lowercase.
    val resultArray = this.localizedMessage
        ?.split(",\"")
        ?.find {
            it.contains("errorMessage", true) || it.contains("message")
        }

    return if (resultArray != null) {
        resultArray.removeStringsFromError()
    } else {
        null
    }
        .orEmpty()
}

/**
 * Quotes are removed first so the keys appear as errorMessage: and message:. errorMessage: goes
 * before message:, otherwise removing message: from errorMessage: would leave "error" behind.
 */
fun String.removeStringsFromError() = this
    .replace("\"", "", ignoreCase = true)
    .replace("errorMessage:", "", ignoreCase = true)
    .replace("message:", "", ignoreCase = true)
    .replace("\\", "")

/**
 * Same piece selection as manuallyExtractErrorMessage, but on message. The return inside let exits
 * the function with the cleaned piece, and no match gives an empty string.
 */
fun Throwable.manuallyExtractNewErrorMessage(): String {
    (this.message ?: "")
        .split(",\"")
        .find {
            it.contains("errorMessage", true) || it.contains("message")
        } ?.let {
            return it.removeStringsFromError()
        }

    return ""
}

/**
 * Prefers the structured num. A null num or a throwing toOloError both fall back to parsing
 * localizedMessage. Most code checks below go through here.
 */
private fun Throwable.getLocalizedMessageErrorNumber(): Int? {
    return try {
        toOloError().num ?: this.getNumFromLocalizedMessage()
    } catch (e: Exception) {
        this.getNumFromLocalizedMessage()
    }
}

// Takes the value after the last ':' of the "num" entry, or of the first entry when there is none
fun Throwable.getMessageErrorNumber(): Int? {
    // Example: {"code":"x","num":401} becomes code:x,num:401 once quotes and braces are stripped,
    // and the num entry yields 401. An empty message splits into [""], so first() does not throw
    // and the result is null.
    val entries = (this.message ?: "")
        .replace("[\"{}]".toRegex(), "")
        .split(",")
    return (entries.find { it.contains("num") } ?: entries.first())
        .split(":")
        .last()
        .toIntOrNull()
}


// Takes the value after the last ':' of the "num" entry, or of the last entry when there is none
private fun Throwable.getNumFromLocalizedMessage(): Int? {
    // Example: a localizedMessage of status:503 has no num entry, so the last entry status:503 is
    // split on ':' and yields 503.
    val entries = (this.localizedMessage ?: "")
        .replace("[\"{}]".toRegex(), "")
        .split(",")
    return (entries.find { it.contains("num") } ?: entries.last())
        .split(":")
        .last()
        .toIntOrNull()
}

/**
 * A null number from the parser counts as no match, so each check of this shape is false when no
 * number can be read.
 */
fun Throwable.hasGenericErrorCode(): Boolean =
    this.getLocalizedMessageErrorNumber()?.let { it == OLO_GENERIC_ERROR_CODE } ?: false

/**
 * True on the order-already-placed code, or when the getNewErrorMessage text contains the matching
 * phrase in any case.
 */
fun Throwable.isOrderAlreadyPlacedError(): Boolean =
    (this.getLocalizedMessageErrorNumber()?.let {
        it == OLO_ORDER_ALREADY_PLACED_CODE
    } ?: false) || this.getNewErrorMessage().contains(OLO_ORDER_HAS_ALREADY_BEING_PLACED, true)


/**
 * getErrorMessage is never empty, so a missing message is tested as the fallback sentence.
 */
fun Throwable.isInvalidAddressId(): Boolean =
    this.getErrorMessage().contains(INVALID_ADDRESS_ID, true)

fun Throwable.hasRewardsOffersErrorCode(): Boolean =
    this.getLocalizedMessageErrorNumber()?.let { it == OLO_REWARDS_OFFER_ERROR_CODE } ?: false

/**
 * Two codes count as out of stock. The invalid-menu-configuration code is shared with
 * hasIssueWithContentOrder, so both return true for it.
 */
fun Throwable.itemOutOfStock(): Boolean =
    this.getLocalizedMessageErrorNumber()?.let { it == OLO_ITEM_OUT_OF_STOCK_ERROR_CODE || it == OLO_ITEM_INVALID_MENU_CONFIGURATION_ERROR_CODE } ?: false

fun Throwable.unavailableItemsInTheBag(): Boolean =
    this.getLocalizedMessageErrorNumber()?.let { it == OLO_UNAVAILABLE_ITEMS_BASKET_ERROR_CODE } ?: false

fun Throwable.itemOutOfHours(): Boolean =
    this.getLocalizedMessageErrorNumber()?.let { it == OLO_ITEM_OUT_OF_HOURS_ERROR_CODE } ?: false

/**
 * The generic code alone is not enough: the message must also contain "not available for". A null
 * number makes the whole chain null, which becomes false.
 */
fun Throwable.itemNotAvailableForNewHandoffMethod(): Boolean {
    val errorMessage = this.getErrorMessage()
    return this.getLocalizedMessageErrorNumber()?.let { it == OLO_GENERIC_ERROR_CODE }
        ?.and(errorMessage.contains("not available for", true)) ?: false
}

fun Throwable.hasInvalidBasketIdCode(): Boolean =
    this.getLocalizedMessageErrorNumber()?.let { it == OLO_INVALID_BASKET_ID_CODE } ?: false

fun Throwable.hasIssueWithContentOrder(): Boolean =
    this.getLocalizedMessageErrorNumber()?.let {
        it == OLO_ITEM_INVALID_MENU_CONFIGURATION_ERROR_CODE
    } ?: false

private const val OLO_ITEM_OUT_OF_STOCK_ERROR_CODE = 211
private const val OLO_ITEM_OUT_OF_HOURS_ERROR_CODE = 212
private const val OLO_MULTIPLE_REWARDS_ERROR_CODE = 9
private const val OLO_MULTIPLE_REWARDS_ERROR = "multiple rewards cannot be applied simultaneously"
private const val OLO_HIGH_VOLUME_OF_ORDER_ERROR_CODE = 210
private const val OLO_DELIVERY_BELOW_10_DOLLARS_P1 = "Only orders above"
private const val OLO_DELIVERY_BELOW_10_DOLLARS_P2 =
    "can be delivered. Your order was not placed and you will not be billed."
private const val OLO_COULD_NOT_CONTACT_RESTAURANT_ERROR_CODE = 217
private const val OLO_RESTAURANT_TEMPORARILY_UNAVAILABLE_ERROR_CODE = 219
private const val OLO_CHOOSE_ANOTHER_AVAILABLE_TIME_CODE = 206
private const val OLO_RESTAURANT_OUT_OF_HOURS_ERROR_CODE = 218
private const val OLO_ITEM_INVALID_MENU_CONFIGURATION_ERROR_CODE = 222
private const val OLO_SELECTED_TIME_IS_NO_LONGER_AVAILABLE_ERROR = "selected time is no longer available"
private const val OLO_PLEASE_SELECTED_TIME_ERROR =
    "please specify the time you'd like this order to be ready"
private const val OLO_ORDER_HAS_ALREADY_BEING_PLACED = "order has already been placed"
private const val OLO_COULD_NOT_LOAD_BASKET_ERROR = "could not load shopping basket"
private const val INVALID_ADDRESS_ID = "not a valid address ID"
private const val OLO_INSUFFICIENT_ACCESS_TO_VENDOR_ERROR = "Insufficient access to vendor"
private const val PAYTRONIX_INVALID_TOKEN_ERROR_CODE = 401
private const val OLO_ORDER_ALREADY_PLACED_CODE = 209
private const val OLO_CANNOT_CHANGE_BASKET_OWNER_ERROR_CODE = 403
private const val OLO_CANNOT_CHANGE_BASKET_OWNER_ERROR_MESSAGE = "cannot change basket owner"
private const val OLO_INSUFFICIENT_ACCESS_TO_VENDOR_ERROR_CODE = 3
private const val OLO_INVALID_AUTH_TOKEN_ERROR_CODE = 101
private const val OLO_REWARDS_OFFER_ERROR_CODE = 208
private const val OLO_REQUESTED_REWARD_NOT_FOUND = "The requested reward was not found"
private const val OLO_UNAVAILABLE_ITEMS_BASKET_ERROR_CODE = 250
private const val OLO_INVALID_BASKET_ID_CODE = 1
private const val OLO_GENERIC_ERROR_CODE = 200
private const val FAVORITE_LIMIT_REACHED = "Favorite cannot be created"
private const val FAVORITE_NAME_ALREADY_USED = "You already have a favorite with the name"

/**
 * Checked in order: the number parsed from message against PAYTRONIX_INVALID_TOKEN_ERROR_CODE,
 * then the localizedMessage number against the auth-token code, then the text prefix. When the
 * code test fails, both getErrorMessage and getNewErrorMessage run, since or does not
 * short-circuit.
 */
fun Throwable.isInvalidToken(): Boolean {
    if (this.getMessageErrorNumber() == PAYTRONIX_INVALID_TOKEN_ERROR_CODE) return true
    return if (getLocalizedMessageErrorNumber() == OLO_INVALID_AUTH_TOKEN_ERROR_CODE || getErrorMessage().startsWith(
            "Invalid Authentication Token", true
        ).or(getNewErrorMessage().startsWith("Invalid Authentication Token", true))
    ) {
        true
    } else {
        false
    }
}

/**
 * Case-insensitive raw-text tests for invalid_token or authorization, or the
 * AuthenticationException type. A null message leaves only the type test.
 */
fun Throwable.isAuthenticationError() =
    (message?.contains("invalid_token", true) == true)
            || message?.contains("authorization", true) == true
            || isNullTokenError()

fun Throwable.isNullTokenError(): Boolean = this is AuthenticationException.InvalidAuthTokenException

/**
 * Both halves must appear. The infix and evaluates both sides, so getErrorMessage is computed
 * twice.
 */
fun Throwable.isDeliveryBelow10Dollars(): Boolean =
    this.getErrorMessage().contains(OLO_DELIVERY_BELOW_10_DOLLARS_P1, true) and
            this.getErrorMessage().contains(OLO_DELIVERY_BELOW_10_DOLLARS_P2, true)

/**
 * Two codes match directly. The generic code matches only together with one of two time phrases;
 * for example, num 200 with "Selected time is no longer available" returns true.
 */
fun Throwable.chooseAnotherAvailableTimeError(): Boolean {
    val errorNumber = this.getLocalizedMessageErrorNumber()

    val chooseAvailableTime = errorNumber == OLO_CHOOSE_ANOTHER_AVAILABLE_TIME_CODE
            || errorNumber == OLO_RESTAURANT_OUT_OF_HOURS_ERROR_CODE

    val selectedTimeIsNoLongerAvailable = (errorNumber == OLO_GENERIC_ERROR_CODE
            && this.getErrorMessage().contains(OLO_SELECTED_TIME_IS_NO_LONGER_AVAILABLE_ERROR, true))

    val pleaseSpecifyTimeYouWouldLikeThisOrderToBeReady = (errorNumber == OLO_GENERIC_ERROR_CODE
            && this.getErrorMessage().contains(OLO_PLEASE_SELECTED_TIME_ERROR, true))

    return chooseAvailableTime or (selectedTimeIsNoLongerAvailable or pleaseSpecifyTimeYouWouldLikeThisOrderToBeReady)
}

/**
 * The elvis operator binds tighter than ||, so this reads (code matches ?: false) || message
 * contains the vendor phrase.
 */
fun Throwable.insufficientAccessToVendor(): Boolean {
    return this.getLocalizedMessageErrorNumber()?.let {
        it == OLO_INSUFFICIENT_ACCESS_TO_VENDOR_ERROR_CODE
    } ?: false || this.getErrorMessage().contains(OLO_INSUFFICIENT_ACCESS_TO_VENDOR_ERROR, true)
}

fun Throwable.canApplyMultipleRewardsError(): Boolean =
    this.getLocalizedMessageErrorNumber()?.let {
        it == OLO_MULTIPLE_REWARDS_ERROR_CODE
    } ?: false || this.getErrorMessage().contains(OLO_MULTIPLE_REWARDS_ERROR, true)

/**
 * False for connectivity failures, small-order delivery rejections and requests already in
 * progress; anything else returns true.
 */
fun Throwable.shouldLogErrorEvent(): Boolean =
    !this.hasInternetConnectionError() && !this.isDeliveryBelow10Dollars() && !this.apiRequestAlreadyInProgress()

/**
 * Either of two codes counts, and a null number gives false.
 */
fun Throwable.couldNotContactRestaurant(): Boolean {
    val errorNumber = this.getLocalizedMessageErrorNumber()
    return (errorNumber != null && errorNumber == OLO_COULD_NOT_CONTACT_RESTAURANT_ERROR_CODE) or
            (errorNumber != null && errorNumber == OLO_RESTAURANT_TEMPORARILY_UNAVAILABLE_ERROR_CODE)
}

fun Throwable.hasHighVolumeOfOrderErrorCode(): Boolean =
    this.getLocalizedMessageErrorNumber()?.let {
        it == OLO_HIGH_VOLUME_OF_ORDER_ERROR_CODE
    } ?: false

/**
 * Same precedence as insufficientAccessToVendor, but the text comes from getNewErrorMessage.
 */
fun Throwable.canNotChangeOwnerError(): Boolean =
    this.getLocalizedMessageErrorNumber()?.let {
        it == OLO_CANNOT_CHANGE_BASKET_OWNER_ERROR_CODE
    } ?: false || this.getNewErrorMessage().contains(OLO_CANNOT_CHANGE_BASKET_OWNER_ERROR_MESSAGE, true)


fun Throwable.favoriteNameAlreadyUsed(): Boolean = this.getNewErrorMessage().contains(FAVORITE_NAME_ALREADY_USED, true)

fun Throwable.limitOfFavoritesReached(): Boolean = this.getNewErrorMessage().contains(FAVORITE_LIMIT_REACHED, true)

/**
 * Requires both the rewards-offer code and the "requested reward was not found" text.
 */
fun Throwable.hasNoRewardsOffersErrorCode(): Boolean {
    return hasRewardsOffersErrorCode()
            && this.getErrorMessage().contains(OLO_REQUESTED_REWARD_NOT_FOUND, true)
}

/**
 * || stops at the first true check, so later parsing is skipped once one matches.
 */
fun Throwable.shouldClearBasket(): Boolean {
    return hasInvalidBasketIdCode() || hasBasketExpired() || isOrderAlreadyPlacedError()
}

/**
 * Requires the generic code plus the could-not-load-basket phrase.
 */
fun Throwable.hasBasketExpired(): Boolean {
    return this.getLocalizedMessageErrorNumber()?.let { num ->
        num == OLO_GENERIC_ERROR_CODE && this.getErrorMessage().contains(OLO_COULD_NOT_LOAD_BASKET_ERROR, true)
    } ?: false
}

/**
 * Only the num in obviLiaDetail is checked. A missing detail, a missing num or a parse failure
 * gives false.
 */
fun Throwable.isPaymentDeclinedError(): Boolean {
    return try {
        this.toOloError().obviLiaDetail?.let { detail ->
            detail.num?.let { num ->
                listOf(
                    OloPaymentErrors.AUTH_DECLINED.code,
                    OloPaymentErrors.INVALID_CVV.code,
                    OloPaymentErrors.INVALID_AVS.code,
                ).contains(
                    num
                )
            }
        } ?: false
    } catch (e: Exception) {
        false
    }
}

/**
 * Type tests only, except SocketException, which must also carry "Network is unreachable". A
 * SocketException with other text only matches through its subclasses listed above, such as
 * ConnectException.
 */
fun Throwable.hasInternetConnectionError() = (this is NoInternetException)
    .or(this is ConnectTimeoutException)
    .or(this is SocketTimeoutException)
    .or(this is HttpRequestTimeoutException)
    .or(this is UnknownHostException)
    .or(this is ConnectException)
    .or(this is SocketException && this.message?.contains("Network is unreachable", ignoreCase = true) == true)

/**
 * Case-insensitive test on getNewErrorMessage text.
 */
fun Throwable.selectedRewardIsNotValid() = this.getNewErrorMessage().contains("selected reward is not valid", ignoreCase = true)

/**
 * Used by shouldLogErrorEvent. It reads getErrorMessage, whose fallback sentence does not contain
 * the phrase.
 */
fun Throwable.apiRequestAlreadyInProgress() = this.getErrorMessage().contains("request already in progress", ignoreCase = true)
