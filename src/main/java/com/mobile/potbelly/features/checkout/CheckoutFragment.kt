/*
 * Runs the checkout screen. It builds a CheckoutController that renders the checkout list, feeds
 * it the sign-in flag, cards, billing schemes and basket from CheckoutViewModel's observables, and
 * receives user actions back through the five listener interfaces this fragment implements. Each
 * action either opens a bottom sheet whose callback forwards the result to the view model, or
 * launches a suspend call on the view model's scope. The view model and controller are assigned in
 * onViewCreated before any observer or listener can run. The controller is cleared again in
 * onDestroyView, and a placed order navigates to order details.
 */
package com.mobile.potbelly.features.checkout

import timber.log.Timber
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.PhoneFormatter
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.data.network.model.basket.Basket
import com.mobile.potbelly.data.network.model.billing.GiftCard
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.databinding.FragmentCheckoutBinding
import com.mobile.potbelly.domain.order.model.payment.CardInfo
import com.mobile.potbelly.domain.order.model.payment.CreditCard
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.features.checkout.actions.BasketActions
import com.mobile.potbelly.features.checkout.actions.CheckoutActions
import com.mobile.potbelly.features.checkout.actions.ContactActions
import com.mobile.potbelly.features.checkout.actions.PaymentActions
import com.mobile.potbelly.features.checkout.actions.TipActions
import com.mobile.potbelly.features.checkout.sheets.AddCreditCardSheet
import com.mobile.potbelly.features.checkout.sheets.AddCustomTipSheet
import com.mobile.potbelly.features.checkout.sheets.AddDeliveryInstructionsSheet
import com.mobile.potbelly.features.checkout.sheets.AddGiftCardSheet
import com.mobile.potbelly.features.checkout.sheets.AddPromoSheet
import com.mobile.potbelly.features.checkout.sheets.ChangeSelectedTimeSheet
import com.mobile.potbelly.features.checkout.sheets.EditContactInfoSheet
import com.mobile.potbelly.features.checkout.sheets.SelectCardSheet
import com.mobile.potbelly.features.missingitems.MissingItemsSheet
import com.mobile.potbelly.features.orderdetails.orderdetail.OrderDetailFragment
import com.mobile.potbelly.features.shared.MissingItemsViewModel
import java.time.LocalDateTime
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch

