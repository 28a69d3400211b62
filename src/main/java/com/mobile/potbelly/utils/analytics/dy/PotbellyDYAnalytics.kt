/*
 * Sends screens and user actions to the Dynamic Yield SDK. A page built by prepareDYPage goes out
 * through logImplicitScreenTrackEvent, while every event ends in the private report(name,
 * properties), either as a map of string keys or as a DYEventModel named by its eventName. Login
 * and sign-up set the user id before their event. A report the SDK refuses is logged and dropped.
 */
package com.mobile.potbelly.utils.analytics.dy

import android.content.Context
import app.checkout2.Cart2
import app.checkout2.CartProduct
import app.events.serial.CartInnerItem
import app.order.Order2
import app.order.OrderProduct
import app.payload.Page
import app.payload.StringValue
import app.types.PageType
import choose.payload.CartItem
import com.dynamicyield.sdk.wrapper.core.DYSdk
import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.utils.analytics.dy.utils.DebugLogs
import com.mobile.potbelly.utils.analytics.dy.utils.DYEventModel

/**
 * Dynamic Yield side of the analytics: builds the page of a screen and reports page views and
 * events to the DY SDK. Catering flows are filtered out by the callers.
 */
object PotbellyDYAnalytics {

    private const val TAG = "PotbellyDYAnalytics"
    /**
     * Currency of the value in both the add-to-cart and the purchase event.
     */
    private const val CURRENCY = "USD"

    /**
     * report reads a false result from the SDK as this not having run.
     */
    fun initialize(context: Context) {
        DYSdk.initialize(context)
    }

    /**
     * Passes null through; the login and sign-up reports call this only with a non-null id.
     */
    fun setUserId(userId: String?) {
        DYSdk.setUserId(userId)
    }

    /**
     * Forgets the user (sign out) and starts a new DY session.
     */
    fun reset() {
        DYSdk.reset()
    }

    /**
     * The page of a screen: a product page carries the product's chain id, a category page the
     * category names and a cart page the chain ids of the cart's products; other pages carry no
     * data.
     */
    fun prepareDYPage(
        title: String,
        type: PageType = PageType.OTHER,
        chainProductId: String? = null,
        categories: List<String> = emptyList(),
        cart: Cart2? = null,
    ): Page {
        // Only the argument matching type is read. A CART page whose products have chain ids A,
        // null and B carries [A, B], and a PRODUCT page with a null id carries nothing.
        val data = when (type) {
            PageType.PRODUCT -> listOfNotNull(chainProductId)
            PageType.CATEGORY -> categories
            // One entry per cart line, not per unit of quantity; a null cart gives none.
            PageType.CART -> cart?.products.orEmpty().mapNotNull { it.chainProductId }
            else -> emptyList()
        }
        // The title becomes the page location, and the referrer is always null.
        return Page(type = type, pageLocation = title, data = data.map { StringValue(it) }, referrer = null)
    }

    fun logImplicitScreenTrackEvent(page: Page?) {
        // A null page sends nothing.
        page?.let {
            DebugLogs.d(TAG, "page view: ${it.pageLocation}")
            DYSdk.reportPageView(it)
        }
    }

    /**
     * Turns a cart line into DY's cart entry: quantity becomes unsigned and total cost a Float,
     * with a null cost kept.
     */
    private fun CartProduct.toCartItem() =
        CartInnerItem(chainProductId, quantity.toUInt(), totalCost?.toFloat())

    /**
     * An order line's chain id is converted with toStringExpanded; a null id stays null.
     */
    private fun OrderProduct.toCartItem() =
        CartInnerItem(chainProductId?.toStringExpanded(), quantity.toUInt(), totalCost?.toFloat())

    /**
     * Unlike toCartItem, a null chain id becomes an empty string here.
     */
    private fun OrderProduct.toCartItemDetail() =
        CartItem(chainProductId?.toStringExpanded().orEmpty(), quantity.toUInt(), totalCost?.toFloat())

