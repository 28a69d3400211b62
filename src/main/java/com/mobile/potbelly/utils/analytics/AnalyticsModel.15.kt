package com.mobile.potbelly.utils.analytics

import app.billing.OrderTimePreference
import app.catalog.Restaurant
import app.checkout2.DeliveryMode
import app.order.Order2
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty
import com.mobile.potbelly.utils.extensions.ifNotNullOrZero

sealed class AnalyticsModel {
	
	abstract val eventName: String

	abstract fun toMutableMap(): MutableMap<String, Any?>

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
						id = orderProduct.id?.value(),
						sku = orderProduct.chainProductId?.value(),
						price = orderProduct.totalCost.toDouble().toFloat(),
						brand = restaurant?.slugPath ?: "",
						category = menu?.getProductCategory(products.elementAtOrNull(i)?.chainProductId)?.name,
						variant = products.elementAtOrNull(i)?.analyticsVariant,
						position = i,
						quantity = orderProduct.quantity,
						isUpsell = orderProduct.source == "smart-cross-sell-product",
						isPersonalizedMenu = orderProduct.source == "user-for-you-product",
					).toMutableMap()
				}?.toTypedArray())

				// Without an order, value falls back to 0.0, a Double rather than the Float path
				// used otherwise.
				put("value", order?.let { it.total.toFloat().amount() } ?: 0.0)
				
				restaurant?.slugPath.ifNotEmpty { put("location_selected", it) }

				if (order != null) {
					val deliveryMode = order.deliveryMode
					if (deliveryMode != null) {
						// Both order_type and pickup_type are written only when the order carries
						// a delivery mode; otherwise both keys are absent.
						put("order_type", DeliveryMode.fromValue(deliveryMode).label(order.isCatering))

						put("pickup_type", DeliveryMode.fromValue(deliveryMode).type())
					}
				}

				// With no restaurant, preference_type is omitted; highlighted restaurants count as
				// favorites.
				restaurant?.let {
					if(it.highlighted){
						put("preference_type", "favorites")
					}else{
						put("preference_type", "nearby")
					}
				}

				
				// A null order or any time mode other than ASAP is reported as "scheduled", so
				// this key is always present.
				if(order?.timeMode == OrderTimePreference.ASAP){
                    put("order_time_preference", "get it asap")
                }else{
                    put("order_time_preference", "scheduled")
                }
				
				put("destination", this@PickUpStartedButtonEvent.destination)
				
				put("destination_text",this@PickUpStartedButtonEvent.destinationText)
				// The key is kept even when there is no order, holding null.
				put("transaction_id", order?.id)

				put("currency", "USD")
			}
		}
	}
	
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

		fun toMutableMap(): MutableMap<String, Any?> {
			val resultMap: MutableMap<String, Any?> = mutableMapOf()
			
			// name and id are written even when null, so consumers always see these keys.
			resultMap["name"] = name
			resultMap["id"] = id
			(sku ?: "").ifNotEmpty { resultMap.put("product_id", it) }
			
			price?.let { resultMap["price"] = it }
			brand.ifNotEmpty { resultMap.put("brand", it) }
			category.ifNotEmpty { resultMap.put("category", it) }
			variant.ifNotEmpty { resultMap.put("variant", it) }
			list?.let { resultMap["list"] = it }
			position?.let { resultMap["position"] = it }
			quantity?.let { nonZero ->  nonZero.ifNotNullOrZero { resultMap.put("quantity", quantity) } }
			
			// These two flags are always written, with null treated as false, unlike the optional
			// keys above.
			resultMap["is_personalized_menu"] = isPersonalizedMenu ?: false
			resultMap["is_upsell"] = isUpsell ?: false

			return resultMap
		}
	}

	data class ProductNamesVariant(
		val name: String?,
		val variant: String?
	) {
		fun toMutableMap(): MutableMap<String, Any?> {
			return mutableMapOf<String, Any?>().apply {
				put("name", name)
				// An empty or null variant omits the key entirely.
				if ((variant ?: "").isNotEmpty()) put("variant", variant)
			}
		}
	}
	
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
}
