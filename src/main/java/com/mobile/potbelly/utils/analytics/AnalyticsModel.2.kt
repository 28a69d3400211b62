/*
 * Turns product, category and promotion data into string-keyed maps of analytics parameters.
 * Product writes most optional fields only when they hold a value, while Product2 writes every
 * key, nulls included, and lowercases its name and list fields. CategoryItem builds a Product2 and
 * returns that map, so its output follows Product2's rules. PromoItem overrides toMutableMap from
 * AnalyticsEvent and reads the location from GlobalUtils each time it is called. Every call builds
 * a new map, so callers can change it without touching other results.
 */
package com.mobile.potbelly.utils.analytics

import android.os.Bundle
import android.os.Parcelable
import app.billing.OrderTimePreference
import app.catalog.Restaurant
import app.checkout2.Cart2
import app.checkout2.CartProduct
import app.checkout2.Coupon
import app.checkout2.DeliveryMode
import app.checkout2.LoyaltyReward
import app.checkout2.delivery.HandoffMode
import app.entity.Favorite
import app.entity.RecentOrder
import app.order.Order2
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel
import com.mobile.potbelly.compose.utils.extensions.toIsoFormat
import com.mobile.potbelly.compose.utils.text.ifNotEmpty
import com.mobile.potbelly.ui.order.tracking.NotificationEventData
import com.mobile.potbelly.utils.extensions.ifNotNullOrZero
import java.time.LocalDateTime
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf

// Part of the class AnalyticsModel: the copies of Product, PromoItem and CategoryItem that the
// built file does not use (it builds one copy of each).
sealed class AnalyticsModel {

	/**
	 * Carries the parameters of a product; its map keys differ from Product2, which uses item_
	 * prefixed keys.
	 */
	data class Product(
		val name: String?,
		val id: String?,
		val sku: String?,
		val price: Float? = null,
		val brand: String,
		val category: String? = null,
		val list: String? = null,
		val variant: String? = null,
		val position: Int? = null,
		val quantity: Int? = null,
		val isPersonalizedMenu: Boolean? = false,
		val isUpsell: Boolean? = false,
	) {

		/**
		 * name and id are always written, even when null, while price, list and position are only
		 * written when non-null.
		 */
		fun toMutableMap(): MutableMap<String, Any?> {
			val resultMap: MutableMap<String, Any?> = mutableMapOf()
			
			resultMap["name"] = name
			resultMap["id"] = id
			(sku ?: "").ifNotEmpty { resultMap.put("product_id", it) }
			
			price?.let { resultMap["price"] = it }
			brand.ifNotEmpty { resultMap.put("brand", it) }
			category.ifNotEmpty { resultMap.put("category", it) }
			variant.ifNotEmpty { resultMap.put("variant", it) }
			list?.let { resultMap["list"] = it }
			position?.let { resultMap["position"] = it }
			// The let skips a null quantity, and ifNotNullOrZero then decides whether the quantity
			// key is written.
			quantity?.let { nonZero ->  nonZero.ifNotNullOrZero { resultMap.put("quantity", quantity) } }
			
			// A null flag is sent as false, so both keys are always present as booleans.
			resultMap["is_personalized_menu"] = isPersonalizedMenu ?: false
			resultMap["is_upsell"] = isUpsell ?: false

			return resultMap
		}
	}

    data class CategoryItem(
        private val name: String,
        private val restaurant: Restaurant,
        private val basketId: String?,
        private val order: Int
    ) {
        /**
         * The name is lowercased inside Product2, so "Soups" is sent as "categoryitem/soups", and
         * order is used as the index.
         */
        fun toMutableMap(): MutableMap<String, Any?> =
            Product2(name = "CategoryItem/$name", slug = restaurant.slugPath, index = order).toMutableMap()
    }

    /**
     * Each key is written on every call, so receivers see null values rather than missing keys.
     */
    data class Product2(
        private val name: String,
        private val id: String? = null,
        private val chainId: String? = null,
        private val price: Float? = 0.0f,
        private val slug: String? = "",
        private val itemListId: String? = null,
        private val itemListName: String? = null,
        private val options: String? = "",
        private val index: Int? = null,
        private val qty: Int? = 1,
        private val isPersonalizedMenu: Boolean = false,
        private val rewardGuided: Boolean = false
    ) {

        fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            // For example, name "Tomato Soup" with isPersonalizedMenu true gives "tomato soup (for
            // you)".
            put("item_name", "${name.lowercase()}${if (isPersonalizedMenu) " (for you)" else ""}")
            put("item_id", id)
            put("chain_id", chainId)
            put("price", price)
            put("location_id", slug)
            put("item_list_id", itemListId?.lowercase())
            put("item_list_name", itemListName?.lowercase())
            put("options", options)
            // The index is sent as a Double, so position 3 becomes 3.0.
            put("index", index?.toDouble())
            put("quantity", qty)
            put("reward_guided", rewardGuided)
            // Every Product2 map gets the same section_color value.
            put("section_color", "brand")
        }
    }

    class PromoItem(
        private val analyticsCreativeName: String,
        private val index: Int,
        private val promoId: String,
        private val promoName: String,
        private val source: String,
        private val leanplumCampaignID: String = "",
    ) : AnalyticsEvent() {
        /**
         * Values are non-null Any, so every key is always present; leanplumCampaignID defaults to
         * an empty string and is still written.
         */
        override fun toMutableMap(): MutableMap<String, Any> {
            val map = mutableMapOf<String, Any>()
            map["creative_name"] = analyticsCreativeName
            // The location is read from GlobalUtils when the map is built, not when the PromoItem
            // is created.
            map["location_id"] = GlobalUtils.locationId
            map["index"] = index
            map["promotion_id"] = promoId
            map["promotion_name"] = promoName
            map["source"] = source
            map["leanplum_campaign_id"] = leanplumCampaignID
            return map
        }
    }

}
