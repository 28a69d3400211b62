package com.radiusnetworks.flybuy.sdk.notify.analytics

import com.radiusnetworks.flybuy.sdk.data.common.SdkError

/**
 * Receives the error of an analytics upload, or null once every batch went out.
 */
typealias AnalyticsSyncErrorHandler = (SdkError?) -> Unit
