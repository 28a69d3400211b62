/*
 * Declares the mobile REST endpoints for Retrofit, which turns each method into a Call that
 * FlybuyApiClient later executes, directly or through a factory such as UpdateOrderCall. Methods
 * only describe the request (HTTP method, path, query parameters and JSON body), and nothing is
 * sent until the returned Call runs. Every result type is nullable, so an empty 2xx body can
 * become an empty result rather than a success.
 */
package com.radiusnetworks.flybuy.api.network

import com.radiusnetworks.flybuy.api.model.AnalyticsEventsRequest
import com.radiusnetworks.flybuy.api.model.AppInstanceResponse
import com.radiusnetworks.flybuy.api.model.ClaimOrderRequest
import com.radiusnetworks.flybuy.api.model.CreateCustomerRequest
import com.radiusnetworks.flybuy.api.model.CreateOrderRequest
import com.radiusnetworks.flybuy.api.model.CustomerResponse
import com.radiusnetworks.flybuy.api.model.GetNotifyNotificationsResponse
import com.radiusnetworks.flybuy.api.model.GetOrdersResponse
import com.radiusnetworks.flybuy.api.model.GetSitesResponse
import com.radiusnetworks.flybuy.api.model.LoginRequest
import com.radiusnetworks.flybuy.api.model.NotifyEventRequest
import com.radiusnetworks.flybuy.api.model.OrderEventRequest
import com.radiusnetworks.flybuy.api.model.OrderResponse
import com.radiusnetworks.flybuy.api.model.PatchAppInstanceRequest
import com.radiusnetworks.flybuy.api.model.RequestNewPasswordRequest
import com.radiusnetworks.flybuy.api.model.SetNewPasswordRequest
import com.radiusnetworks.flybuy.api.model.SignUpCustomerRequest
import com.radiusnetworks.flybuy.api.model.UpdateCustomerRequest
import com.radiusnetworks.flybuy.api.model.UpdateOrderRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Leading slashes make Retrofit resolve every path from the host root of the base URL, dropping
 * any path segment configured in it.
 */
internal interface FlybuyService {

    /**
     * Only the status code matters here, since the Void result carries no body.
     */
    @POST("/m/v1/events")
    fun postOrderEvent(
        @Body orderEventRequest: OrderEventRequest
    ): Call<Void?>

    @POST("/m/v1/customer/sign_in")
    fun signIn(
        @Body loginRequest: LoginRequest
    ): Call<CustomerResponse?>

    /**
     * The same path serves reading (GET), partial update (PATCH) and creation (POST) of the
     * customer; the HTTP method picks the action.
     */
    @GET("/m/v1/customer")
    fun getCustomer(): Call<CustomerResponse?>

    @PATCH("/m/v1/customer")
    fun updateCustomer(
        @Body updateCustomerRequest: UpdateCustomerRequest
    ): Call<CustomerResponse?>

    @PATCH("/m/v1/customer/sign_up")
    fun signUpCustomer(@Body signUpCustomerRequest: SignUpCustomerRequest): Call<CustomerResponse?>

    @POST("/m/v1/customer")
    fun createCustomer(@Body createCustomerRequest: CreateCustomerRequest): Call<CustomerResponse?>

    /**
     * POST asks for a reset, while PATCH on the same path sets the new password and returns the
     * customer.
     */
    @POST("/m/v1/customer/password")
    fun requestNewPassword(@Body orderEventRequest: RequestNewPasswordRequest): Call<Void?>

    @PATCH("/m/v1/customer/password")
    fun setNewPassword(@Body setNewPasswordRequest: SetNewPasswordRequest): Call<CustomerResponse?>

    /**
     * Retrofit leaves out any query parameter passed as null, so the defaults send a bare listing
     * request; passing only page = 2 and per = 20 produces ?page=2&per=20.
     */
    @GET("/m/v1/sites")
    fun getSites(
        @Query("q") q: String? = null,
        @Query("page") page: Int? = null,
        @Query("per") per: Int? = null,
        @Query("operational_status") operationalStatus: String? = null,
        @Query("match_partner_identifier") matchPartnerIdentifier: Boolean? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("accuracy") locationAccuracy: Float? = null,
    ): Call<GetSitesResponse?>

    /**
     * Latitude and longitude are strings here but doubles in getSites, so callers format them;
     * radius has no default.
     */
    @GET("/m/v1/sites/nearby")
    fun getNearbySites(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("radius") radiusMeters: Float,
        @Query("page") page: Int? = null,
        @Query("per") per: Int? = null,
        @Query("operational_status") operationalStatus: String? = null,
        @Query("accuracy") locationAccuracy: Float? = null,
    ): Call<GetSitesResponse?>

    @GET("/m/v1/orders")
    fun getOrders(): Call<GetOrdersResponse?>

    /**
     * PATCH and PUT on the same order path claim and update an order; Retrofit fills {code} from
     * the annotated argument, URL-encoding it.
     */
    @PATCH("/m/v1/orders/{code}")
    fun claimOrder(
        @Path("code") code: String,
        @Body claimOrderRequest: ClaimOrderRequest
    ): Call<OrderResponse?>

    @GET("/m/v1/orders/{code}/edit")
    fun getOrderEdit(@Path("code") code: String): Call<OrderResponse?>

    /**
     * Whatever string is passed as orderId fills the {code} placeholder.
     */
    @PUT("/m/v1/orders/{code}")
    fun updateOrder(
        @Path("code") orderId: String,
        @Body updateOrderRequest: UpdateOrderRequest
    ): Call<OrderResponse?>

    @POST("/m/v1/orders")
    fun createOrder(
        @Body createOrderRequest: CreateOrderRequest
    ): Call<OrderResponse?>

    @GET("/m/v1/app/instance")
    fun getAppInstance(): Call<AppInstanceResponse?>

    /**
     * Returns no body, so the updated instance has to be read again with getAppInstance.
     */
    @PATCH("/m/v1/app/instance")
    fun patchAppInstance(
        @Body patchAppRequest: PatchAppInstanceRequest
    ): Call<Void?>

    @POST("/m/v1/analytics/events")
    fun postAnalyticsEvents(
        @Body analyticsEventsRequest: AnalyticsEventsRequest
    ): Call<Void?>

    /**
     * Takes the same string coordinates and required radius as getNearbySites.
     */
    @GET("/m/v1/notify/notifications")
    fun getNotifyNotifications(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("radius") radiusMeters: Float,
    ): Call<GetNotifyNotificationsResponse?>

    @POST("/m/v1/notify/campaign_events")
    fun postNotifyEvent(
        @Body notifyEvent: NotifyEventRequest
    ): Call<Void?>
}
