/*
 * Assembles the Retrofit instance: an OkHttp client with fixed timeouts, a 10 MiB disk cache and a
 * chain of interceptors, plus Gson for JSON bodies. Nothing is built until retrofitBuilder is
 * first read.
 */
package com.radiusnetworks.flybuy.api.network.common

import com.radiusnetworks.flybuy.api.network.interceptors.ComposableSingletonLambda
import com.radiusnetworks.flybuy.api.network.interceptors.JsonHeaders
import com.radiusnetworks.flybuy.api.network.interceptors.RewardStateSupplier
import com.radiusnetworks.flybuy.api.network.interceptors.SdkInfoInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit configuration for the REST API.
 */
internal class ApiClientConfig(
    private val baseUrl: String,
    private val appTokenKey: String,
    cacheDir: File
) {

    /**
     * Must stay lazy: properties initialize in declaration order, so an eager build here would run
     * before cache below is assigned.
     */
    val retrofitBuilder = lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(createHttpClientBuilder().build())
    }

    /**
     * Kept in its own subdirectory of cacheDir, so the HTTP cache stays separate from other cached
     * files.
     */
    private val cache = Cache(
        File(
            cacheDir.absolutePath,
            "com.radiusnetworks.flybuy.sdk.api"
        ),
        CACHE_SIZE_BYTES
    )

    private val httpClientBuilder = lazy { createHttpClientBuilder() }

    private fun createHttpClientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder().apply {
            connectTimeout(30_000L, TimeUnit.MILLISECONDS)
            readTimeout(30_000L, TimeUnit.MILLISECONDS)
            retryOnConnectionFailure(true)
            cache(cache)
            // As a network interceptor, JsonHeaders runs only for requests that reach the network,
            // not for responses served from the cache; the three application interceptors run on
            // every call in the order they are added.
            networkInterceptors().add(JsonHeaders())
            addInterceptor(ComposableSingletonLambda(appTokenKey))
            addInterceptor(RewardStateSupplier())
            addInterceptor(SdkInfoInterceptor())
        }

    private companion object {
        const val CACHE_SIZE_BYTES = 10L * 1024 * 1024
    }
}
