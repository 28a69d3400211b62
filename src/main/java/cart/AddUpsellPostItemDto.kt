/*
 * Request item naming an upsell product by a big-decimal id and a quantity; @Required makes
 * decoding fail when the quantity key is absent, so the default 0 serves only instances built in
 * code.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package cart

import kotlinx.serialization.UseSerializers
import serializers.BigDecimalSerializer

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable
@SerialName("com.syladex.kmpignite.data.model.cart.AddUpsellPostItemDto")
data class AddUpsellPostItemDto constructor(val id: RestaurantId, @Required val quantity: Int = 0)
