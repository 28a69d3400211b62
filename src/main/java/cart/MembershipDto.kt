package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

@Serializable
data class MembershipDto(
    val id: RestaurantId,
    val description: String,
    val membershipNumber: String,
    val loyaltyBalance: LoyaltyBalanceDto,
    val rewards: List<UpsellGroupDto>,
) {

}
