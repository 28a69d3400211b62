package app.perks.model

import kotlinx.serialization.Serializable

/**
 * Uses the custom ItemConfigDtoSerializer, so keys, order and which fields may be absent follow
 * that serializer, not these declarations. Adding, renaming or reordering a property means
 * updating it too.
 */
@Serializable(with = ItemConfigDtoSerializer::class)
data class ItemConfigDto(
    val itemType: String,
    val code: String,
    val label: String,
    val plural: String,
    val description: String,
    val categoryId: Int,
    val expirationDays: Int,
    val thumbnailImageUrl: String,
    val imageUrl: String,
    val price: Double,
    val customerPriceEnabled: Boolean,
    val priceRangeLow: Double,
    val priceRangeHigh: Double,
    val initialPrice: Double,
    val priceList: String? = null,
    val styles: String? = null,
    val onCardRewardWalletCode: Int,
    val onCardRewardAmount: Double,
    val onCardRewardGiftable: Boolean,
    val shortNameLabel: String,
    val allowRedemption: Boolean,
    val webImageFile: RewardSelectionSupplier? = null,
    val webMobileImageFile: RewardSelectionSupplier? = null,
    val webModalImageFile: RewardSelectionSupplier? = null,
    val mobileImageUrl: String? = "",
    val appHomeScreenImage: RewardSelectionSupplier? = null,
    val webGroup: Int,
    val webGroupName: String,
    val webMobileGroup: Int,
    val webMobileGroupName: String,
    val productReferences: List<ProductReferenceDto>? = null,
    val perksRewardsImage: RewardSelectionSupplier? = null
)
