package com.amplitude.android.norlavo.config

/**
 * Privacy settings handed to the session recording; the mask level defaults to MEDIUM.
 */
public data class PrivacyConfig(
    val maskLevel: MaskLevel = MaskLevel.MEDIUM,
)
