package com.radiusnetworks.flybuy.sdk.data.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.data.room.domain.open

/**
 * Returns a [LiveData] list of open orders only.
 */
internal fun LiveData<List<Order>>.open(): LiveData<List<Order>> =
    map { orders -> orders.filter { it.open() } }
