/*
 * Holds one loyalty reward under a membership, with its value, quantities, availability and image
 * sources. displayName derives an image URL from those image sources.
 */
package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import work.toHttpsUrl

data class LoyaltyReward(
    val membershipId: RestaurantId,
    val reference: String?,
    val label: String?,
    val type: String?,
    val value: Double,
    val rewardId: RestaurantId?,
    val applied: Boolean,
    val quantityAvailable: Double,
    val quantityApplied: Double,
    val description: String?,
    val finePrint: String?,
    val imageUrl: String?,
    val validMinutes: Int?,
    val availableOnline: Boolean,
    val availableOffline: Boolean,
    val expirationDate: String?,
    val externalReference: String?,
    val vendorRefs: List<*>?,
    val items: List<*>?,
    val categories: List<*>?,
    val categoryId: RestaurantId?,
    val isDollarQuantity: Boolean?,
    var perksCode: String,
    val webImageFile: ImageFile?,
    val mobileImageUrl: String?,
    val shortNameLabel: String?,
    val allowRedemption: Boolean?,
    val tinyName: String?,
) {
    /**
     * Tries webImageFile's URL, then mobileImageUrl, then imageUrl, each passed through
     * toHttpsUrl, and returns the first result that is not empty. If all three are empty, it
     * returns the empty result for imageUrl.
     */
    val displayName: String
        get() {
            var name = toHttpsUrl(webImageFile?.url)
            if (name.isEmpty()) {
                name = toHttpsUrl(mobileImageUrl)
                if (name.isEmpty()) {
                    name = toHttpsUrl(imageUrl)
                }
            }
            return name
        }
}
