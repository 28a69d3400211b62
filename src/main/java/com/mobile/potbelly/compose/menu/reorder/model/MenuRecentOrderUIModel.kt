package com.mobile.potbelly.compose.menu.reorder.model

import app.billing.DeliveryAddress
import app.billing.OrderTimePreference
import app.checkout2.DeliveryMode
import app.checkout2.Discount
import com.mobile.potbelly.compose.menu.model.MenuImageUIModel
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Equality, hashing and copy cover only the constructor fields. Omitting timeMode or restaurantUtc
 * leaves them null, and showStatusChip defaults to true.
 */
data class MenuRecentOrderUIModel(
    val id: String,
    val oloId: String,
    val vendorId: RestaurantId,
    val status: String,
    val subtotal: Double,
    val salesTax: Double,
    val totalFees: Double,
    val total: Double,
    val timeMode: OrderTimePreference? = null,
    val tip: Double,
    val mode: String?,
    val billingAccountId: String?,
    val billingAccountIds: List<String>,
    val deliveryAddress: DeliveryAddress?,
    val posReferenceResponse: String?,
    val isEditable: Boolean,
    val discount: Double,
    val discounts: List<Discount>,
    val orderRef: String,
    val timePlaced: String,
    val readyTime: String,
    val vendorName: String,
    val vendorExtRef: String,
    val deliveryMode: DeliveryMode?,
    val customerHandoffCharge: Double,
    val hasOloPass: Boolean,
    val products: List<MenuOrderProductUIModel>,
    val unavailableProducts: List<MenuOrderProductUIModel>,
    val imageFileName: String?,
    val images: List<MenuImageUIModel>,
    val imagePath: String?,
    val isCatering: Boolean,
    val restaurantUtc: Float? = null,
    val showStatusChip: Boolean = true,
) {
    /**
     * Built once per instance, so copy() rebuilds it from the new values. It is left out of equals
     * and toString. A vendorId value of 42 with vendorName "Main St" gives "42/Main St".
     */
    val restaurantBrand = "${vendorId.value}/$vendorName"

    // Returns the model unchanged.
    fun suppressChipIfTracked(trackedPartnerIds: Set<String>): MenuRecentOrderUIModel = this
}
