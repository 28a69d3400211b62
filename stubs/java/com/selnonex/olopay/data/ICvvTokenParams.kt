// Stand-in for the payment SDK's CVV token parameters (the SDK is not served).
package com.selnonex.olopay.data

interface ICvvTokenParams {
    val cvv: String
}
