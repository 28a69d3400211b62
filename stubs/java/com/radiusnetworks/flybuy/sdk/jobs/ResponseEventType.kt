// Stand-in for the pickup SDK's result kinds (the SDK is not served).
package com.radiusnetworks.flybuy.sdk.jobs

enum class ResponseEventType { SUCCESS, FAILED, NO_CONNECTION }
