/*
 * Converts LoyaltyRewardDto to and from a 28-element structure whose keys, indices and optional
 * flags are fixed by the descriptor. serialize writes six elements unconditionally; it writes each
 * of the other 22 only when the value is non-null or the format asks for defaults. deserialize
 * accepts keys in any order, records each index it reads as one bit of a mask, and passes the mask
 * and all 28 values to the DTO's mask-taking constructor. The three List<String> elements take
 * their serializers by index from LoyaltyRewardDto's companion array, and all three paths use the
 * same lazy instances. The three id elements use BigDecimalSerializer, and the nested image uses
 * ImageFileDtoSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import serializers.BigDecimalSerializer

/**
 * These opt-ins permit the experimental and internal kotlinx.serialization members this object
 * relies on, among them GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object LoyaltyRewardDtoSerializer : GeneratedSerializer<LoyaltyRewardDto> {
    override fun serialize(
        encoder: Encoder,
        value: LoyaltyRewardDto,
    ) {
        // The array is fetched once per call. Only slots 17 to 19 are read here, and reading a
        // slot's value builds its serializer on first use.
        val serializers = LoyaltyRewardDto.serializers
        encoder.beginStructure(descriptor).run {
            // Properties are copied into locals in groups, so each one is read once for both the
            // null test and the write.
            val `value$membershipId` = value.membershipId
            val `value$reference` = value.reference
            val `value$label` = value.label
            val `value$type` = value.type
            val `value$value` = value.value
            val `value$rewardId` = value.rewardId
            // membershipId is non-nullable and its element is not optional, so it is always
            // written through BigDecimalSerializer.
            encodeSerializableElement(descriptor, 0, BigDecimalSerializer, `value$membershipId`)
            // shouldEncodeElementDefault asks the format whether default values should be written,
            // and null counts as the default here. With Json's encodeDefaults left off, a null
            // reference is omitted entirely, while "ABC" is written under "reference". With
            // encodeDefaults on, the null is written as an explicit null. The same pattern guards
            // every conditional element below.
            if (shouldEncodeElementDefault(descriptor, 1) || `value$reference` != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), `value$reference`)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || `value$label` != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), `value$label`)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || `value$type` != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), `value$type`)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || `value$value` != null) {
                encodeNullableSerializableElement(descriptor, 4, Double.serializer(), `value$value`)
            }
            // rewardId shares BigDecimalSerializer with membershipId, but because it is nullable
            // it can be left out.
            if (shouldEncodeElementDefault(descriptor, 5) || `value$rewardId` != null) {
                encodeNullableSerializableElement(descriptor, 5, BigDecimalSerializer, `value$rewardId`)
            }
            // applied is a plain Boolean with a non-optional element, so it is written even when
            // false.
            encodeBooleanElement(
                descriptor,
                6,
                value.applied,
            )
            val `value$quantityAvailable` = value.quantityAvailable
            val `value$quantityApplied` = value.quantityApplied
            val `value$description` = value.description
            val `value$fineprint` = value.finePrint
            val `value$imageUrl` = value.imageUrl
            // Quantities are doubles. If quantityAvailable is null and quantityApplied is 1.0,
            // only the "quantityapplied" key is produced unless defaults are encoded.
            if (shouldEncodeElementDefault(descriptor, 7) || `value$quantityAvailable` != null) {
                encodeNullableSerializableElement(descriptor, 7, Double.serializer(), `value$quantityAvailable`)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || `value$quantityApplied` != null) {
                encodeNullableSerializableElement(descriptor, 8, Double.serializer(), `value$quantityApplied`)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || `value$description` != null) {
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), `value$description`)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || `value$fineprint` != null) {
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), `value$fineprint`)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || `value$imageUrl` != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), `value$imageUrl`)
            }
            // validMinutes is the only Int? element. It is captured separately from its neighbours
            // but follows the same null rule.
            val `value$validMinutes` = value.validMinutes
            if (shouldEncodeElementDefault(descriptor, 12) || `value$validMinutes` != null) {
                encodeNullableSerializableElement(descriptor, 12, Int.serializer(), `value$validMinutes`)
            }
            // Both availability flags are non-nullable Booleans with non-optional elements, so
            // they are written on every call.
            encodeBooleanElement(
                descriptor,
                13,
                value.availableOnline,
            )
            encodeBooleanElement(
                descriptor,
                14,
                value.availableOffline,
            )
            val `value$expirationDate` = value.expirationDate
            val `value$externalReference` = value.externalReference
            val `value$vendorRefs` = value.vendorRefs
            val `value$items` = value.items
            val `value$categories` = value.categories
            val `value$categoryId` = value.categoryId
            // expirationDate stays a String on both paths; this serializer does no date parsing.
            if (shouldEncodeElementDefault(descriptor, 15) || `value$expirationDate` != null) {
                encodeNullableSerializableElement(descriptor, 15, String.serializer(), `value$expirationDate`)
            }
            if (shouldEncodeElementDefault(descriptor, 16) || `value$externalReference` != null) {
                encodeNullableSerializableElement(descriptor, 16, String.serializer(), `value$externalReference`)
            }
            if (shouldEncodeElementDefault(descriptor, 17) || `value$vendorRefs` != null) {
                // The `!!` throws if slot 17 of the companion array is null, and the unchecked
                // cast relies on that slot holding a serializer for List<String>. vendorRefs,
                // items and categories each use their own slot (17, 18 and 19), matching their
                // element indices.
                encodeNullableSerializableElement(
                    descriptor,
                    17,
                    serializers[17]!!.value as KSerializer<List<String>>,
                    `value$vendorRefs`,
                )
            }
            if (shouldEncodeElementDefault(descriptor, 18) || `value$items` != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    18,
                    serializers[18]!!.value as KSerializer<List<String>>,
                    `value$items`,
                )
            }
            // categories is a list of strings, while categoryId below is a single BigDecimal. Both
            // are optional and are written only when present or when defaults are encoded.
            if (shouldEncodeElementDefault(descriptor, 19) || `value$categories` != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    19,
                    serializers[19]!!.value as KSerializer<List<String>>,
                    `value$categories`,
                )
            }
            // categoryId goes through BigDecimalSerializer, like the other two id elements.
            if (shouldEncodeElementDefault(descriptor, 20) || `value$categoryId` != null) {
                encodeNullableSerializableElement(descriptor, 20, BigDecimalSerializer, `value$categoryId`)
            }
            // isDollarQuantity is nullable but is written without the default check, so a null
            // appears in the output as an explicit null. Its element is marked as not optional in
            // the descriptor.
            encodeNullableSerializableElement(
                descriptor,
                21,
                Boolean.serializer(),
                value.isDollarQuantity,
            )
            val `value$perksCode` = value.perksCode
            val `value$webImageFile` = value.webImageFile
            val `value$mobileImageUrl` = value.mobileImageUrl
            val `value$shortNameLabel` = value.shortNameLabel
            val `value$allowRedemption` = value.allowRedemption
            val `value$tinyname` = value.tinyName
            // Five of these six properties follow the conditional rule. allowRedemption alone is
            // written unconditionally, at element 26.
            if (shouldEncodeElementDefault(descriptor, 22) || `value$perksCode` != null) {
                encodeNullableSerializableElement(descriptor, 22, String.serializer(), `value$perksCode`)
            }
            if (shouldEncodeElementDefault(descriptor, 23) || `value$webImageFile` != null) {
                // webImageFile is a nested ImageFileDto that is handed to ImageFileDtoSerializer,
                // or omitted when null.
                encodeNullableSerializableElement(descriptor, 23, ImageFileDtoSerializer, `value$webImageFile`)
            }
            if (shouldEncodeElementDefault(descriptor, 24) || `value$mobileImageUrl` != null) {
                encodeNullableSerializableElement(descriptor, 24, String.serializer(), `value$mobileImageUrl`)
            }
            if (shouldEncodeElementDefault(descriptor, 25) || `value$shortNameLabel` != null) {
                encodeNullableSerializableElement(descriptor, 25, String.serializer(), `value$shortNameLabel`)
            }
            // allowRedemption follows the isDollarQuantity rule: it is nullable, written on every
            // call, and a null is written too.
            encodeNullableSerializableElement(descriptor, 26, Boolean.serializer(), `value$allowRedemption`)
            // tinyname is the last element, index 27, and its key is the lowercase "tinyname" even
            // though the property is tinyName.
            if (shouldEncodeElementDefault(descriptor, 27) || `value$tinyname` != null) {
                encodeNullableSerializableElement(descriptor, 27, String.serializer(), `value$tinyname`)
            }
            // Elements were emitted in ascending index order, but deserialize accepts them in any
            // order.
            endStructure(descriptor)
        }
    }

    /**
     * Reads elements in whatever order the decoder reports until DECODE_DONE, keeping the last
     * value for each index. It then builds the DTO from the mask and the 28 locals.
     */
    override fun deserialize(input: Decoder): LoyaltyRewardDto {
        val serializers = LoyaltyRewardDto.serializers
        return input.beginStructure(descriptor).run {
            // Bit n of the mask records that element n was present in the input.
            var bitField0 = 0
            // Every local starts as null, or as false for the three non-null Booleans. A key that
            // never arrives therefore leaves that start value, plus a clear mask bit, for the
            // constructor.
            var `local$membershipId`: BigDecimal? = null
            var `local$reference`: String? = null
            var `local$label`: String? = null
            var `local$type`: String? = null
            var `local$value`: Double? = null
            var `local$rewardId`: BigDecimal? = null
            var `local$applied` = false
            var `local$quantityAvailable`: Double? = null
            var `local$quantityApplied`: Double? = null
            var `local$description`: String? = null
            var `local$fineprint`: String? = null
            var `local$imageUrl`: String? = null
            var `local$validMinutes`: Int? = null
            var `local$availableOnline` = false
            var `local$availableOffline` = false
            var `local$expirationDate`: String? = null
            var `local$externalReference`: String? = null
            var `local$vendorRefs`: List<String>? = null
            var `local$items`: List<String>? = null
            var `local$categories`: List<String>? = null
            var `local$categoryId`: BigDecimal? = null
            var `local$isDollarQuantity`: Boolean? = null
            var `local$perksCode`: String? = null
            var `local$webImageFile`: ImageFileDto? = null
            var `local$mobileImageUrl`: String? = null
            var `local$shortNameLabel`: String? = null
            var `local$allowRedemption`: Boolean? = null
            var `local$tinyname`: String? = null
            var input0 = true
            while (input0) {
                // A worked mask: input holding only membershipid, applied, availableonline and
                // availableoffline sets bits 0, 6, 13 and 14, giving 1 + 64 + 8192 + 16384 =
                // 24641.
                var idx = decodeElementIndex(descriptor)
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> {
                        input0 = false
                        // continue skips the rest of this pass, so the loop re-tests input0 and
                        // exits.
                        continue
                    }
                    0 -> {
                        // membershipId uses the non-nullable decode call, unlike the other object
                        // elements. As in every branch below, the value read so far is passed as
                        // the previous-value argument.
                        `local$membershipId` = decodeSerializableElement(
                            descriptor,
                            0,
                            BigDecimalSerializer,
                            `local$membershipId`,
                        )
                        bitField0 = bitField0 or 1
                    }
                    1 -> {
                        `local$reference` = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            `local$reference`,
                        )
                        bitField0 = bitField0 or 2
                    }
                    2 -> {
                        `local$label` = decodeNullableSerializableElement(descriptor, 2, String.serializer(), `local$label`)
                        bitField0 = bitField0 or 4
                    }
                    3 -> {
                        `local$type` = decodeNullableSerializableElement(descriptor, 3, String.serializer(), `local$type`)
                        bitField0 = bitField0 or 8
                    }
                    4 -> {
                        // value is read as a Double, so a JSON number such as 5 comes through as
                        // 5.0.
                        `local$value` = decodeNullableSerializableElement(descriptor, 4, Double.serializer(), `local$value`)
                        bitField0 = bitField0 or 16
                    }
                    5 -> {
                        `local$rewardId` = decodeNullableSerializableElement(
                            descriptor,
                            5,
                            BigDecimalSerializer,
                            `local$rewardId`,
                        )
                        bitField0 = bitField0 or 32
                    }
                    6 -> {
                        // Non-null Booleans are decoded as primitives with decodeBooleanElement,
                        // which takes no previous value.
                        `local$applied` = decodeBooleanElement(descriptor, 6)
                        bitField0 = bitField0 or 64
                    }
                    7 -> {
                        `local$quantityAvailable` = decodeNullableSerializableElement(
                            descriptor,
                            7,
                            Double.serializer(),
                            `local$quantityAvailable`,
                        )
                        bitField0 = bitField0 or 128
                    }
                    8 -> {
                        `local$quantityApplied` = decodeNullableSerializableElement(
                            descriptor,
                            8,
                            Double.serializer(),
                            `local$quantityApplied`,
                        )
                        bitField0 = bitField0 or 256
                    }
                    9 -> {
                        `local$description` = decodeNullableSerializableElement(
                            descriptor,
                            9,
                            String.serializer(),
                            `local$description`,
                        )
                        bitField0 = bitField0 or 512
                    }
                    10 -> {
                        `local$fineprint` = decodeNullableSerializableElement(
                            descriptor,
                            10,
                            String.serializer(),
                            `local$fineprint`,
                        )
                        bitField0 = bitField0 or 1024
                    }
                    11 -> {
                        `local$imageUrl` = decodeNullableSerializableElement(
                            descriptor,
                            11,
                            String.serializer(),
                            `local$imageUrl`,
                        )
                        bitField0 = bitField0 or 2048
                    }
                    12 -> {
                        // validMinutes decodes through Int.serializer(), so with Json a value such
                        // as 1.5 fails to decode rather than being truncated.
                        `local$validMinutes` = decodeNullableSerializableElement(
                            descriptor,
                            12,
                            Int.serializer(),
                            `local$validMinutes`,
                        )
                        bitField0 = bitField0 or 4096
                    }
                    13 -> {
                        // Bits 13 and 14 (8192 and 16384) mark the two availability flags; if
                        // those keys are missing, the locals stay false.
                        `local$availableOnline` = decodeBooleanElement(descriptor, 13)
                        bitField0 = bitField0 or 8192
                    }
                    14 -> {
                        `local$availableOffline` = decodeBooleanElement(descriptor, 14)
                        bitField0 = bitField0 or 16384
                    }
                    15 -> {
                        `local$expirationDate` = decodeNullableSerializableElement(
                            descriptor,
                            15,
                            String.serializer(),
                            `local$expirationDate`,
                        )
                        bitField0 = bitField0 or 32768
                    }
                    16 -> {
                        `local$externalReference` = decodeNullableSerializableElement(
                            descriptor,
                            16,
                            String.serializer(),
                            `local$externalReference`,
                        )
                        bitField0 = bitField0 or 65536
                    }
                    17 -> {
                        // List elements take their serializer from the companion slot that matches
                        // their index. If a key repeats, the new decode replaces the local and
                        // receives the old list as the previous value.
                        `local$vendorRefs` = decodeNullableSerializableElement(
                            descriptor,
                            17,
                            serializers[17]!!.value as KSerializer<List<String>>,
                            `local$vendorRefs`,
                        )
                        bitField0 = bitField0 or 131072
                    }
                    18 -> {
                        `local$items` = decodeNullableSerializableElement(
                            descriptor,
                            18,
                            serializers[18]!!.value as KSerializer<List<String>>,
                            `local$items`,
                        )
                        bitField0 = bitField0 or 262144
                    }
                    19 -> {
                        `local$categories` = decodeNullableSerializableElement(
                            descriptor,
                            19,
                            serializers[19]!!.value as KSerializer<List<String>>,
                            `local$categories`,
                        )
                        bitField0 = bitField0 or 524288
                    }
                    20 -> {
                        `local$categoryId` = decodeNullableSerializableElement(
                            descriptor,
                            20,
                            BigDecimalSerializer,
                            `local$categoryId`,
                        )
                        bitField0 = bitField0 or 1048576
                    }
                    21 -> {
                        // isDollarQuantity is decoded as nullable even though its element is not
                        // optional, so an explicit null in the input is accepted here and sets bit
                        // 21.
                        `local$isDollarQuantity` = decodeNullableSerializableElement(
                            descriptor,
                            21,
                            Boolean.serializer(),
                            `local$isDollarQuantity`,
                        )
                        bitField0 = bitField0 or 2097152
                    }
                    22 -> {
                        `local$perksCode` = decodeNullableSerializableElement(
                            descriptor,
                            22,
                            String.serializer(),
                            `local$perksCode`,
                        )
                        bitField0 = bitField0 or 4194304
                    }
                    23 -> {
                        // The nested image object is read by ImageFileDtoSerializer. A null in the
                        // input yields a null local with bit 23 set.
                        `local$webImageFile` = decodeNullableSerializableElement(
                            descriptor,
                            23,
                            ImageFileDtoSerializer,
                            `local$webImageFile`,
                        )
                        bitField0 = bitField0 or 8388608
                    }
                    24 -> {
                        `local$mobileImageUrl` = decodeNullableSerializableElement(
                            descriptor,
                            24,
                            String.serializer(),
                            `local$mobileImageUrl`,
                        )
                        bitField0 = bitField0 or 16777216
                    }
                    25 -> {
                        `local$shortNameLabel` = decodeNullableSerializableElement(
                            descriptor,
                            25,
                            String.serializer(),
                            `local$shortNameLabel`,
                        )
                        bitField0 = bitField0 or 33554432
                    }
                    26 -> {
                        // allowRedemption matches isDollarQuantity: a nullable decode for a
                        // non-optional element, with bit 26 = 67108864.
                        `local$allowRedemption` = decodeNullableSerializableElement(
                            descriptor,
                            26,
                            Boolean.serializer(),
                            `local$allowRedemption`,
                        )
                        bitField0 = bitField0 or 67108864
                    }
                    27 -> {
                        `local$tinyname` = decodeNullableSerializableElement(
                            descriptor,
                            27,
                            String.serializer(),
                            `local$tinyname`,
                        )
                        // Bit 27 is the highest bit used, so the mask never exceeds 2^28 - 1 =
                        // 268435455 and fits in one Int.
                        bitField0 = bitField0 or 134217728
                    }
                    else -> {
                        // Any index other than DECODE_DONE and 0 to 27 ends decoding with
                        // UnknownFieldException.
                        throw UnknownFieldException(idx)
                    }
                }
            }
            // The structure is closed before the DTO is built, so the decoder finishes with the
            // input first.
            endStructure(descriptor)
            // After the mask, the arguments follow descriptor order. The constructor receives the
            // raw locals, so nulls and false start values reach it unchanged alongside their mask
            // bits.
            LoyaltyRewardDto(
                bitField0,
                `local$membershipId`,
                `local$reference`,
                `local$label`,
                `local$type`,
                `local$value`,
                `local$rewardId`,
                `local$applied`,
                `local$quantityAvailable`,
                `local$quantityApplied`,
                `local$description`,
                `local$fineprint`,
                `local$imageUrl`,
                `local$validMinutes`,
                `local$availableOnline`,
                `local$availableOffline`,
                `local$expirationDate`,
                `local$externalReference`,
                `local$vendorRefs`,
                `local$items`,
                `local$categories`,
                `local$categoryId`,
                `local$isDollarQuantity`,
                `local$perksCode`,
                `local$webImageFile`,
                `local$mobileImageUrl`,
                `local$shortNameLabel`,
                `local$allowRedemption`,
                `local$tinyname`,
            )
        }
    }

    /**
     * Twenty-eight elements in property order. The six marked false (indices 0, 6, 13, 14, 21 and
     * 26) are reported as not optional, and the rest may be absent. Keys are lowercase except
     * webImageFile, mobileImageUrl, shortNameLabel and allowRedemption, which keep camel case, so
     * input must match these exact spellings.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.LoyaltyRewardDto", this, 28).also { d ->
            d.addElement("membershipid", false)
            d.addElement("reference", true)
            d.addElement("label", true)
            d.addElement("type", true)
            d.addElement("value", true)
            d.addElement("rewardid", true)
            d.addElement("applied", false)
            d.addElement("quantityavailable", true)
            d.addElement("quantityapplied", true)
            d.addElement("description", true)
            d.addElement("fineprint", true)
            d.addElement("imageurl", true)
            d.addElement("validminutes", true)
            d.addElement("availableonline", false)
            d.addElement("availableoffline", false)
            d.addElement("expirationdate", true)
            d.addElement("externalreference", true)
            d.addElement("vendorrefs", true)
            d.addElement("items", true)
            d.addElement("categories", true)
            d.addElement("categoryid", true)
            d.addElement("isdollarquantity", false)
            d.addElement("perkscode", true)
            d.addElement("webImageFile", true)
            d.addElement("mobileImageUrl", true)
            d.addElement("shortNameLabel", true)
            d.addElement("allowRedemption", false)
            d.addElement("tinyname", true)
        }

    /**
     * Element serializers by index, wrapped with .nullable wherever the property is nullable. The
     * three list slots come from the same companion entries that serialize and deserialize use, so
     * all three paths agree.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = LoyaltyRewardDto.serializers
        return arrayOf(
            BigDecimalSerializer,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            BigDecimalSerializer.nullable,
            Boolean.serializer(),
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            (serializers[17]!!.value as KSerializer<List<String>>).nullable,
            (serializers[18]!!.value as KSerializer<List<String>>).nullable,
            (serializers[19]!!.value as KSerializer<List<String>>).nullable,
            BigDecimalSerializer.nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            ImageFileDtoSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
        )
    }
}
