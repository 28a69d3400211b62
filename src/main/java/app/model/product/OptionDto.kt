/*
 * Describes one selectable option of a menu product as a kotlinx.serialization data class read
 * from lowercase JSON keys; its modifiers hold nested option groups, so options and groups can
 * nest to any depth.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package app.model.product

import restaurant.dto.MetadataDto
import kotlinx.serialization.UseSerializers

import restaurant.dto.ProductAvailabilityDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Ids decode as BigDecimal through BigDecimalSerializer under the alias RestaurantId, while cost
 * is a Double and the calorie values stay strings. Fields without a default, such as
 * menuItemLabels and availability, must be present or decoding fails. The nullable lists and
 * strings default to null when their keys are absent.
 */
@Serializable
@SerialName("com.syladex.kmpignite.data.model.product.OptionDto")
data class OptionDto(@Serializable(with = BigDecimalSerializer::class) val id: RestaurantId, @SerialName("chainoptionid") @Serializable(with = BigDecimalSerializer::class) val chainOptionId: RestaurantId, val name: String, @SerialName("isdefault") val isDefault: Boolean, val cost: Double, val children: Boolean, val modifiers: List<OptionGroupDto>? = null, val fields: List<OptionCustomFieldDto>? = null, @SerialName("menuitemlabels") val menuItemLabels: List<MenuItemLabelDto>, @SerialName("basecalories") val baseCalories: String? = null, @SerialName("maxcalories") val maxCalories: String? = null, @SerialName("caloriesseparator") val caloriesSeparator: String? = null, @SerialName("adjustsparentprice") val adjustsParentPrice: Boolean, @SerialName("adjustsparentcalories") val adjustsParentCalories: Boolean, val availability: ProductAvailabilityDto, val metadata: List<MetadataDto>? = null)
