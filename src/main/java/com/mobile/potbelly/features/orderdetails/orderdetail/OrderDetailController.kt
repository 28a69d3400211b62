/*
 * Builds the list of rows for an order detail screen from an OrderDetails value using Epoxy.
 * Setting orderDetails or signedIn asks for a rebuild. The true argument to AsyncEpoxyController
 * asks Epoxy to build and diff the models off the main thread. buildModels emits rows in a fixed
 * order: map header, time, then pickup or delivery rows and points when a restaurant is known,
 * then the order header, one row per product, and the total.
 */
package com.mobile.potbelly.features.orderdetails.orderdetail

import com.mobile.potbelly.features.orderdetails.OrderDetails
import com.mobile.potbelly.features.orderdetails.orderdetail.models.ContactActions
import com.mobile.potbelly.features.orderdetails.orderdetail.models.OrderDetailActions
import com.mobile.potbelly.features.orderdetails.orderdetail.models.CurbsideActions
import com.mobile.potbelly.features.orderdetails.orderdetail.models.deliveryTracker
import com.mobile.potbelly.features.orderdetails.orderdetail.models.detailsHeaderMap
import com.mobile.potbelly.features.orderdetails.orderdetail.models.orderDeliveryInfo
import com.mobile.potbelly.features.orderdetails.orderdetail.models.orderHeader
import com.mobile.potbelly.features.orderdetails.orderdetail.models.orderPickupInfo
import com.mobile.potbelly.features.orderdetails.orderdetail.models.orderPoints
import com.mobile.potbelly.features.orderdetails.orderdetail.models.orderTime
import com.mobile.potbelly.features.orderdetails.orderdetail.models.orderTotal
import com.mobile.potbelly.features.orderdetails.orderdetail.models.product
import com.airbnb.epoxy.AsyncEpoxyController

class OrderDetailController(
    val orderPickupInfoListener: CurbsideActions.Listener,
    val orderDeliveryInfoListener: ContactActions.Listener,
    val orderHeaderListener: OrderDetailActions.Listener
) :
    AsyncEpoxyController(true) {

    /**
     * Every assignment, including null, requests a build, and a null value produces an empty list.
     */
    var orderDetails: OrderDetails? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * This only rebuilds when details exist, because with no details buildModels emits nothing
     * that depends on the flag.
     */
    var signedIn: Boolean = false
        set(value) {
            field = value
            if (orderDetails != null) {
                requestModelBuild()
            }
        }

    override fun buildModels() {
        // The label lets the nested order.run pass the OrderDetails itself as this@details, rather
        // than the order.
        orderDetails?.run details@{
            detailsHeaderMap {
                id("detailsHeaderMap")
                // Without a restaurant, the map header still shows, but with an empty address.
                address(restaurant?.address ?: "")
            }
            orderTime {
                id("orderTime")
                order(order)
            }
            // Pickup, delivery and points rows all need a known restaurant.
            if (restaurant != null) {
                // Pickup orders show pickup info; dispatched deliveries show the tracker and delivery info
                order.run {
                    if (isCollection) {
                        orderPickupInfo {
                            id("orderPickupInfo")
                            orderDetails(this@details)
                            signedIn(signedIn)
                            listener(orderPickupInfoListener)
                        }
                    } else if (deliveryMode == "dispatch") {
                        deliveryTracker {
                            id("orderDeliveryTracker")
                            dispatchStatus(dispatchStatus)
                        }
                        orderDeliveryInfo {
                            id("orderDeliveryInfo")
                            orderDetails(this@details)
                            listener(orderDeliveryInfoListener)
                        }
                    }
                }
                if (signedIn) {
                    orderPoints {
                        id("orderPoints")
                    }
                }
            }
            orderHeader {
                id("orderHeader")
                orderDetails(this@details)
                listener(orderHeaderListener)
            }
            // A null product list adds no product rows.
            order.allProducts?.forEachIndexed { i, orderProduct ->
                product {
                    // IDs come from the position, so three products get product0, product1 and
                    // product2; if the list is reordered, Epoxy treats the rows as changed in
                    // place rather than moved.
                    id("product$i")
                    product(orderProduct)
                }
            }
            orderTotal {
                id("orderTotal")
                order(order)
            }
        }
    }
}
