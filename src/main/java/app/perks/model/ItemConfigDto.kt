package app.perks.model

import kotlinx.serialization.Serializable

/**
 * A reward item of the loyalty program's configuration. Fields with a default may be absent.
 */
@Serializable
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
    val webImageFile: ImageFileDto? = null,
    val webMobileImageFile: ImageFileDto? = null,
    val webModalImageFile: ImageFileDto? = null,
    val mobileImageUrl: String? = "",
    val appHomeScreenImage: ImageFileDto? = null,
    val webGroup: Int,
    val webGroupName: String,
    val webMobileGroup: Int,
    val webMobileGroupName: String,
    val productReferences: List<ProductReferenceDto>? = null,
    val perksRewardsImage: ImageFileDto? = null
)
