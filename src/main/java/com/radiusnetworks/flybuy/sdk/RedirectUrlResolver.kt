/*
 * Stores the resolved redirect URL in resultHolder, or null when resolution fails or throws.
 */
package com.radiusnetworks.flybuy.sdk

import com.radiusnetworks.flybuy.sdk.util.getRedirectUrl
import kotlin.jvm.internal.Ref

suspend fun resolveRedirectUrl(
    url: String,
    resultHolder: Ref.ObjectRef<String?>,
) {
    resultHolder.element = try { url.getRedirectUrl().getOrNull() } catch (e: Exception) { null }
}
