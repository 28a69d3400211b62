package com.radiusnetworks.flybuy.api.network.common

import com.radiusnetworks.flybuy.api.network.interceptors.ComposableSingletonLambda
import com.radiusnetworks.flybuy.api.network.interceptors.JsonHeaders
import com.radiusnetworks.flybuy.api.network.interceptors.RewardStateSupplier
import com.radiusnetworks.flybuy.api.network.interceptors.SdkInfoInterceptor
import i00.f_2
import i00.j0_2
import i00.k0_2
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
     * Lazy, so the builder and its HTTP client are created only when the client first needs them.
     */
    val retrofitBuilder = lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(k0_2(createHttpClientBuilder()))
    }

    /**
     * Stored in a fixed subdirectory of cacheDir, so instances given the same cacheDir share it.
     */
    private val cache = f_2(
        File(
            cacheDir.absolutePath,
            "com.radiusnetworks.flybuy.sdk.api"
        )
    )

    private val httpClientBuilder = lazy { createHttpClientBuilder() }

    private fun createHttpClientBuilder(): j0_2 =
        j0_2().apply {
            // 30_000 ms is 30 seconds, for each of these two settings.
            b(30_000L, TimeUnit.MILLISECONDS)
            c(30_000L, TimeUnit.MILLISECONDS)
            i = true
            k = cache
            d.add(JsonHeaders())
            a(ComposableSingletonLambda(appTokenKey))
            a(RewardStateSupplier())
            a(SdkInfoInterceptor())
        }
}
