// Stand-in for the payment SDK's environment type (the SDK is not served).
package com.selnonex.olopay.data

enum class OloPayEnvironment(val description: String) {
    Production("production"),
    Test("test");

    override fun toString() = description
}
