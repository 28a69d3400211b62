package com.mobile.potbelly.utils.analytics

import androidx.lifecycle.LifecycleCoroutineScope

import app.billing.OrderTimePreference

import app.catalog.Restaurant

import app.entity.Favorite
import app.entity.RecentOrder

import app.order.Order2

import app.payload.Page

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
import com.mobile.potbelly.compose.utils.extensions.convertTimeWantedToLocalDateTime
import com.mobile.potbelly.compose.utils.extensions.toIsoFormat
import com.mobile.potbelly.compose.utils.text.ifNotEmpty
import com.mobile.potbelly.ui.order.tracking.NotificationEventData
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.analytics.extensions.getBasketType

import app.checkout2.Cart2
import app.checkout2.CartProduct
import app.checkout2.Coupon
import app.checkout2.DeliveryMode
import app.checkout2.LoyaltyReward

import java.time.LocalDateTime

/**
 * Analytics facade that forwards events to Amplitude, DY and Braze.
 */
object PotbellyAnalytics {

    /**
     * The return type is Any because the value is either an array of name/variant maps (one per
     * cart product, in cart order) or the plain string "empty" when the cart has no products.
     * Readers of "current_basket_item" must handle both shapes.
     */
    private fun getBasketItemNames(cart: Cart2): Any {
        return if (cart.products.isNotEmpty()) {
            cart.products.map { cartProduct ->
                AnalyticsModel.ProductNamesVariant(
                    name = cartProduct.name,
                    variant = cartProduct.choiceNames()
                ).toMutableMap()
            }.toTypedArray()
        } else {
            "empty"
        }
    }

    /**
     * The prefix depends only on whether perksCode is empty. A reward labelled "Cookie" becomes
     * "PERK: Cookie" with a perks code and "SINGLE: Cookie" without one.
     */
    private fun getRewardName(appliedReward: LoyaltyReward): String {
        return when {
            appliedReward.perksCode.isNotEmpty() -> "PERK: "
            else -> "SINGLE: "
        }.plus(appliedReward.label)
    }

    /**
     * Logs an event of "Add to Cart".
     */
    suspend fun logAddToCartDYEvent(
        cartItem: CartItemUIModel?,
        value: Double?,
        newQuantity: Int? = null,
        cartProducts: List<CartProduct>,
        isCatering: Boolean
    ) {
        // This sends only to DY, with no Amplitude event. Catering flows skip DY entirely.
        if (!isCatering) PotbellyDYAnalytics.reportAddToCartEvent(
            cartItem, value, newQuantity, cartProducts
        )
    }

    /**
     * Logs an event of "Add to Cart".
     */
    suspend fun logAddToCartEvent(
        restaurant: Restaurant?,
        cart: Cart2?,
        cartItem: CartItemUIModel? = null,
        category: CategoryUIModel?,
        method: String?,
        isUndo: Boolean? = false,
        value: Double? = null,
        destination: String?,
        destinationText: String?,
        basketId: String? = null,
        isPersonalizedMenu: Boolean? = null,
        rewardGuided: Boolean = false,
        isCatering: Boolean
    ) {
        // Basket properties are refreshed before the event when a cart is known. Rewards are left
        // untouched because isAddingRewards defaults to false.
        if (cart != null) {
            updateBasketUserProperties(cart)
        }
        val event = AnalyticsModel.AddToCard(
            restaurant, category, cartItem, cart, method, value, isUndo,
            destination.orEmpty(), destinationText.orEmpty(), basketId, isPersonalizedMenu, rewardGuided
        )
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY event
        if (!isCatering) {
            // DY always receives a null quantity from this path. A null cart is sent as an empty
            // product list.
            PotbellyDYAnalytics.reportAddToCartEvent(
                cartItem, value, null, cart?.products ?: emptyList()
            )
        }
    }

    /**
     * Logs an AddOnRemovedEvent for Amplitude and DY.
     */
    suspend fun logAddOnRemoved(
        restaurant: Restaurant?,
        cart: Cart2?,
        group: ProductOptionGroupUIModel,
        selectedOption: ProductOptionsUIModel?,
        isForCatering: Boolean
    ) {
        val event = AnalyticsModel.AddOnRemovedEvent(selectedOption, group, restaurant, cart)
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY event
        if (!isForCatering && selectedOption != null) {
            PotbellyDYAnalytics.reportAddOnRemovedEvent(
                name = selectedOption.name,
                chainId = selectedOption.chainId,
                value = selectedOption.cost.toFloat()
            )
        }
    }

    /**
     * Logs an AddOnSelectedEvent for Amplitude and DY.
     */
    suspend fun logAddOnSelected(
        restaurant: Restaurant?,
        cart: Cart2?,
        group: ProductOptionGroupUIModel,
        selectedOption: ProductOptionsUIModel?,
        isForCatering: Boolean
    ) {
        val event = AnalyticsModel.AddOnSelectedEvent(selectedOption, group, restaurant, cart)
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY event
        if (!isForCatering && selectedOption != null) {
            PotbellyDYAnalytics.reportAddOnSelectedEvent(
                name = selectedOption.name,
                chainId = selectedOption.chainId,
                value = selectedOption.cost.toFloat()
            )
        }
    }

