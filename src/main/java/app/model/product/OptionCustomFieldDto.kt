/*
 * Decodes an option's custom field, reading id as a BigDecimal through BigDecimalSerializer, which
 * is registered both file-wide and on the property.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package app.model.product

import kotlinx.serialization.UseSerializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Every key is required, and the lowercase keys isrequired and maxlength map to camel-case
 * properties.
 */
@Serializable
data class OptionCustomFieldDto(
    @Serializable(with = BigDecimalSerializer::class)
    val id: RestaurantId,
    @SerialName("isrequired")
    val isRequired: Boolean,
    val label: String,
    @SerialName("maxlength")
    val maxLength: Int,
) {
    companion object
}
