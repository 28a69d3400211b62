/*
 * Defines the checkout sections on top of CheckoutSectionModel. Each section stores its inputs
 * through set and turns them into text and button lines, and the buttons call the section's
 * listener. No attributes list includes the listener, so a section whose only change is its
 * listener compares equal. GuestContactModel also overrides bind to add four text fields after its
 * lines and to keep what was typed in the layout's tag. PaymentModel and GuestContactModel show
 * their warnings only when validate is set.
 */
package com.mobile.potbelly.features.checkout.models

import android.content.Context
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.basket.Basket
import com.mobile.potbelly.data.network.model.billing.GiftCard
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.domain.order.model.payment.CardInfo
import com.mobile.potbelly.util.CurrencyFormatter

/** A section's heading. */
class HeaderModel : CheckoutSectionModel<HeaderModel>() {
    private var title: String? = null

    fun title(title: String) = set { this.title = title }

    /**
     * A missing title still gives one bold, empty line.
     */
    override fun lines(context: Context) = listOf(Line(title.orEmpty(), bold = true))
    override fun attributes(): List<Any?> = listOf(title)
}

/**
 * Where and when: the restaurant, the time wanted (tapped to change it) and, for a delivery, the
 * address with its instructions and the delivery information.
 */
class OrderDetailsModel : CheckoutSectionModel<OrderDetailsModel>() {
    private var basket: Basket? = null
    private var restaurant: Restaurant? = null
    private var listener: OrderDetailsListeners.Listener? = null

    fun basket(basket: Basket) = set { this.basket = basket }
    fun restaurant(restaurant: Restaurant) = set { this.restaurant = restaurant }
    fun listener(listener: OrderDetailsListeners.Listener) = set { this.listener = listener }

    override fun lines(context: Context): List<Line> {
        // Without both a bag and a restaurant the section is empty.
        val basket = basket ?: return emptyList()
        val restaurant = restaurant ?: return emptyList()
        // The address line joins street and city with a comma. The time line shows timeWanted, or
        // earliestReadyTime when none is set, and opens the time sheet.
        val lines = mutableListOf(
            Line(restaurant.storeName, bold = true),
            Line(listOf(restaurant.streetAddress, restaurant.city).joinToString(", ")),
            Line(basket.timeWanted ?: basket.earliestReadyTime) { listener?.showChangeTimeSheet(basket, restaurant) }
        )
        // Delivery rows are added only for a dispatch bag: the street when there is one, then a
        // line that is tapped for instructions and shows driverNote or a default label, then the
        // delivery information.
        if (basket.isDispatch()) {
            basket.deliveryAddress?.streetAddress?.let { lines += Line(it) }
            lines += Line(basket.driverNote ?: context.getString(R.string.cart_delivery_info)) {
                listener?.showAddDeliveryInstructionsSheet(basket)
            }
            lines += Line(context.getString(R.string.checkout_details_label)) { listener?.showDeliveryInfo() }
        }
        return lines
    }

    override fun attributes(): List<Any?> = listOf(basket, restaurant)
}

/** A member's contact details, tapped to edit them. */
class ContactInfoModel : CheckoutSectionModel<ContactInfoModel>() {
    private var basket: Basket? = null
    private var listener: ContactInfoListeners.Listener? = null

    fun basket(basket: Basket) = set { this.basket = basket }
    fun listener(listener: ContactInfoListeners.Listener) = set { this.listener = listener }

    override fun lines(context: Context): List<Line> {
        // Without a bag the section is empty; otherwise it is a single edit button that passes the
        // bag to the sheet.
        val basket = basket ?: return emptyList()
        return listOf(Line(context.getString(R.string.cart_edit)) { listener?.showEditContactInfoSheet(basket) })
    }

    override fun attributes(): List<Any?> = listOf(basket)
}

/**
 * A guest's contact details: first and last name, email address and phone number, each change
 * reported with all four; or signing in instead. Once the order is checked (validate), an empty
 * field is marked required and an email address that does not match emailPattern invalid.
 */
class GuestContactModel : CheckoutSectionModel<GuestContactModel>() {
    private var basket: Basket? = null
    private var validate = false
    private var emailPattern: java.util.regex.Pattern? = null
    private var listener: GuestInfoListeners.Listener? = null

    fun basket(basket: Basket) = set { this.basket = basket }
    fun validate(validate: Boolean) = set { this.validate = validate }
    fun emailPattern(emailPattern: java.util.regex.Pattern) = set { this.emailPattern = emailPattern }
    fun listener(listener: GuestInfoListeners.Listener) = set { this.listener = listener }

