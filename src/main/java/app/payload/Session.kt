package app.payload

import kotlinx.serialization.Serializable

/**
 * Serialized by SessionSerializer; dy is optional and defaults to null.
 */
@Serializable(with = SessionSerializer::class)
public data class Session(public val dy: String? = null) {
    // Used when decoding: an element whose bit is missing from seenMask keeps its default.
    public constructor(seenMask: Int, dy: String?) : this(if ((seenMask and 1) == 0) null else dy)
}
