/*
 * Drives the screen where a customer chooses when a pickup or delivery order should be ready: ASAP
 * or a scheduled date and time. Arguments built by createPickupArgs or createDeliveryArgs seed
 * OrderTimeSelectViewModel with the restaurant, order type, optional delivery address and catering
 * flag, and LiveData observers then fill the headers, map image, spinners and continue button.
 * Picking a date builds 15-minute slots for the time spinner, and picking a time stores it on the
 * view model. The continue button checks the choice and asks the view model to create a basket,
 * whose result state either hands the basket to the activity-scoped CartViewModel or navigates to
 * the menu.
 */
package com.mobile.potbelly.features.ordersetup.timeselect

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.Event
import com.bumptech.glide.Glide
import com.mobile.potbelly.common.OrderTextFormatter
import com.mobile.potbelly.common.OrderTimeSelectAdapter
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.common.formatOpenInfo
import com.mobile.potbelly.data.network.model.menu.CalendarType
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.databinding.FragmentOrderTimeSelectBinding
import com.mobile.potbelly.features.cart.CartViewModel
import com.mobile.potbelly.features.ordersetup.DeliveryAddressModel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Acts as its own spinner listener, so the date and time spinners share onItemSelected, which
 * tells them apart by view id.
 */
class OrderTimeSelectFragment : BaseFragment(), AdapterView.OnItemSelectedListener {
  /**
   * Must be assigned before onViewCreated runs, because both ViewModelProvider lookups there use
   * it.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory
  lateinit var viewModel: OrderTimeSelectViewModel
  lateinit var cartViewModel: CartViewModel
  /**
   * Assigned in onCreateView and read by every observer and helper afterwards.
   */
  var binding: FragmentOrderTimeSelectBinding by viewLifecycle()

  companion object {
    private const val ARG_RESTAURANT = "arg_restaurant"
    private const val ARG_DELIVERY_ADDRESS = "arg_delivery_address"
    private const val ARG_ORDER_TYPE = "arg_order_type"
    private const val ARG_IS_CATERING = "arg_is_catering"

    // The order type is stored by enum name and read back with CalendarType.valueOf in
    // onViewCreated; no delivery address is stored, so vm.deliveryAddress stays null for pickup.
    fun createPickupArgs(
      restaurant: Restaurant,
      menuType: CalendarType,
      bannerEnabled: Boolean
    ): Bundle {
      val args = Bundle()
      args.putParcelable(ARG_RESTAURANT, restaurant)
      args.putString(ARG_ORDER_TYPE, menuType.name)
      args.putBoolean(ARG_IS_CATERING, bannerEnabled)
      return args
    }

    // Always uses DELIVERY as the order type, and the address is required because the DELIVERY
    // branch of the restaurant observer dereferences it with !!.
    fun createDeliveryArgs(
      restaurant: Restaurant,
      deliveryAddressModel: DeliveryAddressModel,
      bannerEnabled: Boolean
    ): Bundle {
      val args = Bundle()
      args.putParcelable(ARG_RESTAURANT, restaurant)
      args.putParcelable(ARG_DELIVERY_ADDRESS, deliveryAddressModel)
      args.putString(ARG_ORDER_TYPE, CalendarType.DELIVERY.name)
      args.putBoolean(ARG_IS_CATERING, bannerEnabled)
      return args
    }
  }

