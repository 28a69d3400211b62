/*
 * Defines the serialized shape of a billing account, mapping lowercase keys to properties; the
 * file-level setting routes the BigDecimal account identifier through BigDecimalSerializer.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package app.billing.dto

import kotlinx.serialization.UseSerializers

import serializers.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The fixed serial name keeps the format stable if this class moves; defaulted fields may be
 * absent in input, though BillingAccount requires cardSuffix and expiration.
 */
@Serializable
@SerialName("com.syladex.kmpignite.data.model.BillingAccountDto")
data class BillingAccountDto(
    @SerialName("accountid")
    @Serializable(with = BigDecimalSerializer::class)
    val accountId: RestaurantId,
    @SerialName("accountidstring")
    val accountIdString: String,
    @SerialName("accounttype")
    val accountType: String,
    @SerialName("cardtype")
    val cardType: String? = null,
    @SerialName("cardsuffix")
    val cardSuffix: String? = null,
    @SerialName("description")
    val description: String,
    @SerialName("removable")
    val isRemovable: Boolean,
    @SerialName("expiration")
    val expiration: String? = null,
    @SerialName("balance")
    val balance: BillingBalanceDto? = null,
    @SerialName("isdefault")
    val isDefault: Boolean
)
