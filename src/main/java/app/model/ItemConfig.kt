/*
 * Holds the settings for one item type: its price and customer price range, card rewards,
 * redemption flag, web groupings, linked product references and several optional images. It also
 * chooses which image URL to display. Apart from getDisplayImageUrl, every member is a read-only
 * property.
 */
package app.model

import work.toHttpsUrl

data class ItemConfig(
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
	val priceList: String?,
	val styles: String?,
	val onCardRewardWalletCode: Int,
	val onCardRewardAmount: Double,
	val onCardRewardGiftable: Boolean,
	val shortNameLabel: String,
	val allowRedemption: Boolean,
	val webImageFile: ImageFile?,
	val webMobileImageFile: ImageFile?,
	val webModalImageFile: ImageFile?,
	val mobileImageUrl: String?,
	val webGroup: Int,
	val webGroupName: String,
	val webMobileGroup: Int,
	val webMobileGroupName: String,
	val productReferences: List<ProductReference>?,
	val appHomeScreenImage: ImageFile?,
	val perksRewardsImage: ImageFile?
) {
	/**
	 * Tries the sources in a fixed order: webImageFile's url, then mobileImageUrl, then imageUrl.
	 * It returns the first one that toHttpsUrl turns into a non-empty string. If the first two
	 * give empty results, whatever toHttpsUrl returns for imageUrl is returned unchanged, even if
	 * it is empty.
	 */
	fun getDisplayImageUrl(): String {
		var url = toHttpsUrl(webImageFile?.url)
		if (url.isEmpty()) {
			url = toHttpsUrl(mobileImageUrl)
			if (url.isEmpty()) {
				url = toHttpsUrl(imageUrl)
			}
		}

		return url
	}
}
