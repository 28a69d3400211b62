package app.rewards

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
public data class PaymentMethodDto(@Required val paymentMethodType: String = "POINTS")
