package cart

import android.annotation.SuppressLint
import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Properties without a default must be present when decoding. isDollarQuantity and allowRedemption
 * may be null but have no default, so their keys are still required. The other nullable fields
 * fall back to null when absent.
 */
@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class LoyaltyRewardDto(
    val membershipId: RestaurantId,
    val reference: String? = null,
    val label: String? = null,
    val type: String? = null,
    val value: Double? = null,
    val rewardId: RestaurantId? = null,
    val applied: Boolean,
    val quantityAvailable: Double? = null,
    val quantityApplied: Double? = null,
    val description: String? = null,
    val finePrint: String? = null,
    val imageUrl: String? = null,
    val validMinutes: Int? = null,
    val availableOnline: Boolean,
    val availableOffline: Boolean,
    val expirationDate: String? = null,
    val externalReference: String? = null,
    val vendorRefs: List<String>? = null,
    val items: List<String>? = null,
    val categories: List<String>? = null,
    val categoryId: RestaurantId? = null,
    val isDollarQuantity: Boolean?,
    val perksCode: String? = null,
    val webImageFile: ImageFileDto? = null,
    val mobileImageUrl: String? = null,
    val shortNameLabel: String? = null,
    val allowRedemption: Boolean?,
    val tinyName: String? = null,
)
