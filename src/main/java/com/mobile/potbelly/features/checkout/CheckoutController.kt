/*
 * Builds the checkout screen as an Epoxy list in this order: order details, contact (signed-in
 * summary or guest form), an optional payment section, and the order summary. Callers supply state
 * through properties whose setters schedule rebuilds, and buildModels reads all of it in one pass.
 * Nothing is drawn until inProgressBasket is set. Within a build, the payment and summary sections
 * get the same gift card and credit card. The listeners are fixed at construction and handed
 * unchanged to the models.
 */
package com.mobile.potbelly.features.checkout

import android.content.Context
import com.mobile.potbelly.common.epoxy.DividerModel
import com.mobile.potbelly.common.BasketState
import com.mobile.potbelly.domain.order.model.payment.CardInfo
import com.mobile.potbelly.data.network.model.basket.Basket
import com.mobile.potbelly.features.checkout.actions.BasketActions
import com.mobile.potbelly.features.checkout.actions.CheckoutActions
import com.mobile.potbelly.features.checkout.actions.ContactActions
import com.mobile.potbelly.features.checkout.actions.PaymentActions
import com.mobile.potbelly.features.checkout.actions.TipActions
import com.mobile.potbelly.features.checkout.models.ContactInfoListeners
import com.mobile.potbelly.features.checkout.models.ContactInfoModel
import com.mobile.potbelly.features.checkout.models.GuestContactModel
import com.mobile.potbelly.features.checkout.models.GuestInfoListeners
import com.mobile.potbelly.features.checkout.models.HeaderModel
import com.mobile.potbelly.features.checkout.models.OrderDetailsListeners
import com.mobile.potbelly.features.checkout.models.OrderDetailsModel
import com.mobile.potbelly.features.checkout.models.OrderSummaryListeners
import com.mobile.potbelly.features.checkout.models.OrderSummaryModel
import com.mobile.potbelly.features.checkout.models.PaymentInfoListeners
import com.mobile.potbelly.features.checkout.models.PaymentModel
import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.billing.BillingSchemesResponse
import com.mobile.potbelly.data.network.model.billing.GiftCard
import java.util.regex.Pattern

/**
 * The primary constructor takes one listener per section model. Passing true to
 * AsyncEpoxyController asks Epoxy to build and diff models off the main thread.
 */
