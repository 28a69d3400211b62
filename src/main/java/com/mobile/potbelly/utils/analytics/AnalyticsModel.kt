/*
 * Models each analytics event as a subclass of one sealed class. eventName gives the event's name,
 * and toMutableMap flattens cart, restaurant, order, menu or UI models into a new parameter map on
 * every call. Many events derive the same keys inline: order and pickup type from the delivery
 * mode, scheduled or get it asap from timeWanted, and favorites or nearby from highlighted. Others
 * call the toCartAnalyticsMap, toRestaurantAnalyticsMap, toOrderAnalyticsMap and
 * toPaymentAnalyticsMap extensions instead. Line items pass through Product and promotions through
 * PromoItem, and their maps are stored as arrays under items, which toBundle turns into nested
 * Android Bundles.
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
import app.checkout2.HandoffMode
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

// Base of the analytics events: each one reports an event name and its parameter map.
sealed class AnalyticsModel {
    /**
     * Every override shown builds and returns a new map, so a caller may change the result without
     * affecting the event or later calls. Overrides narrow the return type to MutableMap, some
     * with non-null values, which Kotlin accepts as a covariant return. Within this class,
     * toBundle is the reader of this map, so a value type it has no branch for never reaches the
     * bundle.
     */
    abstract fun toMutableMap(): Map<String, Any?>

    /**
     * Reports one add-on option picked inside a product's option group. Cart fields are read only
     * when a cart is passed and restaurant fields only when a restaurant is passed, so either may
     * be null and its keys are then simply absent from the map.
     */
    data class AddOnSelectedEvent(
        val product: ProductOptionsUIModel?,
        val group: ProductOptionGroupUIModel,
        val restaurant: Restaurant?,
        val cart: Cart2?,
    ) : AnalyticsModel() {
        // A getter that returns the literal on every read. Later events use a stored property
        // initialised once instead; both forms override the base open eventName.
        override val eventName: String
            get() = "add_on_selected"

        override fun toMutableMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            cart?.let {
                // The key is written for any non-null cart. A cart whose deliveryMode is null gets
                // an empty order_type, and pickup_type below is then left out entirely.
                // orderTypeName also receives the cart's hasCateringMenu flag, so the same mode
                // can be named differently for a catering cart.
                map["order_type"] = it.deliveryMode?.orderTypeName(cart.hasCateringMenu) ?: ""
                it.deliveryMode?.let { mode ->
                    map["pickup_type"] = mode.pickupType()
                }
                // A null timeWanted makes the safe call yield null, and null == true is false, so
                // both null and an empty string fall to get it asap. Any non-empty text, such as a
                // chosen time slot, gives scheduled.
                if (cart.timeWanted?.isNotEmpty() == true) {
                    map["order_time_preference"] = "scheduled"
                } else {
                    map["order_time_preference"] = "get it asap"
                }
            }

            restaurant?.let {
                // Comparing with true keeps this valid whether highlighted is typed Boolean or
                // Boolean?. A highlighted restaurant is reported as a favorites preference, and
                // any other restaurant as nearby.
                if (restaurant.highlighted == true) {
                    map["preference_type"] = "favorites"
                } else {
                    map["preference_type"] = "nearby"
                }
                // location_selected carries the restaurant's slug path. The same slug path is used
                // as each item's location_name in the events that build Product maps.
                map["location_selected"] = it.getSlugPath()
            }
            // The destination is fixed to the order-details path, whatever screen raised the
            // event.
            map["destination"] = "/order_details".lowercase()
            // With no product, neither add_on_value nor destination_text is written. The cost goes
            // in unconverted, while the product name is lower-cased, so "Bacon" becomes "bacon".
            product?.let { map.put("add_on_value", it.cost); map["destination_text"] = it.name.lowercase() }
            // The option group's description names the add-on and is always lower-cased, so a
            // group described as "Add Cheese" reports "add cheese".
            map["add_on_name"] = group.description.lowercase()
            return map
        }
    }

    /**
     * Counterpart of AddOnSelectedEvent for an add-on being deselected. It writes the same keys
     * under the same null rules and differs only in event name, so reports from the two can be
     * compared key for key.
     */
    data class AddOnRemovedEvent(
        val product: ProductOptionsUIModel?,
        val group: ProductOptionGroupUIModel,
        val restaurant: Restaurant?,
        val cart: Cart2?,
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "add_on_removed"

        override fun toMutableMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            cart?.let { it ->
                map["order_type"] = it.deliveryMode?.orderTypeName(cart.hasCateringMenu) ?: ""
                it.deliveryMode?.let { mode ->
                    map["pickup_type"] = mode.pickupType()
                }
                if (cart.timeWanted?.isNotEmpty() == true) {
                    map["order_time_preference"] = "scheduled"
                } else {
                    map["order_time_preference"] = "get it asap"
                }
            }
            restaurant?.let {
                if (restaurant.highlighted == true) {
                    map["preference_type"] = "favorites"
                } else {
                    map["preference_type"] = "nearby"
                }
                map["location_selected"] = it.getSlugPath()
            }
            map["destination"] = "/order_details".lowercase()
            product?.let { map["add_on_value"] = it.cost; map["destination_text"] = it.name.lowercase() }
            map["add_on_name"] = group.description.lowercase()
            return map
        }
    }

    /**
     * Reports a payment method being added from checkout. The cart keys are written inline first,
     * and then the restaurant and payment helpers add their keys to the same map.
     */
    data class AddPaymentMethodEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val destinationText: String,
        val payment: Payment?
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "add_payment_method"

        override fun toMutableMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            cart?.let {
                map["order_type"] = it.deliveryMode?.orderTypeName(cart.hasCateringMenu) ?: ""
                it.deliveryMode?.let { mode ->
                    map["pickup_type"] = mode.pickupType()
                }
                if (cart.timeWanted?.isNotEmpty() == true) {
                    map["order_time_preference"] = "scheduled"
                } else {
                    map["order_time_preference"] = "get it asap"
                }
            }
            // This runs after the inline cart keys, so if the helper writes any of the same keys,
            // its values replace the ones set above.
            map.toRestaurantAnalyticsMap(restaurant)
            map["destination"] = "/checkout".lowercase()
            // Unlike destination, destination_text is written only inside ifNotEmpty's block, so
            // it can be missing from the event.
            destinationText.ifNotEmpty { map.put("destination_text", it.lowercase()) }
            // The helper is called with the payment alone here, while the checkout events below
            // also pass a paymentSelectionChanged flag.
            map.toPaymentAnalyticsMap(payment)
            return map
        }
    }

    /**
     * Reports a past order being added back to the cart under the add_to_cart name. The cart is
     * required, so the order keys are always present, while the restaurant keys depend on a
     * restaurant being given.
     */
    class AddRecentOrderToCartEvent(
        val restaurant: Restaurant?,
        val order: Cart2,
        val method: String,
        val destination: String,
        val destinationText: String,
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "add_to_cart"

        override fun toMutableMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // Each cart product becomes one Product map with a zero-based index, so a two-product
            // cart yields indexes 0 and 1. A missing totalCost is reported as 0. Storing the list
            // as an array lets toBundle turn the items into nested Bundles.
            put("items", order.products.mapIndexed { i, product ->
                Product(
                    name = product.name,
                    id = product.productId?.toStringExpanded(),
                    chainId = product.chainProductId,
                    cost = product.totalCost?.toFloat() ?: 0f,
                    storeName = restaurant?.getSlugPath() ?: "",
                    itemVariant = product.choiceNames(),
                    index = i,
                    quantity = product.quantity
                ).toMutableMap()
            }.toTypedArray())
            // The event value is the cart subtotal, converted to Float and passed through
            // amount().
            put("value", order.subtotal.toFloat().amount())
            // The currency is the same fixed code held by Currency.USD; the events here write the
            // literal rather than the constant.
            put("currency", "USD")
            restaurant?.let {
                put("location_selected", it.getSlugPath())
                if (it.highlighted == true)
                    put("preference_type", "favorites")
                else
                    put("preference_type", "nearby")
            }
            // The caller's method label is lower-cased, so "Add From Recents" becomes "add from
            // recents".
            put("method", method.lowercase())
            put("order_type", order.deliveryMode?.orderTypeName(order.hasCateringMenu) ?: "")
            order.deliveryMode?.let { put("pickup_type", it.pickupType()) }
            if (order.timeWanted?.isNotEmpty() == true) {
                put("order_time_preference", "scheduled")
            } else {
                put("order_time_preference", "get it asap")
            }

            // Both destination keys are written unconditionally here, even for empty strings,
            // unlike the events that guard them with ifNotEmpty.
            put("destination", destination.lowercase())
            put("destination_text", destinationText.lowercase())
        }
    }

    /**
     * Builds the same keys as AddRecentOrderToCartEvent and shares the add_to_cart name with it
     * and with AddToCard. In the reported data, only the method, destination and destination text
     * passed in tell a favorite being added apart from a recent order.
     */
    class AddFavoriteOrderToCartEvent(
        val restaurant: Restaurant?,
        val order: Cart2,
        val method: String,
        val destination: String,
        val destinationText: String
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "add_to_cart"

        override fun toMutableMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("items", order.products.mapIndexed { i, product ->
                Product(
                    name = product.name,
                    id = product.productId?.toStringExpanded(),
                    chainId = product.chainProductId,
                    cost = product.totalCost?.toFloat() ?: 0f,
                    storeName = restaurant?.getSlugPath() ?: "",
                    itemVariant = product.choiceNames(),
                    index = i,
                    quantity = product.quantity
                ).toMutableMap()
            }.toTypedArray())
            // The keys are inserted in a different order than in the recent-order event, with
            // currency before value; the resulting keys and values are the same.
            put("currency", "USD")
            put("value", order.subtotal.toFloat().amount())
            restaurant?.let {
                put("location_selected", it.getSlugPath())
                if (it.highlighted == true)
                    put("preference_type", "favorites")
                else
                    put("preference_type", "nearby")
            }

            put("method", method.lowercase())
            put("order_type", order.deliveryMode?.orderTypeName(order.hasCateringMenu) ?: "")
            order.deliveryMode?.let { put("pickup_type", it.pickupType()) }
            if (order.timeWanted?.isNotEmpty() == true) {
                put("order_time_preference", "scheduled")
            } else {
                put("order_time_preference", "get it asap")
            }
            put("destination", destination.lowercase())
            put("destination_text", destinationText.lowercase())
        }
    }


    /**
     * Base type of the analytics events: each event has a name and a map of its parameters.
     */


        data class AddToCard(
                val restaurant: Restaurant?,
                val category: CategoryUIModel?,
                val cartItem: CartItemUIModel?,
                val cart: Cart2? = null,
                val method: String?,
                val value: Double?,
                val isUndo: Boolean?,
                val destination: String,
                val destinationText: String,
                val basketId: String?,
                val isPersonalizedMenu: Boolean? = null,
                val rewardGuided: Boolean = false,
        ) : AnalyticsModel() {
                /**
                 * Builds the add_to_cart map for a single item. preference_type is always present,
                 * the order-related keys appear only with a cart, and value falls back to 0.0
                 * without a cart. basket_id and reward_guided are written in every case.
                 */
                override fun toMutableMap(): MutableMap<String, Any?> {
                        return mutableMapOf<String, Any?>().apply {
                                // The items key is put only when there is a cart item, as a
                                // one-element array of that product's map. Its list name is the
                                // category name with a "Home: " prefix only when isPersonalizedMenu is
                                // true, otherwise "Menu: ", so null counts as the menu: a category
                                // "Chips" gives "Menu: Chips".
                                this@AddToCard.cartItem?.let { cartItem ->
                                        val checkoutMetaName = (this@AddToCard.category?.name ?: "")
                                                .let { if (isPersonalizedMenu == true) "Home: $it" else "Menu: $it" }
                                        // Each missing field of the cart item is replaced with an
                                        // empty string or a zero before it reaches Product. The
                                        // chain id is the exception: it stays nullable, and
                                        // Product itself turns null into an empty string.
                                        val metaItemName = cartItem.name ?: ""
                                        val metaItemId = cartItem.productId?.toStringExpanded() ?: ""
                                        val metaTrackingVendorId =
                                                cartItem.chainProductId?.toStringExpanded()
                                        // A missing totalCost is reported as a price of 0.
                                        val metaItemCost =
                                                cartItem.totalCost?.toFloat() ?: 0f
                                        val metaStoreName = restaurant?.getSlugPath()
                                                ?: ""
                                        // The category is reported twice: plainly as item_category
                                        // here, and with the Home or Menu prefix as
                                        // item_list_name.
                                        val metaCartItemName = this@AddToCard.category?.name ?: ""
                                        val metaCartItemTotal = cartItem.quantity
                                        // Modifier names are joined with a comma and a space, so
                                        // choices Lettuce and Tomato give "Lettuce, Tomato". An
                                        // item with no choices gives an empty string, which
                                        // Product still sends as item_variant.
                                        val metaCartModifierNames =
                                                cartItem.choices.map { it.name }
                                                        .joinToString(", ") { it }
                                        // A null personalization flag counts as false for the
                                        // item, which matches the Menu prefix chosen above for the
                                        // same case.
                                        val metaPersonalContentOn = isPersonalizedMenu ?: false
                                        // Product writes is_upsell only when this is true, so a
                                        // non-upsell item simply lacks the key.
                                        val metaIsUpsellSource = cartItem.isUpsellSource()
                                        // The array holds exactly one map, so toBundle produces an
                                        // items array with a single Bundle.
                                        put(
                                                "items",
                                                arrayOf(
                                                        Product(
                                                                name = metaItemName,
                                                                id = metaItemId,
                                                                chainId = metaTrackingVendorId,
                                                                cost = metaItemCost,
                                                                storeName = metaStoreName,
                                                                itemListName = checkoutMetaName,
                                                                itemCategoryName = metaCartItemName,
                                                                itemVariant = metaCartModifierNames,
                                                                quantity = metaCartItemTotal,
                                                                isPersonalizedMenu = metaPersonalContentOn,
                                                                isUpsell = metaIsUpsellSource,
                                                        )
                                                                .toMutableMap(),
                                                )
                                        )
                                }
                                // preference_type is written even when restaurant is null, and is
                                // then nearby.
                                if (this@AddToCard.restaurant?.highlighted == true) { put("preference_type", "favorites") }
                                else { put("preference_type", "nearby") }

                                // Order type, pickup type, location and time preference all depend
                                // on a cart. Without one, those keys are missing even when a
                                // restaurant was given.
                                this@AddToCard.cart?.let { cart ->
                                        val orderType = cart.deliveryMode?.orderTypeName(cart.hasCateringMenu)
                                        put("order_type", orderType ?: "")
                                        cart.deliveryMode?.let { put("pickup_type", it.pickupType()) }
                                        // location_selected is written only here, inside the cart
                                        // branch, and only through ifNotEmpty on the slug path.
                                        restaurant?.getSlugPath().ifNotEmpty { put("location_selected", it) }
                                        // isNullOrEmpty treats null and an empty string alike, so
                                        // both give get it asap.
                                        val orderTimePreference = if (cart.timeWanted.isNullOrEmpty()) {
                                                "get it asap"
                                        } else {
                                                "scheduled"
                                        }
                                        put("order_time_preference", orderTimePreference)

                                }
                                put("destination", destination.lowercase())
                                put("destination_text", destinationText.lowercase())
                                put("currency", "USD")
                                // With no cart or no subtotal, the value is the literal 0.0
                                // instead of a result of amount().
                                put("value", cart?.subtotal?.toFloat()?.amount() ?: 0.0)
                                // An undo overrides the passed method. isUndo true with method
                                // "Menu" reports "undo remove"; isUndo false or null reports
                                // "menu"; and a null method with no undo reports an empty string
                                // after orEmpty.
                                val methodName = if (isUndo == true) "undo remove" else method
                                put("method", methodName.orEmpty().lowercase())
                                // basketId may be null. The entry then stays in the map, but
                                // toBundle has no branch for null and leaves the key out of the
                                // bundle.
                                put("basket_id", basketId)
                                // reward_guided is a Boolean, so it reaches the bundle through
                                // putBoolean.
                                put("reward_guided", rewardGuided)
                        }
                }

                /**
                 * A stored property, initialised once for each instance, whereas the earlier
                 * events compute the name in a getter.
                 */
                override val eventName: String = "add_to_cart"
        }

        /**
         * Carries no parameters, so its map and its bundle are both empty. As a data object it is
         * a single shared instance.
         */
        data object AuthScanInShopEvent : AnalyticsModel() {
                override fun toMutableMap(): MutableMap<String, Any?> {
                        return mutableMapOf()
                }

                override val eventName: String = "auth_scan_in_shop"
        }

        /**
         * Text values for basket properties: an empty basket, no reward, and no variants.
         */
        object BasketPropertyValues {
                const val EMPTY_BASKET = "empty"
                const val NO_REWARD = "No Reward"
                const val NO_VARIANTS = "no variants"
        }

        /**
         * Lower-case basket type labels for catering delivery, catering pickup, delivery,
         * drive-thru pickup, in-shop pickup and an empty basket.
         */
        object BasketTypes {
                const val CATERING_DELIVERY = "catering delivery"
                const val CATERING_PICKUP = "catering pickup"
                const val DELIVERY = "delivery"
                const val DRIVE_THRU_PICKUP = "drive-thru pickup"
                const val EMPTY = "empty"
                const val IN_SHOP_PICKUP = "in-shop pickup"
        }

        /**
         * Reports checkout starting. The cart helper runs first, with the menu, and then the
         * restaurant helper. coupon and step are added only when present, while basket_id is
         * always written, possibly as null.
         */
        data class BeginCheckoutEvent(
                val cart: Cart2? = null,
                val restaurant: Restaurant?,
                val destinationText: String,
                val step: Int?,
                val menu: MenuUIModel?,
                val basketId: String?,
                val isPersonalizedMenu: Boolean? = null,
        ) :
                AnalyticsModel() {
                override fun toMutableMap(): MutableMap<String, Any?> {
                        return mutableMapOf<String, Any?>().apply {
                                // The helpers write into this same map because apply makes it the
                                // receiver, so their keys sit alongside the fixed ones below.
                                toCartAnalyticsMap(cart, restaurant, menu)
                                toRestaurantAnalyticsMap(restaurant)
                                put("destination", "/checkout".lowercase())
                                destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
                                put("currency", "USD")
                                // The safe calls short-circuit to null when there is no cart or no
                                // coupon, and the key is written only through ifNotEmpty on the
                                // code.
                                cart?.coupon?.couponCode.ifNotEmpty { put("coupon", it) }
                                step?.let { put("step", it) }
                                put("basket_id", basketId)
                        }
                }

                override val eventName: String = "begin_checkout"
        }


    /**
     * Reports a switch of the location preference. The raw order type text is mapped back to a
     * DeliveryMode so that it is named the same way as in the cart-based events.
     */
    data class ChangeLocationPreferenceEvent(
        val orderType: String?,
        val preferenceType: String?,
        val isCatering: Boolean
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "change_location_preference"

        override fun toMutableMap(): Map<String, Any?> {
            // A null orderType is passed to fromValue as an empty string, and the mode returned is
            // up to DeliveryMode.fromValue. preference_type is stored as given, so a null value
            // stays in the map and is dropped by toBundle.
            return mutableMapOf(
                "order_type" to DeliveryMode.fromValue(orderType ?: "").orderTypeName(isCatering),
                "preference_type" to preferenceType
            )
        }
    }

    /**
     * Reports the start of editing a cart item. Unlike AddToCard, it always writes a one-item
     * items array, using empty names and a zero cost when cartItem is null.
     */
    data class BeginEditItem(
        val restaurant: Restaurant?,
        val category: CategoryUIModel?,
        val cartItem: CartItemUIModel?,
        val cart: Cart2?,
        val method: String?,
        val itemName: String? = null,
        val price: Double? = null,
        val destination: String,
        val destinationText: String,
        val isPersonalizedMenu: Boolean? = null
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "begin_edit_item"

        override fun toMutableMap(): Map<String, Any?> {
            val analyticsData = mutableMapOf<String, Any?>()

            // The list name gets a Home prefix only for a menu explicitly flagged as personalized.
            // False and null both give the Menu prefix, so category "Salads" becomes "Menu:
            // Salads".
            val categoryName = if (isPersonalizedMenu == true) {
                "Home: ${category?.name.orEmpty()}"
            } else {
                "Menu: ${category?.name.orEmpty()}"
            }

            // itemCategoryName keeps the plain category name while itemListName carries the
            // prefixed one. No variant or quantity is passed, so Product's defaults apply,
            // including a quantity of 1.
            val product = Product(
                name = cartItem?.name ?: "",
                id = cartItem?.productId?.toStringExpanded() ?: "",
                chainId = cartItem?.chainProductId?.toStringExpanded(),
                cost = (cartItem?.totalCost ?: 0.0).toFloat(),
                storeName = restaurant?.getSlugPath() ?: "",
                itemCategoryName = category?.name.orEmpty(),
                itemListName = categoryName,
                isPersonalizedMenu = isPersonalizedMenu ?: false,
                isUpsell = cartItem?.isUpsellSource() ?: false
            )

            // Converting the list into a typed array makes the value match toBundle's Array
            // branch.
            analyticsData["items"] = listOf(product.toMutableMap()).toTypedArray()

            // Handle favorite status
            analyticsData["preference_type"] =
                if (restaurant?.highlighted == true) "favorites" else "nearby"

            // Handle cart details if present
            cart?.let {
                // The cart keys follow the same rules as the other cart events: an empty order
                // type when no mode is set, and a pickup type only when there is a mode.
                val orderTypeName = it.deliveryMode?.orderTypeName(it.hasCateringMenu) ?: ""
                analyticsData["order_type"] = orderTypeName

                it.deliveryMode?.let { mode ->
                    analyticsData["pickup_type"] = mode.pickupType()
                }

                restaurant?.getSlugPath().ifNotEmpty { slugName ->
                    analyticsData.put("location_selected", slugName)
                }
                if (it.timeWanted.isNullOrEmpty()) {
                    analyticsData["order_time_preference"] = "get it asap"
                } else {
                    analyticsData["order_time_preference"] = "scheduled"
                }
            }

            // Handle destination and destinationText
            analyticsData["destination"] = destination.lowercase()
            analyticsData["destination_text"] = destinationText.lowercase()
            analyticsData["currency"] = "USD"
            // A given price wins. Otherwise the value is baseCost times quantity, so a base cost
            // of 4.5 with quantity 2 gives 9.0, and 0.0 when neither is known. item_name then
            // prefers itemName over the cart item's name and is written only through ifNotEmpty.
            analyticsData["value"] =
                (price ?: cartItem?.baseCost?.let { it * cartItem.quantity } ?: 0.0).toFloat().amount()
            (itemName ?: cartItem?.name ?: "").ifNotEmpty { name ->
                analyticsData.put("item_name", name)
            }
            // A null method becomes an empty string before lower-casing, so the method key is
            // always present.
            analyticsData["method"] = method.orEmpty().lowercase()

            return analyticsData
        }
    }

    /**
     * Fixed-content event: both destination fields are constant texts, lower-cased on each call.
     */
    class BeginCoinConversion : AnalyticsModel() {
        override val eventName: String = "begin_coin_conversion"

        override fun toMutableMap(): Map<String, Any?> {
            return mutableMapOf(
                "destination" to "/rewards".lowercase(),
                "destination_text" to "Use Coins".lowercase()
            )
        }
    }

    /**
     * Reports a bottom navigation tap with only its lower-cased label.
     */
    class BottomNavClick(
        val destinationText: String
    ) : AnalyticsModel() {
        /**
         * The event name differs from the class name: BottomNavClick reports footer_click.
         */
        override val eventName: String = "footer_click"

        override fun toMutableMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
            }
        }
    }

    /**
     * Not an event itself: ViewCategoryListEvent turns a list of these into its items array. Every
     * value here is a String, Int or Boolean, which toItemBundle can copy.
     */
    data class CategoryItem(
        val category: String,
        val position: Int,
        val isPersonalizedMenu: Boolean = false
    ) {
        fun toMutableMap(): MutableMap<String, Any> {
            return mutableMapOf(
                "category" to category,
                "position" to position,
                "is_personalized_menu" to isPersonalizedMenu
            )
        }
    }




    /**
     * Reports a change to the order details. The map is typed with non-null values, so each value
     * goes through the put helpers in the companion, and a null destination or destination text
     * leaves its key out.
     */
    data class ChangeOrderDetails(
        val cart: Cart2?,
        val destination: String?,
        val destinationText: String?,
        val restaurant: Restaurant?
    ): AnalyticsModel() {

        override val eventName = "change_order_details"

        public override fun toMutableMap(): Map<String, Any> {
            val map = mutableMapOf<String, Any>()
            // takeIf keeps only a highlighted restaurant. A null or non-highlighted one reaches
            // the elvis branch and is reported as nearby; the let branch returns Unit, which is
            // non-null, so the elvis never runs after it.
            restaurant?.takeIf { it.highlighted }?.let {
                map.putPreferenceType(true)
            } ?: map.putPreferenceType(false)

            cart?.let {
                val deliveryMode = it.deliveryMode
                // The order type is reported for every cart, empty when no delivery mode is set
                map.putOrderType(deliveryMode, it.hasCateringMenu)
                deliveryMode?.let { mode ->
                    map.putPickupType(mode)
                }
                // getSlugPath is followed by a safe call here, so a null slug path also skips
                // location_selected.
                restaurant?.getSlugPath()?.ifNotEmpty {
                    map.putLocationSelected(it)
                }
                // takeIf passes on only a non-empty timeWanted. A null or empty one falls through
                // to run, which records get it asap.
                it.timeWanted?.takeIf { it.isEmpty().not() }?.let {
                    map.putOrderTimePreference(true)
                } ?: kotlin.run {
                    map.putOrderTimePreference(false)
                }
            }

            // The safe call plus ifNotEmpty means that a null destination writes nothing.
            destination?.ifNotEmpty {
                map.putDestination(it)
            }

            destinationText?.ifNotEmpty {
                map.putDestinationText(it)
            }

            return map
        }

        /**
         * Extension helpers on the non-null map type, declared in a public companion, so inside
         * ChangeOrderDetails they resolve without qualification.
         */
        companion object {

            fun MutableMap<String, Any>.putPreferenceType(isPreferred: Boolean) {
                // true yields favorites. false makes takeIf return null, so run supplies nearby.
                this["preference_type"] = isPreferred.takeIf { it }?.let { "favorites" } ?: run { "nearby" }
            }

            /**
             * Same derivation as the inline cart code elsewhere: an empty string when no mode is
             * set.
             */
            fun MutableMap<String, Any>.putOrderType(mode: DeliveryMode?, hasCateringMenu: Boolean) {
                this["order_type"] = mode?.orderTypeName(hasCateringMenu) ?: ""
            }

            fun MutableMap<String, Any>.putPickupType(mode: DeliveryMode) {
                this["pickup_type"] = mode.pickupType()
            }

            fun MutableMap<String, Any>.putOrderTimePreference(isScheduled: Boolean) {
                // A when on a Boolean covers both values, so no else branch is needed.
                this["order_time_preference"] = when(isScheduled) {
                    true -> "scheduled"
                    false -> "get it asap"
                }
            }

            /**
             * Lower-casing happens inside the helper, so callers pass the text unchanged.
             */
            fun MutableMap<String, Any>.putDestination(destination: String) {
                this["destination"] = destination.lowercase()
            }

            fun MutableMap<String, Any>.putDestinationText(destinationText: String) {
                this["destination_text"] = destinationText.lowercase()
            }

            fun MutableMap<String, Any>.putLocationSelected(locationName: String) {
                this["location_selected"] = locationName
            }

        }

    }

    /**
     * Reports a change of payment method during checkout. Unlike the begin and confirm checkout
     * events, step and tip_percent are non-null Ints and are always written.
     */
    data class CheckoutChangePaymentEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val destinationText: String,
        val payment: Payment?,
        val paymentSelectionChanged: Boolean,
        val tipPct: Int,
        val step: Int,
        val menu: MenuUIModel?
    ): AnalyticsModel() {

        override val eventName = "checkout_change_payment"

        public override fun toMutableMap(): Map<String, Any>  {
            val map = mutableMapOf<String, Any>()
            // The cart helper runs before the restaurant helper and before the fixed keys below,
            // so keys written later win wherever they overlap.
            map.toCartAnalyticsMap(cart, restaurant, menu)
            map.toRestaurantAnalyticsMap(restaurant)

            map["destination"] = "/change_payment_method".lowercase()
            destinationText.ifNotEmpty {
                map.putDestinationText(it)
            }
            map["currency"] = "USD"
            map["step"] = step
            cart?.coupon?.couponCode?.ifNotEmpty {
                map.putCoupon(it)
            }
            // The selection-changed flag goes to the payment helper together with the payment
            // itself.
            map.toPaymentAnalyticsMap(payment, paymentSelectionChanged)
            // tipPct is stored as given, with no conversion or rounding.
            map["tip_percent"] = tipPct

            return map
        }

        /**
         * Private copies of a coupon helper and a destination-text helper, visible only inside
         * this class. ChangeOrderDetails has its own public putDestinationText with the same
         * shape.
         */
        private companion object {

            fun MutableMap<String, Any>.putCoupon(coupon: String) {
                this["coupon"] = coupon
            }

            fun MutableMap<String, Any>.putDestinationText(destinationText: String) {
                this["destination_text"] = destinationText.lowercase()
            }
        }

    }

    /**
     * Reports the checkout-faster toggle. The destination is fixed to the contact-info path, and
     * the same cart and restaurant helpers as the checkout events supply the order keys.
     */
    data class CheckoutFasterToggledEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val destinationText: String,
        val isChecked: Boolean,
        val step: Int?,
        val menu: MenuUIModel?): AnalyticsModel() {

        override val eventName = "checkout_faster_toggled"

        public override fun toMutableMap(): Map<String, Any> {
            val map = mutableMapOf<String, Any>()
            // toggled_to is the text "true" or "false", not a Boolean, so it reaches the bundle
            // through putString. It is written first, before the helpers run.
            map["toggled_to"] = isChecked.takeIf { it }?.let {"true"} ?: run { "false"}
            map.toCartAnalyticsMap(cart, restaurant, menu)
            map.toRestaurantAnalyticsMap(restaurant)
            map["destination"] = "/contact_info".lowercase()
            destinationText.ifNotEmpty {
                map.putDestinationText(it)
            }
            map["currency"] = "USD"
            cart?.coupon?.couponCode?.ifNotEmpty {
                map.putCoupon(it)
            }
            // step is added only when non-null.
            step?.let {
                map["step"] = it
            }
            return map
        }

        private companion object {

            fun MutableMap<String, Any>.putCoupon(coupon: String) {
                this["coupon"] = coupon
            }

            fun MutableMap<String, Any>.putDestinationText(destinationText: String) {
                this["destination_text"] = destinationText.lowercase()
            }
        }

    }

    /**
     * Both texts are always written: a null becomes an empty string before lower-casing.
     */
    data class ClearBagAlertEvent(
        val optionSelected: String?,
        val alertMessage: String?
    ) : AnalyticsModel() {

        override val eventName = "clear_bag_alert"

        public override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                optionSelected.orEmpty().lowercase().let { this.put("option_selected", it) }
                alertMessage.orEmpty().lowercase().let { this.put("alert_message", it) }
            }
        }

    }




    /**
     * Reports continuing to the menu. Every cart-derived key, and here also the restaurant keys,
     * require a cart. With no cart, only the destination texts can appear.
     */
    data class ContinueToMenuEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String?,
        val destinationText: String?
    ) : AnalyticsModel() {

        override val eventName: String = "continue_to_menu"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {

            cart?.let { cart ->

                val orderType = cart.deliveryMode?.orderTypeName(cart.hasCateringMenu) ?: ""
                put("order_type", orderType)

                restaurant?.let {
                    if (it.highlighted) {
                        put("preference_type", "favorites")
                    } else {
                        put("preference_type", "nearby")
                    }
                    put("location_selected", it.getSlugPath())
                }

                cart.deliveryMode?.let { deliveryMode ->
                    put("pickup_type", deliveryMode.pickupType())
                }

                // orEmpty turns null into an empty string, so null and empty both report get it
                // asap.
                if (cart.timeWanted.orEmpty().isEmpty()) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }
            }

            destination.ifNotEmpty { put("destination", it.lowercase()) }
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
        }
    }

    /**
     * Same parameter set as BeginCheckoutEvent under a different event name. The destination is
     * still the checkout path.
     */
    data class ConfirmUserCheckoutEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val destinationText: String,
        val step: Int?,
        val menu: MenuUIModel?,
        val basketId: String?

    ) : AnalyticsModel() {
        override val eventName: String = "confirm_user_checkout"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {

            toCartAnalyticsMap(cart, restaurant, menu)
            toRestaurantAnalyticsMap(restaurant)

            put("destination", "/checkout".lowercase())
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
            this["currency"] = "USD"
            cart?.coupon?.couponCode.ifNotEmpty { put("coupon", it) }
            step?.let {
                this.put("step", it)
            }
            put("basket_id", basketId)
        }
    }

    /**
     * Reports payment confirmation. The destination is the order-confirmation path, and the
     * payment helper runs last, after basket, coupon and step.
     */
    data class ConfirmPaymentCheckoutEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val destinationText: String,
        val payment: Payment?,
        val paymentSelectionChanged: Boolean,
        val step: Int?,
        val menu: MenuUIModel?,
        val basketId: String?
    ) :
        AnalyticsModel() {
        override val eventName: String = "confirm_payment_checkout"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {

            toCartAnalyticsMap(cart, restaurant, menu)
            toRestaurantAnalyticsMap(restaurant)

            put("destination", "/order_confirmation".lowercase())
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
            this["currency"] = "USD"
            put("basket_id", basketId)
            cart?.coupon?.couponCode.ifNotEmpty { put("coupon", it) }
            step?.let {
                this.put("step", it)
            }
            // The payment keys are written last, so they replace any same-named key written
            // earlier in this map.
            toPaymentAnalyticsMap(payment, paymentSelectionChanged)
        }

    }


    /**
     * Records a coin conversion. perk_value stays an Int, and method is lower-cased. Kotlin's
     * lowercase() without arguments is locale-invariant, so it gives the same result as the
     * lowercase(Locale.ROOT) calls used by other events.
     */
    data class ConvertCoinsEvent(
        val perkName: String,
        val perkValue: Int,
        val methods: String
    ) :
        AnalyticsModel() {
        override val eventName: String = "convert_coins"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("perk_name", perkName)
            put("perk_value", perkValue)
            put("method", methods.lowercase())
        }
    }


    // Analytics events, each with its event name and the parameters it reports.

    data class DeliveryAddressSearchEvent(val isAddressFound: String) : AnalyticsModel() {
        override val eventName: String
            get() = "delivery_address_search"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                // address_found is a String as passed, not a Boolean, so the bundle gets it
                // through putString.
                put("address_found", isAddressFound)
            }
    }

    /**
     * Reports a product customization. The previous selection is derived from the group's options
     * that are currently checked, while the new selection arrives as ready-made text.
     */
    data class CustomizeItemEvent(
        val productId: String,
        val productSku: String,
        val productName: String,
        val newSelection: String,
        val group: ProductOptionGroupUIModel,
        val restaurant: Restaurant?,
        val cart: Cart2?,
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "customize_item"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("id", productId)
                put("product_id", productSku)
                put("product_name", productName)
                // Only options whose checked value is true are joined, so checked options Wheat
                // and Rye give "Wheat, Rye". A null option fails the check and is filtered out.
                // With no checked option the joined text is empty and is passed to ifNotEmpty.
                group.options
                    .filter { it?.checked?.value == true }
                    .joinToString(
                        separator = ", ",
                        transform = {
                            it?.name ?: ""
                        }
                    )
                    .ifNotEmpty {
                        put("previous_selection", it)
                    }
                put("new_selection", newSelection)
                // The group description is reported as given, without the lower-casing the add-on
                // events apply to it.
                put("customized_field", group.description)
                put("destination", "/order_details".lowercase())
                put("destination_text", productName.lowercase())
                // Inside apply, deliveryMode, timeWanted and hasCateringMenu are read from the
                // cart.
                cart?.apply {
                    val mode = deliveryMode
                    if (timeWanted.isNullOrEmpty()) {
                        put("order_time_preference", "get it asap")
                    } else {
                        put("order_time_preference", "scheduled")
                    }
                    put("order_type", mode?.orderTypeName(hasCateringMenu) ?: "")
                    if (mode != null) {
                        put("pickup_type", mode.pickupType())
                    }
                }
                // Here the restaurant keys do not depend on the cart, unlike the events that write
                // location only inside the cart branch.
                restaurant?.let {
                    put("location_selected", it.getSlugPath())
                    if (it.highlighted) {
                        put("preference_type", "favorites")
                    } else {
                        put("preference_type", "nearby")
                    }
                }
            }
    }

    /**
     * Holds the currency code that the events here write as a literal.
     */
    object Currency {
        const val USD = "USD"
    }

    /**
     * Same shape as ConvertCoinsEvent under another event name.
     */
    data class ConvertPerkAddedToOrderEvent(val perkName: String, val perkValue: Int, val methods: String) :
        AnalyticsModel() {
        override val eventName: String
            get() = "convert_perk_added_to_order"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("perk_name", perkName)
                put("perk_value", perkValue)
                put("method", methods.lowercase(Locale.ROOT))
            }
    }

    data class ConvertPerkScanInShopEvent(val perkName: String, val perkValue: Int) : AnalyticsModel() {
        override val eventName: String
            get() = "convert_perk_scan_in_shop"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("perk_name", perkName)
                put("perk_value", perkValue)
            }
    }

    /**
     * An offer conversion has no value field, only the offer name and the lower-cased method.
     */
    data class ConvertOfferAddedToOrderEvent(val methods: String, val offerName: String) : AnalyticsModel() {

        override val eventName: String
            get() = "convert_offer_added_to_order"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("offer_name", offerName)
                put("method", methods.lowercase(Locale.ROOT))
            }
    }

    data class ConvertOfferScanInShopEvent(val offerName: String) : AnalyticsModel() {
        override val eventName: String
            get() = "convert_offer_scan_in_shop"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("offer_name", offerName)
            }
    }

    /**
     * Reports an edit of a cart item from the menu. The Product arguments are positional, so they
     * follow Product's constructor order: name, id, chain id, cost, location, category, then the
     * list name.
     */
    data class EditItemInCart(
        val restaurant: Restaurant?,
        val category: CategoryUIModel?,
        val product: MenuProductUIModel?,
        val cart: Cart2?,
        val destination: String?,
        val destinationText: String?,
        val method: String?

    ) : AnalyticsModel() {

        override val eventName: String = "edit_item_in_cart"

        override fun toMutableMap(): Map<String, Any?> {
            val map: MutableMap<String, Any?> = mutableMapOf()
            // The list name here always uses the Menu prefix, so category Soups gives "Menu:
            // Soups" and a null category gives "Menu: ".
            map += "items" to listOf(
                Product(
                    product?.name ?: "",
                    product?.id?.toStringExpanded() ?: "",
                    product?.chainProductId?.toStringExpanded(),
                    product?.cost?.toFloat() ?: 0.0f,
                    restaurant?.getSlugPath() ?: "",
                    category?.name ?: "",
                    "Menu: ${category?.name ?: ""}"
                ).toMutableMap()
            ).toTypedArray()
            if (restaurant?.highlighted == true) {
                map += "preference_type" to "favorites"
            } else {
                map += "preference_type" to "nearby"
            }
            cart?.let {
                map += "order_type" to (it.deliveryMode?.orderTypeName(it.hasCateringMenu) ?: "")
                it.deliveryMode?.let { deliveryM -> map += "pickup_type" to deliveryM.pickupType() }
                restaurant?.getSlugPath().ifNotEmpty { map += "location_selected" to it }
                if (!it.timeWanted.isNullOrEmpty()) {
                    map += "order_time_preference" to "scheduled"
                } else {
                    map += "order_time_preference" to "get it asap"
                }
            }
            destination.ifNotEmpty {
                map["destination"] = it.lowercase()
            }
            destinationText.ifNotEmpty {
                map["destination_text"] = it.lowercase()
            }
            map += "currency" to "USD"
            // value is written only with a product; a product whose cost is null reports 0.0.
            product?.let {
                map += "value" to (it.cost?.toFloat()?.amount() ?: 0.0)
            }
            // A null method becomes an empty string, so the key is always written.
            map += "method" to (method ?: "").lowercase()
            return map
        }
    }

    /**
     * Reports a promo code entry. The coupon key comes from the cart's coupon and so needs a cart,
     * while the validation result is always written, possibly as null.
     */
    data class EnterPromoCode(
        val restaurant: Restaurant?,
        val cart: Cart2? = null,
        val destination: String? = null,
        val destinationText: String? = null,
        val couponValidationResult: String? = null

    ) : AnalyticsModel() {

        override val eventName: String = "enter_promo_code"

        override fun toMutableMap(): Map<String, Any?> {
            val map: MutableMap<String, Any?> = mutableMapOf()
            if (restaurant?.highlighted == true) {
                map += "preference_type" to "favorites"
            } else {
                map += "preference_type" to "nearby"
            }
            cart?.let {
                map += "order_type" to (it.deliveryMode?.orderTypeName(it.hasCateringMenu) ?: "")
                it.deliveryMode?.let { deliveryM -> map += "pickup_type" to deliveryM.pickupType() }
                restaurant?.getSlugPath().ifNotEmpty { map += "location_selected" to it }
                if (!it.timeWanted.isNullOrEmpty()) {
                    map += "order_time_preference" to "scheduled"
                } else {
                    map += "order_time_preference" to "get it asap"
                }
                // The coupon is read from the cart at the time the event is built and added
                // through ifNotEmpty.
                it.coupon?.couponCode.ifNotEmpty { map += "coupon" to it }
            }
            destination.ifNotEmpty {
                map["destination"] = it.lowercase()
            }
            destinationText.ifNotEmpty {
                map["destination_text"] = it.lowercase()
            }
            // A null validation result is stored as a null value, which toBundle leaves out.
            map += "coupon_validation_result" to couponValidationResult
            return map
        }
    }

    /**
     * Reports a system error. The four text fields are always written; the status code and message
     * are added only when non-null.
     */
    data class Error(
        val errorType: String,
        val userErrorMessage: String,
        val errorCategory: String,
        val responseBody: String,
        val responseErrorCode: Int?,
        val responseErrorMessage: String?
    ) : AnalyticsModel() {

        override val eventName: String = "system_error"

        override fun toMutableMap(): MutableMap<String, Any?> {
            val map: MutableMap<String, Any?> = mutableMapOf()
            map["error_type"] = errorType
            map["error_message"] = userErrorMessage
            map["error_category"] = errorCategory
            map["response_body"] = responseBody
            // The status code is an Int, so it reaches the bundle through putInt.
            responseErrorCode?.let { map["response_status_code"] = it }
            responseErrorMessage?.let { map["response_status_message"] = it }
            return map
        }
    }


    /**
     * Text values available for an error's errorType field.
     */
    object ErrorType {
        const val CREATE_CART = "create cart"
        const val VALIDATE_BASKET = "validate basket"
        const val CHANGE_PASSWORD_ERROR = "change password"
        const val GIFT_CARD_BALANCE_ERROR = "gift card balance"
        const val FLYBUY_INITIAL_LOAD = "flybuy initial load"
        const val FLYBUY_USER_INTERACTION = "flybuy user interaction"
        const val DELETING_CARD_ERROR = "deleting card"
        const val SETTING_DEFAULT_CARD_ERROR = "setting default card"
        const val ADD_PRODUCT = "add product"
        const val UPDATE_PRODUCT = "update product"
        const val ADD_UPSELL_PRODUCT = "add upsell"
        const val CART_INFO = "retrieve cart"
        const val LOGIN_ERROR = "login"
        const val SIGN_OUT = "sign out"
        const val REFRESH_TOKEN_ERROR = "refresh token"
        const val SIGN_UP_ERROR = "sign_up"
        const val FETCH_USER_PROFILE_ERROR = "fetch user profile"
        const val UPDATE_USER_PROFILE_ERROR = "update user profile"
        const val RESET_PASSWORD_ERROR = "reset password"
        const val FETCHING_CARDS_ERROR = "fetching cards"
        const val CLOSEST_RESTAURANT_ERROR = "closest restaurant"
        const val DUPLICATE = "duplicate"
        const val CUSTOM_FIELDS = "custom fields"
        const val FAVORITE_ERROR = "favorite"
        const val UNFAVORITE_ERROR = "unfavorite"
        const val TRANSFER_BASKET = "transfer basket"
        const val CALCULATE_PRICE_ERROR = "calculate price error"
        const val EXECUTE_SALE = "execute sale"
        const val EXECUTE_SALE_ERROR = "execute sale error"
        const val GOOGLE_PAY_ERROR = "google pay"
        const val SUBMIT_ORDER_ERROR = "submit order"
        const val SUBMIT_SPLIT_ORDER_ERROR = "submit split order"
        const val CREDIT_CARD_ERROR = "credit card"
        const val UPDATE_HANDOFF = "update handoff"
        const val FAVORITES_TO_CART = "favorites to cart"
        const val RECENTS_TO_CART = "recents to cart"
        const val AVAILABLE_PAYMENT_METHODS_ERROR = "payment methods"
        const val REDEEM_ERROR = "redeem"
        const val PROFILE = "profile"
        const val PERKS = "perks"
        const val MENU = "menu"
        const val FETCH_FAVORITE = "fetch favorite"
        const val RECENTS = "recents"
        const val RESTAURANT = "restaurant"
        const val COIN_HISTORY = "coin history"
        const val UPDATE_TIP_ERROR = "update tip"
        const val PRODUCT = "product"
        const val REMOVE_TIME_WANTED = "remove time wanted"
        const val VALIDATE_REWARDS = "validate rewards"
        const val APPLY_REWARDS = "apply rewards"
        const val REMOVE_REWARDS = "remove rewards"
        const val PROMO_CODE = "promo code"
        const val DISPATCH_ADDRESS = "dispatch address"
        const val FETCH_PRODUCT_OPTIONS = "fetch product options"
        const val DY_PRODUCT_NOT_AVAILABLE = "dyProductNotAvailableInStore"
        const val GET_DYNAMIC_YIELDS_SUGGESTIONS = "get dynamic yields suggestions"
        const val SEARCH_ERROR = "search"
        const val SET_TIME_WANTED = "set time wanted"
        const val FETCH_REWARDS = "fetch rewards"
        const val DELIVERY = "delivery"
        const val FETCH_SALES_CONFIG = "fetch sale config"
    }

    /**
     * Path texts for destination. Several events write the same paths as literals, so changing a
     * value here does not change those events.
     */
    object EventDestination {
        const val HOME_DESTINATION = "/home"
        const val MENU_DESTINATION = "/menu"
        const val LOCATION_DETAILS_DESTINATION = "/location_details"
        const val BAG_DESTINATION = "/bag"
        const val SIGN_IN_DESTINATION = "/sign_in"
        const val SIGN_UP_DESTINATION = "/create-account"
        const val ORDER_DETAILS_DESTINATION = "/order_details"
        const val PRODUCT_DETAILS_DESTINATION = "/product_details"
        const val SCAN_DESTINATION = "/scan"
        const val RECEIPT_DESTINATION = "/receipt"
        const val PERKS_DESTINATION = "/perks"
        const val REWARDS_DESTINATION = "/rewards"
        const val CHECKOUT_DESTINATION = "/checkout"
        const val CONTACT_INFO_DESTINATION = "/contact_info"
        const val CHANGE_PAYMENT_DESTINATION = "/change_payment_method"
        const val ADD_PAYMENT_DESTINATION = "/add_payment_method"
        const val PROFILE_DESTINATION = "/profile"
        const val ORDER_CONFIRMATION_DESTINATION = "/order_confirmation"
    }

    /**
     * Button and link labels for destination_text. Most events lower-case the text before writing
     * it, so "Place Order" is reported as "place order", while the pickup-button events write
     * their destination text as given.
     */
    object EventDestinationText {
        const val PLACE_ORDER = "Place Order"
        const val CLEAR_BAG = "Clear bag"
        const val CONTINUE = "Continue"
        const val START_ORDER = "Start Order"
        const val DRIVE_THRU = "Drive-thru"
        const val DELIVERY = "Delivery"
        const val IN_SHOP = "In Shop"
        const val APPLY_PROMO = "Apply"
        const val UPDATE = "Update"
        const val USE_CARD = "Use card"
        const val PRODUCT_DETAILS = "Product Details"
        const val CHANGE_QUANTITY = "Change Quantity"
        const val SELECT_AND_CONTINUE = "Select & Continue"
        const val CHECKOUT_DESTINATION = "Checkout"
        const val UPDATE_ORDER = "Update Order"
        const val SELECT_AND_REVIEW = "Select & Review"
        const val EDIT_ITEM = "Edit Item"
        const val ORDER_NOW = "Order now"
        const val CHANGE = "Change"
        const val IM_ON_MY_WAY = "I'm on my way"
        const val IM_HERE = "I'm Here"
        const val I_PICKED_UP_MY_ORDER = "I picked up my order"
        const val ADD_TO_BAG = "Add to bag"
        const val SELECT_ITEM = "Select item"
        const val YOU_MAY_ALSO_LIKE = "You may also like"
        const val ADD_GIFT_CARD = "Add gift card"
        const val FAVORITE = "Favorite"
        const val UNFAVORITE = "Unfavorite"
        const val USE_COINS = "Use Coins"
        const val DETAILS = "Details"
        const val RECENT_ORDER = "Add Recent Order"
        const val REDEEM_ONLINE = "Redeem Online"
        const val CATERING_PICKUP = "Catering Pickup"
        const val CATERING_DELIVERY = "Catering Delivery"
        const val FAST_TOGGLE = "Fast toggle"
        const val REVIEW = "review"
    }

    /**
     * Boolean states as text, matching the "true" and "false" strings CheckoutFasterToggledEvent
     * writes.
     */
    object EventStatus {
        const val TRUE = "true"
        const val FALSE = "false"
    }

    /**
     * Event name texts. Many equal the names returned by event classes here, but only
     * FavoriteButtonClick reads one of these constants directly.
     */
    object Events {
        const val PURCHASE_EVENT = "purchase"
        const val VIEW_RECEIPT = "view_receipt"
        const val OFFER_ADDED_TO_ORDER = "offer_added_to_order"
        const val OFFER_REMOVED_FROM_ORDER = "offer_removed_from_order"
        const val UPSELL_ADDED_TO_CART = "upsell_added_to_cart"
        const val START_ORDER = "start_order"
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val CONFIRM_PAYMENT_CHECKOUT = "confirm_payment_checkout"
        const val UPDATE_ORDER = "update_order"
        const val CONTINUE_TO_MENU = "continue_to_menu"
        const val CLEAR_BAG_ALERT = "clear_bag_alert"
        const val MEAL_BUILDER_NEXT_STEP = "meal_builder_next_step"
        const val ADD_ON_SELECTED = "add_on_selected"
        const val ADD_ON_REMOVED = "add_on_removed"
        const val TAP_FEATURE_PROMO = "tap_feature_promo"
        const val VIEW_PROMOTION = "view_promotion"
        const val VIEW_ITEM = "view_item"
        const val VIEW_ITEM_LIST = "view_item_list"
        const val FAVORITE_BUTTON_CLICK = "favorite_button_click"
        const val OFFER_SCAN_IN_SHOP = "offer_scan_in_shop"
        const val REORDER = "reorder"
        const val VIEW_PERKS_BENEFITS = "view_perks_benefits"
        const val TAP_CONVERTIBLE_PERK = "tap_convertible_perk"
        const val TAP_PERK = "tap_perk"
        const val CONFIRM_USER_CHECKOUT = "confirm_user_checkout"
        const val CHECKOUT_CHANGE_PAYMENT = "checkout_change_payment"
        const val AUTH_SCAN_IN_SHOP = "auth_scan_in_shop"
        const val SIGN_OUT = "sign_out"
        const val SCHEDULE_ORDER = "schedule_order"
        const val REMOVE_FROM_CART = "remove_from_cart"
        const val ADD_TO_CART = "add_to_cart"
        const val EDIT_ITEM_IN_CART = "edit_item_in_cart"
        const val VIEW_UPSELL_MODAL = "view_upsell_modal"
        const val SEARCH = "search"
        const val SELECT_RECENT_ADDRESS = "select_recent_address"
        const val TAP_UPSELL_ITEM = "tap_upsell_item"
        const val CONVERT_PERK_ADDED_TO_ORDER = "convert_perk_added_to_order"
        const val CONVERT_PERK_SCAN_IN_SHOP = "convert_perk_scan_in_shop"
        const val MODAL_VIEWED = "modal_viewed"
        const val MODAL_ACTION = "modal_action"
        const val SIGNUP_FORM_START = "signup_form_start"
        const val CONVERT_OFFER_ADDED_TO_ORDER = "convert_offer_added_to_order"
        const val CONVERT_OFFER_SCAN_IN_SHOP = "convert_offer_scan_in_shop"
        const val REWARD_GUIDANCE_STARTED = "reward_guidance_started"
        const val REWARD_GUIDANCE_COMPLETED = "reward_guidance_completed"
        const val REWARD_GUIDANCE_MODAL_VIEWED = "reward_guidance_modal_viewed"
        const val REWARD_GUIDANCE_MODAL_ACTION = "reward_guidance_modal_action"
        const val REWARD_GUIDANCE_FOLLOWED = "reward_guidance_followed"
        const val CHANGE_ORDER_DETAILS = "change_order_details"
        const val PERK_ADDED_TO_ORDER = "perk_added_to_order"
        const val PERK_REMOVED_FROM_ORDER = "perk_removed_from_order"
        const val SAVE_PERK_FOR_LATER = "save_perk_for_later"
        const val PERK_SCAN_IN_SHOP = "perk_scan_in_shop"
        const val PICKUP_ARRIVED_BUTTON = "pickup_arrived_button"
        const val PICKUP_STARTED_BUTTON = "pickup_started_button"
        const val PICKUP_COMPLETE_BUTTON = "pickup_complete_button"
        const val CHANGE_LOCATION_PREFERENCE = "change_location_preference"
        const val BEGIN_EDIT_ITEM = "begin_edit_item"
        const val BEGIN_COIN_CONVERSION = "begin_coin_conversion"
        const val CONVERT_COINS = "convert_coins"
        const val DELIVERY_ADDRESS_SEARCH = "delivery_address_search"
        const val CUSTOMIZE_ITEM = "customize_item"
        const val UPDATE_SCHEDULE_ORDER = "update_schedule_order"
        const val CHECKOUT_FASTER_TOGGLED = "checkout_faster_toggled"
        const val ORDER_DETAILS_CLICK = "order_details_click"
        /**
         * Same text as ScreenTrack's event name, including the bracketed prefix and the spaces.
         */
        const val SCREEN_VIEWED = "[Amplitude] Screen Viewed"
        const val LOGIN_ATTEMPT = "login_attempt"
        const val LOGIN = "login"
        const val SIGN_UP = "sign_up"
        const val SYSTEM_ERROR = "system_error"
        const val MESSAGE_OPEN = "message_open"
        const val PROFILE_CLICK = "profile_click"
        const val TOP_NAV_CLICK = "top_nav_click"
        const val LOCATION_CLICK_STORE_DETAILS = "location_click_store_details"
        const val LOCATION_ADD_TO_FAVORITES = "location_add_to_favorites"
        const val ADD_PAYMENT_METHOD = "add_payment_method"
        const val ORDER_CLICK_LOCATION_DETAILS = "order_click_location_details"
        const val ORDER_SELECT_PICKUP_TYPE = "order_select_pickup_type"
        const val LOCATION_PERMISSION_MODAL = "tap_location_permission_modal"
        const val SETTINGS_PERMISSION_MODAL = "tap_settings_modal"
        const val VIEW_CATEGORY_LIST = "view_category_list"
        const val ENTER_PROMO_CODE = "enter_promo_code"
        const val VIEW_CART = "view_cart"
        const val FOOTER_CLICK = "footer_click"
        const val ORDER_REMOVE_FROM_FAVORITES = "order_remove_from_favorites"
        const val ORDER_ADD_TO_FAVORITES = "order_add_to_favorites"
        const val UPDATE_PROFILE = "update_profile"
    }

    /**
     * The four texts that events write for preference_type and order_time_preference.
     */
    object EventPreference {
        const val NEARBY = "nearby"
        const val GET_IT_ASAP = "get it asap"
        const val SCHEDULED = "scheduled"
        const val FAVORITES = "favorites"
    }

    /**
     * Method labels in mixed case. Most events lower-case method before writing it, but
     * LoginAttempt and SignIn store it as given.
     */
    object EventMethods {
        const val BAG = "Bag"
        const val FAIL = "Fail"
        const val SUCCESS = "Success"
        const val CLEAR_BAG = "clear bag"
        const val POST_CHECKOUT = "post checkout"
        const val IN_BAG = "in bag"
        const val IN_CART = "in cart"
        const val DUPLICATE = "duplicate"
        const val EDIT_ITEM = "edit_item"
        const val FEATURED_PROMO = "featuredPromo"
        const val HOME_SCREEN = "home screen"
        const val PERKS_SECTION = "perks section"
        const val UNDO_REMOVE = "undo remove"
        const val PRE_CHECKOUT = "pre checkout"
        const val BIN = "bin"
        const val PERKS_SCREEN = "perks screen"
        const val MEAL_BUILDER_REVIEW = "meal builder review"
        const val FAVORITE_LOCATIONS_SCREEN = "favorite locations list"
        const val ADD_FROM_MENU = "add from menu"
        const val ADD_FROM_FAVORITES = "add from favorites"
        const val ADD_FROM_RECENTS = "add from recents"
        const val ADD_FROM_CATERING_MENU = "add from catering menu"
        const val HOME = "home"
        const val PERKS_TAB = "perks tab"
        const val SCAN_SCREEN = "scan screen"
        const val PERKS_OFFERS = "Perks - Offers"
        const val PERKS_HOME = "Perks - Home"
        const val EXPIRING_REWARDS_HOME = "expiring rewards home"
    }

    /**
     * Action labels. FavoriteButtonClick reads FAVORITE_ORDER, and RemoveFavoriteButtonClick
     * writes the same text as UNFAVORITE_ORDER as a literal.
     */
    object EventAction {
        const val FAVORITE_ORDER = "Favorite Order"
        const val UNFAVORITE_ORDER = "Unfavorite Order"
        const val CONFIRM_CLEAR_DIALOG = "Yes, continue to Menu"
        const val CANCEL_CLEAR_DIALOG = "No, View Order Details"
    }

    /**
     * Reports favoriting a recent order. Each product map uses the order's vendor id and vendor
     * name, joined by a slash, as its location.
     */
    class FavoriteButtonClick(val order: MenuRecentOrderUIModel?) : AnalyticsModel() {

        override val eventName: String = Events.FAVORITE_BUTTON_CLICK

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                // With no order or no product list, the safe calls yield null for items. The key
                // then stays in the map with a null value, and toBundle omits it.
                put(
                    "items",
                    order?.products?.mapIndexed { index, item ->
                        item.run {
                            // Each product is reported through Product's own map form. The index
                            // is the zero-based position in the order's product list, so the first
                            // product gets 0. Price comes from the item's totalCost and the chain
                            // id from chainProductId.
                            Product(
                                name = name,
                                id = id,
                                chainId = chainProductId,
                                cost = totalCost.toFloat(),
                                storeName = "${order.vendorId.toStringExpanded()}/${order.vendorName}",
                                index = index,
                                quantity = quantity
                            ).toMutableMap()
                        }
                    }?.toTypedArray()
                )
                put("currency", "USD")
                // value is the order subtotal passed through amount(); the elvis fallback applies
                // only when amount() itself returns null.
                put("value", order?.subtotal?.toFloat().amount() ?: 0.0)
                // The action text comes from EventAction, unlike the literal that the unfavorite
                // event writes.
                put("action", EventAction.FAVORITE_ORDER)
            }
        }
    }


    /**
     * Modal view event built from values the caller has already resolved: the order type is
     * lower-cased, the pickup type is taken as is, and the time preference comes from the enum.
     */
    data class GenericModalViewedEvent(
        val restaurant: Restaurant?,
        val orderType: String,
        val pickupType: String,
        val orderTimePreference: OrderTimePreference,
        val destination: String,
        val destinationText: String,
        val modalType: String,
        val modalTitle: String,
        val modalContent: String
    ) : AnalyticsModel() {
        override val eventName: String = "modal_viewed"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("order_type", orderType.lowercase())
                toRestaurantAnalyticsMap(restaurant)

                put("pickup_type", pickupType)

                // Only ASAP maps to get it asap; every other OrderTimePreference value is reported
                // as scheduled.
                if (orderTimePreference == OrderTimePreference.ASAP) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }

                put("destination", destination.lowercase())
                put(
                    "destination_text",
                    destinationText.lowercase()
                )
                put("modal_type", modalType.lowercase())
                put("modal_title", modalTitle.lowercase())
                put("modal_content", modalContent.lowercase())
            }
        }
    }

    /**
     * Same keys and rules as GenericModalViewedEvent, reported as a modal action.
     */
    data class GenericModalActionEvent(
        val restaurant: Restaurant?,
        val orderType: String,
        val pickupType: String,
        val orderTimePreference: OrderTimePreference,
        val destination: String,
        val destinationText: String,
        val modalType: String,
        val modalTitle: String,
        val modalContent: String
    ) : AnalyticsModel() {
        override val eventName: String = "modal_action"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("order_type", orderType.lowercase())
                toRestaurantAnalyticsMap(restaurant)

                put("pickup_type", pickupType)

                if (orderTimePreference == OrderTimePreference.ASAP) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }

                put("destination", destination.lowercase())
                put(
                    "destination_text",
                    destinationText.lowercase()
                )
                put("modal_type", modalType.lowercase())
                put("modal_title", modalTitle.lowercase())
                put("modal_content", modalContent.lowercase())
            }
        }
    }





    /**
     * Reports a sign-in attempt. user_id may be null, in which case toBundle omits it, and method
     * is stored without lower-casing.
     */
    class LoginAttempt(val userId : String? = null, val userType : String, val source : String, val method : String) : AnalyticsModel() {
        override val eventName get() = "login_attempt"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["method"] = method
                this["user_id"] = userId
                this["user_type"] = userType
                // Lower-cases the source and replaces each space with an underscore, so "Order
                // History" gives "order_history".
                this["login_source"] = source.lowercase().replace(" ", "_")
            }
        }

    }

    /**
     * Unlike other events, location_selected here comes from the restaurant UI model's
     * restaurantBrand, not from a slug path, and the safe call skips it for a null restaurant.
     */
    data class LocationAddToFavoritesEvent(val restaurant: RestaurantUIModel?): AnalyticsModel() {
        override val eventName: String
            get() = "location_add_to_favorites"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                restaurant?.restaurantBrand.ifNotEmpty {
                    put("location_selected", it)
                }
            }
    }

    /**
     * Same single key and source as LocationAddToFavoritesEvent, under another event name.
     */
    data class LocationClickStoreDetailsEvent(val restaurant: RestaurantUIModel?): AnalyticsModel() {
        override val eventName: String
            get() = "location_click_store_details"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                restaurant?.restaurantBrand.ifNotEmpty {
                    put("location_selected", it)
                }
            }
    }

    /**
     * Modal event for an invalid payment token. The cart helper receives a null menu; then
     * restaurant keys, modal texts and finally payment keys are written.
     */
    data class InvalidPaymentTokenModalViewedEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String,
        val destinationText: String,
        val modalType: String,
        val modalTitle: String,
        val modalContent: String,
        val payment: Payment?,
        val paymentSelectionChanged: Boolean,
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "modal_viewed"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                // Passing null for the menu means the cart helper has no menu to read from for
                // this event.
                toCartAnalyticsMap(cart, restaurant, null)
                toRestaurantAnalyticsMap(restaurant)
                this["destination"] = destination.lowercase()
                this["destination_text"] = destinationText.lowercase()
                this["modal_type"] = modalType.lowercase()
                this["modal_title"] = modalTitle.lowercase()
                this["modal_content"] = modalContent.lowercase()
                toPaymentAnalyticsMap(payment, paymentSelectionChanged)
            }
        }
    }

    /**
     * Action counterpart of InvalidPaymentTokenModalViewedEvent, with identical keys.
     */
    data class InvalidPaymentTokenModalActionEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String,
        val destinationText: String,
        val modalType: String,
        val modalTitle: String,
        val modalContent: String,
        val payment: Payment?,
        val paymentSelectionChanged: Boolean,
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "modal_action"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                toCartAnalyticsMap(cart, restaurant, null)
                toRestaurantAnalyticsMap(restaurant)
                this["destination"] = destination.lowercase()
                this["destination_text"] = destinationText.lowercase()
                this["modal_type"] = modalType.lowercase()
                this["modal_title"] = modalTitle.lowercase()
                this["modal_content"] = modalContent.lowercase()
                toPaymentAnalyticsMap(payment, paymentSelectionChanged)
            }
        }
    }

    // Meal builder, message, network and offer event types, and how each turns into a map.
    // The abstract toMutableMap() and the Product class are declared with the other members of AnalyticsModel.

    data class MealBuilderNextStepEvent(
        val product: MenuProductUIModel?,
        val restaurant: Restaurant?,
        val category: CategoryUIModel?,
        val cart: Cart2?,
        val currentStep: String,
        val nextStep: String,
        val destination: String,
        val destinationText: String,
        val isPersonalizedMenu: Boolean? = null
    ) : AnalyticsModel() {
        /**
         * A stored event name. The map below is built in a LinkedHashMap, which keeps keys in
         * insertion order; mutableMapOf returns the same map type.
         */
        override val eventName: String = "meal_builder_next_step"
        override fun toMutableMap(): MutableMap<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                // A single-item array. Missing names and ids become empty strings, the chain id
                // stays null for Product to replace, and the list name takes the Home or Menu
                // prefix from the personalization flag.
                put(
                    "items",
                    listOf(
                        Product(
                            name = product?.name.orEmpty(),
                            id = product?.id?.toStringExpanded().orEmpty(),
                            chainId = product?.chainProductId?.toStringExpanded(),
                            cost = product?.cost?.toFloat() ?: 0f,
                            storeName = restaurant?.getSlugPath().orEmpty(),
                            itemCategoryName = category?.name ?: "",
                            itemListName = if (isPersonalizedMenu == true) {
                                "Home: ${category?.name ?: ""}"
                            } else {
                                "Menu: ${category?.name ?: ""}"
                            },
                            isPersonalizedMenu = isPersonalizedMenu ?: false
                        ).toMutableMap()
                    ).toTypedArray()
                )
                // Cart-derived keys, written only when a cart is given.
                cart?.let { cart ->
                    val deliveryMode = cart.deliveryMode
                    put("order_type", deliveryMode?.orderTypeName(cart.hasCateringMenu) ?: "")
                    if (deliveryMode != null) {
                        put("pickup_type", deliveryMode.pickupType())
                    }
                    put(
                        "order_time_preference",
                        if (cart.timeWanted.isNullOrEmpty()) "get it asap" else "scheduled"
                    )
                }
                // The restaurant keys do not depend on the cart here.
                restaurant?.let { restaurant ->
                    put("preference_type", if (restaurant.highlighted) "favorites" else "nearby")
                    put("location_selected", restaurant.getSlugPath())
                }
                put("destination", destination.lowercase())
                put("destination_text", destinationText.lowercase())
                // Step names are lower-cased, so "Choose Side" becomes "choose side".
                put("current_step", currentStep.lowercase())
                put("next_step", nextStep.lowercase())
            }
        }
    }

    object NetworkEvents {
        const val NETWORK_TRAFFIC_FAILURE = "network_traffic_failure"
    }

    /**
     * Reports a message being opened. Type, source, link and destination are lower-cased, while
     * title, body and campaign name keep their case.
     */
    data class MessageOpenEvent(
        val messageType: String,
        val messageSource: String,
        val messageTitle: String,
        val messageBody: String,
        val campaignName: String,
        val deeplink: String,
        val destination: String,
    ) : AnalyticsModel() {
        override val eventName: String = "message_open"
        override fun toMutableMap(): MutableMap<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                put("message_type", messageType.lowercase())
                put("message_source", messageSource.lowercase())
                put("message_title", messageTitle)
                put("message_body", messageBody)
                put("campaign_name", campaignName)
                // The deeplink is lower-cased as a whole, so any upper-case characters in it
                // appear in lower case in message_url.
                put("message_url", deeplink.lowercase())
                put("destination", destination.lowercase())
            }
        }
    }

    /**
     * The offer name keeps its case while the method is lower-cased.
     */
    data class OfferAddedToOrderEvent(
        val offerName: String,
        val methods: String
    ) : AnalyticsModel() {

        override val eventName: String = "offer_added_to_order"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                put("offer_name", offerName)
                put("method", methods.lowercase())
            }
        }
    }

    data class OfferScanInShopEvent(
        val offerName: String
    ) : AnalyticsModel() {
        override val eventName: String = "offer_scan_in_shop"
        override fun toMutableMap(): MutableMap<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                put("offer_name", offerName)
            }
        }
    }

    data class OfferRemovedFromOrderEvent(
        val offerName: String
    ) : AnalyticsModel() {
        override val eventName: String = "offer_removed_from_order"
        override fun toMutableMap(): MutableMap<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                put("offer_name", offerName)
            }
        }
    }



    /**
     * The return type is inferred as MutableMap<String, Any> from the apply receiver.
     */
    class OrderDetailsClick(
        val method: String
    ) : AnalyticsModel() {

        override val eventName: String = "order_details_click"

        override fun toMutableMap() = mutableMapOf<String, Any>().apply {
            put("method", method.lowercase())
        }
    }

    /**
     * Reports removing an order from favorites. Items come from the favorite's products, with the
     * restaurant slug as location; the restaurant and cart keys are each optional.
     */
    data class OrderRemoveFromFavoritesEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val favorite: MenuFavoriteUIModel,
    ) : AnalyticsModel() {

        override val eventName: String = "order_remove_from_favorites"

        override fun toMutableMap() = mutableMapOf<String, Any>().apply {
            // Favorite Params
            val favoriteItems = favorite.products.mapIndexed { index, product ->

                Product(
                    name = product.name,
                    id = product.id?.toStringExpanded(),
                    chainId = product.chainProductId?.toStringExpanded(),
                    cost = product.cost?.toFloat() ?: 0.0F,
                    storeName = restaurant?.getSlugPath() ?: "",
                    itemVariant = product.analyticsVariant,
                ).toMutableMap()
            }

            // An empty product list still writes an empty array.
            put("items", favoriteItems.toTypedArray())

            put("currency", "USD")

            restaurant?.let {
                put("location_selected", it.getSlugPath())
                if (it.highlighted) {
                    put("preference_type", "favorites")
                } else {
                    put("preference_type", "nearby")
                }
            }

            // Cart Params
            cart?.let {
                // cart is a read-only property, so Kotlin smart-casts it to non-null inside let,
                // and both cart and it name the same object.
                put("order_type", cart.deliveryMode?.orderTypeName(it.hasCateringMenu) ?: "")
                cart.deliveryMode?.pickupType()?.let { pickupType ->
                    put("pickup_type", pickupType)
                }

                if (it.timeWanted.isNullOrEmpty()) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }
            }

            // Destination and destination text are fixed: the menu path and the Unfavorite label,
            // lower-cased.
            put("destination", "/menu".lowercase())
            put("destination_text", "Unfavorite".lowercase())
        }

        /**
         * Prints the three constructor properties in the data-class format.
         */
        override fun toString(): String {
            return "OrderRemoveFromFavoritesEvent(cart=$cart, restaurant=$restaurant, favorite=$favorite)"
        }
    }

    /**
     * Adds an order to favorites. Built like OrderRemoveFromFavoritesEvent, but from a Favorite
     * entity whose product list and choices may be null.
     */
    data class OrderAddToFavoritesEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val favorite: Favorite,
    ) : AnalyticsModel() {

        override val eventName: String = "order_add_to_favorites"

        override fun toMutableMap() = mutableMapOf<String, Any>().apply {
            // Favorite Params
            val favoriteItems = favorite.products?.mapIndexed { index, product ->

                Product(
                    name = product.name,
                    id = product.productId?.toStringExpanded(),
                    chainId = product.chainProductId?.toStringExpanded(),
                    cost = product.cost?.toFloat() ?: 0.0F,
                    storeName = restaurant?.getSlugPath() ?: "",
                    itemVariant = product.choices?.joinToString(", ") { choice -> choice.name ?: "" } ?: "",
                )
                    .toMutableMap()
            } ?: listOf()

            // A null product list became an empty list through the elvis above, so items is always
            // an array. Each variant joins choice names with a comma, and a null name adds an
            // empty segment.
            put("items", favoriteItems.toTypedArray())

            put("currency", "USD")

            restaurant?.let {
                put("location_selected", it.getSlugPath())
                if (it.highlighted) {
                    put("preference_type", "favorites")
                } else {
                    put("preference_type", "nearby")
                }
            }


            // Cart Params
            cart?.let {
                put("order_type", cart.deliveryMode?.orderTypeName(it.hasCateringMenu) ?: "")
                cart.deliveryMode?.pickupType()?.let { pickupType ->
                    put("pickup_type", pickupType)
                }

                if (it.timeWanted.isNullOrEmpty()) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }
            }

            put("destination", "/menu".lowercase())
            put("destination_text", "Favorite".lowercase())
        }

        override fun toString(): String {
            return "OrderAddToFavoritesEvent(cart=$cart, restaurant=$restaurant, favorite=$favorite)"
        }
    }

    /**
     * Reports opening location details from the order flow. The pickup type arrives as text and is
     * mapped through DeliveryMode.fromValue for both the pickup and the order type.
     */
    data class OrderClickLocationDetailsEvent(
        val pickupType: String,
        val timeWanted: String?,
        val restaurant: Restaurant?,
        val isCatering: Boolean,
        val destination: String?,
        val destinationText: String?,
    ) : AnalyticsModel() {

        override val eventName: String = "order_click_location_details"

        override fun toMutableMap() = mutableMapOf<String, Any>().apply {
            put("pickup_type", DeliveryMode.fromValue(pickupType).pickupType())
            put("order_type", DeliveryMode.fromValue(pickupType).orderTypeName(isCatering))
            // A null timeWanted is treated as empty, so it reports get it asap.
            if ((timeWanted ?: "").isNotEmpty()) {
                put("order_time_preference", "scheduled")
            } else {
                put("order_time_preference", "get it asap")
            }
            restaurant?.let {
                if (it.highlighted) {
                    put("preference_type", "favorites")
                } else {
                    put("preference_type", "nearby")
                }
                put("location_selected", it.getSlugPath())
            }
            destination.ifNotEmpty { put("destination", it.lowercase()) }
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
        }

        override fun toString(): String {
            return "OrderClickLocationDetailsEvent(pickupType=$pickupType, timeWanted=$timeWanted, restaurant=$restaurant, isCatering=$isCatering, destination=$destination, destinationText=$destinationText)"
        }
    }


    /**
     * Reports viewing the offers list. Each offer becomes a PromoItem whose creative slot is its
     * zero-based position, so the first offer gets featured_0.
     */
    class PerksViewPromotion(val offersList: List<LoyaltyCardData>) :
        AnalyticsModel() {

        override val eventName: String = "view_promotion"
        override fun toMutableMap(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().apply {
                // PromoItem's arguments are positional: creative name, slot, promotion id,
                // promotion name, source, campaign name.
                put(Params.ITEMS, offersList.mapIndexed { index, loyaltyCardData ->
                        PromoItem(
                            "featuredPromo",
                            index,
                            loyaltyCardData.offerId,
                            loyaltyCardData.title.orEmpty(),
                            "paytronix",
                            ""
                        ).toMutableMap()
                    }.toTypedArray()
                )
                // The promo type literal equals EventMethods.PERKS_OFFERS.
                put(Params.PROMO_TYPE, "Perks - Offers")
            }
        }
    }

    /**
     * The keys come from Params here rather than literals; the key texts are the same.
     */
    data class PerkAddedToOrderEvent(val perkName: String, val perkValue: Int, val methods: String) : AnalyticsModel() {

        override val eventName: String = "perk_added_to_order"

        override fun toMutableMap(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put(Params.PERK_NAME, perkName)
                put(Params.PERK_VALUE, perkValue)
                put(Params.METHOD, methods.lowercase())
            }
        }
    }

    /**
     * Perk name and value only, under the Params keys.
     */
    data class PerkScanInShopEvent(val perkName: String, val perkValue: Int) : AnalyticsModel() {

        override val eventName: String = "perk_scan_in_shop"

        override fun toMutableMap(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put(Params.PERK_NAME, perkName)
                put(Params.PERK_VALUE, perkValue)
            }
        }
    }

    /**
     * Same two keys as PerkScanInShopEvent, under the removal event name.
     */
    data class PerkRemovedFromOrderEvent(val perkName: String, val perkValue: Int) :
        AnalyticsModel() {

        override val eventName: String = "perk_removed_from_order"

        override fun toMutableMap(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put(Params.PERK_NAME, perkName)
                put(Params.PERK_VALUE, perkValue)
            }
        }
    }

    /**
     * Parameters for analytics events.
     */
    object Params {
        const val ACTION = "action"
        const val ADDRESS_FOUND = "address_found"
        const val ADD_ON_NAME = "add_on_name"
        const val ADD_ON_VALUE = "add_on_value"
        const val ALERT_MESSAGE = "alert_message"
        /**
         * The key under which ScreenTrack stores the screen name, written there as a literal.
         */
        const val AMPLITUDE_SCREEN_NAME = "[Amplitude] Screen Name"
        const val BASKET_ID = "basket_id"
        const val BIOMETRICS_SIGNIN_STATUS = "biometrics_signin_status"
        const val BRAND = "brand"
        const val CAMPAIGN_NAME = "campaign_name"
        const val CAMPAIGN_NAME_V2 = "campaignName"
        const val CATEGORY = "category"
        const val COUNT_RESULTS = "count_results"
        const val COUPON = "coupon"
        const val COUPON_VALIDATION_RESULT = "coupon_validation_result"
        const val CREATIVE_NAME = "creativeName"
        const val CREATIVE_SLOT = "creativeSlot"
        const val CURRENCY = "currency"
        const val CURRENT_STEP = "current_step"
        const val CUSTOMIZED_FIELD = "customized_field"
        const val DESTINATION = "destination"
        const val DESTINATION_TEXT = "destination_text"
        const val DISCOUNT_APPLIED = "discount_applied"
        const val EMAIL = "email"
        const val ERROR_CATEGORY = "error_category"
        const val ERROR_MESSAGE = "error_message"
        const val ERROR_TYPE = "error_type"
        const val ESTIMATED_TAX = "estimated_tax"
        const val ID = "id"
        const val IS_PERSONALIZED_MENU = "is_personalized_menu"
        const val IS_UPSELL = "is_upsell"
        const val ITEM_NAME = "item_name"
        const val LIST = "list"
        const val LOCATION_SELECTED = "location_selected"
        const val LOGIN_SOURCE = "login_source"
        const val MESSAGE_BODY = "message_body"
        const val MESSAGE_SOURCE = "message_source"
        const val MESSAGE_TITLE = "message_title"
        const val MESSAGE_TYPE = "message_type"
        const val MESSAGE_URL = "message_url"
        const val METHOD = "method"
        const val MODAL_CONTENT = "modal_content"
        const val MODAL_TITLE = "modal_title"
        const val MODAL_TYPE = "modal_type"
        const val NAME = "name"
        const val NETWORK_FAILURE_ERROR_MESSAGE = "network_failure_error_message"
        const val NETWORK_FAILURE_REQUEST_METHOD = "network_failure_request_method"
        const val NETWORK_FAILURE_STATUS_CODE = "network_failure_status_code"
        const val NETWORK_FAILURE_TIMESTAMP = "network_failure_timestamp"
        const val NETWORK_FAILURE_URL = "network_failure_url"
        const val NEW_SELECTION = "new_selection"
        const val OFFER_NAME = "offer_name"
        const val OPTION_SELECTED = "option_selected"
        const val ORDER_TIME_PREFERENCE = "order_time_preference"
        const val ORDER_TYPE = "order_type"
        const val PAYMENT_METHOD = "payment_method"
        const val PAYMENT_SELECTION = "payment_selection"
        const val PERK_NAME = "perk_name"
        const val PERK_VALUE = "perk_value"
        const val PICKUP_TYPE = "pickup_type"
        const val POSITION = "position"
        const val PREFERENCE_TYPE = "preference_type"
        const val PREVIOUS_SELECTION = "previous_selection"
        const val PRODUCT_ID = "product_id"
        const val PROMOTION_ID = "promotionId"
        const val PROMO_SOURCE = "promoSource"
        const val PROMO_TYPE = "promo_type"
        const val QUANTITY = "quantity"
        const val REQUEST_BODY = "request_body"
        const val REQUEST_METHOD = "request_method"
        const val REQUEST_URI = "request_uri"
        const val RESPONSE_BODY = "response_body"
        const val RESPONSE_STATUS_CODE = "response_status_code"
        const val RESPONSE_STATUS_MESSAGE = "response_status_message"
        const val REWARD_GUIDED = "reward_guided"
        const val REWARD_REFERENCE = "reward_reference"
        const val SCHEDULED_TIME = "schedule_time"
        const val SCHEDULED_TODAY = "schedule_today"
        const val SEARCH_TERM = "search_term"
        const val SEARCH_TYPE = "search_type"
        const val SELECTED_REWARD_NAME = "selected_reward_name"
        const val SELECTED_REWARD_REFERENCE = "selected_reward_reference"
        const val SHIPPING = "shipping"
        const val SIGNUP_EMAIL = "signup_email"
        const val SIGNUP_OFFERS = "signup_offers"
        const val SIGNUP_SOURCE = "signup_source"
        /**
         * SignUp writes this key text; SignupFormStart writes SIGNUP_SOURCE's text.
         */
        const val SIGN_UP_SOURCE = "sigup_source"
        const val SOURCE = "source"
        const val STEP = "step"
        const val SUB_TOTAL = "sub_total"
        const val TIP_PERCENT = "tip_percent"
        const val TOGGLED_TO = "toggled_to"
        const val TOTAL_POINTS = "total_points"
        const val TRANSACTION_ID = "transaction_id"
        const val UPSELL_ITEM_NAME = "upsell_item_name"
        const val UPSELL_LIST = "upsell_list"
        const val UPSELL_MODAL_NAME = "upsell_modal_name"
        const val USER_ID = "user_id"
        const val USER_TYPE = "user_type"
        const val VALUE = "value"
        const val VARIANT = "variant"
        const val VARIANT_ID = "variantId"
        const val ITEM_LIST_ID = "item_list_id"
        const val ITEM_LIST_NAME = "item_list_name"
        const val ITEMS = "items"
        const val NEXT_STEP = "next_step"
        const val PROMOTION_NAME = "promotionName"
        const val PRICE = "price"
        const val PRODUCT_NAME = "product_name"

        const val CURRENT_BASKET_TYPE = "current_basket_type"
        const val CURRENT_BASKET_RESTAURANT_ID = "current_basket_restaurant_id"
        const val CURRENT_BASKET_RESTAURANT_NAME = "current_basket_restaurant_name"
        const val CURRENT_BASKET_ORDER_TIME = "current_basket_order_time"
        const val CURRENT_BASKET_ORDER_TIME_PREFERENCE = "current_basket_order_time_preference"
        const val CURRENT_BASKET_ITEM_NAMES = "current_basket_item"
        const val CURRENT_BASKET_SELECTED_REWARD_NAME = "current_basket_selected_reward_name"
        const val CURRENT_BASKET_SELECTED_REWARD_REFERENCE = "current_basket_selected_reward_reference"
        const val CURRENT_BASKET_ID = "current_basket_id"
    }

    /**
     * Reports choosing a pickup type. Unlike OrderClickLocationDetailsEvent, it receives the
     * DeliveryMode itself, so no parsing is needed.
     */
    data class OrderSelectPickupTypeEvent(
        val pickupType: DeliveryMode,
        val timeWanted: String?,
        val restaurant: Restaurant?,
        val isCatering: Boolean,
        val destination: String?,
        val destinationText: String?
    ) : AnalyticsModel() {

        override val eventName = "order_select_pickup_type"

        override fun toMutableMap(): MutableMap<String, Any> {
            // also returns the map it was given once the block has filled it.
            return mutableMapOf<String, Any>().also { map ->
                map[Params.PICKUP_TYPE] = pickupType.pickupType()
                map[Params.ORDER_TYPE] = pickupType.orderTypeName(isCatering)
                if (timeWanted.orEmpty().isNotEmpty()) {
                    map[Params.ORDER_TIME_PREFERENCE] = "scheduled"
                } else {
                    map[Params.ORDER_TIME_PREFERENCE] = "get it asap"
                }
                // restaurant is a constructor val, so the null check smart-casts it for both
                // restaurant keys.
                if (restaurant != null) {
                    map[Params.PREFERENCE_TYPE] = if (restaurant.highlighted) {
                        "favorites"
                    } else {
                        "nearby"
                    }
                    map[Params.LOCATION_SELECTED] = restaurant.getSlugPath()
                }
                destination.ifNotEmpty { map.put(Params.DESTINATION, it.lowercase()) }
                destinationText.ifNotEmpty { map.put(Params.DESTINATION_TEXT, it.lowercase()) }
            }
        }
    }


    /**
     * Reports the pickup-arrived button. Items pair each order product with the menu product at
     * the same position to find its category and variant.
     */
    data class PickUpArrivedButton(
        val restaurant: app.catalog.Restaurant?,
        val destination: String?,
        val destinationText: String,
        val order: app.order.Order2?,
        val menu: MenuUIModel?,
        val products: List<MenuOrderProductUIModel>,
    ) : AnalyticsModel() {
        override val eventName = "pickup_arrived_button"

        override fun toMutableMap(): MutableMap<String, Any?> {
            // Each order product is paired by position with products: the element at the same
            // index supplies the chain id used for the menu category lookup, and the variant. A
            // shorter products list yields a null variant and a lookup with a null id.
            return mutableMapOf<String, Any?>(
                "items" to order?.products?.mapIndexed { index, orderProduct ->
                    Product(
                        name = orderProduct.name,
                        id = orderProduct.id?.toStringExpanded(),
                        chainId = orderProduct.chainProductId?.toStringExpanded(),
                        cost = orderProduct.totalCost?.toFloat() ?: 0f,
                        storeName = restaurant?.getSlugPath().orEmpty(),
                        itemCategoryName = menu?.getProductCategory(products?.getOrNull(index)?.chainProductId)?.name,
                        itemVariant = products?.getOrNull(index)?.analyticsVariant,
                        index = index,
                        quantity = orderProduct.quantity,
                        isPersonalizedMenu = orderProduct.source == "user-for-you-product",
                        isUpsell = orderProduct.source == "smart-cross-sell-product"
                    ).toMutableMap()
                }?.toTypedArray(),
                "value" to (order?.total?.toFloat()?.amount() ?: 0.0),

            ).apply {
                restaurant?.getSlugPath().ifNotEmpty { put("location_selected", it) }
                order?.let {
                    // Order and pickup type are written only when the order has a delivery mode,
                    // parsed with HandoffMode.fromValue and named using the order's catering flag.
                    it.deliveryMode?.let { deliveryMode ->
                        put("order_type", HandoffMode.fromValue(deliveryMode).orderTypeName(it.catering))
                        put("pickup_type", HandoffMode.fromValue(deliveryMode).pickupType())
                    }
                }

                restaurant?.let {
                    if (!it.highlighted) {
                        put("preference_type", "nearby")
                    } else {
                        put("preference_type", "favorites")
                    }
                }

                // With no order, timeMode is null, which is not ASAP, so scheduled is written.
                if (order?.timeMode == OrderTimePreference.ASAP) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }
                // Destination and destination text are written as given, without lower-casing; a
                // null destination stays in the map and toBundle leaves it out.
                put("destination", this@PickUpArrivedButton.destination)
                put("destination_text", this@PickUpArrivedButton.destinationText)
                put("transaction_id", order?.id)
                put("value", order?.total?.toFloat()?.amount() ?: 0.0)
            }
        }
    }

    /**
     * Reports pickup completion. Same item pairing and order keys as PickUpArrivedButton, with a
     * fixed destination text and a source field instead of a destination.
     */
    data class PickUpCompleteButton(
        val restaurant: app.catalog.Restaurant?,
        val order: app.order.Order2?,
        val menu: MenuUIModel?,
        val products: List<MenuOrderProductUIModel>,
        val source: String,
    ) : AnalyticsModel() {
        override val eventName = "pickup_complete_button"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>(
                "items" to order?.products?.mapIndexed { index, orderProduct ->
                    Product(
                        name = orderProduct.name,
                        id = orderProduct.id?.toStringExpanded(),
                        chainId = orderProduct.chainProductId?.toStringExpanded(),
                        cost = orderProduct.totalCost?.toFloat() ?: 0f,
                        storeName = restaurant?.getSlugPath().orEmpty(),
                        itemCategoryName = menu?.getProductCategory(products?.getOrNull(index)?.chainProductId)?.name,
                        itemVariant = products?.getOrNull(index)?.analyticsVariant,
                        index = index,
                        quantity = orderProduct.quantity,
                        isPersonalizedMenu = orderProduct.source == "user-for-you-product",
                        isUpsell = orderProduct.source == "smart-cross-sell-product"
                    ).toMutableMap()
                }?.toTypedArray(),
                "value" to (order?.total?.toFloat()?.amount() ?: 0.0),
            ).apply {
                restaurant?.getSlugPath().ifNotEmpty { put("location_selected", it) }
                order?.let {
                    it.deliveryMode?.let { deliveryMode ->
                        put("order_type", HandoffMode.fromValue(deliveryMode).orderTypeName(it.catering))
                        put("pickup_type", HandoffMode.fromValue(deliveryMode).pickupType())
                    }
                }

                restaurant?.let {
                    if (!it.highlighted) {
                        put("preference_type", "nearby")
                    } else {
                        put("preference_type", "favorites")
                    }
                }

                if (order?.timeMode == OrderTimePreference.ASAP) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }
                // The label is written in its original case, unlike most destination texts.
                put("destination_text", "I picked up my order")
                put("transaction_id", order?.id)
                put("value", order?.total?.toFloat()?.amount() ?: 0.0)
                // source is stored as given.
                put("source", this@PickUpCompleteButton.source)
            }
        }

    }
	


	/**
	 * Started-pickup counterpart of the arrived and complete button events. It parses the order's
	 * delivery mode with DeliveryMode.fromValue and also adds a currency.
	 */
	data class PickUpStartedButtonEvent(
		val restaurant: Restaurant?,
		val destination: String?,
		val destinationText: String,
		val order: Order2?,
		val menu: MenuUIModel?,
		val products: List<MenuOrderProductUIModel>
	): AnalyticsModel() {

		override val eventName = "pickup_started_button"
		
		override fun toMutableMap(): MutableMap<String, Any?> {
			return mutableMapOf<String, Any?>().apply {
				
				// The menu product at the same position supplies category and variant
				put("items", order?.products?.mapIndexed { i, orderProduct ->
					Product(
						name = orderProduct.name,
						id = orderProduct.id?.toStringExpanded(),
						chainId = orderProduct.chainProductId?.toStringExpanded(),
						cost = orderProduct.totalCost?.toFloat() ?: 0f,
						storeName = restaurant?.getSlugPath() ?: "",
						itemCategoryName = menu?.getProductCategory(products.elementAtOrNull(i)?.chainProductId)?.name,
						itemVariant = products.elementAtOrNull(i)?.analyticsVariant,
						index = i,
						quantity = orderProduct.quantity,
						isUpsell = orderProduct.source == "smart-cross-sell-product",
						isPersonalizedMenu = orderProduct.source == "user-for-you-product",
					).toMutableMap()
				}?.toTypedArray())

				// Without an order, the value is 0.0.
				put("value", order?.let { it.total.toFloat().amount() } ?: 0.0)
				
				restaurant?.getSlugPath().ifNotEmpty { put("location_selected", it) }

				if (order != null) {
					val deliveryMode = order.deliveryMode
					if (deliveryMode != null) {
						// Both the order type and the pickup type need the order's delivery mode;
						// without one, neither key is written.
						put("order_type", DeliveryMode.fromValue(deliveryMode).orderTypeName(order.catering))

						put("pickup_type", DeliveryMode.fromValue(deliveryMode).pickupType())
					}
				}

				restaurant?.let {
					if(it.highlighted){
						put("preference_type", "favorites")
					}else{
						put("preference_type", "nearby")
					}
				}

				
				if(order?.timeMode == OrderTimePreference.ASAP){
                    put("order_time_preference", "get it asap")
                }else{
                    put("order_time_preference", "scheduled")
                }
				
				put("destination", this@PickUpStartedButtonEvent.destination)
				
				put("destination_text",this@PickUpStartedButtonEvent.destinationText)
				put("transaction_id", order?.id)

				put("currency", "USD")
			}
		}
	}
	

	/**
	 * A name with an optional variant; the variant is written only when it is non-null and
	 * non-empty.
	 */
	data class ProductNamesVariant(
		val name: String?,
		val variant: String?
	) {
		fun toMutableMap(): MutableMap<String, Any?> {
			return mutableMapOf<String, Any?>().apply {
				put("name", name)
				if ((variant ?: "").isNotEmpty()) put("variant", variant)
			}
		}
	}
	
	/**
	 * Reports a profile tap; destination_text is lower-cased and written through ifNotEmpty.
	 */
	class ProfileClick(
		val destinationText: String
	): AnalyticsModel() {
		
		override val eventName = "profile_click"
		
		override fun toMutableMap(): MutableMap<String, Any?> {
			return mutableMapOf<String, Any?>().apply {
				destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
			}
		}
	}



    /**
     * Promotion item for the items arrays of promo events. Optional texts are written through
     * ifNotEmpty, and the creative slot number becomes a label.
     */
    data class PromoItem(
        val creativeName: String?,
        val creativeSlot: Int,
        val promotionId: String?,
        val promotionName: String,
        val promoSource: String,
        val campaignName: String = "",
        val variantId: String = ""
    ) {

        fun toMutableMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            creativeName.ifNotEmpty { put("creativeName", it) }
            // The slot gets a prefix, so slot 2 becomes "featured_2".
            put("creativeSlot", "featured_${creativeSlot}")
            promotionId.ifNotEmpty { put("promotionId", it) }
            // Campaign and variant ids are lower-cased; the promotion name and source below are
            // written as given.
            campaignName.ifNotEmpty { put("campaignName", it.lowercase()) }
            variantId.ifNotEmpty { put("variantId", it.lowercase()) }
            put("promotionName", promotionName)
            put("promoSource", promoSource)
        }
    }

    /**
     * Purchase event.
     *
     * @param restaurant Current restaurant.
     * @param payment Selected payment model.
     * @param order Current order.
     * @param menu Current menu.
     * @param coupon Selected coupon.
     * @param rewards Selected loyalty rewards.
     * @param userEmail Current user email.
     * @param basketId User basket ID.
     * @param source User navigation source.
     */
    data class PurchaseEvent(
        val restaurant: Restaurant?,
        val destinationText: String,
        val payment: Payment?,
        val paymentSelectionChanged: Boolean,
        val order: Order2?,
        val menu: MenuUIModel?,
        val coupon: Coupon?,
        val rewards: List<LoyaltyReward>?,
        val userEmail: String,
        val basketId: String?,
        val notificationMetadata: NotificationEventData?,
        val source: String? = null
    ) : AnalyticsModel() {

        override val eventName: String = "purchase"

        /**
         * Builds the purchase map in this order: order helper, restaurant helper, fixed
         * destination, basket and currency, then the coupon, the payment keys and any notification
         * fields.
         */
        override fun toMutableMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            toOrderAnalyticsMap(order, restaurant, menu)
            toRestaurantAnalyticsMap(restaurant)
            put("destination", "/order_confirmation".lowercase())
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
            put("basket_id", basketId)
            put("currency", "USD")
            // A non-empty coupon code wins, so code SAVE5 is reported as "PROMO: SAVE5".
            if (coupon != null && coupon.couponCode.isNotEmpty()) {
                coupon.couponCode.ifNotEmpty { put("coupon", "PROMO: $it") }
            } else {
                // Without a coupon, the first selected reward is reported instead
                if (rewards.orEmpty().isNotEmpty()) {
                    // Only the first reward is reported. One with a non-empty perksCode gives
                    // "PERK: " plus its label, otherwise "SINGLE: " plus the label. With no coupon
                    // and no reward, coupon is absent.
                    rewards?.firstOrNull()?.let { reward ->
                        put(
                            "coupon",
                            if (reward.perksCode.isNotEmpty()) "PERK: ${reward.label}" else "SINGLE: ${reward.label}"
                        )
                    }
                }
            }
            toPaymentAnalyticsMap(payment, paymentSelectionChanged)
            // Notification fields are copied as given, without lower-casing, and only when
            // metadata is present.
            if (notificationMetadata != null) {
                put("message_type", notificationMetadata.messageType)
                put("message_source", notificationMetadata.source)
                put("message_title", notificationMetadata.title)
                put("message_body", notificationMetadata.body)
                put("campaign_name", notificationMetadata.campaignName)
            }
        }
    }

    /**
     * Reports unfavoriting an order. Products carry only name, ids, index and the vendor-based
     * location, so price and quantity take Product's defaults of 0 and 1.
     */
    class RemoveFavoriteButtonClick(
        val order: MenuFavoriteUIModel?
    ) : AnalyticsModel() {

        override val eventName: String = "favorite_button_click"

        override fun toMutableMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            val items = order?.products?.mapIndexed { index, product ->
                Product(
                    name = product.name,
                    id = product.id?.toStringExpanded(),
                    chainId = product.chainProductId?.toStringExpanded(),
                    index = index,
                    storeName = "${order.vendorId.toStringExpanded()}/${order.vendorName}",
                ).toMutableMap()
            }
            put("items", items?.toTypedArray())
            put("currency", "USD")
            put("action", "Unfavorite Order")
        }
    }

    /**
     * Reports a removal from the cart. A given cartItem is reported as the single removed item;
     * without one, every product in the cart is reported.
     */
    data class RemoveFromCart(
        val cart: Cart2,
        val cartItem: CartItemUIModel?,
        val category: CategoryUIModel?,
        val destination: String?,
        val destinationText: String?,
        val method: String?,
        val restaurant: Restaurant?,
        val basketId: String?,
    ) : AnalyticsModel() {
        override val eventName: String = "remove_from_cart"

        override fun toMutableMap(): MutableMap<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            if (cartItem != null) {
                // quantity is raised to at least 1 by coerceAtLeast, so 0 reports 1 and 3 reports
                // 3.
                val item = Product(
                    name = cartItem.name.orEmpty(),
                    id = cartItem.productId?.toStringExpanded().orEmpty(),
                    chainId = cartItem.chainProductId?.toStringExpanded(),
                    cost = cartItem.totalCost?.toFloat() ?: 0.0f,
                    storeName = restaurant?.getSlugPath().orEmpty(),
                    itemCategoryName = category?.name.orEmpty(),
                    itemListName = "Menu: ${category?.name.orEmpty()}",
                    quantity = 1.coerceAtLeast(cartItem.quantity),
                    isPersonalizedMenu = cartItem.isPersonalizedMenu(),
                    isUpsell = cartItem.isUpsellSource(),
                )
                map["items"] = arrayOf(item.toMutableMap())
            } else {
                // Whole-cart branch: each product keeps its position as index, and its source
                // decides the personalized and upsell flags.
                val items = cart.products.mapIndexed { index, it ->
                    val item = Product(
                        name = it.name,
                        id = it.productId?.toStringExpanded().orEmpty(),
                        chainId = it.chainProductId,
                        cost = it.totalCost?.toFloat() ?: 0.0f,
                        storeName = restaurant?.getSlugPath().orEmpty(),
                        itemVariant = it.choiceNames(),
                        quantity = 1.coerceAtLeast(it.quantity),
                        index = index,
                        // The product's source tells whether it came from personalized or cross-sell suggestions
                        isPersonalizedMenu = it.source == "user-for-you-product",
                        isUpsell = it.source == "smart-cross-sell-product",
                    )
                    item.toMutableMap()
                }
                map["items"] = items.toTypedArray()
            }

            map["currency"] = "USD"
            // orEmpty turns a missing delivery mode into an empty order_type.
            map["order_type"] = cart.deliveryMode?.orderTypeName(cart.hasCateringMenu).orEmpty()
            map["value"] = cart.subtotal.toFloat().amount()
            map["method"] = method.orEmpty().lowercase(Locale.ROOT)
            // Unlike other events, a null basketId is written as an empty string, so the key
            // always reaches the bundle.
            map["basket_id"] = basketId.orEmpty()

            // Only a highlighted restaurant gives favorites; a null or non-highlighted one gives
            // nearby.
            when {
                restaurant?.highlighted == true -> map["preference_type"] = "favorites"
                else -> map["preference_type"] = "nearby"
            }
            restaurant?.getSlugPath().ifNotEmpty { map.put("location_selected", it) }

            if (cart.timeWanted?.isNotEmpty() == true) {
                map["order_time_preference"] = "scheduled"
            } else {
                map["order_time_preference"] = "get it asap"
            }

            // run makes the mode the receiver, so pickupType() is called on it.
            cart.deliveryMode?.run {
                map["pickup_type"] = pickupType()
            }
            destination.ifNotEmpty { map.put("destination", it.lowercase(Locale.ROOT)) }
            destinationText.ifNotEmpty { map.put("destination_text", it.lowercase(Locale.ROOT)) }

            return map
        }
    }

    /**
     * Completion event of the reward guidance flow; its map comes unchanged from
     * RewardGuidanceEvent.
     */
    data class RewardGuidanceCompletedEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String,
        val destinationText: String,
        val coupon: String?,
        val rewardReference: String,
        val basketId: String,
    ) : RewardGuidanceEvent(cart, restaurant, destination, destinationText, coupon, rewardReference, basketId) {
        override val eventName: String = "reward_guidance_completed"
    }

    /**
     * Reports reordering a past order from its product list and an optional subtotal.
     */
    class Reorder(
        val userId: String?,
        val method: String,
        val deliveryMode: DeliveryMode?,
        val products: List<MenuOrderProductUIModel>,
        val subtotal: Double? = null,
        val restaurantBrand: String,
        val isCatering: Boolean,
    ) : AnalyticsModel() {
        override val eventName: String = "reorder"

        override fun toMutableMap(): MutableMap<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            // A null deliveryMode is treated as DeliveryMode.PICKUP when naming the order type.
            map["order_type"] = (deliveryMode ?: DeliveryMode.PICKUP).orderTypeName(isCatering)
            // Items take the product's id and chain id as given, with the restaurant brand as
            // location and a zero-based index.
            map["items"] = products.mapIndexed { index, it ->
                Product(
                    name = it.name,
                    id = it.id,
                    chainId = it.chainProductId,
                    cost = it.totalCost.toFloat(),
                    storeName = restaurantBrand,
                    itemVariant = it.analyticsVariant,
                    index = index,
                    quantity = it.quantity,
                ).toMutableMap()
            }.toTypedArray()
            // value appears only when a subtotal is given.
            subtotal?.also {
                map["value"] = it.toFloat().amount()
            }
            map["user_id"] = userId
            map["method"] = method.lowercase(Locale.ROOT)
            map["currency"] = "USD"
            return map
        }
    }

    /**
     * Base of the reward guidance events. Its map always has every common key, using empty strings
     * where the cart or restaurant is missing, so events built on it never omit order_type,
     * pickup_type or location_selected.
     */
    abstract class RewardGuidanceEvent(
        private val cart: Cart2?,
        private val restaurant: Restaurant?,
        private val destination: String,
        private val destinationText: String,
        private val coupon: String?,
        private val rewardReference: String,
        private val basketId: String,
    ) : AnalyticsModel() {

        override fun toMutableMap(): MutableMap<String, Any> {
            val map = mutableMapOf<String, Any>()

            //COMMON EVENT DETAILS = > order_type, pickup_type, order_time_preference, preference_type
            map["order_type"] = cart?.deliveryMode?.orderTypeName(cart.hasCateringMenu) ?: ""
            // Unlike most events, pickup_type is written as an empty string when there is no mode,
            // rather than left out.
            map["pickup_type"] = cart?.deliveryMode?.pickupType() ?: ""
            // With no cart, the safe call gives null, isNullOrEmpty is true, and get it asap is
            // reported.
            map["order_time_preference"] = if (cart?.timeWanted.isNullOrEmpty()) "get it asap" else "scheduled"
            map["preference_type"] = if (restaurant?.highlighted == true) "favorites" else "nearby"
            map["location_selected"] = restaurant?.getSlugPath() ?: ""
            map["destination"] = destination.lowercase()
            map["destination_text"] = destinationText.lowercase()
            // coupon is added only when non-null, through ifNotEmpty; reward_reference and
            // basket_id are always written.
            coupon?.ifNotEmpty { map.put("coupon", it) }
            map["reward_reference"] = rewardReference
            map["basket_id"] = basketId

            return map
        }
    }

    /**
     * Reported when the user follows the guidance; the keys come from RewardGuidanceEvent
     * unchanged.
     */
    public data class RewardGuidanceFollowedEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String,
        val destinationText: String,
        val coupon: String?,
        val rewardReference: String,
        val basketId: String
    ) : RewardGuidanceEvent(
        cart, restaurant, destination, destinationText, coupon, rewardReference, basketId
    ) {
        override val eventName: String = "reward_guidance_followed"
    }

    public data class RewardGuidanceModalActionEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String,
        val destinationText: String,
        val coupon: String?,
        val rewardReference: String,
        val basketId: String,
        val modalType: String?,
        val modalTitle: String?,
        val modalContent: String?
    ) : RewardGuidanceModalEvent(
        cart,
        restaurant,
        destination,
        destinationText,
        coupon,
        rewardReference,
        basketId,
        modalType,
        modalTitle,
        modalContent
    ) {
        override val eventName: String = "reward_guidance_modal_action"
    }

    /**
     * Adds optional modal texts to the shared reward guidance map. Its constructor passes the
     * common fields straight to RewardGuidanceEvent and keeps only the modal ones.
     */
    abstract class RewardGuidanceModalEvent(
        cart: Cart2?,
        restaurant: Restaurant?,
        destination: String,
        destinationText: String,
        coupon: String?,
        rewardReference: String,
        basketId: String,
        private val modalType: String?,
        private val modalTitle: String?,
        private val modalContent: String?
    ) : RewardGuidanceEvent(
        cart, restaurant, destination, destinationText, coupon, rewardReference, basketId
    ) {
        override fun toMutableMap(): MutableMap<String, Any> {
            // The parent returns a fresh map, so the modal keys added here stay local to this
            // call.
            val map = super.toMutableMap()
            // Each modal text is lower-cased and written only when non-null, through ifNotEmpty.
            modalType?.ifNotEmpty { map.put("modal_type", it.lowercase()) }
            modalTitle?.ifNotEmpty { map.put("modal_title", it.lowercase()) }
            modalContent?.ifNotEmpty { map.put("modal_content", it.lowercase()) }
            return map
        }
    }


    // This file holds part of the class AnalyticsModel. This part covers reward guidance event variants,
    // a save-perk event, a schedule-order event and the screen name constants.
    // Used here, declared elsewhere in the class:
    //   abstract fun toMutableMap(): MutableMap<String, Any>
    //   abstract class RewardGuidanceEvent : AnalyticsModel
    //   abstract class RewardGuidanceModalEvent : AnalyticsModel.RewardGuidanceEvent

    data class SavePerkForLaterEvent(
        val perkName: String,
        val perkValue: Int,
    ) : AnalyticsModel() {

        /**
         * Perk name and value only; the map type is inferred with non-null values.
         */
        override fun toMutableMap(): MutableMap<String, Any> =
            mutableMapOf(
                "perk_name" to perkName,
                "perk_value" to perkValue
            )

        override val eventName: String = "save_perk_for_later"
    }

    data class RewardGuidanceModalViewedEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String,
        val destinationText: String,
        val coupon: String?,
        val rewardReference: String,
        val basketId: String,
        val modalType: String?,
        val modalTitle: String?,
        val modalContent: String?
    ) : RewardGuidanceModalEvent(
        cart,
        restaurant,
        destination,
        destinationText,
        coupon,
        rewardReference,
        basketId,
        modalType,
        modalTitle,
        modalContent
    ) {
        override val eventName: String = "reward_guidance_modal_viewed"
    }

    data class RewardGuidanceStartedEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String,
        val destinationText: String,
        val coupon: String?,
        val rewardReference: String,
        val basketId: String,
    ) : RewardGuidanceEvent(
        cart,
        restaurant,
        destination,
        destinationText,
        coupon,
        rewardReference,
        basketId
    ) {
        override val eventName: String = "reward_guidance_started"
    }

    /**
     * Reports a scheduled order time, splitting the ISO text into a date field and a time field.
     */
    data class ScheduleOrderEvent(
        val dateTime: LocalDateTime
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any> {
            // Splitting on T gives the parts before and after it; schedule_today takes the first,
            // and schedule_time gets T plus the last. Text with no T leaves a single part, which
            // then fills both fields.
            val iso = dateTime.toIsoFormat().split("T")
            return mutableMapOf(
                "schedule_today" to iso.first(),
                "schedule_time" to "T${iso.last()}"
            )
        }

        override val eventName: String = "schedule_order"
    }

    /**
     * Screen name texts in title case, with the profile sub-screens prefixed "Profile - ".
     */
    object ScreenName {
        const val ADD_PAYMENT_METHOD: String = "Add Payment Method"
        const val ADD_GIFT_CARD: String = "Add Gift Card"
        const val CHECKOUT: String = "Checkout"
        const val ORDER = "Order"
        const val CART_SCREEN: String = "Cart"
        const val RECEIPT_SCREEN: String = "Receipt"
        const val ORDER_CONFIRMATION: String = "Order Confirmation"
        const val PRODUCT_CUSTOMIZATION: String = "Product Customization"
        const val MENU: String = "Menu"
        const val MENU_LIST: String = "Menu List"
        const val CATERING_MENU: String = "Catering Menu"
        const val MENU_CATERING_LIST: String = "Catering Menu List"
        const val HOME: String = "Home"
        const val SCAN: String = "Scan"
        const val OFFER_SCAN: String = "Offer Scan"
        const val COIN_HISTORY: String = "Profile - Coin History"
        const val CREATE_AN_ACCOUNT: String = "Create an Account"
        const val RESET_PASSWORD: String = "Reset Password"
        const val RESET_PASSWORD_SUCCESS: String = "Reset Password Success"
        const val SIGN_IN_FORM = "Sign In Form"
        const val SIGN_UP_FORM = "Sign Up Form"
        const val CONTACT_INFO: String = "Contact Info Form"
        const val DELIVERY_ADDRESS: String = "Delivery Address"
        const val PROFILE: String = "Profile"
        const val MY_ACCOUNT: String = "Profile - My Account"
        const val ORDER_HISTORY: String = "Profile - Order History"
        const val PAYMENT_METHOD: String = "Profile - Payment Methods"
        const val LOCATION: String = "Location"
        const val LOCATION_DETAILS: String = "Location Details"
        const val SEARCH_LOCATION: String = "Search Location"
        const val PAYMENT_OPTIONS: String = "Choose Payment Method"
        const val ORDER_DETAILS: String = "Order Details"
        const val JAILBREAK_DETECTION: String = "Jailbreak Detection"
        const val SPLASH_SCREEN: String = "Splash Screen"
        const val PERKS = "Perks"
        const val REWARD_PRODUCT_SELECTION: String = "Rewards Product Selection"
        const val REWARD_PRODUCT_CUSTOMIZATION: String = "Rewards Product Customization"
        const val GUIDED_REWARDS_PRODUCT_SELECTION: String = "Guided Rewards Product Selection"
        const val GUIDED_REWARDS_PRODUCT_CUSTOMIZATION: String =
            "Guided Rewards Product Customization"
    }

    /**
     * A second set of screen name texts.
     */
    object ScreenNames {
        const val ORDER_AGAIN_HOME = "Order it Again - Homepage"
        const val HOME: String = "Home"
        const val PROFILE: String = "Profile"
        const val RECEIPT: String = "Receipt"
        const val LOCATION: String = "location"
        const val ORDER_HISTORY: String = "Order History"
        const val MY_ACCOUNT: String = "My Account"
        const val SAVED_CREDIT_CARDS: String = "Saved Credit Cards"
        const val COIN_HISTORY: String = "Coin History"
        const val PAYMENT_METHOD = "Payment Methods"
        const val VIEW_RECEIPT = "View Receipt"
        const val MENU = "Menu"
        /**
         * A plain val, because a list cannot be a const; the persistent list is exposed through
         * the read-only List type.
         */
        val PERKS_TABS: List<String> = persistentListOf(
            "Rewards",
            "Offers",
            "Status"
        )
    }



    /**
     * Screen view event: the screen name goes under the bracketed screen-name key, and the user
     * type follows loggedIn.
     */
    data class ScreenTrack(
        val screenName: String,
        var loggedIn: Boolean? = false,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["[Amplitude] Screen Name"] = screenName
                // Only true gives Logged In; false and null both give Guest, the same texts as
                // UserType.
                this["user_type"] = if (loggedIn == true) "Logged In" else "Guest"
            }
        }

        /**
         * Overrides the base val with a var, so the name can be reassigned after construction, and
         * each later read returns the new value.
         */
        override var eventName: String = "[Amplitude] Screen Viewed"
    }

    data object SelectRecentAddress: AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf()
        }

        override val eventName: String = "select_recent_address"
    }

    /**
     * Search event: the term goes through ifNotEmpty, while the count and the type are added only
     * when non-null.
     */
    class Search(
        val searchTerm: String?,
        val countResults: Int?,
        val searchType: String? = null,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                searchTerm.ifNotEmpty { put("search_term", it) }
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

    /**
     * Successful sign-in. method defaults to the standard value and is stored without
     * lower-casing.
     */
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
                // Same normalization as LoginAttempt: lower-cased, with spaces replaced by
                // underscores.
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
                // Only spaces are replaced, without lower-casing, so "Order History" gives
                // "Order_History". The key text matches Params.SIGN_UP_SOURCE.
                this["sigup_source"] = source.replace(" ", "_")
            }
        }

        override val eventName: String = "sign_up"
    }

    /**
     * Sign-out with a fixed standard method; user_id may be null and is then dropped by toBundle.
     */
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
                // The source is lower-cased and its spaces become underscores, under the key
                // matching Params.SIGNUP_SOURCE.
                this["signup_source"] = signupSource.lowercase().replace(" ", "_")
            }
        }

        override val eventName: String = "signup_form_start"
    }

    /**
     * Start of an order: items only when the cart has products, value whenever a cart is given,
     * and currency and method always.
     */
    class StartOrder(
        val restaurant: Restaurant?,
        val cart: Cart2?,
        val method: String
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                // A cart with no products gets no items key, but still gets its subtotal as value.
                cart?.let { cart ->
                    if (cart.products.isNotEmpty()) {
                        val products = cart.products.mapIndexed { index, item ->
                            Product(
                                name = item.name,
                                id = item.productId?.toStringExpanded(),
                                chainId = item.chainProductId,
                                cost = item.totalCost?.toFloat() ?: 0f,
                                storeName = restaurant?.getSlugPath() ?: "",
                                index = index,
                                quantity = item.quantity,
                                itemVariant = item.choiceNames(),
                                isPersonalizedMenu = item.source == "user-for-you-product",
                                isUpsell = item.source == "smart-cross-sell-product"
                            ).toMutableMap()
                        }
                        // Item sources decide the personalized and upsell flags, as in
                        // RemoveFromCart.
                        this["items"] = products.toTypedArray()
                    }
                    this["value"] = cart.subtotal.toFloat().amount()
                }
                this["currency"] = "USD"
                this["method"] = this@StartOrder.method.lowercase()
            }
        }

        override val eventName: String = "start_order"
    }

    /**
     * Perk name, value and total points, all stored as given.
     */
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

    /**
     * Same keys as TapPerk, read from a coin reward item's label and price.
     */
    class TapConvertiblePerk(
        val item: CoinRewardsItemUIModel,
        val totalPoints: Int,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["perk_name"] = item.label
                this["perk_value"] = item.price
                this["total_points"] = totalPoints
            }
        }

        override val eventName: String = "tap_convertible_perk"
    }

    /**
     * Tap on a home promo card. listOfNotNull drops the item when promoTitle is null, so items is
     * then an empty array.
     */
    internal class TapFeaturePromo(
        val item: DashboardConfigItemUIModel,
        val index: Int,
        val promoSource: Boolean,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                val itemList = listOfNotNull(
                    item.promoTitle?.let {
                        // A true promoSource reports "braze" with the campaign name. Otherwise it
                        // reports "contentful" with an empty campaign name.
                        PromoItem(
                            creativeName = item.analyticsCreativeName,
                            promotionName = it,
                            creativeSlot = index,
                            promotionId = item.slug,
                            promoSource = if (promoSource) "braze" else "contentful",
                            campaignName = if (promoSource) item.campaignName.orEmpty() else ""
                        ).toMutableMap()
                    }
                )
                this["items"] = itemList.toTypedArray()
                this["promo_type"] = "Perks - Home"
            }
        }

        override val eventName: String = "tap_feature_promo"
    }

    /**
     * Tap on an offer card. The single PromoItem map is never null, so items always holds exactly
     * one map, under the same event name as TapFeaturePromo.
     */
    class TapPerksFeaturePromo(
        val item: LoyaltyCardData,
        val index: Int,
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                val itemList = listOfNotNull(
                    PromoItem(
                        creativeName = item.analyticsCreativeName,
                        promotionName = item.title,
                        creativeSlot = index,
                        promotionId = item.reference,
                        promoSource = "paytronix",
                        campaignName = ""
                    ).toMutableMap()
                )
                this["items"] = itemList.toTypedArray()
                this["promo_type"] = "Perks - Offers"
            }
        }

        override val eventName: String = "tap_feature_promo"
    }

    /**
     * Records the option chosen in the settings permission modal, as given.
     */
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

    /**
     * Same single key as TapSettingsPermissionModalEvent, for the location permission modal.
     */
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

    // Base type of analytics events: each event supplies its name and a map of parameters.

    companion object {
        private const val SIDEBAR = "sidebar"
        private const val CHAIN_PRODUCT_ID = "chain_product_id"
        private const val POSITION = "position"
        private const val MODIFIERS = "modifiers"
        private const val ORDER_TIME = "Order_Time"
        private const val OPTIONS = "options"

        /**
         * Event names visible to every subclass without qualification; TapUpsellItem, TopNavClick,
         * UpdateOrderEvent and UpdateProfile read their eventName from here.
         */
        const val ADD_TO_CART = "add_to_cart"
        const val SCREEN_VIEW = "screen_view"
        const val LOGIN = "login"
        const val SIGN_UP = "sign_up"
        const val PURCHASE = "purchase"
        const val APP_FLOW = "app_flow"
        const val ADD_SHIPPING_INFO = "add_shipping_info"
        const val ADD_PAYMENT_INFO = "add_payment_info"
        const val COUPON_SELECTION = "coupon_selection"
        const val EMAIL_SIGNUP = "email_signup"
        const val ERROR = "error"
        const val PAYMENT_SCREEN = "payment_screen"
        const val PIXEL_EVENT = "pixel_event"
        const val PROFILE_OFFERS = "profile_offers"
        const val REDEEMABLES = "redeemable"
        const val REMOVE_FROM_CART = "remove_from_cart"
        const val SELECT_ITEM = "select_item"
        const val SHARE_ITEM = "share_item"
        const val SIGN_OUT = "sign_out"
        const val TAP_ADD_MODIFIERS = "tap_add_modifiers"
        const val TAP_COUPON = "redeemable_selection"
        const val TAP_EDIT_CART = "tap_edit_cart"
        const val VIEW_CART_BUTTON = "view_cart_button"
        const val CLICK_CHECKOUT_BUTTON = "click_checkout_button"
        const val POPUP = "popup"
        const val UPDATE_ORDER = "update_order"
        const val UPDATE_PROFILE = "update_profile"
        const val TAP_UPSELL_ITEM = "tap_upsell_item"
        const val TAP_UPSELL_PRODUCT = "tap_upsell_product"
        const val REMOVE_ADD_MODIFIERS = "remove_add_modifiers"
        const val FILTER_UPSELL_ITEMS = "filter_upsell_items"
        const val CLICK_RESTAURANT = "click_restaurant"
        const val INTRODUCTORY_ANALYTICS = "introductory_analytics"
        const val TOP_NAV_CLICK = "top_nav_click"
        const val NEW_PAYMENT_METHOD = "new_payment_method"

    }



    /**
     * Copies only Float, Int, String, Double, Boolean, Parcelable and Bundle- or map-array values. Any
     * other type, including null, matches no branch, so its key is left out of the bundle.
     */
    fun toBundle(): Bundle {
        // Each call asks the subclass for a fresh map, so any change to toMutableMap shows up in
        // the next bundle.
        val map = toMutableMap()

        val bundle = Bundle()
        for ((key, value) in map) {
            // An array passes only if every element is a Bundle or a map, and maps are converted
            // by toItemBundle, so two Product maps become two Bundles. An empty array passes all()
            // and is written as an empty Parcelable array.
            when (value) {
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is String -> bundle.putString(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Array<*> -> if(value.all { it is Bundle || it is Map<*, *> }) bundle.putParcelableArray(key, value.map { if (it is Map<*, *>) it.toItemBundle() else it as Bundle }.toTypedArray())
            }
        }
        return bundle
    }

    /**
     * Flattens one item map into a Bundle. Keys become Strings through toString, and only Float,
     * Int, String, Double and Boolean values are kept, so a nested array or a null value inside an
     * item is skipped.
     */
    private fun Map<*, *>.toItemBundle(): Bundle {
        val itemBundle = Bundle()
        for ((k, v) in this) {
            val itemKey = k.toString()
            when (v) {
                is Float -> itemBundle.putFloat(itemKey, v)
                is Int -> itemBundle.putInt(itemKey, v)
                is String -> itemBundle.putString(itemKey, v)
                is Double -> itemBundle.putDouble(itemKey, v)
                is Boolean -> itemBundle.putBoolean(itemKey, v)
            }
        }
        return itemBundle
    }


    /**
     * Tap on an upsell item. items are the cart's current products, each marked as not upsell,
     * while the tapped upsell is reported by name.
     */
    data class TapUpsellItem(
        val restaurant: Restaurant?,
        val cart: Cart2? = null,
        val destination: String?,
        val category: CategoryUIModel?,
        val destinationText: String?,
        val upsellModalName: String?,
        val upsell: MenuProductUIModel,
        val isUpsell: Boolean
    ) : AnalyticsModel() {

        override val eventName: String get() = TAP_UPSELL_ITEM

        override fun toMutableMap(): MutableMap<String, Any> {

            val map = mutableMapOf<String, Any>()
            // A null cart makes the chain yield null, and orEmpty turns that into an empty list,
            // so items is always an array.
            map.put("items", cart
                    ?.products
                    ?.mapIndexed { index, product ->
                        Product(
                                name = product.name,
                                id = product.productId?.toStringExpanded().orEmpty(),
                                chainId = product.chainProductId,
                                cost = product.totalCost?.toFloat() ?: 0F,
                                storeName = restaurant?.getSlugPath().orEmpty(),
                                index = index,
                                itemVariant = product.choiceNames(),
                                isUpsell = false,
                        ).toMutableMap()
                    }.orEmpty().toTypedArray()
            )

            if (restaurant?.highlighted == true) {
                map.put("preference_type", "favorites")
            } else {
                map.put("preference_type", "nearby")
            }

            if (cart != null) {
                map.put("order_type", cart.deliveryMode?.orderTypeName(cart.hasCateringMenu) ?: "")
                cart.deliveryMode?.pickupType()?.let { map.put("pickup_type", it) }
                restaurant?.getSlugPath().ifNotEmpty { map.put("location_selected", it) }

                // true only for a non-null, non-empty timeWanted.
                val orderTime = cart.timeWanted?.isNotEmpty() == true
                map.put("order_time_preference", if (orderTime) "scheduled" else "get it asap")
            }

            destination.ifNotEmpty { map.put("destination", it.lowercase()) }
            destinationText.ifNotEmpty { map.put("destination_text", it.lowercase()) }
            upsellModalName.ifNotEmpty { map.put("upsell_modal_name", it) }
            // A null upsell name is written as an empty string, so the key is always present.
            map.put("upsell_item_name", upsell.name.orEmpty())

            return map
        }
    }

    class TopNavClick(
        val destinationText: String
    ): AnalyticsModel() {

        /**
         * TOP_NAV_CLICK resolves to the companion constant.
         */
        override val eventName: String get() = TOP_NAV_CLICK

        override fun toMutableMap(): MutableMap<String, Any> {

            val map = mutableMapOf<String, Any>()

            destinationText.ifNotEmpty { map.put("destination_text", it.lowercase()) }

            return map
        }
    }

    /**
     * Order update event. The cart keys need a cart and the restaurant keys a restaurant; each
     * group is written independently of the other.
     */
    data class UpdateOrderEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String?,
        val destinationText: String?,
    ) : AnalyticsModel() {

        override val eventName: String get() = UPDATE_ORDER

        override fun toMutableMap(): MutableMap<String, Any> {

            val map = mutableMapOf<String, Any>()

            if (cart != null) {
                map.put("order_type", cart.deliveryMode?.orderTypeName(cart.hasCateringMenu) ?: "")
                cart.deliveryMode?.pickupType()?.let { map.put("pickup_type", it) }

                val orderTime = cart.timeWanted?.isNotEmpty() == true
                map.put("order_time_preference", if (orderTime) "scheduled" else "get it asap")
            }

            if (restaurant != null) {
                if (restaurant.highlighted) {
                    map.put("preference_type", "favorites")
                } else {
                    map.put("preference_type", "nearby")
                }
                map.put("location_selected", restaurant.getSlugPath())
            }

            destination.ifNotEmpty { map.put("destination", it.lowercase()) }
            destinationText.ifNotEmpty { map.put("destination_text", it.lowercase()) }

            return map
        }
    }

    /**
     * Profile update with the user id and two Boolean opt-in flags.
     */
    class UpdateProfile(
            val userId: String?,
            val signupOffers: Boolean,
            val signupEmail: Boolean
    ) : AnalyticsModel() {

        override val eventName: String get() = UPDATE_PROFILE

        override fun toMutableMap(): MutableMap<String, Any> {
            // The user id may be null and is stored as it is.
            val map = mutableMapOf<String, Any?>()
            map.put("user_id", userId)
            map.put("signup_offers", signupOffers)
            map.put("signup_email", signupEmail)
            // The cast is not checked at runtime, so a null user_id survives in a map typed with
            // non-null values; toBundle has no branch for null and omits it.
            @Suppress("UNCHECKED_CAST")
            return map as MutableMap<String, Any>
        }
    }

    /**
     * The user type texts that ScreenTrack writes as literals.
     */
    object UserType {
        const val GUEST = "Guest"
        const val LOGGED_IN = "Logged In"
    }

    /**
     * Fixed value texts; STANDARD equals the method that SignIn defaults to and that SignUp and
     * SignOut write.
     */
    object Values {
        const val STANDARD = "standard"
        const val CONTINUE_TO_MENU = "continue to menu"
        const val FALSE = "false"
        const val TRUE = "true"
        const val PAYTRONIX = "paytronix"
        const val FLYBUY = "flybuy"
        const val PUSH_NOTIFICATION = "push notification"
        const val BIOMETRICS = "biometrics"
        const val USER_INPUT = "user input"
        const val SYSTEM = "system"
        const val GO_TO_SETTINGS = "Go to Settings"
        const val DISMISS = "Dismiss"
        const val BIOMETRICS_SIGNIN_ENABLED = "enabled"
        const val BIOMETRICS_SIGNIN_DISABLED = "disabled"
        const val CHOOSE_DIFFERENT_METHOD = "choose a different method"
        const val CREDIT_CARD = "credit card"
        const val GIFT_CARD = "gift card"
        const val GOOGLE_PAY = "google pay"
        const val PAYMENT_MODAL_TYPE = "payment"
        const val RE_ENTER_CARD = "re-enter card"
        const val CONTENTFUL = "contentful"
        const val BRAZE = "braze"
        const val DEFAULT = "default"
    }

    /**
     * Reports a change to a scheduled order time, combining the cart keys, the coupon and the
     * split date and time fields.
     */
    data class UpdateScheduleOrder(
        val restaurant: Restaurant?,
        val destination: String?,
        val destinationText: String?,
        val cart: Cart2? = null,
        val dateTime: LocalDateTime,
    ) : AnalyticsModel() {
        override val eventName: String = "update_schedule_order"

        override fun toMutableMap() = mutableMapOf<String, Any>().apply {
            // with binds a nullable restaurant; a null one yields false and so nearby.
            with(restaurant) {
                val restaurantHighlighted = this?.highlighted ?: false
                if (restaurantHighlighted) put(
                    "preference_type",
                    "favorites"
                ) else put("preference_type", "nearby")
            }
            cart?.run {
                put(
                    "order_type",
                    deliveryMode?.orderTypeName(hasCateringMenu) ?: ""
                )
                deliveryMode?.let { put("pickup_type", it.pickupType()) }
                restaurant?.getSlugPath().ifNotEmpty { put("location_selected", it) }
                // let passes timeWanted on as is, and orEmpty then makes null and empty both give
                // get it asap.
                timeWanted.let {
                    if (it.orEmpty().isEmpty()) put(
                        "order_time_preference",
                        "get it asap"
                    ) else put(
                        "order_time_preference",
                        "scheduled"
                    )
                }
                // The coupon comes from the cart and is written through ifNotEmpty.
                coupon?.couponCode.ifNotEmpty { put("coupon", it) }
            }

            // ISO timestamp split into its date and time halves
            dateTime.toIsoFormat().split("T").also { it ->
                put("schedule_today", it.first())
                // As in ScheduleOrderEvent, schedule_time gets the T prefix back, and text with no
                // T fills both fields with the whole string.
                put("schedule_time", "T" + it.last())
            }

            destination.ifNotEmpty { put("destination", it.lowercase()) }
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
        }
    }

    /**
     * An upsell product added to the cart. The single item is always flagged as upsell and carries
     * a Menu list name.
     */
    data class UpsellAddedToCart(
        val restaurant: Restaurant?,
        val category: CategoryUIModel?,
        val cart: Cart2? = null,
        val destination: String?,
        val destinationText: String?,
        val upsellModalName: String?,
        val upsell: CartProduct,
        val isUpsell: Boolean = false
    ) : AnalyticsModel() {
        override val eventName: String = "upsell_added_to_cart"

        override fun toMutableMap(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().apply {
                // The upsell's missing name and id become empty strings, and a missing total cost
                // becomes 0.
                put(
                    "items", listOf(
                        Product(
                            name = upsell.name ?: "",
                            id = upsell.productId?.toStringExpanded() ?: "",
                            chainId = upsell.chainProductId,
                            cost = upsell.totalCost?.toFloat() ?: 0f,
                            storeName = restaurant?.getSlugPath() ?: "",
                            itemCategoryName = category?.name ?: "",
                            itemListName = "Menu: ${category?.name.orEmpty()}",
                            isUpsell = true
                        ).toMutableMap()
                    ).toTypedArray()
                )
                // A null or non-highlighted restaurant reports nearby.
                with(restaurant) {
                    val restaurantFound = (restaurant?.highlighted ?: false)

                    if (restaurantFound) put(
                        "preference_type",
                        "favorites"
                    ) else put("preference_type", "nearby")
                }
                cart?.run {
                    put(
                        "order_type",
                        deliveryMode?.orderTypeName(hasCateringMenu) ?: ""
                    )
                    deliveryMode?.let {
                        put(
                            "pickup_type",
                            it.pickupType()
                        )
                    }
                    restaurant?.getSlugPath().ifNotEmpty { put("location_selected", it) }
                    timeWanted.let {
                        if (it.orEmpty().isEmpty()) put(
                            "order_time_preference",
                            "get it asap"
                        ) else put(
                            "order_time_preference",
                            "scheduled"
                        )
                    }
                }
                destination.ifNotEmpty { put("destination", it.lowercase()) }
                destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
                upsellModalName.ifNotEmpty { put("upsell_modal_name", it) }
                put("upsell_item_name", upsell.name.orEmpty())
            }
        }
    }





    /**
     * Cart view event. Items, value, coupon and order keys need a cart; preference type, currency,
     * destinations and basket_id are written without one.
     */
    data class ViewCartEvent(
        val restaurant: Restaurant?,
        val cart: Cart2?,
        val destination: String?,
        val destinationText: String?,
        val basketId: String?,
        val isPersonalizedMenu: Boolean? = null
    ) : AnalyticsModel() {
        override val eventName: String = "view_cart"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            // A null restaurant gives nearby.
            put("preference_type", if (restaurant != null && restaurant.highlighted) "favorites" else "nearby")
            if (cart != null) {
                val deliveryMode = cart.deliveryMode
                val orderType = deliveryMode?.orderTypeName(cart.hasCateringMenu) ?: ""
                put("order_type", orderType)
                deliveryMode?.let { put("pickup_type", it.pickupType()) }
                restaurant?.getSlugPath().ifNotEmpty { put("location_selected", it) }

                if (!cart.timeWanted.isNullOrEmpty()) {
                    put("order_time_preference", "scheduled")
                } else {
                    put("order_time_preference", "get it asap")
                }

                put("value", cart.subtotal.toFloat().amount())

                // Product's first three arguments are positional and the rest are named. Each item
                // takes the event-wide personalization flag and its own source for the upsell
                // flag.
                val products = cart.products.mapIndexed { index, product ->
                    Product(
                        product.name,
                        product.productId?.toStringExpanded(),
                        product.chainProductId,
                        index = index,
                        itemVariant = product.choiceNames(),
                        quantity = product.quantity,
                        isUpsell = product.source == "smart-cross-sell-product",
                        storeName = restaurant?.getSlugPath()
                            ?: "",
                        isPersonalizedMenu = isPersonalizedMenu ?: false
                    ).toMutableMap()
                }
                put("items", products.toTypedArray())
                cart.coupon?.couponCode.ifNotEmpty { put("coupon", it) }
            }
            put("currency", "USD")
            destination.ifNotEmpty { put("destination", it.lowercase()) }
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
            put("basket_id", basketId)
        }
    }

    /**
     * Category list view: each CategoryItem becomes one map in items.
     */
    data class ViewCategoryListEvent(
        val categories: List<CategoryItem>,
        val restaurant: Restaurant?,
        val cart: Cart2?
    ) : AnalyticsModel() {
        override val eventName: String = "view_category_list"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            // Each CategoryItem map holds only String, Int and Boolean values, so toItemBundle
            // keeps every field.
            put("items", categories.map { it.toMutableMap() }.toTypedArray())

            cart?.run {
                val deliveryMode = this.deliveryMode
                val orderType = deliveryMode?.orderTypeName(hasCateringMenu) ?: ""
                put("order_type", orderType)
                deliveryMode?.let { put("pickup_type", it.pickupType()) }

                if (!timeWanted.isNullOrEmpty()) {
                    put("order_time_preference", "scheduled")
                } else {
                    put("order_time_preference", "get it asap")
                }
            }

            restaurant?.run {
                put("location_selected", getSlugPath())
                if (highlighted) put("preference_type", "favorites") else put("preference_type", "nearby")
            }
            // The menu path is written as a literal, and the start-order label is lower-cased.
            put("destination", "/menu")
            put("destination_text", "Start Order".lowercase())
        }
    }


    /**
     * Item view for one menu product. Restaurant, category and product are required, so the item
     * and restaurant keys are always present.
     */
    data class ViewMenuItem(
        val restaurant: Restaurant,
        val category: CategoryUIModel,
        val product: MenuProductUIModel,
        val cart: Cart2? = null,
        val isPersonalizedMenu: Boolean? = null,
        val rewardGuided: Boolean = false
    ) : AnalyticsModel() {
        override val eventName: String = "view_item"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            val itemListId = category.name ?: ""
            // A null category name gives "Menu: ".
            val itemListName = if (isPersonalizedMenu == true) "Home: $itemListId" else "Menu: $itemListId"
            // 1-based position of the product within its category, 0 when it is not listed there
            val index = category.menuProducts?.indexOfFirst { it.id == product.id }?.plus(1)

            // The arguments are positional and follow Product's constructor order, so
            // itemListId lands in the item category and product.analyticsVariant in the variant.
            // Reordering Product's parameters would silently move values between keys.
            val products = arrayOf(
                Product(
                    product.name,
                    product.id?.toStringExpanded(),
                    product.chainProductId?.toStringExpanded(),
                    product.cost?.toFloat() ?: 0f,
                    restaurant.getSlugPath(),
                    itemListId,
                    itemListName,
                    product.analyticsVariant,
                    index ?: 0,
                    product.quantity,
                    isPersonalizedMenu ?: false
                ).toMutableMap()
            )
            // items is already an Array here, ready for toBundle.
            put("items", products)
            put("currency", "USD")
            put("location_selected", restaurant.getSlugPath())
            // restaurant is non-null in this event, so both restaurant keys are always written.
            put("preference_type", if (restaurant.highlighted) "favorites" else "nearby")

            cart?.run {
                val deliveryMode = this.deliveryMode
                val orderType = deliveryMode?.orderTypeName(hasCateringMenu) ?: ""
                put("order_type", orderType)
                deliveryMode?.let { put("pickup_type", it.pickupType()) }
                if (!timeWanted.isNullOrEmpty()) {
                    put("order_time_preference", "scheduled")
                } else {
                    put("order_time_preference", "get it asap")
                }
            }

            put("destination", "/menu")
            put("destination_text", "Start Order".lowercase())
            put("reward_guided", rewardGuided)
        }

    }

    


    /**
     * Line-item data kept in private fields and exposed only through toMutableMap. Its defaults
     * give an item with no price, quantity or index a price of 0, a quantity of 1 and an index of
     * 0.
     */
    class Product(
        private val name: String?,
        private val id: String? = null,
        private val chainId: String? = null,
        private val cost: Float = 0f,
        private val storeName: String = "",
        private val itemCategoryName: String? = null,
        private val itemListName: String? = null,
        private val itemVariant: String? = null,
        private val index: Int = 0,
        private val quantity: Int = 1,
        private val isPersonalizedMenu: Boolean = false,
        private val isUpsell: Boolean = false,
        private val rewardGuidanceIds: String? = null
    ) {
        fun toMutableMap(): MutableMap<String, Any> {
            // Values here are non-null. A missing name, id or chainId is sent as an empty string,
            // while category, list name and variant are left out when null. An empty-string
            // variant is still sent.
            val map = mutableMapOf<String, Any>()
            // The three id-like fields fall back to empty strings, while price, quantity and
            // location are always present.
            map["item_name"] = name ?: ""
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

            // index is always written, so items built without an index report 0.
            map["index"] = index

            // The two flags are written only when true; a false flag leaves its key out.
            if (isPersonalizedMenu) map["is_personalized_menu"] = true
            if (isUpsell) map["is_upsell"] = true

            // A non-empty rewardGuidanceIds also marks the item as personalized, replacing a false
            // isPersonalizedMenu.
            if (!rewardGuidanceIds.isNullOrEmpty()) {
                map["reward_guidance_ids"] = rewardGuidanceIds
                map["is_personalized_menu"] = true
            }
            return map
        }
    }

    /**
     * Item list view. The items come either from the reward guidance list or from the category's
     * products, chosen by rewardGuided.
     */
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
            // The list name and id here are the raw category values, and a null one stays in the
            // map for toBundle to omit. The items below carry the prefixed list name instead.
            map["item_list_name"] = category.name
            map["item_list_id"] = category.id

            map["is_personalized_menu"] = isPersonalizedMenu

            restaurant?.let {
                map["location_selected"] = it.getSlugPath()
                if (it.highlighted) {
                    map["preference_type"] = "favorites"
                } else {
                    map["preference_type"] = "nearby"
                }
            }

            cart?.let {
                map["order_type"] =
                    it.deliveryMode?.orderTypeName(it.hasCateringMenu).orEmpty()
                it.deliveryMode?.let { mode ->
                    map["pickup_type"] = mode.pickupType()
                }
                if (it.timeWanted.isNullOrEmpty()) {
                    map["order_time_preference"] = "get it asap"
                } else {
                    map["order_time_preference"] = "scheduled"
                }
            }
            val categoryName = category.name.orEmpty()
            val itemListName =
                if (isPersonalizedMenu) "Home: $categoryName" else "Menu: $categoryName"
            if (rewardGuided) {
                // Guided items use the guidance product's price, an empty variant, a quantity of 1
                // and a one-based index, so the first item gets 1.
                map["items"] = listMenuGuidance.orEmpty().mapIndexed { index, menuProduct ->
                    Product(
                        name = menuProduct.name,
                        id = menuProduct.id?.toStringExpanded(),
                        chainId = menuProduct.chainProductId?.toStringExpanded(),
                        cost = menuProduct.price.toFloat(),
                        storeName = restaurant?.getSlugPath().orEmpty(),
                        itemCategoryName = categoryName,
                        itemListName = itemListName,
                        itemVariant = "",
                        index = index + 1,
                        quantity = 1,
                        isPersonalizedMenu = isPersonalizedMenu
                    ).toMutableMap()
                }.toTypedArray()
            } else {
                // Plain items come from the category's menu products and are also indexed from 1;
                // a null product list gives an empty array.
                map["items"] = category.menuProducts?.mapIndexed { index, it ->
                    Product(
                        name = it.name,
                        id = it.id?.toStringExpanded(),
                        chainId = it.chainProductId?.toStringExpanded(),
                        cost = it.cost?.toFloat() ?: 0f,
                        storeName = restaurant?.getSlugPath().orEmpty(),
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

    /**
     * Receipt view for a recent order. Items use the order's vendor id and vendor name as location
     * and join each product's choice names as the variant.
     */
    class ViewReceipt(
        val restaurant: Restaurant?,
        val order: RecentOrder,
        val method: String
    ) : AnalyticsModel() {

        override val eventName: String
            get() = "view_receipt"

        override fun toMutableMap(): MutableMap<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            // With no delivery mode, order_type is stored as null and toBundle omits it;
            // pickup_type is then not written.
            map["order_type"] = order.deliveryMode?.orderTypeName(order.isCatering)
            order.deliveryMode?.let {
                map["pickup_type"] = it.pickupType()
            }
            restaurant?.let {
                if (restaurant.highlighted) {
                    map["preference_type"] = "favorites"
                } else {
                    map["preference_type"] = "nearby"
                }
            }
            restaurant?.let {
                map["location_selected"] = it.getSlugPath()
            }
            if (order.timeMode == OrderTimePreference.ASAP) {
                map["order_time_preference"] = "get it asap"
            } else {
                map["order_time_preference"] = "scheduled"
            }
            map["destination"] = "/receipt".lowercase()
            map["destination_text"] = "View Receipt".lowercase()
            // tip_percent is the tip divided by the subtotal, times 100, truncated by toInt.
            map["tip_percent"] = (100 * (order.tip / order.subtotal)).toInt()
            map["items"] = order.products.mapIndexed { index, it ->
                Product(
                    name = it.name,
                    id = it.id?.toStringExpanded(),
                    chainId = it.chainProductId?.toStringExpanded(),
                    cost = it.totalCost?.toFloat() ?: 0f,
                    storeName = "${order.vendorId.toStringExpanded()}/${order.vendorName}",
                    itemCategoryName = null,
                    itemListName = null,
                    itemVariant = it.choices.joinToString(", ") { it.name },
                    index = index,
                    quantity = it.quantity
                ).toMutableMap()
            }.toTypedArray()

            map["currency"] = "USD"
            map["value"] = order.subtotal.toFloat().amount()

            // Only the first discount is reported, upper-cased after a PERK: prefix with no space,
            // so "Free Chips" gives "PERK:FREE CHIPS".
            if (order.discounts.isNotEmpty()) {
                map["coupon"] =
                    "PERK:${order.discounts.firstOrNull()?.description?.uppercase(Locale.ROOT)}"
            }
            map["method"] = method.lowercase()
            return map
        }
    }


    /**
     * Home promo view. The single PromoItem takes its source text and campaign name from
     * promoSource, as in TapFeaturePromo.
     */
    internal class ViewPromotion(
        val item: DashboardConfigItemUIModel,
        val index: Int,
        val promoSource: Boolean,
    ) : AnalyticsModel() {

        override fun toMutableMap(): MutableMap<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            map["items"] = listOf(
                item.promoTitle?.let {
                    PromoItem(
                        creativeName = item.analyticsCreativeName,
                        creativeSlot = index,
                        promotionId = item.slug,
                        promotionName = it,
                        promoSource = if (promoSource) "braze" else "contentful",
                        campaignName = if (promoSource) item.campaignName.orEmpty() else "",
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

    /**
     * Parameterless event; its map and its bundle are empty.
     */
    data object ViewPerksBenefits : AnalyticsModel() {
        override val eventName: String
            get() = "view_perks_benefits"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf()
        }
    }

    /**
     * Base default for the event name. The concrete events override it, while RewardGuidanceEvent
     * and RewardGuidanceModalEvent leave it to their subclasses.
     */
    open val eventName = ""

    /**
     * Upsell modal view. items are the cart's products flagged as not upsell, and the offered
     * upsells go into upsell_list.
     */
    data class ViewUpsellModal(
        val cart: Cart2?,
        val restaurant: Restaurant? = null,
        val destination: String?,
        val destinationText: String?,
        val upsellModalName: String?,
        val upsellItemName: String?,
        val upsellProducts: List<String>? = emptyList<String>()
    ) : AnalyticsModel() {

        override val eventName: String = "view_upsell_modal"

        override fun toMutableMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            // every cart product is reported as an indexed item
            val items = (cart?.products ?: emptyList()).mapIndexed { index, product ->
                Product(
                    name = product.name,
                    id = product.id?.toStringExpanded(),
                    chainId = product.chainProductId,
                    cost = product.totalCost?.toFloat() ?: 0f,
                    storeName = restaurant?.getSlugPath() ?: "",
                    itemVariant = product.choiceNames(),
                    index = index,
                    isUpsell = false,
                ).toMutableMap()
            }
            // items is always an array, and it is empty when there is no cart.
            put("items", items.toTypedArray())

            //if upsell products are passed, add them to event parameter
            upsellProducts
                .let() { products ->
                    if ((products ?: emptyList()).isNotEmpty()) put("upsell_list", products?.toTypedArray()
                        ?: "")
                }

            // Only a highlighted restaurant gives favorites.
            if (restaurant?.highlighted == true) put("preference_type", "favorites")

            else put("preference_type", "nearby")

            cart?.let {
                val deliveryType = cart.deliveryMode
                put("order_type", deliveryType?.orderTypeName(cart.hasCateringMenu) ?: "")

                if (deliveryType != null) put("pickup_type", deliveryType.pickupType())

                restaurant?.getSlugPath().ifNotEmpty { slugPath ->
                    putLocationSelected(slugPath)
                }

                if (cart.timeWanted.isNullOrEmpty()) put("order_time_preference", "get it asap")
                else put("order_time_preference", "scheduled")
            }

            destination.ifNotEmpty {
                putDestination(it)
            }

            destinationText.ifNotEmpty {
                putDestinationText(it)
            }

            upsellModalName.ifNotEmpty {
                putUpsellModalName(it)
            }

            upsellItemName.ifNotEmpty {
                putUpsellItemName(it)
            }
        }

        /**
         * Private helpers. Destination texts are lower-cased with Locale.ROOT, while the location,
         * the modal name and the item name keep their case.
         */
        private companion object {
            private fun MutableMap<String, Any>.putLocationSelected(it: String) = put("location_selected", it)

            private fun MutableMap<String, Any>.putDestination(it: String) = put("destination", it.lowercase(Locale.ROOT))

            private fun MutableMap<String, Any>.putDestinationText(it: String) = put("destination_text", it.lowercase(Locale.ROOT))

            private fun MutableMap<String, Any>.putUpsellModalName(it: String) = put("upsell_modal_name", it)

            private fun MutableMap<String, Any>.putUpsellItemName(it: String) = put("upsell_item_name", it)
        }
    }
}
