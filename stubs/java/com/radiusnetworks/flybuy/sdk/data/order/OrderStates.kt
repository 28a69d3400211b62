// Stand-in for the pickup SDK's pickup-state lists (the SDK is not served): which order and
// customer states exist, which count as open, and which as deferred.
package com.radiusnetworks.flybuy.sdk.data.order

data class States(
    val order: MutableList<String>,
    val customer: MutableList<String>,
    val orderOpen: MutableList<String>,
    val customerOpen: MutableList<String>,
    val orderDeferred: MutableList<String>,
    val customerDeferred: MutableList<String>,
)
