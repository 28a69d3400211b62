/*
 * Wraps one FlybuyApiClient and exposes one method per backend operation. Each method builds a
 * call object around that client, hands it back to the same client through execute or
 * executeAuthorized, and returns the ApiResponse produced. Some methods first wrap their data in a
 * request envelope; others pass the data straight to the call. No state is kept besides the
 * client, so the methods can be called in any order.
 */
package com.radiusnetworks.flybuy.api

import androidx.annotation.Keep

import com.radiusnetworks.flybuy.api.model.AnalyticsEventsData
import com.radiusnetworks.flybuy.api.model.AppInstanceResponse
import com.radiusnetworks.flybuy.api.model.ClaimOrderRequestData
import com.radiusnetworks.flybuy.api.model.CreateCustomerRequest
import com.radiusnetworks.flybuy.api.model.CreateOrderRequestData
import com.radiusnetworks.flybuy.api.model.CustomerData
import com.radiusnetworks.flybuy.api.model.CustomerResponse
import com.radiusnetworks.flybuy.api.model.GetNotifyNotificationsResponse
import com.radiusnetworks.flybuy.api.model.GetOrdersResponse
import com.radiusnetworks.flybuy.api.model.GetSitesResponse
import com.radiusnetworks.flybuy.api.model.LoginRequest
import com.radiusnetworks.flybuy.api.model.LoginRequestData
import com.radiusnetworks.flybuy.api.model.NotifyEventData
import com.radiusnetworks.flybuy.api.model.OrderEventRequestData
import com.radiusnetworks.flybuy.api.model.OrderResponse
import com.radiusnetworks.flybuy.api.model.PatchAppInstanceData
import com.radiusnetworks.flybuy.api.model.PatchAppInstanceRequest
import com.radiusnetworks.flybuy.api.model.RequestNewPasswordRequest
import com.radiusnetworks.flybuy.api.model.RequestNewPasswordRequestData
import com.radiusnetworks.flybuy.api.model.SetNewPasswordRequest
import com.radiusnetworks.flybuy.api.model.SetNewPasswordRequestData
import com.radiusnetworks.flybuy.api.model.SignUpCustomerRequest
import com.radiusnetworks.flybuy.api.model.SignUpRequestData
import com.radiusnetworks.flybuy.api.model.UpdateCustomerRequest
import com.radiusnetworks.flybuy.api.model.UpdateCustomerRequestData
import com.radiusnetworks.flybuy.api.model.UpdateOrderRequestData
import com.radiusnetworks.flybuy.api.network.AnalyticsEventsCall
import com.radiusnetworks.flybuy.api.network.ClaimOrderCall
import com.radiusnetworks.flybuy.api.network.CreateCustomerCall
import com.radiusnetworks.flybuy.api.network.common.ApiResponse
import com.radiusnetworks.flybuy.api.network.CreateOrderCall
import com.radiusnetworks.flybuy.api.network.OrderEventCall
import com.radiusnetworks.flybuy.api.network.FindOrderCall
import com.radiusnetworks.flybuy.api.network.GetAppDataCall
import com.radiusnetworks.flybuy.api.network.GetCustomerCall
import com.radiusnetworks.flybuy.api.network.GetNotifyNotificationsCall
import com.radiusnetworks.flybuy.api.network.GetSitesSearchCall
import com.radiusnetworks.flybuy.api.network.GetSitesByLocationCall
import com.radiusnetworks.flybuy.api.network.NotifyEventCall
import com.radiusnetworks.flybuy.api.network.GetOrdersCall
import com.radiusnetworks.flybuy.api.network.UpdateAppInstanceCall
import com.radiusnetworks.flybuy.api.network.RequestNewPasswordCall
import com.radiusnetworks.flybuy.api.network.SetNewPasswordCall
import com.radiusnetworks.flybuy.api.network.SignUpCustomerCall
import com.radiusnetworks.flybuy.api.network.UpdateCustomerCall
import com.radiusnetworks.flybuy.api.network.UpdateOrderCall
import com.radiusnetworks.flybuy.api.network.FlybuyApiClient
import com.radiusnetworks.flybuy.api.network.LoginCall

