/*
 * Converts a Device to and from a four-element structure of type, ip, dateTime and id, all
 * optional and nullable. type uses the serializer cached at index 0 of Device.lazySerializers,
 * dateTime uses LocalDateSerializer, and the two strings use the built-in String serializer.
 * Decoding gathers one bit per element found and passes the bits to Device's mask-taking
 * constructor.
 */
package app.payload

import app.serializers.LocalDateSerializer
import app.platform.DYDeviceType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.util.Date

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object DeviceSerializer : GeneratedSerializer<Device> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dynamicyield.sdk.wrapper.core.models.common.payload.Device",
        this, 4,
    ).apply {
        addElement("type", true)
        addElement("ip", true)
        addElement("dateTime", true)
        addElement("id", true)
    }

    /**
     * Each element is written when it is non-null or when the format requests defaults. The
     * unchecked cast is needed because the lazy slot holds an untyped serializer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: Device,
    ) = encoder.encodeStructure(
        descriptor,
    ) {
        if (shouldEncodeElementDefault(descriptor, 0) || value.type != null) {
            // Only slot 0 of Device.lazySerializers is filled, so the !! holds just for this
            // index.
            encodeNullableSerializableElement(
                descriptor, 0,
                Device.lazySerializers[0]!!.value as KSerializer<DYDeviceType>, value.type,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.ip != null) {
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.ip)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.dateTime != null) {
            // dateTime goes through LocalDateSerializer, so its wire form is set by that
            // serializer rather than by Date itself.
            encodeNullableSerializableElement(descriptor, 2, LocalDateSerializer, value.dateTime)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.id != null) {
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.id)
        }
    }

    /**
     * Element serializers come in descriptor order; ip and id share String.serializer().nullable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (Device.lazySerializers[0]!!.value as KSerializer<DYDeviceType>).nullable,
        String.serializer().nullable,
        LocalDateSerializer.nullable,
        String.serializer().nullable,
    )

    /**
     * Elements are read in any order until -1, and an index outside 0 to 3 throws
     * UnknownFieldException. Each found index n sets bit 1 shl n, so ip and id alone give 2 or 8 =
     * 10.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Device {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var seenMask = 0
        var type: DYDeviceType? = null
        var ip: String? = null
        var dateTime: Date? = null
        var id: String? = null
        loop@ while (true) {
            val i = c.decodeElementIndex(desc)
            when (i) {
                -1 -> break@loop /* eof */
                0 -> {
                    // The value decoded so far is supplied as the previous value, so a repeated
                    // element is decoded with the earlier result in hand.
                    type = c.decodeNullableSerializableElement(
                        desc, 0,
                        Device.lazySerializers[0]!!.value as KSerializer<DYDeviceType>, type,
                    )
                    seenMask = seenMask or 1
                }
                1 -> {
                    ip = c.decodeNullableSerializableElement(desc, 1, String.serializer(), ip)
                    seenMask = seenMask or 2
                }
                2 -> {
                    dateTime = c.decodeNullableSerializableElement(desc, 2, LocalDateSerializer, dateTime)
                    seenMask = seenMask or 4
                }
                3 -> {
                    id = c.decodeNullableSerializableElement(desc, 3, String.serializer(), id)
                    seenMask = seenMask or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }
        c.endStructure(desc)
        return Device(
            seenMask,
            type,
            ip,
            dateTime,
            id,
        )
    }
}
