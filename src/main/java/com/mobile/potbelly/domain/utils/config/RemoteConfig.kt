/*
 * Declares typed lookups of configuration values by string key, one getter per value type.
 */
package com.mobile.potbelly.domain.utils.config

interface RemoteConfig {
    fun getString(key: String): String
    fun getBoolean(key: String): Boolean
    fun getFloat(key: String): Float
    fun getDouble(key: String): Double
    fun getLong(key: String): Long
}
