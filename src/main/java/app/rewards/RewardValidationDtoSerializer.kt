/*
 * Converts RewardValidationDto to and from a kotlinx.serialization structure of six elements, all
 * of them optional. deserialize starts each local at a default (UNKNOWN for reason and status,
 * false for isBogo, null for the rest), overwrites whichever elements the input contains, and
 * builds the object with no missing-field check. serialize leaves out any element that equals the
 * same default, unless the format asks for defaults. Reason, status and type use their own
 * serializers, while details and modal use their classes' serializer() wrapped for null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.rewards

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RewardValidationDtoSerializer : GeneratedSerializer<RewardValidationDto> {
    /**
     * Every element is flagged optional, which fits deserialize accepting any subset of them and
     * serialize omitting the ones at their default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.rewards.RewardValidationDto", this, 6).apply {
            addElement("reason", true)
            addElement("status", true)
            addElement("details", true)
            addElement("isBogo", true)
            addElement("modal", true)
            addElement("type", true)
        }

    /**
     * Only details, modal and type accept an explicit null. A null for reason, status or isBogo
     * fails to decode.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RewardValidationReasonSerializer,
        RewardValidationStatusSerializer,
        RuleEvaluationDetailsDto.serializer().nullable,
        Boolean.serializer(),
        RewardRuleFeedbackDto.serializer().nullable,
        RewardTypeSerializer.nullable
    )

    /**
     * If the first index returned is DECODE_DONE, the result has reason and status UNKNOWN, isBogo
     * false, and details, modal and type null.
     */
    override fun deserialize(decoder: Decoder): RewardValidationDto {
        val inp: CompositeDecoder = decoder.beginStructure(descriptor)
        // Elements that are absent keep these default values
        var `field$reason`: RewardValidationReason = RewardValidationReason.UNKNOWN
        var `field$status`: RewardValidationStatus = RewardValidationStatus.UNKNOWN
        var `field$details`: RuleEvaluationDetailsDto? = null
        var `field$isBogo`: Boolean = false
        var `field$modal`: RewardRuleFeedbackDto? = null
        var `field$type`: RewardType? = null
        var readAll = true
        while (readAll) {
            // There is no seen mask here, because a missing element keeps its default instead of
            // being an error.
            when (val index = inp.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                // reason and status go through the non-nullable decode calls, which is where an
                // explicit null for them is refused.
                0 -> `field$reason` = inp.decodeSerializableElement(descriptor, 0, RewardValidationReasonSerializer, `field$reason`)
                1 -> `field$status` = inp.decodeSerializableElement(descriptor, 1, RewardValidationStatusSerializer, `field$status`)
                // The nullable decode lets an explicit null replace either the default or a value
                // read earlier for the same element.
                2 -> `field$details` = inp.decodeNullableSerializableElement(descriptor, 2, RuleEvaluationDetailsDto.serializer(), `field$details`)
                // decodeBooleanElement takes no previous value, unlike the serializable cases
                // around it, so a repeated isBogo simply replaces the earlier one.
                3 -> `field$isBogo` = inp.decodeBooleanElement(descriptor, 3)
                4 -> `field$modal` = inp.decodeNullableSerializableElement(descriptor, 4, RewardRuleFeedbackDto.serializer(), `field$modal`)
                5 -> `field$type` = inp.decodeNullableSerializableElement(descriptor, 5, RewardTypeSerializer, `field$type`)
                else -> throw UnknownFieldException(index)
            }
        }
        inp.endStructure(descriptor)
        // The arguments follow element index order 0 to 5, which must match the order of the
        // RewardValidationDto constructor parameters.
        return RewardValidationDto(
            `field$reason`,
            `field$status`,
            `field$details`,
            `field$isBogo`,
            `field$modal`,
            `field$type`
        )
    }

    override fun serialize(encoder: Encoder, value: RewardValidationDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each element is written only when it differs from its default or the format asks for
        // defaults. These defaults must match the initial values in deserialize, or an omitted
        // element would decode to a different value.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.reason != RewardValidationReason.UNKNOWN) {
            output.encodeSerializableElement(descriptor, 0, RewardValidationReasonSerializer, value.reason)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.status != RewardValidationStatus.UNKNOWN) {
            output.encodeSerializableElement(descriptor, 1, RewardValidationStatusSerializer, value.status)
        }
        // For details, modal and type the default is null, so a non-null value is always written.
        // A null is written as an explicit null only when the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.details != null) {
            output.encodeNullableSerializableElement(descriptor, 2, RuleEvaluationDetailsDto.serializer(), value.details)
        }
        // With defaults off, isBogo is written only when true. A false value is left out and
        // decodes back to false.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.isBogo) {
            output.encodeBooleanElement(descriptor, 3, value.isBogo)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.modal != null) {
            output.encodeNullableSerializableElement(descriptor, 4, RewardRuleFeedbackDto.serializer(), value.modal)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 5, RewardTypeSerializer, value.type)
        }
        // With defaults off, a DTO whose values are all defaults (reason UNKNOWN, status UNKNOWN,
        // isBogo false, every nullable null) is written as an empty structure, and deserialize
        // turns that back into the same values.
        output.endStructure(descriptor)
    }
}
