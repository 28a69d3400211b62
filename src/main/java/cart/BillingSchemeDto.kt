/*
 * Decodes a billing scheme from the API and turns it into the checkout's BillingScheme. Its
 * big-decimal id is read through BigDecimalSerializer, and its flags come from all-lowercase keys.
 * The type text is resolved by BillingSchemeType.fromValue, and each field and account entry is
 * copied into its domain class one property at a time.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package cart

import kotlinx.serialization.UseSerializers
import serializers.BigDecimalSerializer

import kotlinx.serialization.SerialName
import app.billing.BillingAccount
import app.billing.dto.BillingAccountDto
import app.checkout2.BillingField
import app.checkout2.BillingScheme
import app.checkout2.BillingSchemeType
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * fields and accounts default to null when their keys are absent, and they stay null through
 * conversion rather than becoming empty lists.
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
) {
  /** The scheme as the checkout reads it: its kind from the API's text, its fields and accounts converted. */
  fun convertToEntity(): BillingScheme = BillingScheme(
    id = id,
    name = name,
    type = BillingSchemeType.fromValue(type),
    canCheckBalance = canCheckBalance,
    supportsFullAddressCollection = supportsFullAddressCollection,
    supportsSaveOnFile = supportsSaveOnFile,
    supportsTokens = supportsTokens,
    supportsOloPay = supportsOloPay,
    fields = fields?.map { BillingField(it.name, it.type, it.label, it.minLength, it.maxLength, it.isMandatory) },
    accounts = accounts?.map {
      // A missing card suffix or expiration becomes an empty string, while a missing balance stays
      // null.
      BillingAccount(
        accountId = it.accountId,
        accountIdString = it.accountIdString,
        accountType = it.accountType,
        cardType = it.cardType,
        cardSuffix = it.cardSuffix ?: "",
        description = it.description,
        isRemovable = it.isRemovable,
        expiration = it.expiration ?: "",
        balance = it.balance?.toBillingBalance(),
        isDefault = it.isDefault,
      )
    },
  )
}