  /**
   * One listener class serves four buttons, chosen by index: 0 is toolbar navigation, 1 the pickup
   * location change, 2 the delivery location change and 3 the continue button. Any other index
   * does nothing, and fragment must be an OrderTimeSelectFragment or the cast throws.
   */
  class ToolbarClickListener(private val index: Int, private val fragment: Any) : View.OnClickListener {
    override fun onClick(view: View) {
      when (index) {
        0 -> (fragment as OrderTimeSelectFragment).requireActivity().onBackPressed()
        1 -> (fragment as OrderTimeSelectFragment).requireActivity().onBackPressed()
        // Passing false keeps orderDeliverySearchFragment itself on the back stack, so the user
        // lands on the delivery search to pick another address.
        2 -> (fragment as OrderTimeSelectFragment).navController
          .popBackStack(R.id.orderDeliverySearchFragment, false)
        3 -> {
          val viewModel = (fragment as OrderTimeSelectFragment).viewModel
          // A scheduled order needs both a date and a time
          if (!viewModel.isAsap && (viewModel.selectedDate == null || viewModel.selectedTime == null)) {
            // The error goes out through timeSelectState like any other state, so the same
            // observer that handles basket results shows it as a dialog.
            viewModel.timeSelectState.value =
              Event(OrderTimeSelectViewModel.State.Error(message = "Please select a valid time"))
          } else {
            // createBasket runs in viewModelScope, and its outcome reaches the screen only through
            // timeSelectState, not as a return value here.
            viewModel.viewModelScope.launch { viewModel.createBasket() }
          }
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentOrderTimeSelectBinding.inflate(layoutInflater)
    val root = binding.root
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.orderTimeSelectToolbar.setNavigationOnClickListener(ToolbarClickListener(0, this))
    binding.timeSelectLayout.dateSpinner.onItemSelectedListener = this
    binding.timeSelectLayout.timeSpinner.onItemSelectedListener = this
    // Scoped to the activity rather than this fragment, so basketEvent set below is seen by other
    // screens that share the same CartViewModel.
    cartViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
      CartViewModel::class.java
    )
    viewModel =
      ViewModelProvider(this, viewModelFactory).get(OrderTimeSelectViewModel::class.java)
      val vm = viewModel
      // Set before any observer or helper runs, because updatePickupInfo, updateDeliveringInfo,
      // selectDefaultOption and the analytics event all read isCatering.
      vm.isCatering = arguments?.getBoolean(ARG_IS_CATERING, false) == true
      // Each state arrives wrapped in Event and is acted on only when getContentIfNotHandled
      // returns it.
      vm.timeSelectState
      .observe(this, { it?.getContentIfNotHandled()?.let { state ->
      when (state) {
        is OrderTimeSelectViewModel.State.Loading -> Timber.i("Creating bag...")
        is OrderTimeSelectViewModel.State.Basket -> {
          Timber.i("Basket Created...")
          // An ASAP basket is handed to the cart and the back stack is popped through
          // orderInitialFragment (inclusive); a scheduled basket instead continues forward to the
          // menu graph.
          if (state.isAsap) {
            cartViewModel.basketEvent.value = Event(state.basket)
            navController.popBackStack(R.id.orderInitialFragment, true)
          } else {
            navController.navigate(R.id.action_orderTimeSelectFragment_to_menu_navigation)
          }
        }
        is OrderTimeSelectViewModel.State.Error -> {
          Timber.e(state.message)
          AlertDialog.Builder(requireContext())
            .setMessage(state.message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
        }
      }
    }
    })
    // Fires once vm.restaurant.value is set further down; it loads a styled static map centred on
    // the restaurant address into the header image, then fills the header for the order type.
    vm.restaurant.observe(this, { restaurant ->
      Glide.with(this)
        .load(
          "https://maps.googleapis.com/maps/api/staticmap" +
            "?center=${restaurant!!.address}" +
            "&zoom=16" + // zoom level
            "&size=800x350" +
            "&maptype=roadmap" +
            "&key=${getString(R.string.google_maps_key)}" +
            "&style=element:labels%7Ccolor:0x707070&style=element:labels.icon%7Cvisibility:off&style=element:labels.text.stroke%7Ccolor:0xf5f5f5&style=feature:administrative.land_parcel%7Celement:labels%7Cvisibility:off&style=feature:landscape%7Ccolor:0xf0f0f0&style=feature:poi%7Ccolor:0xf2f2f2&style=feature:poi%7Celement:labels.text%7Cvisibility:off&style=feature:poi.park%7Celement:geometry%7Ccolor:0xf2f2f2&style=feature:poi.park%7Celement:labels.text.fill%7Ccolor:0x9e9e9e&style=feature:road%7Ccolor:0xffffff&style=feature:road%7Celement:geometry%7Ccolor:0xffffff&style=feature:road%7Celement:geometry.fill%7Ccolor:0xffffff&style=feature:road%7Celement:geometry.stroke%7Ccolor:0xffffff&style=feature:road%7Celement:labels%7Ccolor:0xffffff&style=feature:road%7Celement:labels.text%7Ccolor:0xffffff&style=feature:road.arterial%7Celement:labels.text.fill%7Ccolor:0x757575&style=feature:road.highway%7Celement:geometry%7Ccolor:0xffffff%7Cvisibility:simplified&style=feature:road.highway%7Celement:geometry.fill%7Ccolor:0xffffff&style=feature:road.highway%7Celement:labels.text.fill%7Ccolor:0x616161&style=feature:road.local%7Celement:geometry%7Ccolor:0xffffff&style=feature:road.local%7Celement:geometry.fill%7Ccolor:0xffffff&style=feature:road.local%7Celement:labels%7Cvisibility:off&style=feature:road.local%7Celement:labels.text.fill%7Ccolor:0x9e9e9e&style=feature:transit%7Ccolor:0xf2f2f2&style=feature:transit.line%7Celement:geometry%7Ccolor:0xe5e5e5&style=feature:transit.station%7Celement:geometry%7Ccolor:0xeeeeee&style=feature:water%7Celement:geometry%7Ccolor:0xc2e7eb&style=feature:water%7Celement:labels.text.fill%7Ccolor:0x9e9e9e" +
            "&size=480x360"
        )
        .listener(StaticMapRequestListener(this))
        .into(binding.staticMapLayout.staticMapImage)
      // Maps the order type to the label key passed to formatMenuLabel; any type outside these
      // four leaves the label empty.
      val menuLabel =
        when (vm.menuType) {
          CalendarType.IN_SHOP -> "pickup"
          CalendarType.CURBSIDE -> "curbside"
          CalendarType.DRIVE_THRU -> "drivethru"
          CalendarType.DELIVERY -> "dispatch"
          else -> null
        }
      binding.pickupHeader.locationPickUpType.text =
        if (menuLabel == null) "" else OrderTextFormatter.formatMenuLabel(
          menuLabel,
          vm.isCatering,
          requireContext(),
          true,
          true
        )
      when (vm.menuType) {
        CalendarType.DELIVERY -> {
          binding.pickupHeader.container.setVisible(false)
          binding.orderTimeSelectToolbar.title = getString(R.string.order_setup_delivery_time)
          // The minimum message comes from shared preferences, and the line is shown only when
          // that value is non-blank.
          val deliveryMin =
            cartViewModel.deliveryMinimum.sharedPreferences.getString("delivery_minimum_message", null)
          if (!deliveryMin.isNullOrBlank()) {
            binding.timeSelectLayout.deliveryMinimum.setVisible(true)
            val deliveryMinimumMessage =
              getString(R.string.order_setup_order_delivery_min, deliveryMin)
            val boldDeliveryMessage = SpannableStringBuilder.valueOf(deliveryMinimumMessage)
            // Bolds the first five characters of the formatted message.
            boldDeliveryMessage.setSpan(
              StyleSpan(Typeface.BOLD),
              0,
              5,
              0
            )
            binding.timeSelectLayout.deliveryMinimum.text = boldDeliveryMessage
          }
          // vm.deliveryAddress is assigned from the arguments before vm.restaurant.value is set,
          // so it is in place when this observer runs for a delivery order.
          binding.deliveryHeader.locationAddress.text = vm.deliveryAddress!!.displayAddress()
          updateDeliveringInfo(restaurant)
        }
        CalendarType.IN_SHOP ->
          updatePickupInfo(restaurant, CalendarType.IN_SHOP, R.drawable.ic_inshop_12)
        CalendarType.DRIVE_THRU ->
          updatePickupInfo(restaurant, CalendarType.DRIVE_THRU, R.drawable.ic_drive_thru_12)
        CalendarType.CURBSIDE ->
          updatePickupInfo(restaurant, CalendarType.CURBSIDE, R.drawable.ic_curbside_12)
        else -> {
          binding.pickupHeader.container.setVisible(false)
          binding.deliveryHeader.container.setVisible(false)
        }
      }
    })
    // A true value raises the shared loadingState, swaps the continue button label for a white
    // progress indicator and disables the button so it cannot be tapped again; any other value
    // undoes all three.
    vm.loading.observe(this, {
      if (it == true) {
        loadingState.value = Event(true)
        binding.timeSelectLayout.continueToMenuBtn.showProgress { progressColor = Color.WHITE }
        binding.timeSelectLayout.continueToMenuBtn.isEnabled = false
      } else {
        loadingState.value = Event(false)
        binding.timeSelectLayout.continueToMenuBtn.hideProgress(R.string.order_setup_continue_to_menu)
        binding.timeSelectLayout.continueToMenuBtn.isEnabled = true
      }
    })
    // Each date range is shown by its start as MM/dd, and onItemSelected indexes vm.dates by
    // spinner position, so the adapter must keep the same order.
    vm.dates.observe(this, {
      val dateAdapter = DateTimeFormatter.ofPattern("MM/dd")
      binding.timeSelectLayout.dateSpinner.adapter = OrderTimeSelectAdapter(
        requireContext(), it!!.map { it.start.format(dateAdapter) }
      )
    })
    // A "select a time" placeholder is put at position 0, which shifts every real time by one:
    // spinner position p maps to times[p - 1] in onItemSelected.
    vm.times.observe(this, {
      val timeAdapter = DateTimeFormatter.ofPattern("h:mm a")
      val timeList = arrayListOf<String>()
      timeList.add(getString(R.string.order_setup_select_a_time))
      timeList.addAll(it!!.map { it.format(timeAdapter) })
      binding.timeSelectLayout.timeSpinner.adapter = OrderTimeSelectAdapter(
        requireContext(), timeList, true
      )
    })
    // Checking ASAP hides the date picker and sets vm.isAsap, which the continue button reads to
    // decide whether a date and time are required.
    binding.timeSelectLayout.dateTimeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
      val isAsap = checkedId == R.id.asapBtn
      binding.timeSelectLayout.datePickerContainer.setVisible(!isAsap)
      vm.isAsap = isAsap
    }
    // valueOf throws when the stored name is missing (the default is an empty string) or matches
    // no CalendarType.
    vm.menuType = CalendarType.valueOf(arguments?.getString(ARG_ORDER_TYPE, "")!!)
    vm.deliveryAddress = arguments?.getParcelable(ARG_DELIVERY_ADDRESS)
    val restaurant: Restaurant = arguments?.getParcelable(ARG_RESTAURANT)!!
    vm.restaurant.value = restaurant
    val calendar = restaurant.findCalendar(vm.menuType)
    // Keeps only ranges that end after the restaurant's local time; when the restaurant has no
    // calendar for this order type the date list is empty.
    vm.dates.value = calendar?.rangesEndingAfter(restaurant.localTime()) ?: emptyList()
    // The button is bound here so the loading observer can show and hide progress on it.
    bindProgressButton(binding.timeSelectLayout.continueToMenuBtn)
    binding.pickupHeader.locationChangeBtn.setOnClickListener(ToolbarClickListener(1, this))
    binding.deliveryHeader.locationChangeBtn.setOnClickListener(ToolbarClickListener(2, this))
    binding.timeSelectLayout.continueToMenuBtn.setOnClickListener(ToolbarClickListener(3, this))
    // Delivery gets its own screen-view event and every other order type is reported as pickup;
    // both carry the catering flag and whether the session is signed in.
    trackScreenView(
      when (vm.menuType) {
        CalendarType.DELIVERY -> Analytics.ScreenViewEvent(
          "Delivery - Time",
          "${if (vm.isCatering) "Catering - Delivery" else "Order - Delivery"}",
          3,
          vm.session.signedIn.value == true,
          "Delivery",
          vm.isCatering
        )
        else -> Analytics.ScreenViewEvent(
          "Pickup - Time",
          "${if (vm.isCatering) "Catering - Pickup" else "Order - Pickup"}",
          3,
          vm.session.signedIn.value == true,
          "Pickup",
          vm.isCatering
        )
      }
    )
  }

  /**
   * Sets up the pickup header and the two radio buttons for a pickup-style order, then checks a
   * default option from whether the restaurant is open on the calendar for calendarType. Each
   * button's text is two lines with only the first made bold: the span runs from 0 to the title's
   * length, so a 12-character title bolds characters 0 to 11.
   */
  private fun updatePickupInfo(
    restaurant: Restaurant,
    calendarType: CalendarType,
    pickupTypeIcon: Int
  ) {
    binding.deliveryHeader.container.setVisible(false)
    binding.timeSelectLayout.deliveryMinimum.setVisible(false)
    binding.orderTimeSelectToolbar.title = getString(R.string.order_setup_pickup_time)
    binding.pickupHeader.locationPickUpType
      .setCompoundDrawablesRelativeWithIntrinsicBounds(pickupTypeIcon, 0, 0, 0)
    binding.pickupHeader.locationTitle.text = restaurant.name
    binding.pickupHeader.locationAddress.text = restaurant.address
    val pickupNow = getString(R.string.order_setup_get_it_asap)
    val estTime = getString(
      if (viewModel.isCatering) R.string.order_setup_catering_orders_require_a_hour_lead_time
      else R.string.order_setup_estimated_minutes
    )
    val asapText = SpannableStringBuilder.valueOf("$pickupNow\n$estTime")
    asapText.setSpan(StyleSpan(Typeface.BOLD), 0, pickupNow.length, 0)
    binding.timeSelectLayout.asapBtn.text = asapText
    val scheduleTitle =
      getString(R.string.order_setup_schedule_a_pickup_time)
    val scheduleInfo =
      getString(R.string.checkout_order_up_to_s_days_in_advance, restaurant.advancedOrderDays.toString())
    val scheduleText = SpannableStringBuilder.valueOf("$scheduleTitle\n$scheduleInfo")
    scheduleText.setSpan(StyleSpan(Typeface.BOLD), 0, scheduleTitle.length, 0)
    binding.timeSelectLayout.scheduleBtn.text = scheduleText
    val calendar = restaurant.findCalendar(calendarType)
    selectDefaultOption(restaurant.isOpenAt(calendar))
    binding.pickupHeader.openInfo.text = formatOpenInfo(requireContext(), restaurant, calendar)
  }

  /**
   * Sets up the delivery radio texts the same way as updatePickupInfo, then writes the delivery
   * header line from the delivery calendar. When open, the line is the name plus the time delivery
   * is available until; when closed, the name plus the time it becomes available. With no calendar
   * or no formatted time, it is the name alone.
   */
  private fun updateDeliveringInfo(
    restaurant: Restaurant
  ) {
    val deliverNow = getString(R.string.order_setup_get_it_asap)
    val estTime = getString(
      if (viewModel.isCatering) R.string.order_setup_catering_orders_require_a_hour_lead_time
      else R.string.order_setup_estimated_minutes
    )
    val asap = "$deliverNow\n$estTime"
    val deliverNewText = SpannableStringBuilder.valueOf(asap)
    deliverNewText.setSpan(
      StyleSpan(Typeface.BOLD), 0, deliverNow.length,
      0
    )
    binding.timeSelectLayout.asapBtn.text = deliverNewText
    val scheduleTitle =
      getString(R.string.order_setup_schedule_a_delivery_time)
    val scheduleInfo =
      getString(R.string.checkout_order_up_to_s_days_in_advance, restaurant.advancedOrderDays.toString())
    val schedule = "$scheduleTitle\n$scheduleInfo"
    val scheduleText = SpannableStringBuilder.valueOf(schedule)
    scheduleText.setSpan(
      StyleSpan(Typeface.BOLD), 0, scheduleTitle.length,
      0
    )
    binding.timeSelectLayout.scheduleBtn.text = scheduleText
    val calendar = restaurant.findCalendar(CalendarType.DELIVERY)
    selectDefaultOption(restaurant.isOpenAt(calendar))
    val localTime = restaurant.localTime()
    val info = if (restaurant.isOpenAt(calendar)) {
      val endTime = calendar?.formatEndTime(localTime)
      if (endTime == null) {
        restaurant.name
      } else {
        "${restaurant.name} | ${requireContext().getString(
          R.string.order_setup_available_until, endTime
        )}"
      }
    } else {
      val startTime = calendar?.formatStartTime(localTime)
      if (startTime == null) {
        restaurant.name
      } else {
        "${restaurant.name} | ${
          requireContext().getString(
            R.string.order_setup_available_at, startTime
          )
        }"
      }
    }
    binding.deliveryHeader.deliveringInfo.text = info
  }

  /**
   * Checks the default time option. When open, ASAP is checked (schedule for catering orders);
   * otherwise schedule is checked and the ASAP button is disabled.
   */
  fun selectDefaultOption(isOpen: Boolean) {
    // Checking a button here fires the radio group listener, which updates vm.isAsap and the date
    // picker visibility to match.
    if (isOpen) {
      (if (viewModel.isCatering) binding.timeSelectLayout.scheduleBtn else binding.timeSelectLayout.asapBtn).isChecked =
        true
    } else {
      binding.timeSelectLayout.scheduleBtn.isChecked = true
      binding.timeSelectLayout.asapBtn.isEnabled = false
    }
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
  }

  /**
   * Android spinners report their initial selection too, so installing the date adapter also fills
   * the time list for the first date.
   */
  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    when (parent?.id) {
      R.id.dateSpinner -> {
        // The position indexes vm.dates directly because the date adapter lists the ranges in the
        // same order.
        val calendarRange = viewModel.dates.value?.get(position)!!
        viewModel.selectedDate = calendarRange.start
        val startTime = LocalDateTime.from(calendarRange.start)
        val endTime = LocalDateTime.from(calendarRange.end)
        val timeList = arrayListOf<LocalDateTime>()
        var nextTime = startTime
        // Builds slots every 15 minutes from the range start up to, but not including, its end;
        // 11:00 to 12:00 gives 11:00, 11:15, 11:30 and 11:45.
        while (nextTime.isBefore(endTime)) {
          timeList.add(nextTime)
          nextTime = nextTime.plusMinutes(15)
        }
        // Lead time is 30 minutes after the restaurant's local time for delivery and 10 minutes
        // for other types. At a local time of 11:20 for pickup the cutoff is 11:30, and only
        // strictly later slots survive, so the list above keeps just 11:45.
        val currentTime =
          (if (viewModel.menuType == CalendarType.DELIVERY) {
            viewModel.restaurant.value?.localTime()?.plusMinutes(30)
          } else viewModel.restaurant.value?.localTime()?.plusMinutes(10))!!
        // Assigning the list rebuilds the time spinner through the times observer.
        viewModel.times.value =
          timeList.filter { currentTime.isBefore(it) }
      }
      R.id.timeSpinner -> {
        // Position 0 is the placeholder, so it clears the choice, and the continue button then
        // rejects a scheduled order until a real time is picked.
        viewModel.selectedTime =
          if (position == 0) null else viewModel.times.value?.get(position - 1)!!
      }
    }
  }
}
