package com.mobile.potbelly.common.api

import com.mobile.potbelly.data.network.model.config.ContentfulEntriesResponse
import com.mobile.potbelly.data.network.model.config.FCMTokenUpdateRequest
import com.mobile.potbelly.data.network.model.onboarding.ForgotPasswordRequest
import com.mobile.potbelly.data.network.model.onboarding.RegisterRequest
import com.mobile.potbelly.data.network.model.onboarding.SignInRequest
import com.mobile.potbelly.data.network.model.onboarding.SignInResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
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
}
