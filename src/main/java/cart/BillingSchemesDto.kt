package cart

import kotlinx.serialization.Serializable

/**
 * Each scheme is handled by BillingSchemeDtoSerializer rather than a default serializer.
 */
@Serializable
data class BillingSchemesDto(
    val billingSchemes: List<@Serializable(with = BillingSchemeDtoSerializer::class)BillingSchemeDto>
)
