package com.amplitude.android.norlavo.config

/**
 * How much of the screen the session recording masks: LIGHT masks only views marked private,
 * MEDIUM also masks text input, CONSERVATIVE masks all text.
 */
public enum class MaskLevel {
    LIGHT,
    MEDIUM,
    CONSERVATIVE,
}
