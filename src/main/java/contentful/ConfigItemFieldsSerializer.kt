/*
 * Converts ContentfulEntriesDto.ConfigItemFields to and from a kotlinx.serialization structure of
 * fifteen optional elements: thirteen nullable strings, one nullable Int and two nullable string
 * lists. serialize opens a structure on the descriptor and writes the elements in index order. It
 * skips an element that equals an empty string, 0 or an empty list unless the format asks for
 * defaults, then closes the structure. deserialize reads element indices until the decoder reports
 * the end, keeps each value in a local and sets its bit in a mask, then passes that mask as seen0
 * to the constructor. The two list elements take their serializers from
 * ConfigItemFields.fieldSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ContentfulEntriesDto.ConfigItemFields under a fixed serial name. Element index i means the same property
 * in the descriptor, childSerializers, serialize, deserialize and bit i of the seen mask.
 * Reordering one place without the others shifts values into the wrong properties.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object ConfigItemFieldsSerializer : GeneratedSerializer<ContentfulEntriesDto.ConfigItemFields> {
    /**
     * Every element is marked optional, so a format may accept input that lacks any of them; this
     * serializer then leaves the missing ones null. The serial name is fixed here and does not
     * follow the package this object lives in.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.configuration.ContentfulEntriesDto.ConfigItemFields",
        this,
        15,
    ).apply {
        addElement("passwordRequirementsMessage", isOptional = true)
        addElement("emailRegex", isOptional = true)
        addElement("rewardPointsThreshold", isOptional = true)
        addElement("pointsEarningStatement", isOptional = true)
        addElement("availablePerksEmptyStateMessage", isOptional = true)
        addElement("perksReward", isOptional = true)
        addElement("androidMinimumVersion", isOptional = true)
        addElement("forceUpgradeMessage", isOptional = true)
        addElement("forcedUpgradeTitle", isOptional = true)
        addElement("minimumVersionButtonText", isOptional = true)
        addElement("androidPlayStoreUrl", isOptional = true)
        addElement("termsOfUseUrl", isOptional = true)
        addElement(
            "deliveryMinimumOrderSetupMessage",
            isOptional = true
        )
        addElement("moreTabExternalLinks", isOptional = true)
        addElement("moreTabLegalLinks", isOptional = true)
    }

    /**
     * Order follows the descriptor. Only elements 13 and 14 take their serializers from
     * ContentfulEntriesDto.ConfigItemFields.fieldSerializers. The casts there are unchecked, so a wrong entry fails only
     * when a list is actually encoded or decoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val fieldSerializers = ContentfulEntriesDto.ConfigItemFields.fieldSerializers
        // One String serializer is reused for all thirteen string slots, and .nullable lets each
        // of them carry an explicit null.
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            Int.serializer().nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            (fieldSerializers[13].value as KSerializer<List<String>>).nullable,
            (fieldSerializers[14].value as KSerializer<List<String>>).nullable
        )
    }

    /**
     * Every property is copied to a local first, so each is read once from value; the locals are
     * then written in ascending index order between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: ContentfulEntriesDto.ConfigItemFields) {
        val moreTabLegalLinks = value.moreTabLegalLinks
        val moreTabExternalLinks = value.moreTabExternalLinks
        val deliveryMinimumOrderSetupMessage = value.deliveryMinimumOrderSetupMessage
        val termsOfUseUrl = value.termsOfUseUrl
        val androidPlayStoreUrl = value.androidPlayStoreUrl
        val minimumVersionButtonText = value.minimumVersionButtonText
        val forcedUpgradeTitle = value.forcedUpgradeTitle
        val forceUpgradeMessage = value.forceUpgradeMessage
        val androidMinimumVersion = value.androidMinimumVersion
        val perksReward = value.perksReward
        val availablePerksEmptyStateMessage = value.availablePerksEmptyStateMessage
        val pointsEarningStatement = value.pointsEarningStatement
        val rewardPointsThreshold = value.rewardPointsThreshold
        val emailRegex = value.emailRegex
        val passwordRequirementsMessage = value.passwordRequirementsMessage
        val serialDesc: SerialDescriptor = descriptor
        // All element writes must go through this composite encoder, and endStructure on the same
        // descriptor must close it.
        val output = encoder.beginStructure(serialDesc)
        val fieldSerializers = ContentfulEntriesDto.ConfigItemFields.fieldSerializers

        // Elements equal to their defaults are written only when the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || passwordRequirementsMessage != "") {
            // Null is not equal to the empty string, so a null message is always written as an
            // explicit null; only an empty string can be left out. Example: with a format that
            // drops defaults, "" writes nothing for element 0, while null writes a null entry.
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), passwordRequirementsMessage)
        }

        // The same rule holds for every string element up to index 12: only a value equal to the
        // empty string can be left out.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || emailRegex != "") {
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), emailRegex)
        }

        // Unlike the strings, this element is skipped only when it is 0; null also passes the != 0
        // test. So null and 5 are written, while 0 is written only when the format asks for
        // defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || rewardPointsThreshold == null || rewardPointsThreshold != 0) {
            output.encodeNullableSerializableElement(serialDesc, 2, Int.serializer(), rewardPointsThreshold)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 3) || pointsEarningStatement != "") {
            output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), pointsEarningStatement)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 4) || availablePerksEmptyStateMessage != "") {
            output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), availablePerksEmptyStateMessage)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 5) || perksReward != "") {
            output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), perksReward)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 6) || androidMinimumVersion != "") {
            output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), androidMinimumVersion)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 7) || forceUpgradeMessage != "") {
            output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), forceUpgradeMessage)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 8) || forcedUpgradeTitle != "") {
            output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), forcedUpgradeTitle)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 9) || minimumVersionButtonText != "") {
            output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), minimumVersionButtonText)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 10) || androidPlayStoreUrl != "") {
            output.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), androidPlayStoreUrl)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 11) || termsOfUseUrl != "") {
            output.encodeNullableSerializableElement(serialDesc, 11, String.serializer(), termsOfUseUrl)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 12) || deliveryMinimumOrderSetupMessage != "") {
            output.encodeNullableSerializableElement(serialDesc, 12, String.serializer(), deliveryMinimumOrderSetupMessage)
        }

        // The comparison with emptyList is structural, so any empty list counts as the default
        // whatever its implementation. Null differs from it and is written as null.
        if (output.shouldEncodeElementDefault(serialDesc, 13) || moreTabExternalLinks != emptyList<String>()) {
            output.encodeNullableSerializableElement(
                serialDesc,
                13,
                fieldSerializers[13].value as SerializationStrategy<List<String>>,
                moreTabExternalLinks
            )
        }

        // Same rule as element 13: listOf("a") is written, and an empty list only when defaults
        // are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 14) || moreTabLegalLinks != emptyList<String>()) {
            output.encodeNullableSerializableElement(
                serialDesc,
                14,
                fieldSerializers[14].value as SerializationStrategy<List<String>>,
                moreTabLegalLinks
            )
        }
        // The structure is closed even when every element was skipped; the format then receives an
        // empty structure.
        output.endStructure(serialDesc)
    }

    /**
     * Elements are handled in whatever order the decoder returns them, so input keys need not
     * follow descriptor order. An index returned twice is decoded again, with the earlier value
     * passed as the previous value.
     */
    override fun deserialize(decoder: Decoder): ContentfulEntriesDto.ConfigItemFields {
        val serialDesc: SerialDescriptor = descriptor

        val input = decoder.beginStructure(serialDesc)

        // Fetched once before the loop so both list branches use the same table.
        val fieldSerializers = ContentfulEntriesDto.ConfigItemFields.fieldSerializers

        var a: Int
        var b: Int

        // Every local starts as null, so an element absent from the input reaches the constructor
        // as null. Only the mask records which elements were actually read.
        var passwordRequirementsMessage: String? = null
        var emailRegex: String? = null
        var rewardPointsThreshold: Int? = null
        var pointsEarningStatement: String? = null
        var availablePerksEmptyStateMessage: String? = null
        var perksReward: String? = null
        var androidMinimumVersion: String? = null
        var forceUpgradeMessage: String? = null
        var forcedUpgradeTitle: String? = null
        var minimumVersionButtonText: String? = null
        var androidPlayStoreUrl: String? = null
        var termsOfUseUrl: String? = null
        var deliveryMinimumOrderSetupMessage: String? = null
        var moreTabExternalLinks: List<String>? = null
        var moreTabLegalLinks: List<String>? = null

        // a: bit mask of the elements read, b: non-zero while elements remain
        a = 0
        b = 1

        while (b != 0) {
            // An index outside 0..14 ends decoding with UnknownFieldException. Whether unknown
            // input keys ever reach this point or are skipped earlier is up to the decoder.
            val elem = input.decodeElementIndex(serialDesc)

            when (elem) {
                -1 -> {
                    // -1 is the decoder's end-of-structure signal, CompositeDecoder.DECODE_DONE;
                    // clearing b ends the loop.
                    b = 0
                }
                0 -> {
                    // The current value is passed as the previous value; for a plain nullable
                    // string, a repeated element simply replaces what was read first.
                    passwordRequirementsMessage = input.decodeNullableSerializableElement(
                        serialDesc, 0, String.serializer(), passwordRequirementsMessage
                    )
                    // Each branch sets bit i for element i. Example: if only elements 1 and 5
                    // arrive, a ends as (1 shl 1) or (1 shl 5) = 2 + 32 = 34.
                    a = a or (1 shl 0)
                }

                1 -> {
                    emailRegex = input.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), emailRegex)
                    a = a or (1 shl 1)
                }

                2 -> {
                    // The plain Int serializer is passed here; it is the nullable element call
                    // that accepts a null in the input.
                    rewardPointsThreshold = input.decodeNullableSerializableElement(
                        serialDesc, 2, Int.serializer(), rewardPointsThreshold
                    )
                    a = a or (1 shl 2)
                }

                3 -> {
                    pointsEarningStatement = input.decodeNullableSerializableElement(
                        serialDesc, 3, String.serializer(), pointsEarningStatement
                    )
                    a = a or (1 shl 3)
                }

                4 -> {
                    availablePerksEmptyStateMessage = input.decodeNullableSerializableElement(
                        serialDesc, 4, String.serializer(), availablePerksEmptyStateMessage
                    )
                    a = a or (1 shl 4)
                }

                5 -> {
                    perksReward = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), perksReward)
                    a = a or (1 shl 5)
                }

                6 -> {
                    androidMinimumVersion = input.decodeNullableSerializableElement(
                        serialDesc, 6, String.serializer(), androidMinimumVersion
                    )
                    a = a or (1 shl 6)
                }

                7 -> {
                    forceUpgradeMessage = input.decodeNullableSerializableElement(
                        serialDesc, 7, String.serializer(), forceUpgradeMessage
                    )
                    a = a or (1 shl 7)
                }

                8 -> {
                    forcedUpgradeTitle = input.decodeNullableSerializableElement(
                        serialDesc, 8, String.serializer(), forcedUpgradeTitle
                    )
                    a = a or (1 shl 8)
                }

                9 -> {
                    minimumVersionButtonText = input.decodeNullableSerializableElement(
                        serialDesc, 9, String.serializer(), minimumVersionButtonText
                    )
                    a = a or (1 shl 9)
                }

                10 -> {
                    androidPlayStoreUrl = input.decodeNullableSerializableElement(
                        serialDesc, 10, String.serializer(), androidPlayStoreUrl
                    )
                    a = a or (1 shl 10)
                }

                11 -> {
                    termsOfUseUrl = input.decodeNullableSerializableElement(
                        serialDesc, 11, String.serializer(), termsOfUseUrl
                    )
                    a = a or (1 shl 11)
                }

                12 -> {
                    deliveryMinimumOrderSetupMessage = input.decodeNullableSerializableElement(
                        serialDesc, 12, String.serializer(), deliveryMinimumOrderSetupMessage
                    )
                    a = a or (1 shl 12)
                }

                13 -> {
                    // The table entry is cast to a reading strategy for List<String>. The earlier
                    // list is passed along too, so what a repeated list key produces is decided by
                    // that serializer.
                    moreTabExternalLinks = input.decodeNullableSerializableElement(
                        serialDesc,
                        13,
                        fieldSerializers[13].value as DeserializationStrategy<List<String>>,
                        moreTabExternalLinks
                    )
                    a = a or (1 shl 13)
                }

                14 -> {
                    moreTabLegalLinks = input.decodeNullableSerializableElement(
                        serialDesc,
                        14,
                        fieldSerializers[14].value as DeserializationStrategy<List<String>>,
                        moreTabLegalLinks
                    )
                    a = a or (1 shl 14)
                }

                else -> throw UnknownFieldException(elem)
            }
        }

        // Reached only after the loop has seen -1; an exception from any branch propagates before
        // this call.
        input.endStructure(serialDesc)

        // seen0 carries the mask, so the constructor receives which properties came from the
        // input. Unread elements arrive as the null initial values above.
        return ContentfulEntriesDto.ConfigItemFields(
            seen0 = a,
            passwordRequirementsMessage = passwordRequirementsMessage,
            emailRegex = emailRegex,
            rewardPointsThreshold = rewardPointsThreshold,
            pointsEarningStatement = pointsEarningStatement,
            availablePerksEmptyStateMessage = availablePerksEmptyStateMessage,
            perksReward = perksReward,
            androidMinimumVersion = androidMinimumVersion,
            forceUpgradeMessage = forceUpgradeMessage,
            forcedUpgradeTitle = forcedUpgradeTitle,
            minimumVersionButtonText = minimumVersionButtonText,
            androidPlayStoreUrl = androidPlayStoreUrl,
            termsOfUseUrl = termsOfUseUrl,
            deliveryMinimumOrderSetupMessage = deliveryMinimumOrderSetupMessage,
            moreTabExternalLinks = moreTabExternalLinks,
            moreTabLegalLinks = moreTabLegalLinks
        )
    }

}
