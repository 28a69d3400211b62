/*
 * Packages an order update as a Call factory that FlybuyApiClient can execute later.
 */
package com.radiusnetworks.flybuy.api.network

import com.radiusnetworks.flybuy.api.model.OrderResponse
import com.radiusnetworks.flybuy.api.model.UpdateOrderRequest
import com.radiusnetworks.flybuy.api.model.UpdateOrderRequestData
import retrofit2.Call

internal class UpdateOrderCall(
    private val apiClient: FlybuyApiClient,
    private val orderCode: String,
    private val requestData: UpdateOrderRequestData,
) : () -> Call<OrderResponse?> {
    /**
     * Each invocation builds a fresh service and Call, since a Retrofit Call can be executed only
     * once.
     */
    override fun invoke(): Call<OrderResponse?> =
        apiClient.retrofit.create(FlybuyService::class.java).updateOrder(
            orderCode,
            UpdateOrderRequest(requestData)
        )
}
