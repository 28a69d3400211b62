/*
 * Keeps a registry of API instances keyed by the text of an app token before its first dot. Each
 * key is created at most once, and the first key ever registered becomes the primary.
 */
package com.radiusnetworks.flybuy.api

import androidx.annotation.Keep

import com.radiusnetworks.flybuy.sdk.exceptions.FlyBuyInitializationException
import com.radiusnetworks.flybuy.sdk.exceptions.FlyBuyRuntimeException

import java.io.File

@Keep
object FlyBuyApi {
    private var primaryKey = ""
    private val apiMap: MutableMap<String, FlyBuyApiInstance> = mutableMapOf()
    fun create(appTokenKey: String, baseUrl: String?, cacheDir: File): String {
        // A token with no dot is rejected, so the fallback argument of substringBefore is never
        // reached; for "abc.xyz" the key is "abc".
        if (!appTokenKey.contains(".")) throw FlyBuyRuntimeException("Invalid App Token Key")
        return appTokenKey.substringBefore(".", appTokenKey).also {
            synchronized(apiMap) {
                // An existing entry is kept as is, so a later token with the same prefix but a
                // different baseUrl or cacheDir changes nothing.
                apiMap[it] ?: run {
                    if (primaryKey.isEmpty()) {
                        primaryKey = it
                    }
                    FlyBuyApiInstance(appTokenKey, baseUrl, cacheDir).also { instance ->
                        apiMap[it] = instance
                    }
                }
            }
        }

    }

    /**
     * Throws FlyBuyInitializationException until create has registered the key.
     */
    fun get(appAuthId: String): FlyBuyApiInstance =
        apiMap[appAuthId] ?: run { throw FlyBuyInitializationException(javaClass.simpleName) }

    fun getPrimary(): FlyBuyApiInstance =
        apiMap[primaryKey] ?: run { throw FlyBuyInitializationException(javaClass.simpleName) }

}
