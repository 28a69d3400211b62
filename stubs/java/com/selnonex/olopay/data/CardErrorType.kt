// Stand-in for the payment SDK's card error type (the SDK is not served): maps the card
// processor's error codes to the error kinds the SDK reports.
package com.selnonex.olopay.data

enum class CardErrorType(val code: String) {
    InvalidNumber("invalid_number"),
    InvalidExpMonth("invalid_expiry_month"),
    InvalidExpYear("invalid_expiry_year"),
    InvalidCvv("invalid_cvc"),
    InvalidZip("incorrect_zip"),
    ExpiredCard("expired_card"),
    CardDeclined("card_declined"),
    ProcessingError("processing_error"),
    UnknownCardError("unknown");

    companion object {
        fun from(code: String?): CardErrorType =
            entries.firstOrNull { it.code == code } ?: UnknownCardError
    }
}
