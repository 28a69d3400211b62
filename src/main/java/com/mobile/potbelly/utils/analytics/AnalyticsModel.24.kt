package com.mobile.potbelly.utils.analytics

import app.billing.OrderTimePreference
import app.catalog.Restaurant
import checkout.Cart2
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel
import app.entity.RecentOrder
import java.util.Locale

sealed class AnalyticsModel {

    abstract fun toMutableMap(): MutableMap<String, Any?>

    class Product(
        private val name: String,
        private val id: String?,
        private val chainId: String?,
        private val cost: Float,
        private val storeName: String,
        private val itemCategoryName: String?,
        private val itemListName: String?,
        private val itemVariant: String?,
        private val index: Int,
        private val quantity: Int,
        private val isPersonalizedMenu: Boolean = false,
        private val rewardGuidanceIds: String? = null
    ) : AnalyticsEvent() {
        override fun toMutableMap(): MutableMap<String, Any> {
            // Values here are non-null. A missing id or chainId is sent as an empty string, while
            // category, list name and variant are left out when null. An empty-string variant is
            // still sent.
            val map = mutableMapOf<String, Any>()
            map["item_name"] = name
            map["item_id"] = id ?: ""
            map["chain_product_id"] = chainId ?: ""
            map["price"] = cost
            map["quantity"] = quantity
            map["location_name"] = storeName

            // skip null values
            itemCategoryName?.let {
                map["item_category"] = it
            }

            itemListName?.let {
                map["item_list_name"] = it
            }

            itemVariant?.let {
                map["item_variant"] = it
            }

            map["index"] = index

            if (isPersonalizedMenu) map["is_personalized_menu"] = true

            // A non-empty rewardGuidanceIds forces is_personalized_menu to true even when
            // isPersonalizedMenu is false, so this must stay after the line above.
            if (!rewardGuidanceIds.isNullOrEmpty()) {
                map["reward_guidance_ids"] = rewardGuidanceIds
                map["is_personalized_menu"] = true
            }
            return map
        }
    }

