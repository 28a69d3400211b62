// Stand-in for the pickup SDK's page description (the SDK is not served).
package com.radiusnetworks.flybuy.sdk.data.common

import com.radiusnetworks.flybuy.api.model.PagesData

data class Pagination(val current: Int, val total: Int, val per: Int, val count: Int)

fun PagesData?.toPagination(): Pagination =
    this?.let { Pagination(it.current, it.total, it.per, it.count) } ?: Pagination(1, 1, 0, 0)
