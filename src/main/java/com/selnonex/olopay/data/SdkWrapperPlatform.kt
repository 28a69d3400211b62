package com.selnonex.olopay.data

/**
 * An SDK wrapper platform.
 *
 * @property description The description of the platform.
 */
enum class SdkWrapperPlatform(internal val description: String) {
    /** React Native platform. */
    ReactNative("reactNative"),

    /** Capacitor platform. */
    Capacitor("capacitor"),

    /** Flutter platform. */
    Flutter("flutter")
}
