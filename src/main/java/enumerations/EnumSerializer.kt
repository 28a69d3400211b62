/*
 * Serialises an enum as a string, using each constant's @SerialName text where present and its
 * name otherwise, and maps unknown strings back to a fixed default instead of failing. Both lookup
 * tables are built once by reflection when a subclass is constructed, and serialize and
 * deserialize then only read them.
 */
package enumerations

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * values must be non-empty, because the descriptor name is taken from its first element; an empty
 * array throws NoSuchElementException during construction.
 */
abstract class EnumSerializer<T: Enum<T>>(
    values: Array<T>,
    private val defaultValue: T,
): KSerializer<T> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            serialName = values.first()::class.qualifiedName!!,
            kind = PrimitiveKind.STRING
        )

    // Enum constant to its @SerialName value, or its name when there is none
    private val lookup =
        mutableMapOf<T, String>()
            .apply {
                for (value in values) {
                    put(
                        key = value,
                        value = value.javaClass.getField(value.name)
                            .getAnnotation(SerialName::class.java)
                            ?.value
                            ?: value.name
                    )
                }
            }

    /**
     * Inverse of lookup. If two constants share the same serial text, the later one in values
     * overwrites the earlier, so decoding that text yields the later constant.
     */
    private val revLookup =
        mutableMapOf<String, T>()
            .apply {
                for (value in values) {
                    put(
                        key = value.javaClass.getField(value.name)
                            .getAnnotation(SerialName::class.java)
                            ?.value
                            ?: value.name,
                        value = value
                    )
                }
            }

    /**
     * getValue throws NoSuchElementException for a constant that is not in values, since lookup
     * holds only those.
     */
    override fun serialize(
        encoder: Encoder,
        value: T
    ) = encoder.encodeString(lookup.getValue(value))

    override fun deserialize(decoder: Decoder): T =
        revLookup[decoder.decodeString()] ?: defaultValue

}
