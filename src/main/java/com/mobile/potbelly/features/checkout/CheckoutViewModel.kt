/*
 * Holds the checkout state as LiveData for a screen and runs its server calls as suspend
 * functions. The bag lives in BasketRepository. Server-side changes go through update, which sends
 * them, and then setBasket, which carries the locally kept contact details over to the server's
 * bag, records dropped products and publishes the result. Server calls run inside call, which
 * wraps them in loading events and turns any failure into an errorMessage event instead of
 * throwing. Contact details are stored in the bag's couponCode, giftNote, driverNote and note
 * fields, and are read back from there when the order is placed.
 */
package com.mobile.potbelly.features.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.AppPreferences
import com.mobile.potbelly.common.BasketRepository
import com.mobile.potbelly.common.BasketState
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.UserSession
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.data.network.model.basket.Basket
import com.mobile.potbelly.data.network.model.basket.BasketCoupon
import com.mobile.potbelly.data.network.model.basket.BasketSubmitRequest
import com.mobile.potbelly.data.network.model.basket.BasketSubmitRequest.BillingField
import com.mobile.potbelly.data.network.model.basket.BasketSubmitRequest.SplitTenderPaymentType
import com.mobile.potbelly.data.network.model.basket.BasketTipRequest
import com.mobile.potbelly.data.network.model.basket.TimeWantedRequest
import com.mobile.potbelly.data.network.model.billing.BillingAccount
import com.mobile.potbelly.data.network.model.billing.BillingSchemesResponse
import com.mobile.potbelly.data.network.model.billing.GiftCard
import com.mobile.potbelly.data.network.model.billing.GiftCardAmountRequest
import com.mobile.potbelly.data.network.model.order.Order
import com.mobile.potbelly.data.network.model.user.UserProfileRequest
import com.mobile.potbelly.domain.order.model.payment.CardInfo
import com.mobile.potbelly.domain.order.model.payment.CreditCard
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * The checkout of the bag in progress: loads it with its restaurant and the ways to pay, changes
 * its time, delivery instructions, tip and promotion, holds the contact details (in the bag's
 * note fields) and the chosen card and gift card, and places the order.
 */
