/*
 * Declares the cart line item, which is read from and written as thirteen keys through
 * CartProductDtoSerializer. Six properties have no default and must be present: productid, name,
 * quantity, basecost, totalcost and choices. The rest default to null when their key is absent.
 * The internal constructor turns a mask of read keys into these values. It checks the required
 * bits first, then takes each optional value only when that value's own bit is set.
 */
package cart

import serializers.checkFields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * In the mask, property n owns bit 1 shl n. The required properties use bits 2, 8, 16, 32, 64 and
 * 1024, which add up to the 1146 passed to checkFields. The optional properties test bits 1, 4,
 * 128, 256, 512, 2048 and 4096.
 */
@Serializable(with = CartProductDtoSerializer::class)
data class CartProductDto(
    @SerialName("id") val id: RestaurantId? = null,
    @SerialName("productid") val productId: RestaurantId,
    @SerialName("chainproductid") val chainProductId: String? = null,
    @SerialName("name") val name: String,
    @SerialName("quantity") val quantity: Int,
    @SerialName("basecost") val baseCost: Double,
    @SerialName("totalcost") val totalCost: Double,
    @SerialName("specialInstructions") val specialInstructions: String? = null,
    @SerialName("customdata") val customData: String? = null,
    @SerialName("recipient") val recipient: String? = null,
    @SerialName("choices") val choices: List<CartChoiceDto>,
    @SerialName("source") val source: String? = null,
    @SerialName("isupsell") val isUpsell: Boolean? = null,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, id: RestaurantId?, productId: RestaurantId?, chainProductId: String?, name: String?, quantity: Int?, baseCost: Double?, totalCost: Double?, specialInstructions: String?, customData: String?, recipient: String?, choices: List<CartChoiceDto>?, source: String?, isUpsell: Boolean?) : this(
        id = run { checkFields(seen0, 1146, CartProductDtoSerializer.descriptor); if (seen0 and 1 != 0) id else null },
        productId = productId as RestaurantId,
        chainProductId = if (seen0 and 4 != 0) chainProductId else null,
        name = name as String,
        quantity = quantity as Int,
        baseCost = baseCost as Double,
        totalCost = totalCost as Double,
        specialInstructions = if (seen0 and 128 != 0) specialInstructions else null,
        customData = if (seen0 and 256 != 0) customData else null,
        recipient = if (seen0 and 512 != 0) recipient else null,
        choices = choices as List<CartChoiceDto>,
        source = if (seen0 and 2048 != 0) source else null,
        isUpsell = if (seen0 and 4096 != 0) isUpsell else null,
    )
}
