/*
 * Holds a single payment method type that defaults to POINTS and is encoded by
 * PaymentMethodDtoSerializer.
 */
package app.rewards

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable(with = PaymentMethodDtoSerializer::class)
public data class PaymentMethodDto(@Required val paymentMethodType: String = "POINTS")
