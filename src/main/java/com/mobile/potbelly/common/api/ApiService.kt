package com.mobile.potbelly.common.api

import com.mobile.potbelly.data.network.model.basket.Basket
import com.mobile.potbelly.data.network.model.basket.BasketResponse
import com.mobile.potbelly.data.network.model.basket.BasketCoupon
import com.mobile.potbelly.data.network.model.basket.BasketSubmitRequest
import com.mobile.potbelly.data.network.model.basket.BasketTipRequest
import com.mobile.potbelly.data.network.model.billing.BillingSchemesResponse
import com.mobile.potbelly.data.network.model.billing.GiftCardAmountRequest
import com.mobile.potbelly.data.network.model.billing.GiftCardBalance
import com.mobile.potbelly.data.network.model.basket.CreateBasketRequest
import com.mobile.potbelly.data.network.model.basket.DispatchAddress
import com.mobile.potbelly.data.network.model.basket.HandOffModeRequest
import com.mobile.potbelly.data.network.model.basket.TimeWantedRequest
import com.mobile.potbelly.data.network.model.billing.BillingAccountsResponse
import com.mobile.potbelly.data.network.model.billing.MakeAccountDefaultRequest
import com.mobile.potbelly.data.network.model.basket.CreateFromOrderRequest
import com.mobile.potbelly.data.network.model.config.ContentfulEntriesResponse
import com.mobile.potbelly.data.network.model.config.FCMTokenUpdateRequest
import com.mobile.potbelly.data.network.model.menu.MenuContentResponse
import com.mobile.potbelly.data.network.model.onboarding.ForgotPasswordRequest
import com.mobile.potbelly.data.network.model.order.CustomerArrivalRequest
import com.mobile.potbelly.data.network.model.order.DispatchStatusResponse
import com.mobile.potbelly.data.network.model.order.Order
import com.mobile.potbelly.data.network.model.order.RecentOrdersResponse
import com.mobile.potbelly.data.network.model.ordersetup.FaveRestaurantsResponse
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.data.network.model.ordersetup.RestaurantsResponse
import com.mobile.potbelly.data.network.model.ordersetup.UserDeliveryAddressesResponse
import com.mobile.potbelly.data.network.model.onboarding.RegisterRequest
import com.mobile.potbelly.data.network.model.onboarding.SignInRequest
import com.mobile.potbelly.data.network.model.onboarding.SignInResponse
import com.mobile.potbelly.data.network.model.rewards.UserRewardResponse
import com.mobile.potbelly.data.network.model.user.UserPerkInfo
import com.mobile.potbelly.data.network.model.user.UserProfile
import com.mobile.potbelly.data.network.model.user.UserProfileRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The older version's Retrofit service (Moshi bodies), with the calls its screens and handlers
 * make.
 */
interface ApiService {

    /** Registers this device's messaging token with the loyalty account. */
    @POST("notifications/register")
    suspend fun updateFcmToken(@Body request: FCMTokenUpdateRequest)

    /** The CMS entries of one content type, e.g. "config" or "dashboard". */
    @GET("entries")
    suspend fun getContentfulEntries(@Query("content_type") contentType: String): ContentfulEntriesResponse

