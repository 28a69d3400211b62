/*
 * Encodes and decodes SysInnerDto as a 26-element structure whose index order matches the data
 * class constructor. The descriptor, childSerializers, the when branches in deserialize and the
 * encode calls all address elements by the same indexes, 0 to 25, so adding or reordering a
 * property means editing all four in step. Decoding accepts keys in any order, records each
 * decoded index as a bit in an Int mask, and rejects input that lacks any key, including the
 * nullable ones. Encoding writes every element, with nulls written explicitly, so its own output
 * always passes that check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SysInnerDtoSerializer :
    GeneratedSerializer<SysInnerDto> {
    /**
     * Every element is declared non-optional, including the nullable ones; an absent key is
     * therefore an error, while a key present with a null value is accepted.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.syladex.kmpignite.data.model.restaurant.SysInnerDto",
        ) {
            // Indexes 0 to 2 use the non-null String descriptor, and their decode and encode calls
            // go through the dedicated string methods.
            element("id", String.serializer().descriptor, isOptional = false)
            element("linkType", String.serializer().descriptor, isOptional = false)
            element("type", String.serializer().descriptor, isOptional = false)
            // revision and version are the only Int-typed elements, at indexes 3 and 4; all later
            // elements are nullable strings.
            element("revision", Int.serializer().nullable.descriptor, isOptional = false)
            element("version", Int.serializer().nullable.descriptor, isOptional = false)
            element("createdAt", String.serializer().nullable.descriptor, isOptional = false)
            element("createdBy", String.serializer().nullable.descriptor, isOptional = false)
            element("updatedAt", String.serializer().nullable.descriptor, isOptional = false)
            element("updatedBy", String.serializer().nullable.descriptor, isOptional = false)
            element("deletedAt", String.serializer().nullable.descriptor, isOptional = false)
            element("locale", String.serializer().nullable.descriptor, isOptional = false)
            element("contentType", String.serializer().nullable.descriptor, isOptional = false)
            element("space", String.serializer().nullable.descriptor, isOptional = false)
            element("publishedCounter", String.serializer().nullable.descriptor, isOptional = false)
            element("publishedVersion", String.serializer().nullable.descriptor, isOptional = false)
            element("publishedBy", String.serializer().nullable.descriptor, isOptional = false)
            element("publishedAt", String.serializer().nullable.descriptor, isOptional = false)
            element("publishCounter", String.serializer().nullable.descriptor, isOptional = false)
            element("firstPublishedAt", String.serializer().nullable.descriptor, isOptional = false)
            element("archivedAt", String.serializer().nullable.descriptor, isOptional = false)
            element("archivedVersion", String.serializer().nullable.descriptor, isOptional = false)
            element("archivedBy", String.serializer().nullable.descriptor, isOptional = false)
            element("status", String.serializer().nullable.descriptor, isOptional = false)
            element("environment", String.serializer().nullable.descriptor, isOptional = false)
            element("organization", String.serializer().nullable.descriptor, isOptional = false)
            // usagePeriod takes index 25, the highest index, which corresponds to the top bit of
            // the required mask checked in deserialize.
            element("usagePeriod", String.serializer().nullable.descriptor, isOptional = false)
        }

    /**
     * Lists one serializer per element in descriptor order; entry i must match the type of
     * descriptor element i, so the first three are non-null and the rest nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    /**
     * Every local starts as null and is filled when its index arrives. After the loop, a null
     * cannot tell an absent key from a present null, which is why presence is tracked separately
     * in seen.
     */
    override fun deserialize(decoder: Decoder): SysInnerDto {
        val composite = decoder.beginStructure(descriptor)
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
        var space: String? = null
        var publishedCounter: String? = null
        var publishedVersion: String? = null
        var publishedBy: String? = null
        var publishedAt: String? = null
        var publishCounter: String? = null
        var firstPublishedAt: String? = null
        var archivedAt: String? = null
        var archivedVersion: String? = null
        var archivedBy: String? = null
        var status: String? = null
        var environment: String? = null
        var organization: String? = null
        var usagePeriod: String? = null
        // One bit per element index that was read; all 26 elements are required.
        var seen = 0

        // decodeElementIndex yields the next key's index until DECODE_DONE. A key that repeats in
        // the input is decoded again, its later value replaces the earlier one, and its bit is
        // simply set again.
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            // Any index outside 0 to 25 reaches the else branch and throws UnknownFieldException.
            // Whether unknown input keys are skipped before reaching this point is up to the
            // format.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                // decodeStringElement has no null path, so the three required strings come back
                // non-null whenever their keys are read.
                0 -> id = composite.decodeStringElement(descriptor, 0)
                1 -> linkType = composite.decodeStringElement(descriptor, 1)
                2 -> type = composite.decodeStringElement(descriptor, 2)
                // For the nullable elements, the current value is passed as the previous value;
                // for plain Int and String this has no merging effect, and the decoded value, null
                // included, replaces it.
                3 -> revision = composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), revision)
                4 -> version = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), version)
                5 -> createdAt = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), createdAt)
                6 -> createdBy = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), createdBy)
                7 -> updatedAt = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), updatedAt)
                8 -> updatedBy = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), updatedBy)
                9 -> deletedAt = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), deletedAt)
                10 -> locale = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), locale)
                11 -> contentType = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), contentType)
                12 -> space = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), space)
                13 -> publishedCounter = composite.decodeNullableSerializableElement(descriptor, 13, String.serializer(), publishedCounter)
                14 -> publishedVersion = composite.decodeNullableSerializableElement(descriptor, 14, String.serializer(), publishedVersion)
                15 -> publishedBy = composite.decodeNullableSerializableElement(descriptor, 15, String.serializer(), publishedBy)
                16 -> publishedAt = composite.decodeNullableSerializableElement(descriptor, 16, String.serializer(), publishedAt)
                17 -> publishCounter = composite.decodeNullableSerializableElement(descriptor, 17, String.serializer(), publishCounter)
                18 -> firstPublishedAt = composite.decodeNullableSerializableElement(descriptor, 18, String.serializer(), firstPublishedAt)
                19 -> archivedAt = composite.decodeNullableSerializableElement(descriptor, 19, String.serializer(), archivedAt)
                20 -> archivedVersion = composite.decodeNullableSerializableElement(descriptor, 20, String.serializer(), archivedVersion)
                21 -> archivedBy = composite.decodeNullableSerializableElement(descriptor, 21, String.serializer(), archivedBy)
                22 -> status = composite.decodeNullableSerializableElement(descriptor, 22, String.serializer(), status)
                23 -> environment = composite.decodeNullableSerializableElement(descriptor, 23, String.serializer(), environment)
                24 -> organization = composite.decodeNullableSerializableElement(descriptor, 24, String.serializer(), organization)
                25 -> usagePeriod = composite.decodeNullableSerializableElement(descriptor, 25, String.serializer(), usagePeriod)
                else -> throw UnknownFieldException(index)
            }
            // Indexes stay within 0 to 25 here, so the shift always fits in an Int. For example,
            // reading id (0), type (2) and status (22) gives seen = 1 + 4 + 4194304 = 4194309.
            seen = seen or (1 shl index)
        }
        composite.endStructure(descriptor)

        // 0x3ffffff is 67108863, the low 26 bits all set, one per element, so the check passes
        // only when every index was read. With the example mask of 4194309, the AND leaves
        // 4194309, which differs, and throwMissingFieldException reports the unset indexes.
        if (0x3ffffff != (seen and 0x3ffffff)) {
            throwMissingFieldException(seen, 0x3ffffff, descriptor)
        }

        // The !! on id, linkType and type cannot fail after the mask check, because those indexes
        // were decoded with decodeStringElement, which returns non-null strings.
        return SysInnerDto(
            id = id!!,
            linkType = linkType!!,
            type = type!!,
            revision = revision,
            version = version,
            createdAt = createdAt,
            createdBy = createdBy,
            updatedAt = updatedAt,
            updatedBy = updatedBy,
            deletedAt = deletedAt,
            locale = locale,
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
            usagePeriod = usagePeriod,
        )
    }

    /**
     * Writes all 26 elements in index order and never skips a null, so the output always contains
     * every key that deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: SysInnerDto): Unit = encoder.encodeStructure(descriptor) {
        // The required strings use encodeStringElement, mirroring the decodeStringElement calls
        // for indexes 0 to 2.
        encodeStringElement(descriptor, 0, value.id)
        encodeStringElement(descriptor, 1, value.linkType)
        encodeStringElement(descriptor, 2, value.type)
        // Nullable elements go through encodeNullableSerializableElement, which writes an explicit
        // null when the value is null, keeping the key present for the decoder's mask check.
        encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.revision)
        encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.version)
        encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.createdAt)
        encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.createdBy)
        encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.updatedAt)
        encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.updatedBy)
        encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.deletedAt)
        encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.locale)
        encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.contentType)
        encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.space)
        encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.publishedCounter)
        encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.publishedVersion)
        encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.publishedBy)
        encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.publishedAt)
        encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.publishCounter)
        encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.firstPublishedAt)
        encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.archivedAt)
        encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.archivedVersion)
        encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.archivedBy)
        encodeNullableSerializableElement(descriptor, 22, String.serializer(), value.status)
        encodeNullableSerializableElement(descriptor, 23, String.serializer(), value.environment)
        encodeNullableSerializableElement(descriptor, 24, String.serializer(), value.organization)
        // The last call is for index 25. Any new property must be appended here with its matching
        // index, and the mask in deserialize must widen to cover it.
        encodeNullableSerializableElement(descriptor, 25, String.serializer(), value.usagePeriod)
    }
}
