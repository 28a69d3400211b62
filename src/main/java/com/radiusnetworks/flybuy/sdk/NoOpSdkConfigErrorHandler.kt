/*
 * Supplies an SdkConfig error handler that ignores both the config and the error it receives.
 */
package com.radiusnetworks.flybuy.sdk

import com.radiusnetworks.flybuy.sdk.data.app.SdkConfig
import com.radiusnetworks.flybuy.sdk.data.common.SdkError

internal object NoOpSdkConfigErrorHandler : (SdkConfig, SdkError) -> Unit {
    override fun invoke(config: SdkConfig, e: SdkError) {
        // don't do anything
    }
}
