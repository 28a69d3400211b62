package app.payload

import app.platform.DYDeviceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Serialized by DeviceSerializer; every field is optional, defaults to null and is left out when
 * null unless defaults are encoded.
 */
@Serializable(with = DeviceSerializer::class)
public data class Device(
    public val type: DYDeviceType? = null,
    public val ip: String? = null,
    public val dateTime: Date? = null,
    public val id: String? = null,
) {
    // Used when decoding: an element whose bit is missing from seenMask keeps its default.
    public constructor(
        seenMask: Int,
        type: DYDeviceType?,
        ip: String?,
        dateTime: Date?,
        id: String?,
    ) : this(
        if ((seenMask and 1) == 0) null else type,
        if ((seenMask and 2) == 0) null else ip,
        if ((seenMask and 4) == 0) null else dateTime,
        if ((seenMask and 8) == 0) null else id,
    )

    public companion object {
        // Serializer of the device type, indexed like the descriptor, created on first use.
        internal val lazySerializers = arrayOfNulls<Lazy<KSerializer<*>>?>(4).apply {
            // Only slot 0 is set; PUBLICATION may build it more than once, keeping one.
            this[0] = lazy(LazyThreadSafetyMode.PUBLICATION) {
                DYDeviceType.serializer()
            }
        }
    }
}
