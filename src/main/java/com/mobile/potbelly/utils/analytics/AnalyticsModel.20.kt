package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty
import delivery.Cart

/**
 * Each subclass pairs one event name with the property map sent alongside it.
 */
sealed class AnalyticsModel {

    abstract val eventName: String

    data class ScreenTrack(
        val screenName: String,
        var loggedIn: Boolean? = false,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["[Amplitude] Screen Name"] = screenName
                // Both null and false report "Guest"; only an explicit true reports "Logged In".
                this["user_type"] = if (loggedIn == true) "Logged In" else "Guest"
            }
        }

        /**
         * Unlike the other events, this name is a var, so it can be changed per instance. Because
         * it is declared in the body, it is left out of the data class's equals, hashCode, copy
         * and toString.
         */
        override var eventName: String = "[Amplitude] Screen Viewed"
    }

    data object SelectRecentAddress: AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf()
        }

        override val eventName: String = "select_recent_address"
    }

    class Search(
        val searchTerm: String?,
        val countResults: Int?,
        val searchType: String? = null,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                searchTerm?.let { ifNotEmpty(it) { put("search_term", it) } }
                // Null values leave the key out of the map entirely, unlike SignIn, where a null
                // userId is stored as a null value.
                countResults?.let {
                    this["count_results"] = it
                }
                searchType?.let {
                    this["search_type"] = it
                }
            }
        }

        override val eventName: String = "search"
    }

    class SignIn(
        val userId: String?,
        val userType: String,
        val source: String,
        val method: String = "standard",
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["method"] = method
                this["user_id"] = userId
                this["user_type"] = userType
                // Lowercased, then spaces become underscores, e.g. "Order Ahead" becomes
                // "order_ahead". Other whitespace is kept.
                this["login_source"] = source.lowercase().replace(" ", "_")
            }
        }

        override val eventName: String = "login"
    }

    class SignUp(
        val userId: String?,
        val userType: String,
        val source: String,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["method"] = "standard"
                this["user_id"] = userId
                this["user_type"] = userType
                // Only spaces are replaced and case is kept, e.g. "Order Ahead" becomes
                // "Order_Ahead".
                this["sigup_source"] = source.replace(" ", "_")
            }
        }

        override val eventName: String = "sign_up"
    }

    class SignOut(
        val userId: String?,
        val userType: String,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["method"] = "standard"
                this["user_id"] = userId
                this["user_type"] = userType
            }
        }

        override val eventName: String = "sign_out"
    }

    data class SignupFormStart(
        val method: String,
        val signupSource: String,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["method"] = method.lowercase()
                this["signup_source"] = signupSource.lowercase().replace(" ", "_")
            }
        }

        override val eventName: String = "signup_form_start"
    }

    class StartOrder(
        val restaurant: Restaurant?,
        val cart: Cart?,
        val method: String
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                // With no cart, only currency and method are sent. With an empty cart, "items" is
                // omitted but "value" is still set.
                cart?.let { cart ->
                    if (cart.products.isNotEmpty()) {
                        // The index is the zero-based position in cart.products. Category falls
                        // back to an empty string when there is no restaurant.
                        val products = cart.products.mapIndexed { index, item ->
                            Product(
                                name = item.name,
                                productId = item.productId?.value(),
                                chainProductId = item.chainProductId,
                                price = item.totalCost?.toFloat(),
                                category = restaurant?.slugPath ?: "",
                                index = index,
                                quantity = item.quantity,
                                customization = item.choiceNames(),
                                isUserForYou = item.source == "user-for-you-product",
                                isSmartCrossSell = item.source == "smart-cross-sell-product"
                            ).toMutableMap()
                        }
                        this["items"] = products.toTypedArray()
                    }
                    this["value"] = cart.subtotal.toFloat().amount()
                }
                // The currency is fixed to "USD" regardless of the cart's contents.
                this["currency"] = "USD"
                this["method"] = this@StartOrder.method.lowercase()
            }
        }

        override val eventName: String = "start_order"
    }

    class TapPerk(
        val perkName: String,
        val perkValue: Int,
        val totalPoints: Int,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["perk_name"] = perkName
                this["perk_value"] = perkValue
                this["total_points"] = totalPoints
            }
        }

        override val eventName: String = "tap_perk"
    }

    class TapConvertiblePerk(
        val item: CoinRewardsItemUIModel,
        val totalPoints: Int,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["perk_name"] = item.label
                // The perk value is the reward's price, so both perk events report "perk_value" as
                // a number of points.
                this["perk_value"] = item.price
                this["total_points"] = totalPoints
            }
        }

        override val eventName: String = "tap_convertible_perk"
    }

    class TapFeaturePromo(
        val item: DashboardConfigItemUIModel,
        val index: Int,
        val promoSource: Boolean,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                // When promoTitle is null, the list is empty, so "items" is sent as an empty array
                // while "promo_type" is still set.
                val itemList = listOfNotNull(
                    item.promoTitle?.let {
                        // A true promoSource reports "braze" with the campaign name. Otherwise it
                        // reports "contentful" with an empty promotion name.
                        PromoItem(
                            analyticsCreativeName = item.analyticsCreativeName,
                            name = it,
                            index = index,
                            slug = item.slug,
                            promotionId = if (promoSource) "braze" else "contentful",
                            promotionName = if (promoSource) item.campaignName.orEmpty() else ""
                        ).toMutableMap()
                    }
                )
                this["items"] = itemList.toTypedArray()
                this["promo_type"] = "Perks - Home"
            }
        }

        /**
         * This event name is shared with TapPerksFeaturePromo. The two are told apart only by
         * "promo_type".
         */
        override val eventName: String = "tap_feature_promo"
    }

    class TapPerksFeaturePromo(
        val item: LoyaltyCardData,
        val index: Int,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                // The single element is never null, so this always yields exactly one item.
                val itemList = listOfNotNull(
                    PromoItem(
                        analyticsCreativeName = item.analyticsCreativeName,
                        name = item.title,
                        index = index,
                        slug = item.reference,
                        promotionId = "paytronix",
                        promotionName = ""
                    ).toMutableMap()
                )
                this["items"] = itemList.toTypedArray()
                this["promo_type"] = "Perks - Offers"
            }
        }

        override val eventName: String = "tap_feature_promo"
    }

    data class TapSettingsPermissionModalEvent(
        val optionSelected: String
    ): AnalyticsModel(){
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["option_selected"] = optionSelected
            }
        }
        override val eventName: String = "tap_settings_modal"
    }

    data class TapLocationPermissionModalEvent(
        val optionSelected: String
    ): AnalyticsModel(){
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["option_selected"] = optionSelected
            }
        }
        override val eventName: String = "tap_location_permission_modal"
    }
}
