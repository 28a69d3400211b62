// Stand-in for the pickup SDK's typed error (the SDK is not served): an SdkError that also names
// its kind.
package com.radiusnetworks.flybuy.sdk.data.common

import com.radiusnetworks.flybuy.sdk.jobs.ResponseEventType

abstract class GenericSdkError<T>(
    type: ResponseEventType,
    val errorType: T,
    jsonMap: Map<String, List<String>>,
) : SdkError(-1, type, jsonMap) {
    abstract fun description(): String

    override fun userError(): String = description()
}
