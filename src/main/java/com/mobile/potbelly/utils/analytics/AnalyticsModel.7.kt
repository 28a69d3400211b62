package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import checkout2.Cart2
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty

sealed class AnalyticsModel{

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
            // Always a one-element array holding the product map; missing product fields fall back
            // to "" or 0.0f, and the list name reads "Menu: " plus the category name.
            map += "items" to listOf(
                Product(
                    product?.name ?: "",
                    product?.id?.value ?: "",
                    product?.chainProductId?.value,
                    product?.cost?.toFloat() ?: 0.0f,
                    restaurant?.slugPath ?: "",
                    category?.name ?: "",
                    "Menu: ${category?.name ?: ""}"
                ).toMutableMap()
            ).toTypedArray()
            // A null restaurant or a false highlighted flag both report "nearby".
            if (restaurant?.highlighted == true) {
                map += "preference_type" to "favorites"
            } else {
                map += "preference_type" to "nearby"
            }
            // The order keys are sent only when a cart is present; without a delivery mode,
            // order_type is "" and pickup_type is left out.
            cart?.let {
                map += "order_type" to (it.deliveryMode?.labelFor(it.hasCateringMenu) ?: "")
                it.deliveryMode?.let { deliveryM -> map += "pickup_type" to deliveryM.pickupTypeValue() }
                restaurant?.slugPath.ifNotEmpty { map += "location_selected" to it }
                // A null or empty timeWanted counts as an ASAP order.
                if (!it.timeWanted.isNullOrEmpty()) {
                    map += "order_time_preference" to "scheduled"
                } else {
                    map += "order_time_preference" to "get it asap"
                }
            }
            // Destination values are stored lowercased.
            destination.ifNotEmpty {
                map["destination"] = it.lowercase()
            }
            destinationText.ifNotEmpty {
                map["destination_text"] = it.lowercase()
            }
            map += "currency" to "USD"
            product?.let {
                // value is added only when there is a product, and is 0.0 when its cost is null.
                map += "value" to (it.cost?.toFloat()?.amount() ?: 0.0)
            }
            // method is always sent, as "" when null.
            map += "method" to (method ?: "").lowercase()
            return map
        }
    }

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
                map += "order_type" to (it.deliveryMode?.labelFor(it.hasCateringMenu) ?: "")
                it.deliveryMode?.let { deliveryM -> map += "pickup_type" to deliveryM.pickupTypeValue() }
                restaurant?.slugPath.ifNotEmpty { map += "location_selected" to it }
                if (!it.timeWanted.isNullOrEmpty()) {
                    map += "order_time_preference" to "scheduled"
                } else {
                    map += "order_time_preference" to "get it asap"
                }
                it.coupon?.couponCode.ifNotEmpty { map += "coupon" to it }
            }
            destination.ifNotEmpty {
                map["destination"] = it.lowercase()
            }
            destinationText.ifNotEmpty {
                map["destination_text"] = it.lowercase()
            }
            // Unlike the other optional fields, this key is always written, even when the result
            // is null.
            map += "coupon_validation_result" to couponValidationResult
            return map
        }
    }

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
            // Status code and message keys are omitted when null rather than sent as null.
            responseErrorCode?.let { map["response_status_code"] = it }
            responseErrorMessage?.let { map["response_status_message"] = it }
            return map
        }
    }
}
