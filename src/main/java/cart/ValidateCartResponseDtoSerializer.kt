/*
 * Converts ValidateCartResponseDto to and from a structure of 13 elements: a basket id, double
 * amounts, a ready time, lists of taxes, fees and donations, plus optional contextual pricing and
 * upsell groups. The serializers for the list elements are looked up by index in
 * ValidateCartResponseDto.serializers. So the descriptor order, that array, childSerializers and
 * the when branches must all agree on indexes. deserialize reads elements in whatever order the
 * decoder yields them, sets one bit per index it reads, and passes the mask and values to the
 * DTO's seen0 constructor. serialize writes the elements in index order and skips the two optional
 * ones only when they are null and defaults are not being encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package cart

import app.billing.dto.TaxResultDto
import kotlinx.serialization.DeserializationStrategy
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
import app.billing.dto.ContextualPricingDto
import app.billing.dto.ContextualPricingDtoSerializer

/**
 * The shared serializers array does not carry element types, so each use casts it to the concrete
 * list type. This annotation silences the unchecked-cast warnings from those casts.
 */
@Suppress("UNCHECKED_CAST")
object ValidateCartResponseDtoSerializer : GeneratedSerializer<ValidateCartResponseDto> {
    /**
     * Only contextualpricing (index 1) and upsellgroups (index 12) are marked optional. The other
     * eleven elements are required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.syladex.kmpignite.data.model.cart.ValidateCartResponseDto",
            ValidateCartResponseDtoSerializer,
            13
        ).apply {
            addElement("basketid", false)
            addElement("contextualpricing", true)
            addElement("tax", false)
            addElement("taxes", false)
            addElement("customerhandoffcharge", false)
            addElement("fees", false)
            addElement("donations", false)
            addElement("subtotal", false)
            addElement("total", false)
            addElement("readytime", false)
            addElement("totalfees", false)
            addElement("totaldonations", false)
            addElement("upsellgroups", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only the list elements at indexes 3, 5, 6 and 12 come from the shared array. Strings,
        // doubles and contextual pricing use their serializers directly.
        val serializers = ValidateCartResponseDto.serializers
        // Each position must equal the descriptor index. For example, slot 9 is readytime's String
        // serializer, and slot 12 is wrapped in nullable because upsellgroups may be null.
        return arrayOf(
            String.serializer(),
            ContextualPricingDtoSerializer.nullable,
            Double.serializer(),
            serializers[3]!!.value,
            Double.serializer(),
            serializers[5]!!.value,
            serializers[6]!!.value,
            Double.serializer(),
            Double.serializer(),
            String.serializer(),
            Double.serializer(),
            Double.serializer(),
            (serializers[12]!!.value as KSerializer<List<UpsellGroupDto>>).nullable
        )
    }

    override fun deserialize(dc: Decoder): ValidateCartResponseDto {
        // One bit per element index that was present in the input
        var bitField = 0
        val composite = dc.beginStructure(descriptor)
        val serializers = ValidateCartResponseDto.serializers
        var basketId: String? = null
        var contextualPricing: ContextualPricingDto? = null
        // Double locals start at 0.0. If a required double key is missing, that 0.0 is still
        // passed on, but its bit stays clear.
        var tax = 0.0
        var taxes: List<TaxResultDto>? = null
        var customerHandoffCharge = 0.0
        var fees: List<CartFeeDto>? = null
        var donations: List<CartDonationDto>? = null
        var subtotal = 0.0
        var total = 0.0
        var readyTime: String? = null
        var totalFees = 0.0
        var totalDonations = 0.0
        var upsellGroups: List<UpsellGroupDto>? = null
        var readFlag = true
        while (readFlag) {
            // -1 ends the loop. Any index outside 0 to 12 falls to the else branch and throws
            // UnknownFieldException.
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> readFlag = false
                0 -> {
                    // basketid is decoded as a plain string, so it cannot take a null value here.
                    basketId = composite.decodeStringElement(descriptor, 0)
                    bitField = bitField or 1
                }

                1 -> {
                    // Contextual pricing can be null, and a repeated key is decoded again with the
                    // earlier value passed as the previous value.
                    contextualPricing = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        ContextualPricingDtoSerializer,
                        contextualPricing
                    )
                    bitField = bitField or 2
                }

                2 -> {
                    tax = composite.decodeDoubleElement(descriptor, 2)
                    bitField = bitField or 4
                }

                3 -> {
                    taxes = composite.decodeSerializableElement(
                        descriptor,
                        3,
                        serializers[3]!!.value as DeserializationStrategy<List<TaxResultDto>>,
                        taxes
                    )
                    bitField = bitField or 8
                }

                4 -> {
                    customerHandoffCharge = composite.decodeDoubleElement(descriptor, 4)
                    bitField = bitField or 16
                }

                5 -> {
                    // Fees use the same pattern as taxes, read from slot 5 of the shared array.
                    fees = composite.decodeSerializableElement(
                        descriptor,
                        5,
                        serializers[5]!!.value as DeserializationStrategy<List<CartFeeDto>>,
                        fees
                    )
                    bitField = bitField or 32
                }

                6 -> {
                    // Donations use slot 6 of the shared array and decode a list of
                    // CartDonationDto.
                    donations = composite.decodeSerializableElement(
                        descriptor,
                        6,
                        serializers[6]!!.value as DeserializationStrategy<List<CartDonationDto>>,
                        donations
                    )
                    bitField = bitField or 64
                }

                7 -> {
                    subtotal = composite.decodeDoubleElement(descriptor, 7)
                    bitField = bitField or 128
                }

                8 -> {
                    total = composite.decodeDoubleElement(descriptor, 8)
                    bitField = bitField or 256
                }

                9 -> {
                    // readytime is decoded as a non-null string, just like basketid.
                    readyTime = composite.decodeStringElement(descriptor, 9)
                    bitField = bitField or 512
                }

                10 -> {
                    totalFees = composite.decodeDoubleElement(descriptor, 10)
                    bitField = bitField or 1024
                }

                11 -> {
                    totalDonations = composite.decodeDoubleElement(descriptor, 11)
                    bitField = bitField or 2048
                }

                12 -> {
                    upsellGroups = composite.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        serializers[12]!!.value as DeserializationStrategy<List<UpsellGroupDto>?>,
                        upsellGroups
                    )
                    // Index n sets bit 2^n, so this is 2^12. A response containing all thirteen
                    // keys ends with a mask of 8191.
                    bitField = bitField or 4096
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // The mask and any still-null values go to the DTO's seen0 constructor, which decides how
        // to handle missing keys.
        return ValidateCartResponseDto(
            seen0 = bitField,
            basketId = basketId,
            contextualPricing = contextualPricing,
            tax = tax,
            taxes = taxes,
            customerHandoffCharge = customerHandoffCharge,
            fees = fees,
            donations = donations,
            subtotal = subtotal,
            total = total,
            readyTime = readyTime,
            totalFees = totalFees,
            totalDonations = totalDonations,
            upsellGroups = upsellGroups
        )
    }

    override fun serialize(encoder: Encoder, value: ValidateCartResponseDto) {
        val composite = encoder.beginStructure(descriptor)
        val serializers = ValidateCartResponseDto.serializers
        composite.encodeStringElement(descriptor, 0, value.basketId)
        // A null contextualPricing is left out unless the format encodes defaults; otherwise it is
        // written, with null allowed.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.contextualPricing != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                ContextualPricingDtoSerializer,
                value.contextualPricing
            )
        }
        composite.encodeDoubleElement(descriptor, 2, value.tax)
        // Taxes, fees and donations are written on every call, with no null check.
        composite.encodeSerializableElement(
            descriptor,
            3,
            serializers[3]!!.value as KSerializer<List<TaxResultDto>>,
            value.taxes
        )
        composite.encodeDoubleElement(descriptor, 4, value.customerHandoffCharge)
        composite.encodeSerializableElement(
            descriptor,
            5,
            serializers[5]!!.value as KSerializer<List<CartFeeDto>>,
            value.fees
        )
        composite.encodeSerializableElement(
            descriptor,
            6,
            serializers[6]!!.value as KSerializer<List<CartDonationDto>>,
            value.donations
        )
        composite.encodeDoubleElement(descriptor, 7, value.subtotal)
        composite.encodeDoubleElement(descriptor, 8, value.total)
        // readyTime is written as a plain string element.
        composite.encodeStringElement(descriptor, 9, value.readyTime)
        composite.encodeDoubleElement(descriptor, 10, value.totalFees)
        composite.encodeDoubleElement(descriptor, 11, value.totalDonations)
        // A null upsellGroups is skipped unless defaults must be encoded, the same rule as
        // contextualPricing.
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.upsellGroups != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                12,
                serializers[12]!!.value as KSerializer<List<UpsellGroupDto>>,
                value.upsellGroups
            )
        }
        // Closes the structure after all thirteen elements have been considered in index order.
        composite.endStructure(descriptor)
    }
}