    /**
     * Only the heading and the sign-in button are lines; the four fields are added in bind.
     */
    override fun lines(context: Context): List<Line> = listOf(
        Line(context.getString(R.string.checkout_contact_info), bold = true),
        Line(context.getString(R.string.checkout_faster_next_time)) { listener?.navigateToOnboarding() }
    )

    override fun bind(view: android.widget.LinearLayout) {
        // What was typed survives a rebuild of the list (e.g. when the order is checked): the
        // row's view keeps it.
        @Suppress("UNCHECKED_CAST")
        val typed = (view.tag as? List<String>).orEmpty()
        super.bind(view)
        val context = view.context
        val fields = listOf(
            android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
            android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
            android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            android.text.InputType.TYPE_CLASS_PHONE
        ).map { type ->
            android.widget.EditText(context).apply {
                // The phone type is used alone, while the name and email variations are combined
                // with the text class.
                inputType = if (type == android.text.InputType.TYPE_CLASS_PHONE) type else android.text.InputType.TYPE_CLASS_TEXT or type
            }
        }
        fields[0].setHint(R.string.checkout_first_name_hint)
        fields[1].setHint(R.string.checkout_last_name_hint)
        fields[2].setHint(R.string.email_hint)
        fields[3].setHint(R.string.signup_phone_number_hint)
        // Values are restored by position, and a position with no saved value becomes empty.
        fields.forEachIndexed { i, field -> field.setText(typed.getOrNull(i).orEmpty()) }
        // The tag is filled and the text set before the watchers are attached, so restoring values
        // does not report them to the listener.
        view.tag = fields.map { it.text.toString() }
        fields.forEach { field ->
            view.addView(field)
            field.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) {
                    // Each edit saves all four texts in the tag and reports all four, with blanks
                    // as null: typing only a first name reports (that name, null, null, null).
                    view.tag = fields.map { it.text.toString() }
                    val values = fields.map { it.text.toString().ifBlank { null } }
                    listener?.updateContactInfo(values[0], values[1], values[2], values[3])
                }
            })
        }
        if (validate) {
            // Every blank field is marked required, the email included. An email is checked
            // against the pattern only when it is not blank and a pattern is set.
            fields.forEach { if (it.text.isBlank()) it.error = context.getString(R.string.required) }
            val email = fields[2].text.toString()
            if (email.isNotBlank() && emailPattern?.matcher(email)?.matches() == false) {
                fields[2].error = context.getString(R.string.email_is_invalid)
            }
        }
    }

    /**
     * The pattern is compared by its source string, since Pattern itself does not define equality
     * by content.
     */
    override fun attributes(): List<Any?> = listOf(basket, validate, emailPattern?.pattern())
}

/**
 * Paying: the card chosen (tapped to choose another, or to add one), the gift card applied
 * (tapped to take it off) or the account's gift card (tapped to use it), and adding a gift card.
 * Once the order is checked (validate), a missing card that the total needs is pointed out.
 */
class PaymentModel : CheckoutSectionModel<PaymentModel>() {
    private var giftCard: GiftCard? = null
    private var creditCard: CardInfo? = null
    private var billingGiftCard: GiftCard? = null
    private var basket: Basket? = null
    private var validate = false
    private var listener: PaymentInfoListeners.Listener? = null

    fun giftCard(giftCard: GiftCard?) = set { this.giftCard = giftCard }
    fun creditCard(creditCard: CardInfo?) = set { this.creditCard = creditCard }
    fun billingGiftCard(billingGiftCard: GiftCard?) = set { this.billingGiftCard = billingGiftCard }
    fun basket(basket: Basket) = set { this.basket = basket }
    fun validate(validate: Boolean) = set { this.validate = validate }
    fun listener(listener: PaymentInfoListeners.Listener) = set { this.listener = listener }

