// Stand-in for the payment SDK's Google Pay checkout status (the SDK is not served).
package com.selnonex.olopay.googlepay

enum class GooglePayCheckoutStatus { EstimatedDefault, FinalDefault, FinalImmediatePurchase }