    /**
     * This logs an event of "Add order to cart" on the Favorite Details page.
     */
    fun logAddFavoriteOrderToCartEvent(
        restaurant: Restaurant?,
        order: Cart2,
        method: String,
        destination: String,
        destinationText: String
    ) {
        val event =
            AnalyticsModel.AddFavoriteOrderToCartEvent(restaurant, order, method, destination, destinationText)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event of "Add More Items" button click.
     */
    suspend fun logAddMoreClick(isCatering: Boolean) {
        // DY event
        if (!isCatering) PotbellyDYAnalytics.reportAddMoreClickEvent()
    }

    /**
     * This logs an event of "Add Credit Card" while checkout.
     */
    fun logAddPaymentMethodEvent(
        cart: Cart2?, restaurant: Restaurant?, destinationText: String, payment: Payment?
    ) {
        val event = AnalyticsModel.AddPaymentMethodEvent(cart, restaurant, destinationText, payment)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Add order to cart" on the Recent Orders page.
     */
    fun logAddRecentOrderToCartEvent(
        restaurant: Restaurant?,
        order: Cart2,
        method: String,
        destination: String,
        destinationText: String
    ) {
        val event =
            AnalyticsModel.AddRecentOrderToCartEvent(restaurant, order, method, destination, destinationText)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event after a user scans their AuthScan QR code in-shop.
     */
    fun logAuthScanInShopEvent() {
        // AuthScanInShopEvent is referenced without arguments and logged as it is.
        val event = AnalyticsModel.AuthScanInShopEvent
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Checkout Begin" on navigating to Checkout page.
     */
    fun logBeginCheckoutEvent(
        cart: Cart2?, restaurant: Restaurant?, destinationText: String, step: Int,
        menu: MenuUIModel?, basketId: String?
    ) {
        val event = AnalyticsModel.BeginCheckoutEvent(
            cart, restaurant, destinationText, step, menu, basketId
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event when a user select a coin value to convert on the Perks Rewards and Offers Page.
     */
    fun logBeginCoinConversionEvent() {
        // A new BeginCoinConversion instance is created for each call.
        val event = AnalyticsModel.BeginCoinConversion()
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when user starts editing a cart item from the modifier page.
     */
    fun logBeginEditItemEvent(
        restaurant: Restaurant?,
        cartItem: CartItemUIModel?,
        cart: Cart2?,
        category: CategoryUIModel?,
        method: String?,
        itemName: String? = null,
        price: Double? = null,
        destination: String,
        destinationText: String,
        isPersonalizedMenu: Boolean? = null,
    ) {
        val event = AnalyticsModel.BeginEditItem(
            restaurant, category, cartItem, cart, method, itemName, price,
            destination, destinationText, isPersonalizedMenu
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when the user disables or enables the biometric login option in their profile.
     */
    fun logBiometricsSigninStatus(enabled: Boolean) {
        // This sets a user property, not an event. The value is always either "enabled" or
        // "disabled".
        setUserProperty(
            "biometrics_signin_status",
            if (enabled) "enabled" else "disabled",
        )
    }

    /**
     * Logs an event when a bottom nav item is clicked.
     */
    fun logBottomNavClickEvent(destinationText: String) {
        val event = AnalyticsModel.BottomNavClick(destinationText)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when user toggles between pickup and delivery on order page.
     */
    fun logChangeLocationPreferenceEvent(
        orderType: String?,
        preferenceType: String?,
        isCatering: Boolean
    ) {
        val event = AnalyticsModel.ChangeLocationPreferenceEvent(orderType, preferenceType, isCatering)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when a user changes order details from the checkout page.
     */
    fun logChangeOrderDetailsEvent(
        cart: Cart2?, restaurant: Restaurant?, destination: String?, destinationText: String?
    ) {
        val event = AnalyticsModel.ChangeOrderDetails(cart, destination, destinationText, restaurant)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Checkout Change Payment" while changing payment from "Saved Cards".
     */
    fun logCheckoutChangePaymentEvent(
        cart: Cart2?,
        restaurant: Restaurant?,
        menu: MenuUIModel?,
        destinationText: String,
        payment: Payment?,
        paymentSelectionChanged: Boolean,
        tipPct: Int,
        step: Int
    ) {
        val event = AnalyticsModel.CheckoutChangePaymentEvent(
            cart, restaurant, destinationText, payment,
            paymentSelectionChanged, tipPct, step, menu
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event of "Faster Checkout Toggled".
     */
    fun logCheckoutFasterToggledEvent(
        cart: Cart2?,
        restaurant: Restaurant?,
        destinationText: String,
        isChecked: Boolean,
        menu: MenuUIModel?,
        step: Int
    ) {
        val event = AnalyticsModel.CheckoutFasterToggledEvent(
            cart, restaurant, destinationText, isChecked, step, menu
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an appearance of clear bag modal alert.
     */
    fun logClearBagAlertEvent(optionSelected: String?, alertMessage: String?) {
        val event = AnalyticsModel.ClearBagAlertEvent(optionSelected, alertMessage)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when a user clears their basket.
     */
    suspend fun logClearBasketEventOnDY(isCatering: Boolean) {
        // DY event
        if (!isCatering) PotbellyDYAnalytics.reportRemoveCartItemEvent()
    }

    /**
     * Logs an event of "Confirm Payment" while Credit Card Updates on Checkout Page.
     */
    fun logConfirmPaymentCheckoutEvent(
        cart: Cart2?,
        restaurant: Restaurant?,
        destinationText: String,
        payment: Payment?,
        paymentSelectionChanged: Boolean,
        step: Int,
        menu: MenuUIModel?,
        basketId: String?
    ) {
        val event = AnalyticsModel.ConfirmPaymentCheckoutEvent(
            cart, restaurant, destinationText, payment,
            paymentSelectionChanged, step, menu, basketId
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event of "Place Order" on confirmation button on Summary Checkout page.
     */
    fun logConfirmUserCheckoutEvent(
        cart: Cart2?, restaurant: Restaurant?, destinationText: String, step: Int,
        menu: MenuUIModel?, basketId: String?
    ) {
        val event = AnalyticsModel.ConfirmUserCheckoutEvent(cart, restaurant, destinationText, step, menu, basketId)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Continue to Menu" on Start Order Screen.
     */
    fun logContinueToMenu(
        cart: Cart2?, restaurant: Restaurant?, destination: String?, destinationText: String?
    ) {
        val event = AnalyticsModel.ContinueToMenuEvent(
            cart, restaurant, destination, destinationText
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Convert a Perk."
     */
    fun logConvertCoinsEvent(perkName: String, perkValue: Int, method: String) {
        val event = AnalyticsModel.ConvertCoinsEvent(perkName, perkValue, method)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Convert an Offer added to the order".
     */
    fun logConvertOfferAddedToOrderEvent(method: String, offerName: String) {
        val event = AnalyticsModel.ConvertOfferAddedToOrderEvent(method, offerName)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Convert an Offer scan in shop".
     */
    fun logConvertOfferScanInShopEvent(offerName: String) {
        val event = AnalyticsModel.ConvertOfferScanInShopEvent(offerName)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Convert a Perk Added to the Order".
     */
    fun logConvertPerkAddedToOrderEvent(perkName: String, perkValue: Int, method: String) {
        val event = AnalyticsModel.ConvertPerkAddedToOrderEvent(perkName, perkValue, method)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Convert Perk Stored Scan in Shop".
     */
    fun logConvertPerkScanInShopEvent(perkName: String, perkValue: Int) {
        val event = AnalyticsModel.ConvertPerkScanInShopEvent(perkName, perkValue)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Customize Item".
     */
    suspend fun logCustomizeItem(
        menuProductId: String?,
        menuProductChainId: String?,
        menuProductName: String?,
        option: ProductOptionsUIModel?,
        restaurant: Restaurant?,
        cart: Cart2?,
        group: ProductOptionGroupUIModel,
        isForCatering: Boolean
    ) {
        // A null option is logged to Amplitude as an empty name, not null.
        val event = AnalyticsModel.CustomizeItemEvent(
            menuProductId.orEmpty(), menuProductChainId.orEmpty(), menuProductName.orEmpty(), option?.name.orEmpty(), group, restaurant, cart,
        )
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY event
        if (!isForCatering && option != null) {
            PotbellyDYAnalytics.reportCustomizeItemEvent(
                name = option.name,
                chainId = option.chainId,
                value = option.cost.toFloat()
            )
        }
    }

    /**
     * Reports an implicit screen view to DY.
     */
    suspend fun logDYPageViewInformation(dyPage: Page?, isCatering: Boolean) {
        // The page is forwarded as given, including null.
        if (!isCatering) PotbellyDYAnalytics.logImplicitScreenTrackEvent(dyPage)
    }

    /**
     * This logs an event of "Delivery Address Search".
     */
    fun logDeliveryAddressSearchEvent(isAddressFound: String) {
        val event = AnalyticsModel.DeliveryAddressSearchEvent(isAddressFound)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Edit Item in Cart".
     */
    fun logEditItemInCartEvent(
        restaurant: Restaurant?,
        product: MenuProductUIModel?,
        cart: Cart2?,
        category: CategoryUIModel?,
        destination: String?,
        destinationText: String?,
        method: String?
    ) {
        // Items changed but rewards did not, so only the basic and order-time properties are
        // refreshed.
        if (cart != null) {
            updateBasketUserProperties(cart)
        }
        val event = AnalyticsModel.EditItemInCart(
            restaurant, category, product, cart, destination, destinationText, method
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event of "Enter promo code" on promotion code attempt.
     */
    suspend fun logEnterPromoCodeEvent(
        cart: Cart2?,
        restaurant: Restaurant?,
        destination: String?,
        destinationText: String?,
        isSuccess: Boolean,
        promoCode: String = "",
        isCatering: Boolean
    ) {
        // Reward properties are rewritten even when the code fails. The coupon name then comes
        // from whatever coupon the cart currently holds.
        if (cart != null) {
            updateBasketUserProperties(cart, isAddingRewards = true)
        }
        // Amplitude receives "Success" or "Fail". DY below receives only successful codes.
        val confirmationText = if (isSuccess) "Success" else "Fail"
        val event = AnalyticsModel.EnterPromoCode(
            restaurant, cart, destination, destinationText, confirmationText
        )
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY event
        if (isSuccess && !isCatering) PotbellyDYAnalytics.reportEnterPromoCodeEvent(promoCode)
    }

    /**
     * Logs an error to be forwarded to Amplitude.
     */
    fun logErrorEvent(
        errorType: String, userErrorMessage: String, responseBody: String,
        errorCategory: String = "system",
        responseErrorCode: Int? = null, responseErrorMessage: String? = null
    ) {
        val event = AnalyticsModel.Error(
            errorType, userErrorMessage, errorCategory,
            responseBody, responseErrorCode, responseErrorMessage
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when a favorite is button is clicked.
     */
    fun logFavoriteButtonClickEvent(order: MenuRecentOrderUIModel?) {
        val event = AnalyticsModel.FavoriteButtonClick(order)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when the user taps a CTA on the invalid payment token modal.
     */
    fun logInvalidPaymentTokenModalActionEvent(
        cart: Cart2?,
        restaurant: Restaurant?,
        destination: String,
        destinationText: String,
        modalType: String,
        modalTitle: String,
        modalContent: String,
        payment: Payment?,
        paymentSelectionChanged: Boolean
    ) {
        val event = AnalyticsModel.InvalidPaymentTokenModalActionEvent(
            cart, restaurant, destination, destinationText, modalType,
            modalTitle, modalContent, payment, paymentSelectionChanged,
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when the invalid payment token modal is viewed.
     */
    fun logInvalidPaymentTokenModalViewedEvent(
        cart: Cart2?,
        restaurant: Restaurant?,
        destination: String,
        destinationText: String,
        modalType: String,
        modalTitle: String,
        modalContent: String,
        payment: Payment?,
        paymentSelectionChanged: Boolean
    ) {
        val event = AnalyticsModel.InvalidPaymentTokenModalViewedEvent(
            cart, restaurant, destination, destinationText, modalType,
            modalTitle, modalContent, payment, paymentSelectionChanged,
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Location Add to Favorites".
     */
    fun logLocationAddToFavoritesEvent(restaurant: RestaurantUIModel?) {
        val event = AnalyticsModel.LocationAddToFavoritesEvent(restaurant)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Location Click Store Details".
     */
    fun logLocationClickStoreDetailsEvent(restaurant: RestaurantUIModel?) {
        val event = AnalyticsModel.LocationClickStoreDetailsEvent(restaurant)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event after a User attempts to log in to their account.
     * This is a very generic event that only tells us the user tried to login.
     */
    suspend fun logLoginAttemptEvent(source: String = "", method: String) {
        // The user type is always "Guest" here, because the attempt is logged before any sign-in
        // succeeds.
        val event = AnalyticsModel.LoginAttempt(userType = "Guest", source = source, method = method)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event on user taps the button for the next step in the meal builder.
     */
    fun logMealBuilderNextStep(
        product: MenuProductUIModel?,
        restaurant: Restaurant?,
        category: CategoryUIModel?,
        cart: Cart2?,
        currentStep: String,
        nextStep: String,
        destination: String,
        destinationText: String,
        isPersonalizedMenu: Boolean?
    ) {
        val event = AnalyticsModel.MealBuilderNextStepEvent(
            product, restaurant, category, cart, currentStep, nextStep, destination,
            destinationText, isPersonalizedMenu
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs a page views.
     */
    fun logMenuItemEvent(
        restaurant: Restaurant, category: CategoryUIModel, product: MenuProductUIModel,
        cart: Cart2?, isPersonalizedMenu: Boolean?, isRewardGuided: Boolean = false
    ) {
        val event = AnalyticsModel.ViewMenuItem(
            restaurant, category, product, cart, isPersonalizedMenu,
            isRewardGuided
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs a page views.
     */
    suspend fun logMenuListEvent(
        restaurant: Restaurant?, category: CategoryUIModel, cart: Cart2?,
        isPersonalizedMenu: Boolean, isCatering: Boolean
    ) {
        // The plain menu list is always logged with rewardGuided false. The guidance variant
        // below passes true and includes the guided products.
        val event = AnalyticsModel.ViewMenuList(
            restaurant, category, cart = cart, isPersonalizedMenu = isPersonalizedMenu,
            rewardGuided = false,
        )
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY event
        if (!isCatering) PotbellyDYAnalytics.reportMenuCategoryClickEvent(
            category.name,
            category.id
        )
    }

    /**
     * Logs a page views.
     */
    suspend fun logMenuListRewardsGuidanceEvent(
        restaurant: Restaurant?, category: CategoryUIModel, cart: Cart2?,
        isPersonalizedMenu: Boolean,
        listMenuGuidance: List<RewardGuidanceUIModel.MenuProduct>,
        isCatering: Boolean
    ) {
        // The arguments are positional here. The fourth and fifth are the cart and
        // isPersonalizedMenu, and true is isRewardGuided.
        val event = AnalyticsModel.ViewMenuList(
            restaurant, category, listMenuGuidance, cart,
            isPersonalizedMenu, true
        )
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY event
        if (!isCatering) PotbellyDYAnalytics.reportMenuCategoryClickEvent(
            category.name,
            category.id
        )
    }

    /**
     * Logs an event when a message is open from either Push notification or In App message.
     */
    fun logMessageOpen(
        messageSource: String,
        messageTitle: String,
        messageBody: String,
        campaignName: String,
        messageURL: String,
        destination: String,
        messageType: String = "push notification"
    ) {
        val event = AnalyticsModel.MessageOpenEvent(
            messageType, messageSource, messageTitle, messageBody, campaignName, messageURL, destination
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when a user interacts with a modal.
     */
    fun logModalAction(
        orderType: String,
        restaurant: Restaurant?,
        pickupType: String,
        orderTimePreference: OrderTimePreference,
        destination: String,
        destinationText: String,
        modalType: String,
        modalTitle: String,
        modalContent: String
    ) {
        val event = AnalyticsModel.GenericModalActionEvent(
            restaurant, orderType, pickupType, orderTimePreference, destination, destinationText,
            modalType, modalTitle, modalContent
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when modal window is viewed.
     */
    fun logModalViewed(
        orderType: String,
        restaurant: Restaurant?,
        pickupType: String,
        orderTimePreference: OrderTimePreference,
        destination: String,
        destinationText: String,
        modalType: String,
        modalTitle: String,
        modalContent: String
    ) {
        val event = AnalyticsModel.GenericModalViewedEvent(
            restaurant, orderType, pickupType, orderTimePreference, destination, destinationText,
            modalType, modalTitle, modalContent
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when an "Offer" item is added to the order.
     */
    suspend fun logOfferAddedToOrderEvent(
        offerName: String,
        method: String,
        cart: Cart2?,
        isCatering: Boolean
    ) {
        // The reward name is rewritten from the cart, so the cart passed in should already hold
        // the offer.
        if (cart != null) updateBasketUserProperties(cart, isAddingRewards = true)
        val event = AnalyticsModel.OfferAddedToOrderEvent(offerName, method)
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY event
        if (!isCatering) PotbellyDYAnalytics.reportClickOfferEvent(offerName, method)
    }

    /**
     * Logs an event when an "Offer" item is removed fromm the order.
     */
    fun logOfferRemovedFromOrderEvent(offerName: String) {
        // Removing an offer clears the reward keys only. The other basket properties stay as they
        // were.
        removeRewardsUserProperties()
        val event = AnalyticsModel.OfferRemovedFromOrderEvent(offerName)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an "Offer" item scanned in shop.
     */
    fun logOfferScanInShopEvent(offerName: String) {
        val event = AnalyticsModel.OfferScanInShopEvent(offerName)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Order Add to Favorites" on the Favorite Details page.
     */
    fun logOrderAddToFavoritesEvent(
        favorite: Favorite,
        cart: Cart2?,
        restaurant: Restaurant?
    ) {
        val event = AnalyticsModel.OrderAddToFavoritesEvent(
            cart, restaurant, favorite
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an click of "Order as a Guest" button on login page.
     */
    suspend fun logOrderAsGuest(isCatering: Boolean) {
        // DY event
        if (!isCatering) PotbellyDYAnalytics.reportOrderAsGuestEvent()
    }

    /**
     * Logs an event when a order page location details button is clicked.
     */
    fun logOrderClickLocationDetailsEvent(
        pickupType: String,
        timeWanted: String?,
        restaurant: Restaurant?,
        isCatering: Boolean,
        destination: String?,
        destinationText: String?
    ) {
        val event = AnalyticsModel.OrderClickLocationDetailsEvent(
            pickupType, timeWanted, restaurant, isCatering, destination, destinationText
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when the order details button is clicked.
     */
    fun logOrderDetailsClickEvent(method: String) {
        val event = AnalyticsModel.OrderDetailsClick(method)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Order Remove from Favorites" on the Favorite Details page.
     */
    fun logOrderRemoveFromFavoritesEvent(
        favorite: MenuFavoriteUIModel,
        cart: Cart2?,
        restaurant: Restaurant?
    ) {
        val event = AnalyticsModel.OrderRemoveFromFavoritesEvent(
            cart, restaurant, favorite
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when a order time button is clicked.
     */
    fun logOrderSelectPickupTypeEvent(
        pickupType: DeliveryMode,
        timeWanted: String?,
        restaurant: Restaurant?,
        isCatering: Boolean,
        destination: String?,
        destinationText: String?
    ) {
        val event = AnalyticsModel.OrderSelectPickupTypeEvent(
            pickupType, timeWanted, restaurant, isCatering, destination, destinationText
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Convert a Perk added to Order".
     */
    suspend fun logPerkAddedToOrderEvent(
        perkName: String,
        perkValue: Int,
        method: String,
        cart: Cart2?,
        perksCode: String,
        isCatering: Boolean
    ) {
        if (cart != null) {
            // Every applied reward gets the given perksCode, which changes the cart passed in.
            // This must happen before updateBasketUserProperties, because getRewardName picks the
            // "PERK: " prefix only when perksCode is not empty. Moving the loop below the update
            // would report the reward as "SINGLE: ".
            cart.appliedRewards.forEach {
                it.perksCode = perksCode
            }
            updateBasketUserProperties(cart, isAddingRewards = true)
        }
        val event = AnalyticsModel.PerkAddedToOrderEvent(perkName, perkValue, method)
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY event
        if (!isCatering) PotbellyDYAnalytics.reportClickPerkEvent(perkName, perkValue, method)
    }

    /**
     * This logs an event of "Convert Perk removed from order".
     */
    fun logPerkRemovedFromOrderEvent(perkName: String, perkValue: Int) {
        // Removing a perk clears the reward keys, the same as removing an offer.
        removeRewardsUserProperties()
        val event = AnalyticsModel.PerkRemovedFromOrderEvent(perkName, perkValue)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Convert Perk Scan in Shop".
     */
    fun logPerkScanInShopEvent(perkName: String, perkValue: Int) {
        val event = AnalyticsModel.PerkScanInShopEvent(perkName, perkValue)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event of "Promotions List View" while visitting the Perks, Rewards, and Offers Page.
     */
    fun logPerksViewPromotionEvent(offersList: List<LoyaltyCardData>) {
        val event = AnalyticsModel.PerksViewPromotion(offersList)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when profile button is clicked from Profile card.
     */
    fun logProfileClickEvent(destinationText: String) {
        val event = AnalyticsModel.ProfileClick(destinationText)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Purchase" while order sucess after checkout.
     */
    suspend fun logPurchaseEvent(
        restaurant: Restaurant?,
        destinationText: String?,
        payment: Payment?,
        paymentSelectionChanged: Boolean,
        order: Order2,
        menu: MenuUIModel?,
        coupon: Coupon?,
        rewards: List<LoyaltyReward>,
        userEmail: String?,
        basketId: String?,
        notificationMetadata: NotificationEventData?,
        isCatering: Boolean
    ) {
        // Basket properties are cleared before the purchase event is logged, because the basket
        // has become an order. Any basket property written after this point would describe a cart
        // that no longer exists.
        clearBasketUserProperties()

        // userEmail is passed as an empty string when it is null.
        val event = AnalyticsModel.PurchaseEvent(
            restaurant, destinationText.orEmpty(), payment, paymentSelectionChanged, order, menu, coupon,
            rewards, userEmail.orEmpty(), basketId, notificationMetadata
        )
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY event
        if (!order.catering) PotbellyDYAnalytics.reportPurchaseEvent(order)

        // Braze event
        PotbellyBrazeAnalytics.logAllProductsPurchaseEvent(order)
    }

    /**
     * Logs an event when a favorite is button is clicked.
     */
    fun logRemoveFavoriteButtonClickEvent(order: MenuFavoriteUIModel?) {
        val event = AnalyticsModel.RemoveFavoriteButtonClick(order)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when a user removes an item from the cart.
     */
    fun logRemoveFromCartEvent(
        cart: Cart2,
        cartItem: CartItemUIModel? = null,
        category: CategoryUIModel? = null,
        restaurant: Restaurant?,
        destination: String?,
        destinationText: String?,
        method: String?,
        basketId: String?
    ) {
        // The cart is required here, so basket properties are always refreshed after a removal.
        // Reward keys are left unchanged.
        updateBasketUserProperties(cart)
        val event = AnalyticsModel.RemoveFromCart(
            cart, cartItem, category, destination, destinationText, method, restaurant, basketId
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when a user select re-order from Orders or Menu New page.
     */
    fun logReorderEvent(
        method: String,
        deliveryMode: DeliveryMode?,
        products: List<MenuOrderProductUIModel>,
        subtotal: Double? = null,
        restaurantBrand: String,
        isCatering: Boolean
    ) {
        PotbellyAmplitudeAnalytics.logEvent(
            AnalyticsModel.Reorder(
                PotbellyAmplitudeAnalytics.userId, method, deliveryMode, products, subtotal, restaurantBrand,
                isCatering = isCatering
            )
        )
    }

    /**
     * Logs an event of "Reward Guidance Completed" from review page.
     */
    fun logRewardGuidanceCompletedEvent(
        cart: Cart2?, restaurant: Restaurant?, destination: String,
        destinationText: String, coupon: String?, rewardReference: String, basketId: String
    ) {
        val event = AnalyticsModel.RewardGuidanceCompletedEvent(
            cart, restaurant, destination, destinationText, coupon, rewardReference, basketId
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event of "Reward Guidance Followed" from menu list page.
     */
    fun logRewardGuidanceFollowedEvent(
        cart: Cart2?,
        restaurant: Restaurant?,
        destination: String,
        destinationText: String,
        coupon: String?,
        rewardReference: String,
        basketId: String,
    ) {
        val event = AnalyticsModel.RewardGuidanceFollowedEvent(
            cart, restaurant, destination, destinationText, coupon, rewardReference, basketId
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when a user interacts with a modal.
     */
    fun logRewardGuidanceModalActionEvent(
        cart: Cart2?, restaurant: Restaurant?, destination: String,
        destinationText: String, coupon: String?, rewardReference: String, basketId: String,
        modalType: String?, modalTitle: String?, modalContent: String?
    ) {
        val event = AnalyticsModel.RewardGuidanceModalActionEvent(
            cart, restaurant, destination, destinationText, coupon, rewardReference, basketId,
            modalType, modalTitle, modalContent
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when modal window is viewed.
     */
    fun logRewardGuidanceModalViewedEvent(
        cart: Cart2?, restaurant: Restaurant?, destination: String,
        destinationText: String, coupon: String?, rewardReference: String, basketId: String,
        modalType: String?, modalTitle: String?, modalContent: String?
    ) {
        val event = AnalyticsModel.RewardGuidanceModalViewedEvent(
            cart, restaurant, destination, destinationText, coupon, rewardReference, basketId,
            modalType, modalTitle, modalContent
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event of "Reward Guidance Started" from menu list page.
     */
    fun logRewardGuidanceStartedEvent(
        cart: Cart2?,
        restaurant: Restaurant?,
        destination: String,
        destinationText: String,
        coupon: String?,
        rewardReference: String,
        basketId: String,
    ) {
        val event = AnalyticsModel.RewardGuidanceStartedEvent(
            cart, restaurant, destination, destinationText, coupon, rewardReference, basketId
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Save Perk for Later".
     */
    fun logSavePerksForLaterEvent(perkName: String, perkValue: Int) {
        val event = AnalyticsModel.SavePerkForLaterEvent(perkName, perkValue)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Schedule Order".
     */
    fun logScheduleOrderEvent(dateTime: LocalDateTime) {
        val event = AnalyticsModel.ScheduleOrderEvent(dateTime)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs page views.
     */
    suspend fun logScreenTrackEvent(
        isLoggedIn: Boolean? = null,
        screenName: String?,
        dyPage: Page? = null,
        isCatering: Boolean
    ) {
        val event = AnalyticsModel.ScreenTrack(
            screenName = screenName.orEmpty(),
            loggedIn = isLoggedIn
        )
        // Screen views go through the dedicated logScreenTrackEvent path, not logEvent.
        PotbellyAmplitudeAnalytics.logScreenTrackEvent(event)

        // DY event
        dyPage?.let {
            logDYPageViewInformation(it, isCatering)
        }
    }

    /**
     * This logs a Search event on Locations Page or Orders Page.
     */
    fun logSearchEvent(searchTerm: String?, countResults: Int?, searchType: String?) {
        val event = AnalyticsModel.Search(searchTerm, countResults, searchType)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event when a recent address is selected on locations page.
     */
    fun logSelectRecentAddressEvent() {
        // SelectRecentAddress takes no arguments and is logged as it is.
        val event = AnalyticsModel.SelectRecentAddress
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event after a successful sign-in.
     */
    suspend fun logSignInEvent(userId: String?, source: String = "", method: String = "standard") {
        // The id and "Logged In" type are set before the SignIn event, so the event is attributed
        // to the newly signed-in user.
        setUserId(userId)
        setUserProperty("user_type", "Logged In")
        val event = AnalyticsModel.SignIn(
            userId = userId, userType = "Logged In", source = source, method = method
        )
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY
        PotbellyDYAnalytics.reportLoginEvent(userId = userId)
    }

    /**
     * Logs an event for when the user has signed out of their account.
     * This also clears their identity in Amplitude and DY.
     */
    fun logSignOutEvent() {
        // The user properties are reset while the signed-in identity is still set, so they are
        // applied to the user who is leaving.
        setUserProperty("user_type", "Guest")
        clearBasketUserProperties()
        // The user id is read before setUserId(null) and reset() below, so the sign-out event
        // still carries the departing user's id. Moving this after the reset would log it without
        // one.
        val event = AnalyticsModel.SignOut(userId = PotbellyAmplitudeAnalytics.userId, userType = "Guest")
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY is reset before setUserId(null). setUserId also passes null to PotbellyDYAnalytics,
        // so DY receives both calls.
        PotbellyDYAnalytics.reset()

        // Amplitude
        setUserId(null)
        // The Amplitude reset comes last, after the sign-out event has been logged under the old
        // identity.
        PotbellyAmplitudeAnalytics.reset()
    }

    /**
     * Logs an event after a successful sign-up.
     */
    suspend fun logSignUpEvent(userId: String?, source: String = "") {
        // The same ordering as sign-in applies: the identity is set first, so the SignUp event is
        // logged under the new id.
        setUserId(userId)
        setUserProperty("user_type", "Logged In")

        val event = AnalyticsModel.SignUp(userId, "Logged In", source)
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY event
        PotbellyDYAnalytics.reportSignUpEvent(userId = userId)
    }

    /**
     * This logs an event of "sign in" or "sign up" screen.
     */
    fun logSignupFormStartEvent(method: String = "standard", signupSource: String) {
        val event = AnalyticsModel.SignupFormStart(method, signupSource)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event after a user selects a restaurant and proceeds to "Start Order" screen.
     */
    suspend fun logStartOrderEvent(
        restaurant: Restaurant?, cart: Cart2?, method: String, isCatering: Boolean
    ) {
        // DY receives only a plain click, with no restaurant or cart data, and only for
        // non-catering orders.
        val event = AnalyticsModel.StartOrder(restaurant, cart, method)

        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY event
        if (!isCatering) PotbellyDYAnalytics.reportStartOrderClickEvent()
    }

    /**
     * Logs an event when a convertible perk is tapped.
     */
    fun logTapConvertiblePerkEvent(item: CoinRewardsItemUIModel, totalPoints: Int) {
        val event = AnalyticsModel.TapConvertiblePerk(item, totalPoints)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Tap Promotion Item" or "Tap an Offer Item".
     */
    internal suspend fun logTapFeaturePromoEvent(
        item: DashboardConfigItemUIModel,
        index: Int,
        promoSource: Boolean,
        isCatering: Boolean
    ) {
        val event = AnalyticsModel.TapFeaturePromo(item, index, promoSource)
        PotbellyAmplitudeAnalytics.logEvent(event)

        // DY event
        if (!isCatering) {
            // A non-empty perksCode makes the tap a perk click, reported with the header.
            // Otherwise it is a banner click, reported with the promo title. Null values are sent
            // as empty strings.
            if (item.perksCode.orEmpty().isNotEmpty()) {
                PotbellyDYAnalytics.reportPerksClickEvent(item.perksCode.orEmpty(), item.header.orEmpty())
            } else {
                PotbellyDYAnalytics.reportBannerClickEvent(item.promoTitle.orEmpty())
            }
        }
    }

    /**
     * This logs an event of "Tap Location Permission Modal".
     */
    fun logTapOrderLocationPermission(optionSelected: String) {
        val event = AnalyticsModel.TapLocationPermissionModalEvent(optionSelected)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Tap Settings Permission Modal".
     */
    fun logTapOrderSettingsPermission(optionSelected: String) {
        val event = AnalyticsModel.TapSettingsPermissionModalEvent(optionSelected)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Tap Perk".
     */
    fun logTapPerkEvent(perkName: String, perkValue: Int, totalPoints: Int) {
        val event = AnalyticsModel.TapPerk(perkName, perkValue, totalPoints)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Tap Perks Feature Promo".
     */
    fun logTapPerksFeaturePromoEvent(item: LoyaltyCardData, index: Int) {
        val event = AnalyticsModel.TapPerksFeaturePromo(item, index)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Tap Pickup Arrived Button".
     */
    fun logTapPickUpArrivedButton(
        restaurant: Restaurant?,
        destination: String?,
        destinationText: String,
        order: Order2?,
        menu: MenuUIModel?,
        products: List<MenuOrderProductUIModel>
    ) {
        val event = AnalyticsModel.PickUpArrivedButton(
            restaurant, destination, destinationText, order, menu, products
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Tap PickUp Started Button".
     */
    fun logTapPickUpStartedButton(
        restaurant: Restaurant?,
        destination: String?,
        destinationText: String,
        order: Order2?,
        menu: MenuUIModel?,
        products: List<MenuOrderProductUIModel>
    ) {
        val event = AnalyticsModel.PickUpStartedButtonEvent(
            restaurant, destination, destinationText, order, menu, products
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Pickup Complete button" is clicked on the screen.
     */
    fun logTapPickupCompleteButton(
        restaurant: Restaurant?,
        order: Order2?,
        menu: MenuUIModel?,
        products: List<MenuOrderProductUIModel>,
        source: String
    ) {
        val event = AnalyticsModel.PickUpCompleteButton(restaurant, order, menu, products, source)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when an item is clicked on the Upsell Modal.
     */
    fun logTapUpsellItemEvent(
        restaurant: Restaurant?,
        category: CategoryUIModel?,
        cart: Cart2?,
        upsellModalName: String?,
        destination: String?,
        destinationText: String?,
        upsell: MenuProductUIModel,
        isUpsell: Boolean = false
    ) {
        val event = AnalyticsModel.TapUpsellItem(
            restaurant, cart, destination, category, destinationText, upsellModalName, upsell, isUpsell
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event when any top navigation tab is clicked.
     */
    fun logTopNavClickEvent(destinationText: String) {
        val event = AnalyticsModel.TopNavClick(destinationText)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Update Order Basket".
     */
    fun logUpdateOrderEvent(
        cart: Cart2?, restaurant: Restaurant?, destination: String?, destinationText: String?
    ) {
        val event = AnalyticsModel.UpdateOrderEvent(cart, restaurant, destination, destinationText)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when a user updates their profile.
     */
    fun logUpdateProfileEvent(signupOffers: Boolean, signupEmail: Boolean) {
        // The profile update is attributed to the current Amplitude user id.
        val event = AnalyticsModel.UpdateProfile(PotbellyAmplitudeAnalytics.userId, signupOffers, signupEmail)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "Update Schedule Order".
     */
    fun logUpdateScheduleOrder(
        cart: Cart2?,
        restaurant: Restaurant?,
        destination: String?,
        destinationText: String?,
        dateTime: LocalDateTime
    ) {
        val event = AnalyticsModel.UpdateScheduleOrder(
            restaurant, destination, destinationText, cart, dateTime
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when an Upsell product is added to the basket.
     */
    fun logUpsellAddedToCartEvent(
        restaurant: Restaurant?,
        cart: Cart2?,
        upsellModalName: String?,
        destination: String?,
        destinationText: String?,
        category: CategoryUIModel?,
        upsell: CartProduct,
        isUpsell: Boolean
    ) {
        val event = AnalyticsModel.UpsellAddedToCart(
            restaurant, category, cart, destination, destinationText, upsellModalName, upsell, isUpsell,
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "View Cart" on Order Page.
     */
    fun logViewCartEvent(
        cart: Cart2?,
        restaurant: Restaurant?,
        destination: String?,
        destinationText: String?,
        basketId: String? = null
    ) {
        val event = AnalyticsModel.ViewCartEvent(restaurant, cart, destination, destinationText, basketId)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when a user views an Category List.
     */
    fun logViewCategoryListEvent(
        categories: List<AnalyticsModel.CategoryItem>,
        cart: Cart2?,
        restaurant: Restaurant?
    ) {
        val event = AnalyticsModel.ViewCategoryListEvent(categories, restaurant, cart)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     *  Logs an event to track when the user visits the perks screen.
     */
    fun logViewPerksBenefitsEvent() {
        // ViewPerksBenefits takes no arguments and is logged as it is.
        val event = AnalyticsModel.ViewPerksBenefits
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * This logs an event of "View Promotion" while visiting promotional banner on Perks Screen.
     */
    internal fun logViewPromotionEvent(item: DashboardConfigItemUIModel, index: Int, promoSource: Boolean) {
        val event = AnalyticsModel.ViewPromotion(item, index, promoSource)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs "Select Promotion" when the user taps a promotional card's call to action.
     */
    internal fun logPromotionClickEvent(item: DashboardConfigItemUIModel, index: Int, promoSource: Boolean) {
        PotbellyAmplitudeAnalytics.logEvent(SelectPromotion(item, index, promoSource))
    }

    /**
     * This logs an event of "View Receipt".
     */
    fun logViewReceiptEvent(
        restaurant: Restaurant?, order: RecentOrder, method: String
    ) {
        val event = AnalyticsModel.ViewReceipt(restaurant, order, method)
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Logs an event when an Upsell Modal is triggered.
     */
    fun logViewUpsellModalEvent(
        cart: Cart2?,
        restaurant: Restaurant?,
        upsellModalName: String?,
        upsellItemName: String? = null,
        destination: String?,
        destinationText: String?,
        upsellProducts: List<String>? = emptyList()
    ) {
        val event = AnalyticsModel.ViewUpsellModal(
            cart, restaurant, destination, destinationText, upsellModalName, upsellItemName,
            upsellProducts
        )
        PotbellyAmplitudeAnalytics.logEvent(event)
    }

    /**
     * Both reward keys are set to null, but the other basket keys are kept. This is used when an
     * offer or perk is removed while the basket stays.
     */
    fun removeRewardsUserProperties() {
        val properties = buildMap<String, Any?> {
            put("current_basket_selected_reward_reference", null)
            put("current_basket_selected_reward_name", null)
        }
        if (properties.isNotEmpty()) {
            // setUserProperties is only reached with a non-empty map.
            setUserProperties(properties)
        }
    }

    suspend fun reportCloseTrendingNowTrayEvent(isCatering: Boolean) {
        // Catering sessions never report tray or tab events to DY.
        if (!isCatering) PotbellyDYAnalytics.reportCloseTrendingNowTrayEvent()
    }

    suspend fun reportOpenTrendingNowTrayEvent(isCatering: Boolean) {
        if (!isCatering) PotbellyDYAnalytics.reportOpenTrendingNowTrayEvent()
    }

    suspend fun reportViewForYouTabEvent(isCatering: Boolean) {
        if (!isCatering) PotbellyDYAnalytics.reportViewForYouTabEvent()
    }

    /**
     * The id goes to both Amplitude and DY. User properties, by contrast, are sent only to
     * Amplitude.
     */
    fun setUserId(userId: String?) {
        PotbellyAmplitudeAnalytics.setUserId(userId)
        PotbellyDYAnalytics.setUserId(userId)
    }

    /**
     * Only Amplitude receives user properties. DY and Braze get no basket state from this object.
     */
    fun setUserProperties(properties: Map<String, Any?>) {
        PotbellyAmplitudeAnalytics.setUserProperties(properties)
    }

    fun setUserProperty(name: String, value: Any?) {
        PotbellyAmplitudeAnalytics.setUserProperty(name, value)
    }

    private fun MutableMap<String, Any?>.putBasicProperties(cart: Cart2, restaurant: Restaurant?) {
        // The cart id and item names are always written. As a result the map built in
        // updateBasketUserProperties always holds at least these keys.
        put("current_basket_id", cart.id)
        // The restaurant name is written only when a restaurant with a non-empty slugPath is
        // given. Otherwise the key is left out of the map entirely, not set to null.
        restaurant?.getSlugPath()?.ifNotEmpty {
            put("current_basket_restaurant_name", it)
        }
        put("current_basket_item", getBasketItemNames(cart))
        put("current_basket_type", getBasketType(cart))
    }

    private fun MutableMap<String, Any?>.putOrderTimeProperties(cart: Cart2) {
        // A null timeMode is treated as ASAP. Only an explicit non-ASAP preference is reported as
        // "scheduled".
        val timeMode = cart.timeMode ?: OrderTimePreference.ASAP
        val orderTime = if (timeMode == OrderTimePreference.ASAP) {
            "get it asap"
        } else {
            "scheduled"
        }
        put("current_basket_order_time_preference", orderTime)
        // "order_time_preference" is set to null on every basket update, so only the
        // "current_basket_" form of this value is kept.
        put("order_time_preference", null)
        // earliestReadyTime is read in the API's time format; the ISO string is what gets stored.
        put(
            "current_basket_order_time",
            convertTimeWantedToLocalDateTime(cart.earliestReadyTime).toIsoFormat(),
        )
    }

    private fun MutableMap<String, Any?>.putRewardProperties(cart: Cart2) {
        val coupon = cart.coupon
        val rewards = cart.appliedRewards
        // Only one reward name is reported, chosen in this order. A coupon with a non-empty code
        // comes first, even if rewards are also applied. Next is the first applied reward, and any
        // other rewards are ignored. Otherwise the name is "No Reward". For example, coupon code
        // "SAVE5" gives "PROMO: SAVE5" with a null reference.
        when {
            // A coupon that exists but has an empty code does not count here. It falls through to
            // the rewards check or to "No Reward".
            coupon != null && coupon.couponCode.isNotEmpty() -> {
                put("current_basket_selected_reward_name", "PROMO: ${coupon.couponCode}")
                // A promo code has no reward reference, so the reference is cleared. This stops a
                // reference left over from an earlier reward from staying attached to the basket.
                put("current_basket_selected_reward_reference", null)
            }

            rewards.isNotEmpty() -> {
                val appliedReward = rewards.first()
                put("current_basket_selected_reward_name", getRewardName(appliedReward))
                put("current_basket_selected_reward_reference", appliedReward.reference)
            }

            else -> {
                put("current_basket_selected_reward_name", "No Reward")
                put("current_basket_selected_reward_reference", null)
            }
        }
    }

    /**
     * This must list every basket key written by putBasicProperties, putOrderTimeProperties and
     * putRewardProperties. A new basket key added there and not here would survive purchase and
     * sign-out.
     */
    fun clearBasketUserProperties() {
        setUserProperties(
            mapOf(
                "current_basket_id" to null,
                "current_basket_restaurant_name" to null,
                "current_basket_item" to null,
                "current_basket_type" to null,
                "current_basket_selected_reward_name" to null,
                "current_basket_selected_reward_reference" to null,
                "current_basket_order_time_preference" to null,
                "order_time_preference" to null,
                "current_basket_order_time" to null,
            )
        )
    }

    fun initializeAnalytics(lifecycleScope: LifecycleCoroutineScope) {
        // The instance returned by getInstance is not kept. Callers only need the call made once
        // with a lifecycle scope.
        PotbellyAmplitudeAnalytics.getInstance(lifecycleScope)
    }

    /**
     * Basic and order-time properties are written on every call. Reward properties are written
     * only when isAddingRewards is true. Callers that change items but not rewards leave the
     * reward keys as they were.
     */
    fun updateBasketUserProperties(
        cart: Cart2,
        restaurant: Restaurant? = null,
        isAddingRewards: Boolean = false
    ) {
        val params = buildMap<String, Any?> {
            putBasicProperties(cart, restaurant)
            putOrderTimeProperties(cart)

            // Callers that apply a promo code, offer or perk pass true here, so the reward name
            // and reference are rewritten from the cart.
            if (isAddingRewards) {
                putRewardProperties(cart)
            }
        }

        // Only a non-empty map is sent to setUserProperties.
        if (params.isNotEmpty()) setUserProperties(params)
    }

    /**
     * Nothing is sent when the restaurant is null or its slugPath is empty. This function never
     * clears an existing restaurant name.
     */
    fun updateRestaurantInfoUserProperties(restaurant: Restaurant? = null) {
        val properties = buildMap<String, Any?> {
            restaurant?.getSlugPath()?.ifNotEmpty {
                put("current_basket_restaurant_name", it)
            }
        }
        // An empty map means no restaurant name was found, and then nothing is sent.
        if (properties.isNotEmpty()) setUserProperties(properties)
    }
}

/** The tap on a promotional card: the same items as "View Promotion", under its own event name. */
internal class SelectPromotion(
    val item: DashboardConfigItemUIModel,
    val index: Int,
    val promoSource: Boolean,
) : AnalyticsModel() {
    override fun toMutableMap(): MutableMap<String, Any?> = AnalyticsModel.ViewPromotion(item, index, promoSource).toMutableMap()

    override val eventName: String
        get() = "select_promotion"
}
