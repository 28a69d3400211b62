// Stand-in for the payment SDK's Google Pay environment (the SDK is not served).
package com.selnonex.olopay.googlepay

enum class GooglePayEnvironment { Production, Test }