    override fun lines(context: Context): List<Line> {
        val formatter = CurrencyFormatter()
        val lines = mutableListOf<Line>()
        val card = creditCard
        // The card line shows the chosen card and opens the card picker; with no card it offers to
        // add one.
        lines += if (card != null) {
            Line(card.getDisplayName() + "  " + context.getString(R.string.checkout_card_number, card.getCardSuffix())) {
                listener?.showSelectCardSheet(card)
            }
        } else {
            Line(context.getString(R.string.checkout_add_credit_debit_card)) { listener?.showAddCreditCardSheet() }
        }
        val applied = giftCard
        val offered = billingGiftCard
        // An applied gift card takes precedence over the account's offered one. An applied card
        // shows its remaining balance and is tapped to remove it, an offered card shows its
        // balance and is tapped to apply it, and with neither the line adds a gift card.
        when {
            applied != null -> lines += Line(
                context.getString(R.string.checkout_gift_card) + " " + applied.lastFour + "  " +
                    context.getString(R.string.checkout_remaining_balance, formatter.format(applied.balance, false))
            ) { listener?.clearGiftCard() }
            offered != null -> lines += Line(
                context.getString(R.string.checkout_gift_card) + " " + offered.lastFour + "  " +
                    formatter.format(offered.balance, false)
            ) { listener?.onGiftCardSelected(offered) }
            else -> lines += Line(context.getString(R.string.checkout_gift_card)) { listener?.showAddGiftCardSheet() }
        }
        // The warning needs validate, no chosen card, and the bag's requiresAlternatePayment to
        // return true; card is always null here, so that check receives null for it.
        if (validate && card == null && basket?.requiresAlternatePayment(card, applied) == true) {
            lines += Line(context.getString(R.string.checkout_not_enough_funds), bold = true)
        }
        return lines
    }

    override fun attributes(): List<Any?> = listOf(giftCard, creditCard, billingGiftCard, basket, validate)
}

/**
 * The totals with the tip (10, 15 or 20% of the subtotal, or another amount), the promotion
 * (added, or tapped to take off), the points the order earns, and placing the order.
 */
class OrderSummaryModel : CheckoutSectionModel<OrderSummaryModel>() {
    private var basket: Basket? = null
    private var listener: OrderSummaryListeners.Listener? = null
    private var giftCard: GiftCard? = null
    private var creditCard: CardInfo? = null
    private var pointsStatement: String? = null

    fun basket(basket: Basket) = set { this.basket = basket }
    fun listener(listener: OrderSummaryListeners.Listener) = set { this.listener = listener }
    fun giftCard(giftCard: GiftCard?) = set { this.giftCard = giftCard }
    fun creditCard(creditCard: CardInfo?) = set { this.creditCard = creditCard }
    fun pointsStatement(pointsStatement: String) = set { this.pointsStatement = pointsStatement }

    override fun lines(context: Context): List<Line> {
        // Without a bag the section is empty.
        val basket = basket ?: return emptyList()
        val formatter = CurrencyFormatter()
        // Each amount line is its label, two spaces and the formatted value.
        fun amount(label: Int, value: Float) = Line(context.getString(label) + "  " + formatter.format(value, false))
        val lines = mutableListOf(
            amount(R.string.subtotal_label, basket.subtotal),
            amount(R.string.checkout_estimated_tax_label, basket.salesTax)
        )
        // The discount line appears only for a non-zero discount.
        if (basket.discount != 0f) lines += amount(R.string.checkout_discount_label, basket.discount)
        // Tip rows exist only when the bag allows tips. The preset buttons compute the tip from
        // the subtotal when tapped: a subtotal of 20 gives 2, 3 and 4.
        if (basket.allowTips) {
            lines += amount(R.string.checkout_tip_label, basket.tip)
            listOf(
                R.string.checkout_tip_ten_percent to 0.10f,
                R.string.checkout_tip_fifteen_percent to 0.15f,
                R.string.checkout_tip_twenty_percent to 0.20f
            ).forEach { (label, share) ->
                lines += Line(context.getString(label)) { listener?.applyTip(basket.subtotal * share) }
            }
            // The other-amount button opens the sheet seeded with the current tip.
            lines += Line(context.getString(R.string.checkout_tip_other)) { listener?.showCustomTipSheet(basket.tip) }
        }
        // A promo code on the bag is shown with a remove button that passes the bag; without one,
        // the line calls onPromoClicked.
        val promo = basket.getPromoCode()
        lines += if (promo != null) {
            Line(promo + "  " + context.getString(R.string.remove)) { listener?.removeRewardOrCoupon(basket) }
        } else {
            Line(context.getString(R.string.checkout_one_promo_per)) { listener?.onPromoClicked(basket) }
        }
        lines += Line(context.getString(R.string.checkout_total_label) + "  " + formatter.format(basket.total, false), bold = true)
        // A blank or missing points statement adds no line.
        pointsStatement?.takeIf { it.isNotBlank() }?.let { lines += Line(it) }
        // The place-order button repeats the total in its label.
        lines += Line(context.getString(R.string.checkout_place_order, formatter.format(basket.total, false))) {
            listener?.onPlaceOrderClicked()
        }
        return lines
    }

    override fun attributes(): List<Any?> = listOf(basket, giftCard, creditCard, pointsStatement)
}
