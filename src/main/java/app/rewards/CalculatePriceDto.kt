/*
 * Serializable result string with nullable error code, error message and CalculatePriceOrderDto
 * order.
 */
package app.rewards

import kotlinx.serialization.Serializable

@Serializable
data class CalculatePriceDto(
    val result: String,
    val errorCode: String?,
    val errorMessage: String?,
    val order: CalculatePriceOrderDto?,
)
