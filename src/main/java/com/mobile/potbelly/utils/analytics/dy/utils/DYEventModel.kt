/*
 * Models analytics events as a closed family of serializable classes, each pairing a fixed event
 * name string with its own payload fields. Because the base class is sealed, every subclass must
 * be declared in this file, so a `when` over them can be exhaustive. Payload values come in
 * through constructor properties, while `eventName` is a constant set in each class body.
 */
package com.mobile.potbelly.utils.analytics.dy.utils

import app.events.serial.CustomEventProperties
import kotlinx.serialization.Serializable

sealed class DYEventModel : CustomEventProperties() {

    /**
     * Each subclass hard-codes this value rather than deriving it from its class name, so renaming
     * a class leaves the reported event name unchanged.
     */
    abstract val eventName: String

    @Serializable
    class OrderAsGuestClick : DYEventModel() {
        override val eventName: String = "order_as_guest_click"
    }


    /**
     * Add-on selection, removal and customize events share one payload shape: the name may be
     * null, but the id and a `Float` cost are required.
     */
    @Serializable
    class AddOnSelectedEvent(
        val productName: String?,
        val productId: String,
        val productCost: Float
    ) : DYEventModel() {
        override val eventName: String = "add_on_selected"
    }

    @Serializable
    class AddOnRemovedEvent(
        val productName: String?,
        val productId: String,
        val productCost: Float
    ) : DYEventModel() {
        override val eventName: String = "add_on_removed"
    }

    @Serializable
    class CustomizeItemEvent(
        val productName: String?,
        val productId: String,
        val productCost: Float
    ) : DYEventModel() {
        override val eventName: String = "customize_item"
    }

    @Serializable
    class RemoveCartItem : DYEventModel() {
        override val eventName: String = "remove_cart_item"
    }

    @Serializable
    class EnterPromoCodeEvent(
        val promoCode: String
    ) : DYEventModel() {
        override val eventName: String = "enter_promo_code"
    }


    /* Trending Product Events*/

    @Serializable
    class OpenTrendingNowTrayEvent : DYEventModel() {
        /**
         * Only the tray and tab events use the `dy_` prefix in their names; the other event names
         * have no prefix.
         */
        override val eventName: String = "dy_open_tray"
    }

    @Serializable
    class CloseTrendingNowTrayEvent : DYEventModel() {
        override val eventName: String = "dy_close_tray"
    }

    @Serializable
    class ViewForYouTabEvent : DYEventModel() {
        override val eventName: String = "dy_view_for_you_tab"
    }


    /* Menu Events*/

    @Serializable
    class StartOrderClickEvent : DYEventModel() {
        override val eventName: String = "start_order_click"
    }

    @Serializable
    class AddMoreClick : DYEventModel() {
        override val eventName: String = "add_more_click"
    }

    @Serializable
    class MenuCategoryClickEvent(
        val categoryName: String?,
        val categoryId: String
    ) : DYEventModel() {
        override val eventName: String = "menu_category_click"
    }


    /* Offer Events */
    @Serializable
    class ClickOfferEvent(
        val offerName: String,
        val method: String
    ) : DYEventModel() {
        /**
         * `method` is a free-form string, so no set of allowed values is enforced here.
         */
        override val eventName: String = "click_offer"
    }


    /* Banner Events*/

    @Serializable
    class BannerClickEvent(
        val promotionName: String
    ) : DYEventModel() {
        override val eventName: String = "banner_click"
    }

    /* Perks Events */

    @Serializable
    class PerksClickedEvent(
        val perkName: String,
        val perkValue: Int,
        val method: String
    ) : DYEventModel() {
        override val eventName: String = "click_perk"
    }

    /**
     * This is a separate event from `PerksClickedEvent`, with a different name (`perks_click` vs
     * `click_perk`) and a promotion-based payload.
     */
    @Serializable
    class PerksClickEvent(
        val promotionId: String,
        val promotionName: String
    ) : DYEventModel() {
        override val eventName: String = "perks_click"
    }
}
