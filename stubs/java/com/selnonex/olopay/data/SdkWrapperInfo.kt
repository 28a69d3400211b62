// Stand-in for the payment SDK's wrapper description (the SDK is not served).
package com.selnonex.olopay.data

data class SdkWrapperInfo(
    val majorVersion: Int,
    val minorVersion: Int,
    val buildVersion: Int,
    val platform: SdkWrapperPlatform,
)