    /**
     * The added item, with the new quantity when one is given, and the whole cart after the change.
     */
    fun reportAddToCartEvent(
        cartItem: CartItemUIModel?,
        value: Double?,
        newQuantity: Int?,
        cartProducts: List<CartProduct>,
    ) {
        // The whole cart after the change goes out, while productId and quantity describe only the
        // added item.
        val cartItems = cartProducts.map { it.toCartItem() }
        // quantity takes newQuantity, then the item's quantity, then 1, so a null newQuantity with
        // an item of quantity 3 sends 3. A null value is sent as 0.0.
        report(
            "Add to Cart",
            mapOf(
                "dyType" to "add-to-cart-v1",
                "value" to (value ?: 0.0),
                "currency" to CURRENCY,
                "productId" to cartItem?.chainProductId?.toStringExpanded(),
                "quantity" to (newQuantity ?: cartItem?.quantity ?: 1),
                "cart" to cartItems,
            )
        )
    }

    /**
     * The order's products go as the purchased cart, with each product's details.
     */
    fun reportPurchaseEvent(order: Order2) {
        // Nulls and elements of other types are dropped.
        val products = order.products.filterIsInstance<OrderProduct>()
        // Both lists come from the same products, so cart and cartDetails line up entry for entry.
        val cartItems = products.map { it.toCartItem() }
        val cartDetails = products.map { it.toCartItemDetail() }
        report(
            "Purchase",
            mapOf(
                "dyType" to "purchase-v1",
                "value" to order.total,
                "currency" to CURRENCY,
                "uniqueTransactionId" to order.id,
                "cart" to cartItems,
                "cartDetails" to cartDetails,
            )
        )
    }

    fun reportLoginEvent(userId: String?) {
        // The id is set only when present, but the event goes out either way, with cuid null when
        // there is no id.
        userId?.let { setUserId(it) }
        report("Login", mapOf("dyType" to "login-v1", "cuid" to userId))
    }

    fun reportSignUpEvent(userId: String?) {
        userId?.let { setUserId(it) }
        report("Signup", mapOf("dyType" to "signup-v1", "cuid" to userId))
    }

    /**
     * Each call builds a DYEventModel, and report sends it under its eventName with the model
     * itself as the properties.
     */
    fun reportAddOnSelectedEvent(name: String?, chainId: String, value: Float) =
        report(DYEventModel.AddOnSelectedEvent(name, chainId, value))

    fun reportAddOnRemovedEvent(name: String?, chainId: String, value: Float) =
        report(DYEventModel.AddOnRemovedEvent(name, chainId, value))

    fun reportCustomizeItemEvent(name: String?, chainId: String, value: Float) =
        report(DYEventModel.CustomizeItemEvent(name, chainId, value))

    fun reportOrderAsGuestEvent() = report(DYEventModel.OrderAsGuestClick())

    fun reportRemoveCartItemEvent() = report(DYEventModel.RemoveCartItem())

    fun reportEnterPromoCodeEvent(promoCode: String) = report(DYEventModel.EnterPromoCodeEvent(promoCode))

    fun reportOpenTrendingNowTrayEvent() = report(DYEventModel.OpenTrendingNowTrayEvent())

    fun reportCloseTrendingNowTrayEvent() = report(DYEventModel.CloseTrendingNowTrayEvent())

    fun reportViewForYouTabEvent() = report(DYEventModel.ViewForYouTabEvent())

    fun reportStartOrderClickEvent() = report(DYEventModel.StartOrderClickEvent())

    fun reportAddMoreClickEvent() = report(DYEventModel.AddMoreClick())

    fun reportMenuCategoryClickEvent(categoryName: String?, categoryId: String) =
        report(DYEventModel.MenuCategoryClickEvent(categoryName, categoryId))

    fun reportClickOfferEvent(offerName: String, method: String) =
        report(DYEventModel.ClickOfferEvent(offerName, method))

    fun reportBannerClickEvent(promotionName: String) = report(DYEventModel.BannerClickEvent(promotionName))

    fun reportClickPerkEvent(perkName: String, perkValue: Int, method: String) =
        report(DYEventModel.PerksClickedEvent(perkName, perkValue, method))

    fun reportPerksClickEvent(promotionId: String, promotionName: String) =
        report(DYEventModel.PerksClickEvent(promotionId, promotionName))

    private fun report(event: DYEventModel) {
        report(event.eventName, event)
    }

    private fun report(name: String, properties: Any?) {
        // A false result only logs an error, and the event is lost.
        if (!DYSdk.reportEvent(name, properties)) {
            DebugLogs.e(TAG, "$name not reported: DY is not initialized")
        }
    }
}