    data class ViewMenuList(
        val restaurant: Restaurant?,
        val category: CategoryUIModel,
        val listMenuGuidance: List<RewardGuidanceUIModel.MenuProduct>? = null,
        val cart: Cart2?,
        val isPersonalizedMenu: Boolean = false,
        val rewardGuided: Boolean = false
    ) : AnalyticsModel() {

        override val eventName: String
            get() = "view_item_list"

        override fun toMutableMap(): MutableMap<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            map["item_list_name"] = category.name
            map["item_list_id"] = category.id

            map["is_personalized_menu"] = isPersonalizedMenu

            restaurant?.let {
                map["location_selected"] = it.slugPath
                if (it.highlighted) {
                    map["preference_type"] = "favorites"
                } else {
                    map["preference_type"] = "nearby"
                }
            }

            cart?.let {
                map["order_type"] =
                    it.deliveryMode?.orderTypeLabel(it.hasCateringMenu).orEmpty()
                it.deliveryMode?.let { mode ->
                    map["pickup_type"] = mode.pickupTypeLabel()
                }
                // A null or empty timeWanted counts as ASAP. Any other value is reported as
                // scheduled.
                if (it.timeWanted.isNullOrEmpty()) {
                    map["order_time_preference"] = "get it asap"
                } else {
                    map["order_time_preference"] = "scheduled"
                }
            }
            val categoryName = category.name.orEmpty()
            // The prefix depends on the menu source. Category "Soups" gives "Menu: Soups" or
            // "Home: Soups", and a null name gives "Menu: ".
            val itemListName =
                if (isPersonalizedMenu) "Home: $categoryName" else "Menu: $categoryName"
            if (rewardGuided) {
                // When guided, items come from listMenuGuidance, with quantity fixed at 1 and an
                // empty variant. A null list yields an empty array.
                map["items"] = listMenuGuidance.orEmpty().mapIndexed { index, menuProduct ->
                    Product(
                        name = menuProduct.name,
                        id = menuProduct.id?.value,
                        chainId = menuProduct.chainProductId?.value,
                        cost = menuProduct.price.toFloat(),
                        storeName = restaurant?.slugPath.orEmpty(),
                        itemCategoryName = categoryName,
                        itemListName = itemListName,
                        itemVariant = "",
                        index = index + 1,
                        quantity = 1,
                        isPersonalizedMenu = isPersonalizedMenu
                    ).toMutableMap()
                }.toTypedArray()
            } else {
                // A null product list yields an empty array, and a missing cost is sent as 0.
                map["items"] = category.menuProducts?.mapIndexed { index, it ->
                    Product(
                        name = it.name,
                        id = it.id?.value,
                        chainId = it.chainProductId?.value,
                        cost = it.cost?.toFloat() ?: 0f,
                        storeName = restaurant?.slugPath.orEmpty(),
                        itemCategoryName = categoryName,
                        itemListName = itemListName,
                        itemVariant = it.analyticsVariant,
                        index = index + 1,
                        quantity = it.quantity,
                        isPersonalizedMenu = isPersonalizedMenu
                    ).toMutableMap()
                }.orEmpty().toTypedArray()
            }
            map["destination"] = "/menu".lowercase()
            map["destination_text"] = "Start Order".lowercase()
            map["reward_guided"] = rewardGuided
            return map
        }
    }

    class ViewReceipt(
        val restaurant: Restaurant?,
        val order: RecentOrder,
        val method: String
    ) : AnalyticsModel() {

        override val eventName: String
            get() = "view_receipt"

        override fun toMutableMap(): MutableMap<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            map["order_type"] = order.deliveryMode?.orderTypeLabel(order.isCatering)
            order.deliveryMode?.let {
                map["pickup_type"] = it.pickupTypeLabel()
            }
            restaurant?.let {
                // restaurant is a val, so it is smart-cast to non-null inside this let.
                if (restaurant.highlighted) {
                    map["preference_type"] = "favorites"
                } else {
                    map["preference_type"] = "nearby"
                }
            }
            restaurant?.let {
                map["location_selected"] = it.slugPath
            }
            // Every time mode other than ASAP is reported as scheduled.
            if (order.timeMode == OrderTimePreference.ASAP) {
                map["order_time_preference"] = "get it asap"
            } else {
                map["order_time_preference"] = "scheduled"
            }
            map["destination"] = "/receipt".lowercase()
            map["destination_text"] = "View Receipt".lowercase()
            // toInt truncates toward zero. With fractional amounts, a 3.50 tip on a 20.00 subtotal
            // gives 17.5, which is sent as 17.
            map["tip_percent"] = (100 * (order.tip / order.subtotal)).toInt()
            // Positions here start at 0. ViewMenuList numbers its items from 1.
            map["items"] = order.products.mapIndexed { index, it ->
                Product(
                    name = it.name,
                    id = it.id,
                    chainId = it.chainProductId,
                    cost = it.totalCost.toFloat(),
                    storeName = "${order.vendorId.value}/${order.vendorName}",
                    itemCategoryName = null,
                    itemListName = null,
                    itemVariant = it.choices.joinToString(", ") { it.name },
                    index = index,
                    quantity = it.quantity
                ).toMutableMap()
            }.toTypedArray()

            map["currency"] = "USD"
            map["value"] = order.subtotal.toFloat().amount()

            if (order.discounts.isNotEmpty()) {
                // Only the first discount is reported. If its description is null, the template
                // inserts the text "null". Locale.ROOT keeps the uppercasing the same whatever the
                // device locale.
                map["coupon"] =
                    "PERK:${order.discounts.firstOrNull()?.description?.uppercase(Locale.ROOT)}"
            }
            map["method"] = method.lowercase()
            return map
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
        override fun toMutableMap(): MutableMap<String, Any> {
            val map = mutableMapOf<String, Any>()
            map["creative_name"] = analyticsCreativeName
            map["location_id"] = GlobalUtils.locationId
            map["index"] = index
            map["promotion_id"] = promoId
            map["promotion_name"] = promoName
            map["source"] = source
            map["leanplum_campaign_id"] = leanplumCampaignID
            return map
        }
    }

    class ViewPromotion(
        val item: DashboardConfigItemUIModel,
        val index: Int,
        val promoSource: Boolean,
    ) : AnalyticsModel() {

        override fun toMutableMap(): MutableMap<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            // When promoTitle is null, the array holds a single null element rather than being
            // empty.
            map["items"] = listOf(
                item.promoTitle?.let {
                    PromoItem(
                        analyticsCreativeName = item.analyticsCreativeName,
                        index = index,
                        promoId = item.slug,
                        promoName = it,
                        source = if (promoSource) "braze" else "contentful",
                        leanplumCampaignID = if (promoSource) item.campaignName.orEmpty() else "",
                    )
                        .toMutableMap()
                },
            ).toTypedArray()
            map["promo_type"] = "Perks - Home"
            return map
        }

        override val eventName: String
            get() = "view_promotion"
    }

    data object ViewPerksBenefits : AnalyticsModel() {
        override val eventName: String
            get() = "view_perks_benefits"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf()
        }
    }

    /**
     * Subclasses that do not override this report an empty event name.
     */
    open val eventName = ""
}
