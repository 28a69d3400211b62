// Stand-in for the payment SDK's CVV update token (the SDK is not served).
package com.selnonex.olopay.data

interface ICvvUpdateToken {
    val id: String
    val environment: OloPayEnvironment
}
