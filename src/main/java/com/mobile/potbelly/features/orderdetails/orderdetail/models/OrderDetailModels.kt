package com.mobile.potbelly.features.orderdetails.orderdetail.models

import com.airbnb.epoxy.EpoxyController

// The builders the order detail list is written with: each makes its row, lets the block set it
// up and adds it, as Epoxy's generated Kotlin builders do.

inline fun EpoxyController.detailsHeaderMap(init: DetailsHeaderMapModel_.() -> Unit) =
    DetailsHeaderMapModel_().apply(init).addTo(this)

inline fun EpoxyController.orderTime(init: OrderTimeModel_.() -> Unit) =
    OrderTimeModel_().apply(init).addTo(this)

inline fun EpoxyController.orderPickupInfo(init: OrderPickupInfoModel_.() -> Unit) =
    OrderPickupInfoModel_().apply(init).addTo(this)

inline fun EpoxyController.deliveryTracker(init: DeliveryTrackerModel_.() -> Unit) =
    DeliveryTrackerModel_().apply(init).addTo(this)

inline fun EpoxyController.orderDeliveryInfo(init: OrderDeliveryInfoModel_.() -> Unit) =
    OrderDeliveryInfoModel_().apply(init).addTo(this)

inline fun EpoxyController.orderPoints(init: OrderPointsModel_.() -> Unit) =
    OrderPointsModel_().apply(init).addTo(this)

inline fun EpoxyController.orderHeader(init: OrderHeaderModel_.() -> Unit) =
    OrderHeaderModel_().apply(init).addTo(this)

inline fun EpoxyController.product(init: OrderProductModel_.() -> Unit) =
    OrderProductModel_().apply(init).addTo(this)

inline fun EpoxyController.orderTotal(init: OrderTotalModel_.() -> Unit) =
    OrderTotalModel_().apply(init).addTo(this)