class CheckoutFragment : BaseFragment(),
    CheckoutActions.Listener,
    BasketActions.Listener,
    ContactActions.Listener,
    PaymentActions.Listener,
    TipActions.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onViewCreated, and every listener method reads it, so none of them may be called
     * before the view is created.
     */
    lateinit var viewModel: CheckoutViewModel
    /**
     * Non-null only from onViewCreated until onDestroyView clears it. The observers dereference it
     * with !!, so they rely on being tied to viewLifecycleOwner.
     */
    var controller: CheckoutController? = null
    /**
     * Compiled from the regex string in shared preferences and handed to both the controller and
     * EditContactInfoSheet, so both check email against the same pattern.
     */
    lateinit var emailPattern: Pattern
    /**
     * Makes begin_checkout a one-time event per fragment instance. It is set on the first basket
     * emission even when that emission is null, and in that case no event is logged at all.
     */
    var beginCheckoutLogged = false
    var binding: FragmentCheckoutBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment system adds the
        // returned root itself.
        binding = FragmentCheckoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.checkoutToolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Scoped to this fragment, so its state survives configuration changes but is created
        // fresh for a new fragment instance.
        viewModel = ViewModelProvider(this, viewModelFactory)[CheckoutViewModel::class.java]
        emailPattern = Pattern.compile(viewModel.sharedPreferences.emailRegex)
        // This fragment is passed as all five listeners, so every row action in the list comes
        // back to the overrides below. A missing pointsEarningStatement preference becomes an
        // empty string.
        controller = CheckoutController(
            requireContext(),
            emailPattern,
            viewModel.sharedPreferences.prefs.getString("pointsEarningStatement", null).orEmpty(),
            checkoutListener = this,
            basketListener = this,
            contactListener = this,
            paymentListener = this,
            tipActionsListener = this
        )
        binding.checkoutRecycler.setController(controller!!)

        // A null value counts as signed out.
        viewModel.signedIn.observe(viewLifecycleOwner) {
            controller!!.signedIn = it == true
        }

        viewModel.giftCard.observe(viewLifecycleOwner) {
            controller!!.giftCard = it
        }

        viewModel.creditCard.observe(viewLifecycleOwner) {
            controller!!.creditCard = it
        }

        viewModel.billingSchemes.observe(viewLifecycleOwner) {
            controller!!.billingSchemesResponse = it
        }

        // Runs on every basket update. It records a screen view with Delivery for a dispatch
        // basket and Pickup otherwise, including a null basket. It then pushes the basket into the
        // controller and, on the first emission only, builds begin_checkout.
        viewModel.inProgressBasket.observe(viewLifecycleOwner) {
            val category = if (it?.basket?.isDispatch() == true) "Delivery" else "Pickup"
            trackScreenView(
                Analytics.ScreenViewEvent(
                    screenName = "Checkout",
                    screenClass = "Checkout",
                    signedIn = viewModel.signedIn.value == true,
                    handOff = category
                )
            )
            controller?.inProgressBasket = it
            if (!beginCheckoutLogged) {
                beginCheckoutLogged = true
                if (it != null) {
                    val basket = it.basket
                    val value = basket.total
                    // Each basket product becomes its own Bundle. Keys whose values are null are
                    // left out rather than stored, except item_name, which is put as is.
                    // item_category is looked up in the menu content by the product's id field.
                    val items = basket.products?.map { basketProduct ->
                        val itemId = basketProduct.productId
                        val itemName = basketProduct.name
                        val price = basketProduct.totalCost
                        val quantity = basketProduct.quantity
                        val itemCategory = it.menuContent?.findCategoryById(basketProduct.id)?.name
                        val itemBundle = Bundle()
                        if (itemId != null) {
                            itemBundle.putLong("item_id", itemId)
                        }
                        itemBundle.putString("item_name", itemName)
                        itemBundle.putString("currency", "USD")
                        if (price != null) {
                            itemBundle.putFloat("price", price)
                        }
                        if (quantity != null) {
                            itemBundle.putInt("quantity", quantity)
                        }
                        if (itemCategory != null) {
                            itemBundle.putString("item_category", itemCategory)
                        }
                        itemBundle
                    }
                    val coupon = it.basket.getPromoCode()
                    // Any Throwable here, including a null firebaseAnalytics on the next line, is
                    // caught and logged, so an analytics failure does not stop the rest of
                    // onViewCreated.
                    try {
                        Timber.d("Logging Analytic Event for: begin_checkout")
                        val firebaseAnalytics = AnalyticsLogger.firebaseAnalytics!!
                        val bundle = Bundle()
                        bundle.putString("currency", "USD")
                        bundle.putFloat("value", value)
                        bundle.putString("coupon", coupon)
                        bundle.putParcelableArray("items", items?.toTypedArray())
                        firebaseAnalytics.logEvent("begin_checkout", bundle)
                    } catch (e: Throwable) {
                        Timber.e(e)
                    }
                }
            }
        }

        // Only events that carry content change the indicator. The same visibility is then
        // re-posted as a fresh event to loadingEvents().
        viewModel.loadingIndicatorVisible.observe(viewLifecycleOwner) { event ->
            event?.content?.let { isVisible ->
                binding.loadingIndicator.setVisible(isVisible)
                loadingEvents().value = isVisible.toEvent()
            }
        }

        viewModel.progressVisible.observe(viewLifecycleOwner) {
            binding.progressBar.setVisible(it == true)
        }

        // A rebuild of the controller's models is requested on every emission, even one without
        // content. Only an event with a message also shows a dialog.
        viewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            controller!!.requestModelBuild()
            event?.content?.let { message ->
                showErrorDialog(message)
            }
        }

        // Started after the observers above are registered, so the results of loadCheckout reach
        // them. It runs on the view model's scope, so it continues if the view is destroyed and
        // stops only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.loadCheckout()
        }

        // For an event with content, it raises promptReview and then navigates to order details
        // with the placed order as arguments.
        viewModel.orderPlaced.observe(viewLifecycleOwner) {
            val order = it.content
            order?.let {
                promptReview.value = true.toEvent()
                navController.navigate(
                    R.id.action_checkoutFragment_to_orderDetailFragment,
                    OrderDetailFragment.newInstance(order)
                )
            }
        }

        // Obtained from the activity's store, so the instance is shared with any other fragment in
        // this activity that asks for MissingItemsViewModel.
        val activity = requireActivity()
        val missingItemsViewModel = if (activity != null) {
            ViewModelProvider(activity, viewModelFactory)[MissingItemsViewModel::class.java]
        } else {
            ViewModelProvider(this, viewModelFactory)[MissingItemsViewModel::class.java]
        }

        // A non-null list first clears the checkout view model's missing items, even when the list
        // is empty. The sheet opens only when the list has entries.
        observeEvents(missingItemsViewModel.missingItems) { event ->
            val list = event?.content
            list?.let {
                viewModel.clearMissingItems()
                if (it.isNotEmpty()) {
                    val missingItemsSheet = MissingItemsSheet.newInstance(it)
                    missingItemsSheet.show(childFragmentManager, "Missing Items Bottom Sheet")
                }
            }
        }
    }

    /**
     * A one-button dialog that is also reused for plain information, such as the delivery info and
     * the one-promo message.
     */
    fun showErrorDialog(errorMsg: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(errorMsg)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    /**
     * The tip shown when the sheet opens is captured here. If the sheet reports a dismiss, that
     * tip is submitted again, replacing any tip applied while the sheet was open.
     */
    override fun showCustomTipSheet(currentTip: Float) {
        val listener = object : AddCustomTipSheet.Listener {
            override fun onTipChanged(tip: Float) {
                applyTip(tip)
            }

            override fun onDismiss() {
                applyTip(currentTip) // reapply the original tip
            }
        }

        val sheet = AddCustomTipSheet()
        sheet.listener = listener
        sheet.show(childFragmentManager, "AddCustomTipSheet")
    }

    /**
     * Each call launches its own submitTip, so rapid changes start separate requests rather than
     * replacing one another.
     */
    override fun applyTip(tip: Float) {
        viewModel.viewModelScope.launch {
            viewModel.submitTip(tip)
        }
    }

    /**
     * The sheet's list starts with the selected card, only if it is a CreditCard. Every credit
     * card account from the billing schemes follows it, or nothing when those are not loaded. A
     * chosen card is written into viewModel.creditCard, and the observer forwards it to the
     * controller.
     */
    override fun showSelectCardSheet(selectedCard: CardInfo?) {
        val listener = object : SelectCardSheet.Listener {
            override fun onCreditCardSelected(creditCard: CardInfo) {
                viewModel.creditCard.value = creditCard
            }

            override fun onAddNewCardClicked() {
                showAddCreditCardSheet()
            }
        }

        val list = ArrayList<CardInfo>()
        if (selectedCard is CreditCard) {
            list.add(selectedCard)
        }
        val billingSchemes = viewModel.billingSchemes.value?.creditCardAccounts ?: emptyList()
        list.addAll(billingSchemes)
        val sheet = SelectCardSheet()
        sheet.cards = list
        sheet.selectedCard = selectedCard
        sheet.listener = listener
        sheet.show(childFragmentManager, "SelectACardBottomSheet")
    }

    /**
     * Handles one promotion per call. An applied reward takes priority and the first one is
     * removed by its rewardId. The coupon is removed only when no reward is applied, and with
     * neither present nothing happens.
     */
    override fun removeRewardOrCoupon(basket: Basket) {
        val reward = basket.appliedRewards?.firstOrNull()
        val coupon = basket.coupon

        if (reward != null) {
            val id = reward.rewardId
            viewModel.viewModelScope.launch {
                viewModel.removeReward(id)
            }
        } else if (coupon != null) {
                viewModel.viewModelScope.launch {
                    viewModel.removeCoupon()
                }
        }
    }

    /**
     * A new promo can be entered only when the basket has neither a reward nor a coupon. Otherwise
     * the one-promo message is shown instead of the sheet.
     */
    override fun onPromoClicked(basket: Basket) {
        val reward = basket.appliedRewards?.firstOrNull()
        val coupon = basket.coupon

        if (reward == null && coupon == null) {
            val listener = object : AddPromoSheet.Listener {
                override fun onPromoAdded(promo: String) {
                    viewModel.viewModelScope.launch {
                        viewModel.addPromo(promo)
                    }
                }
            }
            val sheet = AddPromoSheet()
            sheet.listener = listener
            sheet.show(childFragmentManager, "AddPromoSheet")
        } else {
            val message = getString(R.string.checkout_one_promo_per)
            showErrorDialog(message)
        }
    }

    override fun onPlaceOrderClicked() {
        // Set before any check, so the controller's validate flag stays on even when this method
        // returns early.
        controller?.validate = true

        val isUserSignedIn = viewModel.signedIn.value == true
        // Guests must have all four basket text fields non-null and non-blank. Otherwise the list
        // scrolls to position 3 and no order is placed.
        if (!isUserSignedIn) {
            val basket = viewModel.inProgressBasket.value?.basket
            val isInfoFilled =
                basket != null && !basket.note.isNullOrBlank() &&
                        !basket.couponCode.isNullOrBlank() &&
                        !basket.giftNote.isNullOrBlank() &&
                        !basket.driverNote.isNullOrBlank()

            if (!isInfoFilled) {
                binding.checkoutRecycler.scrollToPosition(3)
                return
            }
        }

        // When the total is above zero, the result comes from requiresAlternatePayment with the
        // current credit and gift cards. A total of zero or less skips that call and counts as
        // filled. The basket is force-unwrapped, so a loaded basket is required here.
        val isPaymentInfoFilled = if (viewModel.inProgressBasket.value?.basket!!.total > 0) {
            viewModel.inProgressBasket.value?.basket!!.requiresAlternatePayment(viewModel.creditCard.value, viewModel.giftCard.value)
        } else {
            true
        }

        // The card values are read before launching, so the order uses the selection at the moment
        // of the click.
        if (isPaymentInfoFilled) {
            val isGuest = viewModel.signedIn.value != true
            val creditCard = viewModel.creditCard.value
            val giftCard = viewModel.giftCard.value
            viewModel.viewModelScope.launch {
                viewModel.placeOrder(creditCard, isGuest, giftCard)
            }
        } else {
            // The scroll target depends on sign-in state: guests get a position one further down.
            binding.checkoutRecycler.scrollToPosition(if (isUserSignedIn) 6 else 7)
        }
    }

    override fun navigateToOnboarding() {
        navController.navigate(R.id.action_global_onboarding)
    }

    override fun updateContactInfo(
        firstName: String?,
        lastName: String?,
        emailAddress: String?,
        phoneNumber: String?
    ) {
        // Null fields are sent as empty strings.
        viewModel.viewModelScope.launch {
            viewModel.submitContactInfo(
                firstName.orEmpty(),
                lastName.orEmpty(),
                emailAddress.orEmpty(),
                phoneNumber.orEmpty(),
            )
        }
    }

    /**
     * Confirming leaves checkout through the global orderInitialFragment action. Cancelling only
     * closes the dialog.
     */
    override fun showResetOrderDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.checkout_reset_order_details))
            .setMessage(getString(R.string.checkout_reset_orders_description))
            .setPositiveButton(getString(R.string.checkout_yes_change_my_order_details)) { dialog, _ ->
                navController.navigate(R.id.action_global_orderInitialFragment)
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.checkout_never_mind)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    override fun showDeliveryInfo() {
        showErrorDialog(getString(R.string.cart_delivery_info))
    }

    /**
     * Prefills the sheet from the basket's text fields and the formatted note, and gives it the
     * shared email pattern. Saved values go to saveContactInfo, which is a separate call from the
     * submitContactInfo used by updateContactInfo.
     */
    override fun showEditContactInfoSheet(basket: Basket) {
        val listener = object : EditContactInfoSheet.Listener {
            override fun onContactInfoSaved(
                firstName: String,
                lastName: String,
                emailAddress: String,
                phoneNumber: String
            ) {
                viewModel.viewModelScope.launch {
                    viewModel.saveContactInfo(
                        firstName,
                        lastName,
                        emailAddress,
                        phoneNumber
                    )
                }
            }

        }

        with(basket) {
            EditContactInfoSheet().apply {
                this.emailPattern = this@CheckoutFragment.emailPattern
                this.firstName = couponCode.orEmpty()
                this.lastName = giftNote.orEmpty()
                this.email = driverNote.orEmpty()
                this.phoneNumber = PhoneFormatter.format(note)
                this.listener = listener
                show(childFragmentManager, "EditContactInfoSheet")
            }
        }
    }

    /**
     * The callback passes the basket handed back by the sheet, together with the possibly null
     * instructions, to the view model.
     */
    override fun showAddDeliveryInstructionsSheet(basket: Basket) {
        val listener = object : AddDeliveryInstructionsSheet.Listener {
            override fun onDeliveryInstructionsSaved(basket: Basket, deliveryInstructions: String?) {
                viewModel.viewModelScope.launch {
                    viewModel.addDeliveryInstructions(basket, deliveryInstructions)
                }
            }
        }

        AddDeliveryInstructionsSheet().apply {
            this.basket = basket
            this.listener = listener
            show(childFragmentManager, "AddDeliveryInstructionsSheet")
        }
    }

    /**
     * The ASAP flag, range and time from the sheet are forwarded unchanged. dismissListener is set
     * to null, so no dismiss callback is installed.
     */
    override fun showChangeTimeSheet(basket: Basket, restaurant: Restaurant) {
        val listener = object : ChangeSelectedTimeSheet.Listener {
            override fun onTimeSelected(ASAP: Boolean, range: LocalDateTime?, time: LocalDateTime?) {
                viewModel.viewModelScope.launch {
                    viewModel.changeSelectedTime(ASAP, range, time)
                }
            }
        }

        ChangeSelectedTimeSheet().apply {
            this.basket = basket
            this.restaurant = restaurant
            this.listener = listener
            this.dismissListener = null
            show(childFragmentManager, "ChangeSelectedTimeSheet")
        }
    }

    /**
     * The sheet learns the sign-in state at the moment it opens. A newly added card only becomes
     * the selection in viewModel.creditCard, which the observer then passes to the controller.
     */
    override fun showAddCreditCardSheet() {
        val isUserSignedIn = viewModel.signedIn.value == true
        val listener = object : AddCreditCardSheet.Listener {
            override fun onCreditCardAdded(newCreditCard: CreditCard) {
                viewModel.creditCard.value = newCreditCard
            }
        }
        val sheet = AddCreditCardSheet()
        sheet.isSignedIn = isUserSignedIn
        sheet.listener = listener
        sheet.show(childFragmentManager, "AddNewCreditCardSheet")
    }

    /**
     * Number and pin are forwarded to addGiftCard on the view model scope.
     */
    override fun showAddGiftCardSheet() {
        val listener = object : AddGiftCardSheet.Listener {
            override fun onGiftCardAdded(cardNumber: String, cardPin: String) {
                viewModel.viewModelScope.launch {
                    viewModel.addGiftCard(cardNumber, cardPin)
                }
            }
        }

        AddGiftCardSheet().also {
            it.listener = listener
            it.show(childFragmentManager, "AddGiftCardSheet")
        }
    }

    /**
     * Setting giftCard triggers the observer in onViewCreated, which passes it to the controller;
     * clearGiftCard does the same with null.
     */
    override fun onGiftCardSelected(accountBalance: GiftCard?) {
        viewModel.giftCard.value = accountBalance
    }

    override fun clearGiftCard() {
        viewModel.giftCard.value = null
    }

    /**
     * Drops the controller, which was given the context and this fragment as listeners, so the
     * fragment no longer references it after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        controller = null
    }
}