class CheckoutViewModel @Inject constructor(
    private val apiService: ApiService,
    private val basketRepository: BasketRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    session: UserSession,
    val sharedPreferences: AppPreferences
) : ViewModel() {

    val signedIn: LiveData<Boolean> = session.signedIn
    val giftCard = MutableLiveData<GiftCard?>()
    val creditCard = MutableLiveData<CardInfo?>()
    val billingSchemes = MutableLiveData<BillingSchemesResponse?>()

    /**
     * Recomputed whenever either the bag or the restaurant emits. The restaurant is attached only
     * when its id matches the bag's vendorId and is otherwise null; with no bag the state itself
     * is null.
     */
    val inProgressBasket: LiveData<BasketState?> = MediatorLiveData<BasketState?>().apply {
        val update = { _: Any? ->
            value = basketRepository.basket.value?.let { basket ->
                BasketState(basket, basketRestaurant = basketRepository.restaurant.value?.takeIf { it.id == basket.vendorId })
            }
        }
        addSource(basketRepository.basket, update)
        addSource(basketRepository.restaurant, update)
    }

    /** The full-screen loading, while a change is sent. */
    val loadingIndicatorVisible = MutableLiveData<Event<Boolean>?>()

    /** The progress bar, while the checkout loads. */
    val progressVisible = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<Event<String>?>()
    val orderPlaced = MutableLiveData<Event<Order>>()

    /** The names of the products the server dropped from the bag at the last change. */
    val missingItems = MutableLiveData<List<String>>(emptyList())

    suspend fun loadCheckout() {
        // Without a bag id nothing loads, and the progress bar is not touched.
        val basketId = basketRepository.basket.value?.id ?: return
        progressVisible.value = true
        // Any failure skips the remaining steps, so a failed bag fetch also leaves the billing
        // schemes unloaded; progress is reset either way.
        runCatching {
            val basket = apiService.getBasket(basketId)
            // The restaurant is fetched only when the stored one is missing or belongs to another
            // vendor.
            if (basketRepository.restaurant.value?.id != basket.vendorId) {
                basketRepository.restaurant.value = apiService.getRestaurant(basket.vendorId)
            }
            setBasket(basket)
            billingSchemes.value = apiService.getBillingSchemes(basketId)
        }.onFailure { showError(it) }
        progressVisible.value = false
    }

    fun clearMissingItems() {
        missingItems.value = emptyList()
    }

    suspend fun submitTip(tip: Float) = update { apiService.setTip(it.id, BasketTipRequest(tip)) }

    suspend fun removeReward(rewardId: Long) = update { apiService.deleteReward(it.id, rewardId) }

    suspend fun removeCoupon() = update { apiService.deleteCoupon(it.id) }

    suspend fun addPromo(promo: String) = update { apiService.applyCoupon(it.id, BasketCoupon(promo)) }

    /**
     * The address comes from the bag passed in, while update sends it for the repository's current
     * bag; a bag without a delivery address sends nothing.
     */
    suspend fun addDeliveryInstructions(basket: Basket, deliveryInstructions: String?) {
        val address = basket.deliveryAddress ?: return
        update { apiService.setDispatchAddress(it.id, address.copy(deliveryInstructions = deliveryInstructions)) }
    }

    /** range is the chosen slot's opening hours (the time alone says when). */
    suspend fun changeSelectedTime(asap: Boolean, range: LocalDateTime?, time: LocalDateTime?) = update {
        // ASAP, or no time, clears the wanted time on the server; otherwise the time is sent down
        // to the minute, with seconds dropped.
        if (asap || time == null) {
            apiService.deleteTimeWanted(it.id)
        } else {
            apiService.setTimeWanted(it.id, TimeWantedRequest(time.year, time.monthValue, time.dayOfMonth, time.hour, time.minute))
        }
    }

    /** A guest's details, kept in the bag until the order is placed. */
    fun submitContactInfo(firstName: String, lastName: String, emailAddress: String, phoneNumber: String) {
        // Nothing is kept when there is no bag. The fields map as couponCode → first name,
        // giftNote → last name, driverNote → email and note → phone, and placeOrder reads them
        // back from the same fields.
        val basket = basketRepository.basket.value?.duplicate() ?: return
        basket.couponCode = firstName
        basket.giftNote = lastName
        basket.driverNote = emailAddress
        basket.note = phoneNumber
        basketRepository.basket.value = basket
    }

    /** A member's details: kept for the order and saved to the loyalty profile. */
    suspend fun saveContactInfo(firstName: String, lastName: String, emailAddress: String, phoneNumber: String) {
        submitContactInfo(firstName, lastName, emailAddress, phoneNumber)
        // The profile is updated only when both a loyalty token and a card are stored; otherwise
        // the details stay in the bag alone.
        val token = sharedPreferencesManager.getPaytronixToken() ?: return
        val card = sharedPreferencesManager.getPaytronixCard() ?: return
        call {
            apiService.updateUserProfile(
                UserProfileRequest(token, card, email = emailAddress, firstName = firstName, lastName = lastName, phone = phoneNumber)
            )
        }
    }

    /** Looks up the gift card's balance; a card the scheme accepts becomes the chosen gift card. */
    suspend fun addGiftCard(cardNumber: String, cardPin: String) {
        val basketId = basketRepository.basket.value?.id ?: return
        val schemes = billingSchemes.value
        // Without a bag, or without a billing scheme of type giftcard, the lookup is silently
        // skipped.
        val schemeId = schemes?.billingSchemes?.firstOrNull { it.type == "giftcard" }?.id ?: return
        call {
            val balance = apiService.getGiftCardBalance(basketId, schemeId, GiftCardAmountRequest(cardNumber, cardPin))
            if (balance.success) {
                val card = GiftCard(cardNumber, cardPin, balance.balance, 0L, true)
                // The same schemes object is set again so that observers of billingSchemes are
                // notified of the attached card.
                schemes.giftCard = card
                billingSchemes.value = schemes
                giftCard.value = card
            } else {
                // A failed lookup shows the server's message, or an empty string when it has none.
                errorMessage.value = balance.message.orEmpty().toEvent()
            }
        }
    }

    /**
     * Places the order with the bag's contact details. The gift card pays what its balance covers
     * and the card the rest with the tip; either may pay alone.
     */
    suspend fun placeOrder(creditCard: CardInfo?, isGuest: Boolean, giftCard: GiftCard?) {
        val basket = basketRepository.basket.value ?: return
        // This is null when no giftcard scheme is loaded, and the request then carries no scheme
        // id.
        val giftSchemeId = billingSchemes.value?.billingSchemes?.firstOrNull { it.type == "giftcard" }?.id?.toString()
        val giftFields = giftCard?.let { listOf(BillingField("number", it.number), BillingField("pin", it.pin)) }
        // Guests send userType guest and no token; members send the stored token.
        val contact = BasketSubmitRequest(
            firstName = basket.couponCode.orEmpty(),
            lastName = basket.giftNote.orEmpty(),
            emailAddress = basket.driverNote.orEmpty(),
            contactNumber = basket.note.orEmpty(),
            userType = if (isGuest) "guest" else "user",
            authToken = if (isGuest) null else sharedPreferencesManager.getOloToken()
        )
        // A total of 0 or less sends no payment. With both cards the split works like this: for a
        // total of 30 and a gift amount of 12, the gift card pays 12 with no tip and the card pays
        // 18 plus the bag's tip.
        val request = when {
            basket.total <= 0f -> contact
            giftCard != null && creditCard != null -> {
                val giftAmount = basket.clampToGiftCard(giftCard)
                contact.copy(
                    billingAccounts = listOf(
                        SplitTenderPaymentType("storedvalue", giftAmount, 0f, billingSchemeId = giftSchemeId, billingFields = giftFields),
                        cardPayment(creditCard, basket.total - giftAmount, basket.tip)
                    )
                )
            }
            // A gift card alone pays through storedvalue. A card with no gift card pays as a new
            // card or as a saved billing account, and any other case sends contact details only.
            giftCard != null -> contact.copy(billingMethod = "storedvalue", billingSchemeId = giftSchemeId, billingFields = giftFields)
            creditCard is CreditCard -> contact.copy(
                billingMethod = "creditcard",
                cardNumber = creditCard.cardNumber,
                cvv = creditCard.cvv,
                zip = creditCard.zip,
                expiryYear = creditCard.expiryYear,
                expiryMonth = creditCard.expiryMonth,
                saveOnFile = creditCard.saveOnFile.toString()
            )
            creditCard is BillingAccount -> contact.copy(billingMethod = "billingaccount", billingAccountId = creditCard.accountId)
            else -> contact
        }
        // The bag is deleted only after the server accepts the order; on failure the bag stays and
        // an error event is shown instead of orderPlaced.
        call {
            val order = apiService.submitBasket(basket.id, request)
            basketRepository.deleteBasket()
            orderPlaced.value = Event(order)
        }
    }

    /**
     * Any card that is not a CreditCard pays as billingaccount, and its account id is null unless
     * it is a BillingAccount.
     */
    private fun cardPayment(card: CardInfo, amount: Float, tip: Float): SplitTenderPaymentType = when (card) {
        is CreditCard -> SplitTenderPaymentType(
            "creditcard", amount, tip,
            cardNumber = card.cardNumber,
            cvv = card.cvv,
            zip = card.zip,
            expiryYear = card.expiryYear,
            expiryMonth = card.expiryMonth,
            saveOnFile = card.saveOnFile.toString()
        )
        else -> SplitTenderPaymentType("billingaccount", amount, tip, billingAccountId = (card as? BillingAccount)?.accountId)
    }

    /** Sends a change of the bag; the server's bag replaces it. */
    private suspend fun update(change: suspend (Basket) -> Basket) {
        // With no bag the change is not sent. The change receives the current bag and returns the
        // server's bag, which replaces it through setBasket; on failure the stored bag stays as it
        // was.
        val basket = basketRepository.basket.value ?: return
        call { setBasket(change(basket)) }
    }

    /** Keeps the contact details (held only here) and notes the products the server dropped. */
    private fun setBasket(basket: Basket) {
        // Without this copy, the stored bag would take whatever the server's bag holds in these
        // four fields, and the contact details would be lost.
        val old = basketRepository.basket.value
        if (old != null) {
            basket.note = old.note
            basket.couponCode = old.couponCode
            basket.giftNote = old.giftNote
            basket.driverNote = old.driverNote
            // Products are matched by id: old ids {1, 2, 3} and new ids {1, 3} leave missingItems
            // holding the name of product 2. With no previous bag, missingItems keeps its value.
            val kept = basket.products.orEmpty().map { it.id }.toSet()
            missingItems.value = old.products.orEmpty().filter { it.id !in kept }.map { it.name }
        }
        basketRepository.basket.value = basket
    }

    private suspend fun call(block: suspend () -> Unit) {
        // Each loading state is a new Event, so observers get true before the block and false
        // after it, whether it fails or not.
        loadingIndicatorVisible.value = true.toEvent()
        runCatching { block() }.onFailure { showError(it) }
        loadingIndicatorVisible.value = false.toEvent()
    }

    private fun showError(error: Throwable) {
        // This falls back to the throwable's toString when it has no message.
        errorMessage.value = (error.message ?: error.toString()).toEvent()
    }
}
