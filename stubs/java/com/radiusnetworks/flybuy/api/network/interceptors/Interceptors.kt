// Stand-in for the pickup SDK's HTTP interceptors (the SDK is not served): JSON headers, the app
// token, the signed-in customer's token, and the SDK/app description headers.
package com.radiusnetworks.flybuy.api.network.interceptors

import com.radiusnetworks.flybuy.api.ApiGlobals
import okhttp3.Interceptor
import okhttp3.Response

/** Asks for and sends JSON. */
internal class JsonHeaders : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .build()
        )
}

/** Sends the app token that names the app to the back end. */
internal class ComposableSingletonLambda(private val appTokenKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-App-Authorization", appTokenKey).build())
}

/** Sends the signed-in customer's token, when there is one. */
internal class RewardStateSupplier : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = ApiGlobals.customerApiToken
        val request = if (token.isBlank()) chain.request() else {
            chain.request().newBuilder().header("Authorization", "Token token=\"$token\"").build()
        }
        return chain.proceed(request)
    }
}

/** Describes the app, the SDK and this installation. */
internal class SdkInfoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        ApiGlobals.appId?.let { builder.header("X-App-Id", it) }
        ApiGlobals.appVersion?.let { builder.header("X-App-Version", it) }
        ApiGlobals.sdkVersion?.let { builder.header("X-Sdk-Version", it) }
        ApiGlobals.appInstanceId?.let { builder.header("X-App-Instance-Id", it) }
        if (ApiGlobals.sdkPermissions.isNotEmpty()) {
            builder.header("X-Sdk-Permissions", ApiGlobals.sdkPermissions.joinToString(","))
        }
        return chain.proceed(builder.build())
    }
}