class CheckoutController(
    private val context : Context,
    private val emailPattern: Pattern,
    private val pointsEarningStatement: String,
    private val orderDetailsListener: OrderDetailsListeners.Listener,
    private val contactInfoListener: ContactInfoListeners.Listener,
    private val guestInfoListener: GuestInfoListeners.Listener,
    private val orderSummaryListener: OrderSummaryListeners.Listener,
    private val paymentInfoListener: PaymentInfoListeners.Listener
) : AsyncEpoxyController(true) {

    /**
     * The listeners as the checkout screen groups them: its own actions (order details, placing
     * the order), the bag's promotion, contact, payment and tip. The order summary's clicks go to
     * the tip, promotion and checkout listeners.
     */
    constructor(
        context: Context,
        emailPattern: Pattern,
        pointsEarningStatement: String,
        checkoutListener: CheckoutActions.Listener,
        basketListener: BasketActions.Listener,
        contactListener: ContactActions.Listener,
        paymentListener: PaymentActions.Listener,
        tipActionsListener: TipActions.Listener
    ) : this(
        context,
        emailPattern,
        pointsEarningStatement,
        checkoutListener,
        contactListener,
        contactListener,
        object : OrderSummaryListeners.Listener {
            // Each method forwards unchanged to the matching action listener, so the summary model
            // only ever talks to a single listener.
            override fun showCustomTipSheet(currentTip: Float) = tipActionsListener.showCustomTipSheet(currentTip)
            override fun applyTip(tip: Float) = tipActionsListener.applyTip(tip)
            override fun onPromoClicked(basket: Basket) = basketListener.onPromoClicked(basket)
            override fun removeRewardOrCoupon(basket: Basket) = basketListener.removeRewardOrCoupon(basket)
            override fun onPlaceOrderClicked() = checkoutListener.onPlaceOrderClicked()
        },
        paymentListener
    )

    /**
     * Setting the basket schedules a rebuild; while it is null, buildModels adds no models.
     */
    var inProgressBasket: BasketState? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var billingSchemesResponse: BillingSchemesResponse? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The value is always stored, but it only triggers a rebuild once both the basket and the
     * billing schemes are present. A value set earlier is picked up by the rebuild those later
     * setters cause.
     */
    var giftCard: GiftCard? = null
        set(value) {
            field = value
            if (inProgressBasket != null && billingSchemesResponse != null) {
                requestModelBuild()
            }
        }

    /**
     * Follows the same rebuild rule as giftCard; the card also feeds the order summary.
     */
    var creditCard: CardInfo? = null
        set(value) {
            field = value
            if (inProgressBasket != null && billingSchemesResponse != null) {
                requestModelBuild()
            }
        }

    /**
     * There is no custom setter, so changing this alone does not rebuild; the new value appears on
     * the next rebuild caused by another property.
     */
    var signedIn = false

    /**
     * Passed to the guest contact and payment models; changing it schedules a rebuild so they
     * receive the new flag.
     */
    var validate = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Both are copied into locals so the null checks below can smart-cast them; mutable
        // properties cannot be smart-cast.
        val basket = inProgressBasket
        val schemes = billingSchemesResponse

        if (basket == null) return

        HeaderModel()
            .id("order_details_header")
            .title(context.getString(R.string.checkout_review_order_details))
            .addTo(this)

        // The restaurant is asserted with !!, so any basket state set here must carry a restaurant
        // or the build throws.
        OrderDetailsModel()
            .id("order_details")
            .basket(basket.basket.duplicate())
            .restaurant(basket.restaurant!!)
            .listener(orderDetailsListener)
            .addTo(this)

        DividerModel()
            .id("first_divider")
            .addTo(this)

        // Signed-in users get a header plus a contact summary. Guests get a single form with no
        // header, which also receives the email pattern and the validate flag.
        if (signedIn) {
            HeaderModel()
                .id("contact_info_header")
                .title(context.getString(R.string.checkout_contact_info))
                .addTo(this)

            ContactInfoModel()
                .id("contact_info")
                .basket(basket.basket.duplicate())
                .listener(contactInfoListener)
                .addTo(this)
        } else {
            GuestContactModel()
                .id("guest_contact_info")
                .basket(basket.basket.duplicate())
                .validate(validate)
                .emailPattern(emailPattern)
                .listener(guestInfoListener)
                .addTo(this)
        }

        // Payment is only shown once billing schemes are loaded and something is owed
        if (schemes != null && basket.basket.total > 0f) {
            // For example, a total of 0f skips this divider, the header and the payment model, so
            // the third divider follows the contact section directly; a total of 8.5f with schemes
            // loaded shows all three.
            DividerModel()
                .id("second_divider")
                .addTo(this)

            HeaderModel()
                .id("payment_header")
                .title(context.getString(R.string.checkout_payment))
                .addTo(this)

            PaymentModel()
                .id("payment")
                .giftCard(giftCard)
                .creditCard(creditCard)
                .billingGiftCard(schemes.giftCard)
                .basket(basket.basket.duplicate())
                .validate(validate)
                .listener(paymentInfoListener)
                .addTo(this)
        }

        // Each id is a fixed string used once per build, so Epoxy can match every section across
        // rebuilds while the payment block comes and goes.
        DividerModel()
            .id("third_divider")
            .addTo(this)

        HeaderModel()
            .id("order_summary_header")
            .title(context.getString(R.string.checkout_order_summary))
            .addTo(this)

        // The summary receives the gift card and credit card even when the payment section above
        // is hidden.
        OrderSummaryModel()
            .id("order_summary")
            .basket(basket.basket.copy())
            .listener(orderSummaryListener)
            .giftCard(giftCard)
            .creditCard(creditCard)
            .pointsStatement(pointsEarningStatement)
            .addTo(this)
    }

}
