/*
 * The file-level UseSerializers makes kotlinx.serialization encode the RestaurantId ids through
 * BigDecimalSerializer; optionChainId defaults to null, so input may omit it.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package app.rewards

import kotlinx.serialization.UseSerializers
import serializers.BigDecimalSerializer

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable
data class RequiredItemDetailsDto(
    val productChainId: RestaurantId,
    val optionChainId: RestaurantId? = null,
    val name: String,
    val parent: String,
)