    @POST("users/forgotpassword")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest)

    @POST("signin/mobile")
    suspend fun signIn(@Body request: SignInRequest): SignInResponse

    @POST("register/mobile")
    suspend fun register(@Body request: RegisterRequest): SignInResponse

    /** The loyalty account's profile; the request carries only the token and card. */
    @POST("users/profile")
    suspend fun getUserProfile(@Body request: UserProfileRequest): UserProfile

    /** Saves the fields the request sets; the others stay as they are. */
    @PUT("users/profile")
    suspend fun updateUserProfile(@Body request: UserProfileRequest): UserProfile

    /** A new bag holding a past order's products. */
    @POST("baskets/createfromorder")
    suspend fun createBasketFromOrder(@Body request: CreateFromOrderRequest): BasketResponse

    /** A new, empty bag at a restaurant. */
    @POST("baskets/create")
    suspend fun createBasket(@Body request: CreateBasketRequest): Basket

    /** How the order is handed over: pickup, curbside, drivethru or dispatch. */
    @PUT("baskets/{basketId}/deliverymode")
    suspend fun setHandOffMode(@Path("basketId") basketId: String, @Body request: HandOffModeRequest): Basket

    @PUT("baskets/{basketId}/timewanted")
    suspend fun setTimeWanted(@Path("basketId") basketId: String, @Body request: TimeWantedRequest): Basket

    /** Back to "as soon as possible". */
    @DELETE("baskets/{basketId}/timewanted")
    suspend fun deleteTimeWanted(@Path("basketId") basketId: String): Basket

    @PUT("baskets/{basketId}/dispatchaddress")
    suspend fun setDispatchAddress(@Path("basketId") basketId: String, @Body address: DispatchAddress): Basket

    /** The restaurants that deliver to a place, nearest first. */
    @GET("restaurants/deliveringto")
    suspend fun getRestaurantsDeliveringTo(
        @Query("lat") latitude: Double,
        @Query("long") longitude: Double
    ): RestaurantsResponse

    /** The addresses the signed-in user had delivered to. */
    @GET("users/{authToken}/userdeliveryaddresses")
    suspend fun getUserDeliveryAddresses(@Path("authToken") authToken: String): UserDeliveryAddressesResponse

    @GET("baskets/{basketId}")
    suspend fun getBasket(@Path("basketId") basketId: String): Basket

    /** The signed-in user's saved cards. */
    @GET("users/{authToken}/billingaccounts")
    suspend fun getBillingAccounts(@Path("authToken") authToken: String): BillingAccountsResponse

    @PUT("users/{authToken}/creditcards/{billingAccountId}")
    suspend fun makeAccountDefault(
        @Path("authToken") authToken: String,
        @Path("billingAccountId") billingAccountId: Long,
        @Body request: MakeAccountDefaultRequest
    )

    @DELETE("users/{authToken}/billingaccounts/{billingAccountId}")
    suspend fun deleteBillingAccount(
        @Path("authToken") authToken: String,
        @Path("billingAccountId") billingAccountId: Long
    )

    @GET("restaurants/{id}")
    suspend fun getRestaurant(@Path("id") id: Long): Restaurant

    /** The restaurants near a place, nearest first. */
    @GET("restaurants/nearby")
    suspend fun getRestaurantsNearby(
        @Query("lat") latitude: Double,
        @Query("long") longitude: Double
    ): RestaurantsResponse

    /** The signed-in user's saved restaurants. */
    @GET("users/favelocations")
    suspend fun getFaveLocations(@Query("authToken") authToken: String): List<FaveRestaurantsResponse>

    @POST("users/{authToken}/favelocations/{restaurantId}")
    suspend fun addFaveLocation(@Path("authToken") authToken: String, @Path("restaurantId") restaurantId: Long)

    @DELETE("users/{authToken}/favelocations/{restaurantId}")
    suspend fun deleteFaveLocation(@Path("authToken") authToken: String, @Path("restaurantId") restaurantId: Long)

    /** The loyalty account's points, offers and points history; the request carries only the token and card. */
    @POST("users/perks")
    suspend fun getUserPerkInfo(@Body request: UserProfileRequest): UserPerkInfo

    /** The rewards the signed-in user can use now. */
    @GET("users/{authToken}/qualifyingrewardslist")
    suspend fun getUserRewards(@Path("authToken") authToken: String): UserRewardResponse

    @GET("orders/{orderId}")
    suspend fun getOrder(@Path("orderId") orderId: String): Order

    /** Where a delivery is. */
    @GET("orders/{orderId}/deliverystatus")
    suspend fun getDeliveryStatus(@Path("orderId") orderId: String): DispatchStatusResponse

    /** Tells the restaurant the customer is there for a curbside pickup, with a note (e.g. the car). */
    @POST("orders/{orderId}/arrival")
    suspend fun confirmArrival(@Path("orderId") orderId: String, @Body request: CustomerArrivalRequest)

    /** The signed-in user's recent orders, newest first. */
    @GET("users/{authToken}/recentorders")
    suspend fun getRecentOrders(@Path("authToken") authToken: String): RecentOrdersResponse

    /** A restaurant's menu with its promotions, as the app shows it. */
    @GET("restaurants/{id}/menu")
    suspend fun getMenu(@Path("id") restaurantId: Long, @Query("content") content: String = "mobile"): MenuContentResponse

    /** The ways the bag can be paid: the signed-in user's cards and the gift card scheme. */
    @GET("baskets/{basketId}/billingschemes")
    suspend fun getBillingSchemes(@Path("basketId") basketId: String): BillingSchemesResponse

    @PUT("baskets/{basketId}/tip")
    suspend fun setTip(@Path("basketId") basketId: String, @Body request: BasketTipRequest): Basket

    /** Applies a promo code (only the code is sent). */
    @PUT("baskets/{basketId}/coupon")
    suspend fun applyCoupon(@Path("basketId") basketId: String, @Body request: BasketCoupon): Basket

    @DELETE("baskets/{basketId}/coupon")
    suspend fun deleteCoupon(@Path("basketId") basketId: String): Basket

    @DELETE("baskets/{basketId}/loyaltyrewards/{rewardId}")
    suspend fun deleteReward(@Path("basketId") basketId: String, @Path("rewardId") rewardId: Long): Basket

    /** A gift card's balance, through the bag's gift card scheme. */
    @POST("baskets/{basketId}/billingschemes/{billingSchemeId}/retrievebalance")
    suspend fun getGiftCardBalance(
        @Path("basketId") basketId: String,
        @Path("billingSchemeId") billingSchemeId: Long,
        @Body request: GiftCardAmountRequest
    ): GiftCardBalance

    /** Places the order: the contact details and the payment (one card, or split accounts). */
    @POST("baskets/{basketId}/submit")
    suspend fun submitBasket(@Path("basketId") basketId: String, @Body request: BasketSubmitRequest): Order
}
