package com.mobile.potbelly.ui.order

import app.checkout2.Cart2
import app.checkout2.CartCustomField
import app.checkout2.TransferCartResult
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/** The restaurant the basket orders from (the basket's vendor). */
val Cart2.restaurantId: RestaurantId get() = vendorId

/** Whether the basket orders from the catering menu. */
val Cart2.isCatering: Boolean get() = hasCateringMenu

/** The basket's menu-type custom field, written "catering" or empty to switch menus. */
val Cart2.catering: CartCustomField? get() = menuField

/** The transferred basket. */
val TransferCartResult.cart: Cart2 get() = basket

/** The names of the items the new restaurant could not take. */
val TransferCartResult.errorMessages: List<String> get() = itemsNotTransferred.map { it.name }
