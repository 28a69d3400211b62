package com.mobile.potbelly.ui.menu

import app.entity.RecentOrder
import app.order.OrderProduct
import app.order.OrderProductChoice
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductChoiceUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel

/**
 * A null id, chain id or name becomes "", a null total cost 0.
 */
internal fun OrderProduct.toMenuOrderProductUIModel() = MenuOrderProductUIModel(
    id = this.id?.toStringExpanded() ?: "",
    chainProductId = this.chainProductId?.toStringExpanded() ?: "",
    name = this.name.orEmpty(),
    quantity = this.quantity,
    totalCost = this.totalCost ?: 0.0,
    specialInstructions = this.specialInstructions,
    customPassThroughData = this.customPassthroughData,
    choices = this.choices.map {
        it.toMenuOrderProductChoiceUIModel()
    },
)


/**
 * A null id or chain choice id becomes "".
 */
internal fun OrderProductChoice.toMenuOrderProductChoiceUIModel() = MenuOrderProductChoiceUIModel(
    id = id?.toStringExpanded() ?: "",
    chainChoiceId = chainChoiceId?.toStringExpanded() ?: "",
    name = name,
    quantity = quantity,
)

/**
 * The recent order as the reorder and order-history lists show it. The timezone offset is null when the
 * order has no restaurant; the answer's image entries carry no file names, so the order's image path stands.
 */
internal fun RecentOrder.toUIModel() = MenuRecentOrderUIModel(
    id = this.id,
    oloId = this.oloId,
    vendorId = this.vendorId,
    status = this.status,
    subtotal = this.subtotal,
    salesTax = this.salesTax,
    totalFees = this.totalFees,
    total = this.total,
    timeMode = this.timeMode,
    tip = this.tip,
    mode = this.mode,
    billingAccountId = this.billingAccountId,
    billingAccountIds = this.billingAccountIds.orEmpty().map { it.toString() },
    deliveryAddress = this.deliveryAddress,
    posReferenceResponse = this.posReferenceResponse,
    isEditable = this.isEditable,
    discount = this.discount,
    discounts = this.discounts,
    orderRef = this.orderRef,
    timePlaced = this.timePlaced,
    readyTime = this.readyTime,
    vendorName = this.vendorName,
    vendorExtRef = this.vendorExtRef,
    deliveryMode = this.deliveryMode,
    customerHandoffCharge = this.customerHandoffCharge,
    hasOloPass = this.hasOloPass,
    products = this.products.map { it.toMenuOrderProductUIModel() },
    unavailableProducts = this.unavailableProducts.filterIsInstance<OrderProduct>().map { it.toMenuOrderProductUIModel() },
    imageFileName = this.imageFileName,
    images = emptyList(),
    imagePath = this.imagePath,
    isCatering = this.isCatering,
    restaurantUtc = this.restaurant?.utcOffset,
)
