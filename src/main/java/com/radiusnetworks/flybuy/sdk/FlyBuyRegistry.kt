/*
 * Keeps one FlyBuyInstance per app auth id, guarded by a lock on the instance map. configure must
 * run before any lookup, because it sets primaryKey, which getInstance uses when given a null id.
 * configure can also record a secondary auth id. If an id already has an instance, configure
 * reuses it instead of building a new one.
 */
package com.radiusnetworks.flybuy.sdk

import android.content.Context
import com.radiusnetworks.flybuy.sdk.exceptions.FlyBuyRuntimeException

internal object FlyBuyRegistry {
    private val instances = mutableMapOf<String, FlyBuyInstance>()
    /**
     * Reading this before configure has set it throws.
     */
    lateinit var primaryKey: String
    private var secondaryAuthId: String? = null

    fun configure(context: Context, withOptions: ConfigOptions) {
        synchronized(instances) {
            primaryKey = withOptions.appAuthId
            if (instances[withOptions.appAuthId] == null) {
                instances[withOptions.appAuthId] = FlyBuyInstance(
                    context,
                    withOptions.appTokenKey,
                    withOptions.baseUrl,
                    context.cacheDir
                )
            }

            // A secondary instance is set up only when both the secondary token key and the
            // secondary auth id are present.
            withOptions.secondaryAppTokenKey?.let { key ->
                withOptions.secondaryAppAuthId?.let { authId ->
                    secondaryAuthId = authId
                    val instance = instances[authId] ?: FlyBuyInstance(
                        context,
                        key,
                        withOptions.baseUrl,
                        context.cacheDir
                    ).also {
                        instances[authId] = it
                    }
                }
            }
        }
    }

    fun getInstance(authId: String?) = synchronized(instances) {
        // An id with no instance throws instead of returning null.
        return@synchronized instances[authId ?: primaryKey]
            ?: throw FlyBuyRuntimeException("Unable to access instance. Check your configuration.")
    }

    fun getPrimaryInstance() = getInstance(primaryKey)
    fun getSecondaryInstance() = secondaryAuthId?.let { getInstance(it) }
}
