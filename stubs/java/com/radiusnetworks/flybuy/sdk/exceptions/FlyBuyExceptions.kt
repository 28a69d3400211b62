// Stand-in for the pickup SDK's exceptions (the SDK is not served).
package com.radiusnetworks.flybuy.sdk.exceptions

class FlyBuyRuntimeException(message: String) : RuntimeException(message)

class FlyBuyInitializationException(component: String) :
    IllegalStateException("$component is not configured. Call FlyBuyCore.configure first.")
