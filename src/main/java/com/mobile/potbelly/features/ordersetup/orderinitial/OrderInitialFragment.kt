/*
 * Shows the order-type choice screen and sends each tap on pickup, delivery or catering down its
 * own path. The path depends on whether the current basket holds a catering menu and on an
 * optional restaurant passed in the fragment arguments. onCreate reads that restaurant,
 * onCreateView inflates the binding, and onViewCreated wires the view models, the listeners and
 * the styled sign-in text, so the click handlers can rely on both view models being set. The
 * sign-in prompt is visible only while the signed-in state is exactly false.
 */
package com.mobile.potbelly.features.ordersetup.orderinitial

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.ReplaceBagSheet
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.data.network.model.menu.CalendarType
import com.mobile.potbelly.features.bottomnav.BottomNavViewModel
import com.mobile.potbelly.common.RestaurantPickupBottomSheet
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.resolveThemeColor
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.databinding.FragmentOrderInitialBinding
import com.mobile.potbelly.features.ordersetup.timeselect.OrderTimeSelectFragment
import javax.inject.Inject
import timber.log.Timber

/**
 * Fragment to control the Order Initial flow.
 */
class OrderInitialFragment : BaseFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private lateinit var viewModel: OrderInitialViewModel
  /**
   * Assigned in onViewCreated before any click listener exists; startOrder reads its basket state
   * when a button is tapped.
   */
  lateinit var existingBasketViewModel: BottomNavViewModel

  /**
   * Restaurant preselected through the "arg_restaurant" argument, or null if none was passed;
   * openPickup uses it to decide whether restaurant selection can be skipped.
   */
  private var restaurant: Restaurant? = null

  private var binding: FragmentOrderInitialBinding by viewLifecycle()

  override fun hasCustomBackNavigation() = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.orderInitialToolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

    // Scoped to this fragment; every signedIn emission updates the sign-in button visibility.
    viewModel = ViewModelProvider(this, viewModelFactory).get(OrderInitialViewModel::class.java)
        .also { observe(it.signedIn, ::onSignedIn) }

    // If signedIn has not emitted yet its value is null, so the event reports signed-out.
    trackScreenView(
        Analytics.ScreenViewEvent("Order Type", "Order", 1, viewModel.signedIn.value == true)
    )

    // The basket state is refreshed here so that startOrder sees the current basket when it checks
    // for a catering menu.
    existingBasketViewModel = ViewModelProvider(this, viewModelFactory).get(BottomNavViewModel::class.java)
        .apply { refresh() }

    binding.orderIntialSignInBtn.setOnClickListener {
      navController.navigate(R.id.action_global_onboarding)
    }

    binding.orderInitialPickUp.setOnClickListener { startOrder("pickup") }
    binding.orderInitialDelivery.setOnClickListener { startOrder("delivery") }
    binding.orderInitialCatering.setOnClickListener { startOrder("catering") }

    val earnPerks = getString(R.string.order_initial_earn_perks)
    val signIn = getString(R.string.order_initial_sign_in)

    // Sign-in button text: plain lead-in followed by the accented, bold sign-in prompt
    SpannableStringBuilder("$earnPerks $signIn")
        .apply {
        // Example: with a lead-in of length 10, characters 0 to 9 get the primary text colour and
        // everything from index 10 (the separating space plus the sign-in words) becomes
        // accent-coloured and bold.
        val normalColor = requireContext().resolveThemeColor(android.R.attr.textColorPrimary)
        setSpan(ForegroundColorSpan(normalColor), 0, earnPerks.length, 0)

        val accentColor = ContextCompat.getColor(requireContext(), R.color.colorAccent)
        setSpan(ForegroundColorSpan(accentColor), earnPerks.length, length, 0)
        setSpan(StyleSpan(Typeface.BOLD), earnPerks.length, length, 0)
      }.let { binding.orderIntialSignInBtn.text = it }
  }

  private fun onSignedIn(signedIn: Boolean?) {
    // Both null and true hide the button, so it appears only once the state is known to be signed
    // out.
    binding.orderIntialSignInBtn.setVisible(signedIn == false)
  }

  private fun startOrder(orderType: String) {
    try {
      Timber.d("Logging Analytic Event for: start_order")
      // If analytics is not set, the exception is caught and logged below, and the order flow
      // still continues.
      val analytics = Analytics.firebaseAnalytics!!
      val params = Bundle()
      params.putString("order_type", orderType)
      analytics.logEvent("start_order", params)
    } catch (e: Throwable) {
      Timber.e(e)
    }
    // Null when there is no basket state or no basket; that null takes a different branch below
    // than an explicit false.
    val hasCateringMenu = existingBasketViewModel.basketState.value?.basket?.hasCateringMenu

    when {
      // Pickup: a catering bag has to be replaced before starting a regular order.
      orderType == "pickup" -> {
        // Only an explicit true asks to replace the bag, so with no basket (null) pickup opens
        // directly.
        if (hasCateringMenu == true) {
          showReplaceBagSheet(
              getString(R.string.order_setup_continue_new_order_catering_to_normal),
              ReplaceBagSheetCallbackHandler(fragment = this)
          )
        } else {
          openPickup()
        }
      }

      // otherwise it's a delivery
      orderType == "delivery" -> {
        if (hasCateringMenu == true) {
          showReplaceBagSheet(
              getString(R.string.order_setup_continue_new_order_catering_to_normal),
              ReplaceBagSheetFragmentCallback(fragment = this)
          )
        } else {
          openDeliverySearch()
        }
      }

      // It's Catering
      else -> {
        // Only an explicit false asks to replace the bag; a catering basket (true) and no basket
        // (null) both go straight to the pickup bottom sheet.
        if (hasCateringMenu == false) {
          showReplaceBagSheet(
              getString(R.string.order_setup_continue_new_order_normal_to_catering),
              ReplaceBagSheetClickHandler(fragment = this)
          )
        } else {
          val clickHandler = PickupBottomSheetListener(fragment = this)
          PickupBottomSheet().apply {
            clickListener = clickHandler
          }.show(childFragmentManager, "OrderInitialPickupBottomSheet")
        }
      }
    }
  }

  /**
   * Every replace prompt shares the same title and button labels; only the message and the
   * listener differ between order types.
   */
  private fun showReplaceBagSheet(message: String, clickHandler: ReplaceBagSheet.Listener) {
    ReplaceBagSheet().apply {
      title = getString(R.string.order_setup_start_a_new_order)
      this.message = message
      topButtonText = getString(R.string.order_setup_continue_to_start_new_order)
      bottomButtonText = requireContext().getString(R.string.widget_cancel)
      clickListener = clickHandler
    }.show(childFragmentManager, "Replace Current Bag Sheet")
  }

  // Open the delivery search.
  fun openDeliverySearch() {
    navController.navigate(
        R.id.action_orderInitialFragment_to_orderDeliverySearchFragment,
        Bundle().apply { putBoolean("arg_is_catering", false) },
        null
    )
  }

  // Open either pickup bottom sheet or skip to time select.
  fun openPickup() {
    // With a known restaurant, the restaurant-picking screen is skipped.
    if (restaurant != null) {
      val thruOptions = restaurant!!.let {
        it.supportsCurbside || it.supportsDriveThru
      }

      // The pickup-method sheet is shown only if the restaurant supports curbside or drive-thru;
      // otherwise in-shop is the only choice and the sheet is bypassed.
      if (thruOptions) {
        // Each choice made on the sheet maps to a calendar type and moves on to time selection.
        val clickListener = object : RestaurantPickupBottomSheet.Listener {
          override fun onCurbsideSelected(restaurant: Restaurant) {
            goToOrderTimeSelect(restaurant, CalendarType.CURBSIDE)
          }

          override fun onInShopSelected(restaurant: Restaurant) {
            goToOrderTimeSelect(restaurant, CalendarType.IN_SHOP)
          }

          override fun onDriveThruSelected(restaurant: Restaurant) {
            goToOrderTimeSelect(restaurant, CalendarType.DRIVE_THRU)
          }
        }

        RestaurantPickupBottomSheet().apply {
          this.restaurant = this@OrderInitialFragment.restaurant!!
          isInShopOnly = false
          listener = clickListener
        }.show(childFragmentManager, "OrderInitialPickupBottomSheet")
      } else {
        goToOrderTimeSelect(restaurant!!, CalendarType.IN_SHOP)
      }
    } else {
      // No restaurant was given, so the user picks one first.
      navController
          .navigate(R.id.action_orderInitialFragment_to_orderPickUpFragment)
    }
  }

  private fun goToOrderTimeSelect(restaurant: Restaurant, calendarType: CalendarType) {
    // The bundle built by OrderTimeSelectFragment carries the chosen restaurant and calendar type
    // to the time-select destination.
    val bundle = OrderTimeSelectFragment.createPickupArgs(restaurant, calendarType, false)
    navController
        .navigate(
            R.id.action_orderInitialFragment_to_orderTimeSelectFragment,
            bundle,
            null
        )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing arguments bundle or a missing key leaves restaurant null.
    restaurant = arguments?.getParcelable("arg_restaurant")
  }

  override fun navigateToBottomNav() {
    // A false inclusive flag pops down to bottomNavFragment but keeps it on the stack.
    navController.popBackStack(R.id.bottomNavFragment, false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without a parent; the returned root is what the fragment then attaches.
    binding = FragmentOrderInitialBinding.inflate(layoutInflater)
    return binding.root
  }

  companion object
}
