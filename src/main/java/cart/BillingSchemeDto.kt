@file:UseSerializers(BigDecimalSerializer::class)

package cart

import kotlinx.serialization.UseSerializers
import serializers.BigDecimalSerializer

import kotlinx.serialization.SerialName
import app.billing.dto.BillingAccountDto
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Only fields and accounts may be absent. Every other key must appear when decoding.
 */
@Serializable
@SerialName("com.syladex.kmpignite.data.model.cart.BillingSchemeDto")
data class BillingSchemeDto constructor(
  val id: RestaurantId,
  val name: String,
  val type: String,
  @SerialName("cancheckbalance") val canCheckBalance: Boolean,
  @SerialName("supportsfulladdresscollection") val supportsFullAddressCollection: Boolean,
  @SerialName("supportssaveonfile") val supportsSaveOnFile: Boolean,
  @SerialName("supportstokens") val supportsTokens: Boolean,
  @SerialName("supportsolopay") val supportsOloPay: Boolean,
  val fields: List<BillingFieldDto>? = null,
  val accounts: List<BillingAccountDto>? = null
)