import java.io.File

@Keep
class FlyBuyApiInstance(appTokenKey: String, baseUrl: String?, cacheDir: File) {

    /**
     * The client is shared by every method below: each call object receives it and is also run by
     * it. A null baseUrl falls back to the default in ApiGlobals.
     */
    private val restService = FlybuyApiClient(
        appTokenKey,
        baseUrl ?: ApiGlobals.DEFAULT_BASE_URL,
        cacheDir
    )

    fun analyticsEvents(
        analyticsEventsData: AnalyticsEventsData
    ): ApiResponse<Void> {
        // The data goes to the call without an envelope and without executeAuthorized. The Void
        // type means no response payload is expected.
        return restService
            .execute(AnalyticsEventsCall(restService, analyticsEventsData))
    }

    fun claimOrder(
        code: String,
        claimOrderRequestData: ClaimOrderRequestData
    ): ApiResponse<OrderResponse> {
        // Runs through executeAuthorized. As in updateOrder, the order code is passed separately
        // from the request data.
        return restService
            .executeAuthorized(ClaimOrderCall(restService, code, claimOrderRequestData))
    }

    fun createCustomer(
        customerData: CustomerData
    ): ApiResponse<CustomerResponse> {
        // The bare CustomerData is wrapped in a CreateCustomerRequest here, so callers never build
        // the envelope. Login, both password methods, sign-up, customer update and app-instance
        // update follow the same pattern.
        return restService
            .execute(
                CreateCustomerCall(
                    restService, CreateCustomerRequest(customerData)
                )
            )
    }

    fun createOrder(createOrderRequestData: CreateOrderRequestData): ApiResponse<OrderResponse> {
        // Unlike the customer methods, the order data reaches the call without an envelope, and
        // the call is run through executeAuthorized.
        return restService
            .executeAuthorized(CreateOrderCall(restService, createOrderRequestData))
    }

    /**
     * Posts an order event through executeAuthorized and expects no payload back.
     */
    fun event(orderEventRequestData: OrderEventRequestData): ApiResponse<Void> {
        return restService
            .executeAuthorized(OrderEventCall(restService, orderEventRequestData))
    }

    /**
     * This is the only method whose payload type is nullable, so a completed lookup may still
     * yield no order. It runs through execute, while claimOrder, createOrder, event, getOrders and
     * updateOrder use executeAuthorized.
     */
    fun findOrder(code: String): ApiResponse<OrderResponse?> {
        return restService
            .execute(FindOrderCall(restService, code))
    }

    fun getAppData(): ApiResponse<AppInstanceResponse> {
        return restService
            .execute(GetAppDataCall(restService))
    }

    /**
     * Takes no arguments, like getAppData, but runs through executeAuthorized.
     */
    fun getCustomer(): ApiResponse<CustomerResponse> {
        return restService
            .executeAuthorized(GetCustomerCall(restService))
    }

    /**
     * The coordinates and radius are not checked here and reach the call unchanged.
     */
    fun getNotifyNotifications(
        latitude: Double,
        longitude: Double,
        radius: Float
    ): ApiResponse<GetNotifyNotificationsResponse> {
        return restService
            .execute(
                GetNotifyNotificationsCall(restService, latitude, longitude, radius)
            )
    }

    /**
     * Takes no arguments and runs through executeAuthorized.
     */
    fun getOrders(): ApiResponse<GetOrdersResponse> {
        return restService
            .executeAuthorized(GetOrdersCall(restService))
    }

    /**
     * Search overload: every filter is nullable and passed through unchanged. Only query, page and
     * per have defaults, so a caller who leaves them out must name the rest, for example
     * getSites(operationalStatus = null, matchPartnerIdentifier = null, latitude = null, longitude
     * = null, accuracy = null).
     */
    fun getSites(
        query: String? = null,
        page: Int? = null,
        per: Int? = null,
        operationalStatus: String?,
        matchPartnerIdentifier: Boolean?,
        latitude: Double?,
        longitude: Double?,
        accuracy: Float?
    ): ApiResponse<GetSitesResponse> {
        return restService
            .execute(
                GetSitesSearchCall(
                    restService,
                    query,
                    page,
                    per,
                    operationalStatus,
                    matchPartnerIdentifier,
                    latitude,
                    longitude,
                    accuracy
                )
            )
    }

