/*
 * Payment method type with required code and label, serialized by PaymentMethodTypeDtoSerializer.
 */
package app.perks.model

import kotlinx.serialization.Serializable

@Serializable(with = PaymentMethodTypeDtoSerializer::class)
data class PaymentMethodTypeDto(
    val code: String,
    val label: String,
    val pointWalletCode: Int? = null
)
