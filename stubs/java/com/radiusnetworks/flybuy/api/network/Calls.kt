// Stand-in for the pickup SDK's call factories (the SDK is not served), in the form of the SDK's
// own UpdateOrderCall: each builds a fresh Retrofit call of the back end's service when invoked,
// because a Retrofit call runs only once.
package com.radiusnetworks.flybuy.api.network

import com.radiusnetworks.flybuy.api.model.AnalyticsEventsData
import com.radiusnetworks.flybuy.api.model.AnalyticsEventsRequest
import com.radiusnetworks.flybuy.api.model.AppInstanceResponse
import com.radiusnetworks.flybuy.api.model.ClaimOrderRequest
import com.radiusnetworks.flybuy.api.model.ClaimOrderRequestData
import com.radiusnetworks.flybuy.api.model.CreateCustomerRequest
import com.radiusnetworks.flybuy.api.model.CreateOrderRequest
import com.radiusnetworks.flybuy.api.model.CreateOrderRequestData
import com.radiusnetworks.flybuy.api.model.CustomerResponse
import com.radiusnetworks.flybuy.api.model.GetNotifyNotificationsResponse
import com.radiusnetworks.flybuy.api.model.GetOrdersResponse
import com.radiusnetworks.flybuy.api.model.GetSitesResponse
import com.radiusnetworks.flybuy.api.model.LoginRequest
import com.radiusnetworks.flybuy.api.model.NotifyEventData
import com.radiusnetworks.flybuy.api.model.NotifyEventRequest
import com.radiusnetworks.flybuy.api.model.OrderEventRequest
import com.radiusnetworks.flybuy.api.model.OrderEventRequestData
import com.radiusnetworks.flybuy.api.model.OrderResponse
import com.radiusnetworks.flybuy.api.model.PatchAppInstanceRequest
import com.radiusnetworks.flybuy.api.model.RequestNewPasswordRequest
import com.radiusnetworks.flybuy.api.model.SetNewPasswordRequest
import com.radiusnetworks.flybuy.api.model.SignUpCustomerRequest
import com.radiusnetworks.flybuy.api.model.UpdateCustomerRequest
import retrofit2.Call

private fun FlybuyApiClient.service() = retrofit.create(FlybuyService::class.java)

/** Runs a call that needs the signed-in customer; the customer's token header is added by the client. */
internal class AuthorizedCall<T>(private val call: () -> Call<T?>) : () -> Call<T?> {
    override fun invoke(): Call<T?> = call()
}

internal class AnalyticsEventsCall(private val c: FlybuyApiClient, private val data: AnalyticsEventsData) : () -> Call<Void?> {
    override fun invoke() = c.service().postAnalyticsEvents(AnalyticsEventsRequest(data))
}

internal class ClaimOrderCall(
    private val c: FlybuyApiClient,
    private val code: String,
    private val data: ClaimOrderRequestData,
) : () -> Call<OrderResponse?> {
    override fun invoke() = c.service().claimOrder(code, ClaimOrderRequest(data))
}

internal class CreateCustomerCall(private val c: FlybuyApiClient, private val request: CreateCustomerRequest) : () -> Call<CustomerResponse?> {
    override fun invoke() = c.service().createCustomer(request)
}

internal class CreateOrderCall(private val c: FlybuyApiClient, private val data: CreateOrderRequestData) : () -> Call<OrderResponse?> {
    override fun invoke() = c.service().createOrder(CreateOrderRequest(data))
}

internal class OrderEventCall(private val c: FlybuyApiClient, private val data: OrderEventRequestData) : () -> Call<Void?> {
    override fun invoke() = c.service().postOrderEvent(OrderEventRequest(data))
}

internal class FindOrderCall(private val c: FlybuyApiClient, private val code: String) : () -> Call<OrderResponse?> {
    override fun invoke() = c.service().getOrderEdit(code)
}

internal class GetAppDataCall(private val c: FlybuyApiClient) : () -> Call<AppInstanceResponse?> {
    override fun invoke() = c.service().getAppInstance()
}

internal class GetCustomerCall(private val c: FlybuyApiClient) : () -> Call<CustomerResponse?> {
    override fun invoke() = c.service().getCustomer()
}

internal class GetNotifyNotificationsCall(
    private val c: FlybuyApiClient,
    private val latitude: Double,
    private val longitude: Double,
    private val radius: Float,
) : () -> Call<GetNotifyNotificationsResponse?> {
    override fun invoke() = c.service().getNotifyNotifications(latitude.toString(), longitude.toString(), radius)
}

internal class GetOrdersCall(private val c: FlybuyApiClient) : () -> Call<GetOrdersResponse?> {
    override fun invoke() = c.service().getOrders()
}

internal class GetSitesSearchCall(
    private val c: FlybuyApiClient,
    private val query: String?,
    private val page: Int?,
    private val per: Int?,
    private val operationalStatus: String?,
    private val matchPartnerIdentifier: Boolean?,
    private val latitude: Double?,
    private val longitude: Double?,
    private val accuracy: Float?,
) : () -> Call<GetSitesResponse?> {
    override fun invoke() = c.service().getSites(
        query, page, per, operationalStatus, matchPartnerIdentifier, latitude, longitude, accuracy
    )
}

internal class GetSitesByLocationCall(
    private val c: FlybuyApiClient,
    private val latitude: Double,
    private val longitude: Double,
    private val radius: Float,
    private val page: Int?,
    private val per: Int?,
    private val operationalStatus: String?,
    private val accuracy: Float?,
) : () -> Call<GetSitesResponse?> {
    override fun invoke() = c.service().getNearbySites(
        latitude.toString(), longitude.toString(), radius, page, per, operationalStatus, accuracy
    )
}

internal class LoginCall(private val c: FlybuyApiClient, private val request: LoginRequest) : () -> Call<CustomerResponse?> {
    override fun invoke() = c.service().signIn(request)
}

internal class NotifyEventCall(private val c: FlybuyApiClient, private val data: NotifyEventData) : () -> Call<Void?> {
    override fun invoke() = c.service().postNotifyEvent(NotifyEventRequest(data))
}

internal class RequestNewPasswordCall(private val c: FlybuyApiClient, private val request: RequestNewPasswordRequest) : () -> Call<Void?> {
    override fun invoke() = c.service().requestNewPassword(request)
}

internal class SetNewPasswordCall(private val c: FlybuyApiClient, private val request: SetNewPasswordRequest) : () -> Call<CustomerResponse?> {
    override fun invoke() = c.service().setNewPassword(request)
}

internal class SignUpCustomerCall(private val c: FlybuyApiClient, private val request: SignUpCustomerRequest) : () -> Call<CustomerResponse?> {
    override fun invoke() = c.service().signUpCustomer(request)
}

internal class UpdateAppInstanceCall(private val c: FlybuyApiClient, private val request: PatchAppInstanceRequest) : () -> Call<Void?> {
    override fun invoke() = c.service().patchAppInstance(request)
}

internal class UpdateCustomerCall(private val c: FlybuyApiClient, private val request: UpdateCustomerRequest) : () -> Call<CustomerResponse?> {
    override fun invoke() = c.service().updateCustomer(request)
}
