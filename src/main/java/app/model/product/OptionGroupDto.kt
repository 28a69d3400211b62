/*
 * Models a group of choices attached to a product or option, decoded with kotlinx.serialization
 * from lowercase JSON keys. Its options list holds OptionDto values whose own modifiers point back
 * to this type, so the two classes form a recursive menu tree.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package app.model.product

import restaurant.dto.MetadataDto
import kotlinx.serialization.UseSerializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The selection and quantity limits, such as minSelects and maxChoiceQuantity, are nullable
 * strings that default to null when absent, so callers must parse them before comparing.
 * choiceQuantityIncrement is also a string but has no default, so decoding fails without it.
 * availability uses MenuAvailabilityDto, whereas OptionDto uses ProductAvailabilityDto.
 */
@Serializable
@SerialName("com.syladex.kmpignite.data.model.product.OptionGroupDto")
data class OptionGroupDto(@Serializable(with = BigDecimalSerializer::class) val id: RestaurantId, @SerialName("chainmodifierid") @Serializable(with = BigDecimalSerializer::class) val chainModifierId: RestaurantId, val description: String, val mandatory: Boolean, val options: List<OptionDto>, @SerialName("minselects") val minSelects: String? = null, @SerialName("maxselects") val maxSelects: String? = null, @SerialName("minaggregatequantity") val minAggregateQuantity: String? = null, @SerialName("maxaggregatequantity") val maxAggregateQuantity: String? = null, @SerialName("minchoicequantity") val minChoiceQuantity: String? = null, @SerialName("maxchoicequantity") val maxChoiceQuantity: String? = null, @SerialName("supportschoicequantities") val supportsChoiceQuantities: Boolean, @SerialName("choicequantityincrement") val choiceQuantityIncrement: String, val availability: MenuAvailabilityDto, val metadata: List<MetadataDto>? = null, @SerialName("explanationtext") val explanationText: String? = null, @SerialName("hidechoicecost") val hideChoiceCost: Boolean)