    /**
     * Location overload, picked when the first argument is a Double. Here latitude, longitude and
     * radius are required, and there is no query or matchPartnerIdentifier. Page and per default
     * to null, but operationalStatus and accuracy must still be named when they are skipped.
     */
    fun getSites(
        latitude: Double,
        longitude: Double,
        radius: Float,
        page: Int? = null,
        per: Int? = null,
        operationalStatus: String?,
        accuracy: Float?
    ): ApiResponse<GetSitesResponse> {
        return restService
            .execute(
                GetSitesByLocationCall(
                    restService,
                    latitude,
                    longitude,
                    radius,
                    page,
                    per,
                    operationalStatus,
                    accuracy
                )
            )
    }

    /**
     * The login data is wrapped in a LoginRequest and sent through execute. The result is a
     * CustomerResponse, the same type that createCustomer returns.
     */
    fun login(loginRequestData: LoginRequestData): ApiResponse<CustomerResponse> {
        return restService
            .execute(
                LoginCall(
                    restService, LoginRequest(loginRequestData)
                )
            )
    }

    /**
     * The notify data goes to the call without an envelope and returns no payload.
     */
    fun notifyEvent(
        notifyEventData: NotifyEventData
    ): ApiResponse<Void> {
        return restService
            .execute(NotifyEventCall(restService, notifyEventData))
    }

    /**
     * Returns Void, whereas setNewPassword below returns a CustomerResponse for the same kind of
     * envelope-wrapped request.
     */
    fun requestNewPassword(requestNewPasswordRequestData: RequestNewPasswordRequestData): ApiResponse<Void> {
        return restService
            .execute(
                RequestNewPasswordCall(
                    restService, RequestNewPasswordRequest(requestNewPasswordRequestData)
                )
            )
    }

    fun setNewPassword(setNewPasswordRequestData: SetNewPasswordRequestData): ApiResponse<CustomerResponse> {
        return restService
            .execute(
                SetNewPasswordCall(
                    restService, SetNewPasswordRequest(setNewPasswordRequestData)
                )
            )
    }

    fun signUpCustomer(
        signUpRequestData: SignUpRequestData
    ): ApiResponse<CustomerResponse> {
        // Unlike createCustomer and login, sign-up runs through executeAuthorized.
        return restService
            .executeAuthorized(
                SignUpCustomerCall(restService, SignUpCustomerRequest(signUpRequestData))
            )
    }

    /**
     * The push token is taken from this argument, not from ApiGlobals.pushToken. The three values
     * are nested in PatchAppInstanceData inside PatchAppInstanceRequest, and a null topic list is
     * passed through as null.
     */
    fun updateAppInstance(pushToken: String, timeZone: String, subscribedPushTopicIds: List<Long>?): ApiResponse<Void> {
        return restService.execute(
            UpdateAppInstanceCall(restService, PatchAppInstanceRequest(
                PatchAppInstanceData(pushToken, timeZone, subscribedPushTopicIds)
            )
        ))
    }

    /**
     * Wraps the data in an UpdateCustomerRequest and runs it through executeAuthorized.
     */
    fun updateCustomer(
        updateCustomerRequestData: UpdateCustomerRequestData
    ): ApiResponse<CustomerResponse> {
        return restService
            .executeAuthorized(
                UpdateCustomerCall(
                    restService, UpdateCustomerRequest(updateCustomerRequestData)
                )
            )
    }

    /**
     * The order code and the update data reach the call as separate arguments, with no envelope.
     */
    fun updateOrder(
        code: String,
        updateOrderRequestData: UpdateOrderRequestData
    ): ApiResponse<OrderResponse> {
        return restService
            .executeAuthorized(
                UpdateOrderCall(
                    restService,
                    code,
                    updateOrderRequestData
                )
            )
    }
}
