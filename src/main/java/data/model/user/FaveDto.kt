/*
 * Describes a favourite restaurant record decoded with kotlinx.serialization. The file-level
 * UseSerializers sends every BigDecimal property, imported under the alias RestaurantId, through
 * BigDecimalSerializer.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package data.model.user

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.UseSerializers
import serializers.BigDecimalSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The keys for id, name, vendorId, vendorName, online, isDefault, __disabled and isCatering must
 * be present. The product and image lists, imageFileName and fullPathName fall back to null when
 * their key is missing.
 */
@Serializable
data class FaveDto(
  @SerialName("id")
  val id: RestaurantId,
  @SerialName("name")
  val name: String,
  @SerialName("vendorId")
  val vendorId: RestaurantId,
  @SerialName("vendorName")
  val vendorName: String,
  @SerialName("online")
  val online: Boolean,
  @SerialName("isDefault")
  val isDefault: Boolean,
  @SerialName("__products")
  val products: List<JsonElement?>? = null,
  @SerialName("__disabled")
  val disabled: Boolean,
  @SerialName("imageFileName")
  val imageFileName: String? = null,
  @SerialName("__images")
  val images: List<JsonElement?>? = null,
  @SerialName("fullPathName")
  val imagePath: String? = null,
  @SerialName("isCatering")
  val isCatering: Boolean
)
