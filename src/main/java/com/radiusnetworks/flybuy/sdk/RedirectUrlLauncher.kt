/*
 * Resolves a redirect URL on the IO dispatcher and suspends until it finishes. The result comes
 * back through resultHolder.
 */
package com.radiusnetworks.flybuy.sdk

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun launchRedirectUrl(
    url: String,
    resultHolder: Ref.ObjectRef<String?>,
) = CoroutineScope(Dispatchers.IO).launch {
    resolveRedirectUrl(url, resultHolder)
}.join()
