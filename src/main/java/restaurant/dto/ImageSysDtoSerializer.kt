/*
 * Converts ImageSysDto to and from a 26-element structure for kotlinx.serialization formats. The
 * descriptor assigns each element a fixed index and wire name, and childSerializers gives the
 * serializer for each index in the same order. Both deserialize and serialize address elements
 * only by those indexes, so the three lists must stay aligned. Decoding accepts elements in any
 * order, stores each in a local and sets one bit per index in a mask, and it builds the object
 * only after all 26 bits are set. Encoding writes all 26 elements in index order, passes nulls
 * explicitly, and hands space and environment to their own serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ImageSysDtoSerializer : GeneratedSerializer<ImageSysDto> {
    /**
     * Every element is declared non-optional, the nullable ones included. A missing key therefore
     * fails decoding, while an explicit null is accepted wherever the child serializer is
     * nullable.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syladex.kmpignite.data.model.restaurant.ImageSysDto",
        generatedSerializer = ImageSysDtoSerializer,
        elementsCount = 26
    ).apply {
        // Element index n maps to bit 1 shl n in the decode mask: id is index 0 with bit 0x1, and
        // usagePeriod at the end is index 25 with bit 0x2000000.
        addElement("id", isOptional = false)
        addElement("linkType", isOptional = false)
        addElement("type", isOptional = false)
        addElement("revision", isOptional = false)
        addElement("version", isOptional = false)
        // Timestamps and user references are plain strings with no format check. createdAt and
        // updatedAt are non-null, while deletedAt, publishedAt, firstPublishedAt and archivedAt
        // may be null.
        addElement("createdAt", isOptional = false)
        addElement("createdBy", isOptional = false)
        addElement("updatedAt", isOptional = false)
        addElement("updatedBy", isOptional = false)
        addElement("deletedAt", isOptional = false)
        addElement("locale", isOptional = false)
        addElement("contentType", isOptional = false)
        // Index 12 is a nested object handled by SpaceDto.serializer(), and it may be null.
        addElement("space", isOptional = false)
        addElement("publishedCounter", isOptional = false)
        addElement("publishedVersion", isOptional = false)
        addElement("publishedBy", isOptional = false)
        addElement("publishedAt", isOptional = false)
        addElement("publishCounter", isOptional = false)
        addElement("firstPublishedAt", isOptional = false)
        addElement("archivedAt", isOptional = false)
        addElement("archivedVersion", isOptional = false)
        addElement("archivedBy", isOptional = false)
        // status is a free string; its value is not checked against any set.
        addElement("status", isOptional = false)
        // Index 23 is a nested object handled by EnvironmentDto.serializer(), and it may be null.
        addElement("environment", isOptional = false)
        addElement("organization", isOptional = false)
        addElement("usagePeriod", isOptional = false)
    }

    /**
     * Only indexes 0, 2, 3, 5, 7 and 10 (id, type, revision, createdAt, updatedAt, locale) have
     * non-nullable serializers. Every other entry is wrapped with nullable, matching the decode
     * calls and the constructor arguments that take no !!.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        Int.serializer(),
        Int.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        SpaceDto.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        EnvironmentDto.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    /**
     * Loops on decodeElementIndex and sends each index to its matching decode call until the
     * decoder returns -1, so the order of elements in the input does not matter.
     */
    override fun deserialize(decoder: Decoder): ImageSysDto {
        val structuralDecoder = decoder.beginStructure(descriptor)
        // Mask of elements read so far. A duplicate key overwrites the local and sets the same bit
        // again, so for these string and Int elements the last occurrence wins.
        var seen = 0
        // Locals start null, so after the mask check a null can only come from an explicit null in
        // the input for a nullable element.
        var id: String? = null
        var linkType: String? = null
        var type: String? = null
        var revision: Int? = null
        var version: Int? = null
        var createdAt: String? = null
        var createdBy: String? = null
        var updatedAt: String? = null
        var updatedBy: String? = null
        var deletedAt: String? = null
        var locale: String? = null
        var contentType: String? = null
        var space: SpaceDto? = null
        var publishedCounter: Int? = null
        var publishedVersion: Int? = null
        var publishedBy: String? = null
        var publishedAt: String? = null
        var publishCounter: Int? = null
        var firstPublishedAt: String? = null
        var archivedAt: String? = null
        var archivedVersion: Int? = null
        var archivedBy: String? = null
        var status: String? = null
        var environment: EnvironmentDto? = null
        var organization: String? = null
        var usagePeriod: String? = null

        loop@ while (true) {
            // Any index outside 0..25 other than -1 throws UnknownFieldException.
            val index = structuralDecoder.decodeElementIndex(descriptor)
            when (index) {
                // Non-nullable elements use the typed decode calls, which return a non-null value,
                // so the later !! on these locals cannot fail once their bit is set.
                0 -> {
                    id = structuralDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    // Nullable elements go through decodeNullableSerializableElement, which
                    // returns null for a null input value and otherwise delegates to the given
                    // serializer. previousValue carries the value from an earlier occurrence of
                    // the same key, if any.
                    linkType = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 1,
                        deserializer = String.serializer(),
                        previousValue = linkType
                    )
                    seen = seen or 0x2
                }
                2 -> {
                    type = structuralDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    // revision is a required non-null Int, unlike version at index 4, which may be
                    // null.
                    revision = structuralDecoder.decodeIntElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    // A null for version leaves the local null but still sets bit 0x10, so the
                    // mask check passes.
                    version = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 4,
                        deserializer = Int.serializer(),
                        previousValue = version
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    createdAt = structuralDecoder.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    createdBy = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 6,
                        deserializer = String.serializer(),
                        previousValue = createdBy
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    updatedAt = structuralDecoder.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    updatedBy = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 8,
                        deserializer = String.serializer(),
                        previousValue = updatedBy
                    )
                    seen = seen or 0x100
                }
                9 -> {
                    deletedAt = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 9,
                        deserializer = String.serializer(),
                        previousValue = deletedAt
                    )
                    seen = seen or 0x200
                }
                10 -> {
                    locale = structuralDecoder.decodeStringElement(descriptor, 10)
                    seen = seen or 0x400
                }
                11 -> {
                    contentType = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 11,
                        deserializer = String.serializer(),
                        previousValue = contentType
                    )
                    seen = seen or 0x800
                }
                12 -> {
                    // The nested object is read through SpaceDto.serializer(), and a null value
                    // leaves space null.
                    space = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 12,
                        deserializer = SpaceDto.serializer(),
                        previousValue = space
                    )
                    // The bit is set even when space decodes as null, so null and absent are told
                    // apart only through the mask.
                    seen = seen or 0x1000
                }
                // Int elements that may be null use Int.serializer() through
                // decodeNullableSerializableElement rather than decodeIntElement, which cannot
                // return null.
                13 -> {
                    publishedCounter = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 13,
                        deserializer = Int.serializer(),
                        previousValue = publishedCounter
                    )
                    seen = seen or 0x2000
                }
                14 -> {
                    publishedVersion = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 14,
                        deserializer = Int.serializer(),
                        previousValue = publishedVersion
                    )
                    seen = seen or 0x4000
                }
                15 -> {
                    publishedBy = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 15,
                        deserializer = String.serializer(),
                        previousValue = publishedBy
                    )
                    seen = seen or 0x8000
                }
                16 -> {
                    publishedAt = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 16,
                        deserializer = String.serializer(),
                        previousValue = publishedAt
                    )
                    seen = seen or 0x10000
                }
                // publishCounter at index 17 is a separate element from publishedCounter at index
                // 13, and both must appear in the input.
                17 -> {
                    publishCounter = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 17,
                        deserializer = Int.serializer(),
                        previousValue = publishCounter
                    )
                    seen = seen or 0x20000
                }
                18 -> {
                    firstPublishedAt = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 18,
                        deserializer = String.serializer(),
                        previousValue = firstPublishedAt
                    )
                    seen = seen or 0x40000
                }
                19 -> {
                    archivedAt = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 19,
                        deserializer = String.serializer(),
                        previousValue = archivedAt
                    )
                    seen = seen or 0x80000
                }
                20 -> {
                    archivedVersion = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 20,
                        deserializer = Int.serializer(),
                        previousValue = archivedVersion
                    )
                    seen = seen or 0x100000
                }
                21 -> {
                    archivedBy = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 21,
                        deserializer = String.serializer(),
                        previousValue = archivedBy
                    )
                    seen = seen or 0x200000
                }
                22 -> {
                    status = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 22,
                        deserializer = String.serializer(),
                        previousValue = status
                    )
                    seen = seen or 0x400000
                }
                23 -> {
                    // The nested object is read through EnvironmentDto.serializer(), and a null value
                    // leaves environment null.
                    environment = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 23,
                        deserializer = EnvironmentDto.serializer(),
                        previousValue = environment
                    )
                    seen = seen or 0x800000
                }
                24 -> {
                    organization = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 24,
                        deserializer = String.serializer(),
                        previousValue = organization
                    )
                    seen = seen or 0x1000000
                }
                25 -> {
                    // usagePeriod is the highest index, 25, and its bit 0x2000000 is the top bit
                    // of the 0x3FFFFFF mask. Adding an element would need index 26 with bit
                    // 0x4000000, a wider mask, a higher elementsCount and a matching
                    // childSerializers entry.
                    usagePeriod = structuralDecoder.decodeNullableSerializableElement(
                        descriptor, 25,
                        deserializer = String.serializer(),
                        previousValue = usagePeriod
                    )
                    seen = seen or 0x2000000
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the required check, so a missing element is reported only
        // after the whole structure has been read.
        structuralDecoder.endStructure(descriptor)

        // Every element is required, even the nullable ones
        if ((seen and 0x3FFFFFF) != 0x3FFFFFF) {
            // Example: input that omits status (index 22, bit 0x400000) leaves seen = 0x3BFFFFF.
            // Masking with 0x3FFFFFF keeps 0x3BFFFFF, which differs, so status is reported
            // missing. Input with status set to null instead sets the bit and passes.
            throwMissingFieldException(seen, 0x3FFFFFF, descriptor)
        }

        // The !! calls cover exactly the six non-nullable elements. The mask check above
        // guarantees each was decoded, so none of them can throw here.
        return ImageSysDto(
            id = id!!,
            linkType = linkType,
            type = type!!,
            revision = revision!!,
            version = version,
            createdAt = createdAt!!,
            createdBy = createdBy,
            updatedAt = updatedAt!!,
            updatedBy = updatedBy,
            deletedAt = deletedAt,
            locale = locale!!,
            contentType = contentType,
            space = space,
            publishedCounter = publishedCounter,
            publishedVersion = publishedVersion,
            publishedBy = publishedBy,
            publishedAt = publishedAt,
            publishCounter = publishCounter,
            firstPublishedAt = firstPublishedAt,
            archivedAt = archivedAt,
            archivedVersion = archivedVersion,
            archivedBy = archivedBy,
            status = status,
            environment = environment,
            organization = organization,
            usagePeriod = usagePeriod
        )
    }

    /**
     * Writes all 26 elements in index order with no default-skipping check, so every key, nulls
     * included, is handed to the encoder.
     */
    override fun serialize(encoder: Encoder, value: ImageSysDto) {
        val structuralEncoder = encoder.beginStructure(descriptor)

        // The six non-nullable elements use typed encode calls. The rest use
        // encodeNullableSerializableElement with the same serializer that deserialize uses for
        // that index.
        structuralEncoder.encodeStringElement(descriptor, 0, value.id)

        // A null linkType is passed on as a null value rather than skipped, as with every nullable
        // element below.
        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 1,
            serializer = String.serializer(),
            value = value.linkType
        )

        structuralEncoder.encodeStringElement(descriptor, 2, value.type)

        structuralEncoder.encodeIntElement(
            descriptor, 3,
            value = value.revision
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 4,
            serializer = Int.serializer(),
            value = value.version
        )

        // createdAt, updatedAt and locale are written with encodeStringElement, so they cannot be
        // null in value.
        structuralEncoder.encodeStringElement(
            descriptor, 5,
            value = value.createdAt
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 6,
            serializer = String.serializer(),
            value = value.createdBy
        )

        structuralEncoder.encodeStringElement(
            descriptor, 7,
            value = value.updatedAt
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 8,
            serializer = String.serializer(),
            value = value.updatedBy
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 9,
            serializer = String.serializer(),
            value = value.deletedAt
        )

        structuralEncoder.encodeStringElement(
            descriptor, 10,
            value = value.locale
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 11,
            serializer = String.serializer(),
            value = value.contentType
        )

        // A present space is written through SpaceDto.serializer(), and an absent one is written as a
        // null value.
        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 12,
            serializer = SpaceDto.serializer(),
            value = value.space
        )

        // Indexes 13 to 22 follow the same pattern. Each serializer must match childSerializers
        // for its index, for example Int for index 20 and String for index 21.
        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 13,
            serializer = Int.serializer(),
            value = value.publishedCounter
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 14,
            serializer = Int.serializer(),
            value = value.publishedVersion
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 15,
            serializer = String.serializer(),
            value = value.publishedBy
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 16,
            serializer = String.serializer(),
            value = value.publishedAt
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 17,
            serializer = Int.serializer(),
            value = value.publishCounter
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 18,
            serializer = String.serializer(),
            value = value.firstPublishedAt
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 19,
            serializer = String.serializer(),
            value = value.archivedAt
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 20,
            serializer = Int.serializer(),
            value = value.archivedVersion
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 21,
            serializer = String.serializer(),
            value = value.archivedBy
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 22,
            serializer = String.serializer(),
            value = value.status
        )

        // A present environment is written through EnvironmentDto.serializer(), and an absent one is
        // written as a null value.
        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 23,
            serializer = EnvironmentDto.serializer(),
            value = value.environment
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 24,
            serializer = String.serializer(),
            value = value.organization
        )

        structuralEncoder.encodeNullableSerializableElement(
            descriptor, 25,
            serializer = String.serializer(),
            value = value.usagePeriod
        )

        // Must come after the last element so the format can close the structure opened by
        // beginStructure.
        structuralEncoder.endStructure(descriptor)
    }
}
