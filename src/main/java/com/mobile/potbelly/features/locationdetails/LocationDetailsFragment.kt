/*
 * Shows one restaurant's details in a list built by LocationDetailsController and routes the
 * list's callbacks to dialling, maps and the ordering flow. onCreate reads the restaurant and two
 * flags from the arguments. onViewCreated then uses them to title the toolbar and create the
 * controller. The view model's modelBuildFlow drives controller rebuilds through
 * ModelBuildObserver, and its toast and loading flows are forwarded to snackbarMessage and
 * loadingState. Ordering goes through pickup-mode selection when the screen was opened from order
 * setup. Otherwise it checks the bottom nav view model's basket state before starting a new order.
 */
package com.mobile.potbelly.features.locationdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.data.network.model.menu.CalendarType
import com.mobile.potbelly.features.bottomnav.BottomNavViewModel
import com.mobile.potbelly.common.ResumeOrderBottomSheet
import com.mobile.potbelly.features.locationdetails.models.LocationInfo
import com.mobile.potbelly.common.RestaurantPickupBottomSheet
import com.mobile.potbelly.common.extensions.dial
import com.mobile.potbelly.common.extensions.openMap
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.databinding.FragmentLocationDetailsBinding
import com.mobile.potbelly.features.ordersetup.timeselect.OrderTimeSelectFragment
import javax.inject.Inject

class LocationDetailsFragment : BaseFragment(), LocationInfo.Listener {

    /**
     * Must be injected before onViewCreated, which creates both view models from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: LocationDetailsViewModel
    private lateinit var existingBasketViewModel: BottomNavViewModel
    /**
     * Assigned in onCreateView, before onViewCreated reads it.
     */
    private var binding: FragmentLocationDetailsBinding by viewLifecycle()

    /**
     * Set in onCreate from the arguments. A missing flag defaults to false, while a missing
     * restaurant throws.
     */
    private lateinit var restaurant: Restaurant
    private var fromOrderSetup = false
    private var isCatering = false

    /**
     * The restaurant's current isExpanded flag decides which call is made, so the view model is
     * always asked for the opposite state.
     */
    override fun onToggleExpanded(restaurant: Restaurant) {
        if (restaurant.isExpanded) {
            viewModel.collapse(restaurant)
        } else {
            viewModel.expand(restaurant)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocationDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            locationDetailsToolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            // This reads restaurant, which onCreate has already set, because onCreate runs before
            // onViewCreated.
            locationDetailsToolbar.title = restaurant.name
        }

        // Scoped to this fragment, so the view model lives as long as the fragment rather than its
        // view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LocationDetailsViewModel::class.java).apply {

            observe(linkToastFlow) {
                snackbarMessage.postValue(it)
            }

            observe(loadingFlow) {
                // Only a non-null result of getContentIfNotHandled is applied. The same boolean
                // toggles the indicator and is rewrapped with toEvent for loadingState.
                it?.getContentIfNotHandled()?.let { isLoading ->
                    binding.loadingIndicator.setVisible(isLoading)
                    loadingState.postValue(isLoading.toEvent())
                }
            }
        }

        LocationDetailsController(
            restaurant,
            viewModel.signedIn.value == true,
            fromOrderSetup,
            this
        ).also { controller ->
            viewModel.modelBuildFlow.observe(viewLifecycleOwner, ModelBuildObserver(controller))
            // This attaches the controller to the recycler and runs the first build.
            binding.locationsDetailsRecycler.setControllerAndBuildModels(controller)
        }

        // refresh() runs when the view is created. onOrderClick later reads basketState.value, and
        // a null value there sends the user straight to a new order.
        existingBasketViewModel = ViewModelProvider(this, viewModelFactory).get(BottomNavViewModel::class.java).apply {
            refresh()
        }

        trackScreenView(
            Analytics.ScreenViewEvent(
                "Locations Details",
                "Locations"
            )
        )
    }

    override fun onOrderClick(restaurant: Restaurant) {
        if (fromOrderSetup) {
            // The pickup sheet appears only when drive-thru or curbside is offered; otherwise the
            // flow goes directly to in-shop time selection.
            if (restaurant.supportsDriveThru || restaurant.supportsCurbside) {
                // The sheet receives this captured value, while the listener callbacks read the
                // isCatering field when a mode is chosen.
                val catering = isCatering
                val listener = object : RestaurantPickupBottomSheet.Listener {
                    override fun onInShopSelected(restaurant: Restaurant) {
                        navController.navigate(
                            R.id.action_locationDetailsFragment_to_orderTimeSelectFragment,
                            OrderTimeSelectFragment.createPickupArgs(
                                restaurant,
                                CalendarType.IN_SHOP,
                                isCatering
                            ),
                            null
                        )
                    }

                    override fun onDriveThruSelected(restaurant: Restaurant) {
                        navController.navigate(
                            R.id.action_locationDetailsFragment_to_orderTimeSelectFragment,
                            OrderTimeSelectFragment.createPickupArgs(
                                restaurant,
                                CalendarType.DRIVE_THRU,
                                isCatering
                            ),
                            null
                        )

                    }

                    override fun onCurbsideSelected(restaurant: Restaurant) {
                        navController.navigate(
                            R.id.action_locationDetailsFragment_to_orderTimeSelectFragment,
                            OrderTimeSelectFragment.createPickupArgs(
                                restaurant,
                                CalendarType.CURBSIDE,
                                isCatering
                            ),
                            null
                        )
                    }
                }
                val sheet = RestaurantPickupBottomSheet()
                sheet.restaurant = restaurant
                sheet.isCatering = catering
                sheet.listener = listener
                // The sheet is shown on childFragmentManager, so it belongs to this fragment.
                sheet.show(childFragmentManager, "LocationDetailsPickupBottomSheet")
            } else {
                navController.navigate(
                    R.id.action_locationDetailsFragment_to_orderTimeSelectFragment,
                    OrderTimeSelectFragment.createPickupArgs(
                        restaurant,
                        CalendarType.IN_SHOP,
                        isCatering
                    ),
                    null
                )
            }
        } else {
            // An existing basket state opens the resume sheet, and a null state starts a new order
            // for the tapped restaurant.
            existingBasketViewModel.basketState.value?.let {
                val basket = it.basket
                // This throws if a basket state exists without a basketRestaurant.
                val basketRestaurant = it.basketRestaurant!!
                val listener = object : ResumeOrderBottomSheet.Listener {
                    override fun onMenuSelected() {
                        navController.navigate(R.id.action_locationDetailsFragment_to_menuCategoriesFragment, null, null)
                    }

                    override fun onStartNewOrder() {
                        // The basket is deleted before navigating, and the new order is seeded
                        // with the tapped restaurant rather than the basket's restaurant.
                        existingBasketViewModel.basketRepository.deleteBasket()
                        navController.navigate(
                            R.id.action_global_orderInitialFragment,
                            Bundle().apply { putParcelable("arg_restaurant", restaurant) },
                            null
                        )
                    }
                }
                val sheet = ResumeOrderBottomSheet()
                // The resume sheet shows the basket's restaurant, which can differ from the
                // restaurant tapped on this screen.
                sheet.restaurant = basketRestaurant
                sheet.basket = basket
                sheet.listener = listener
                sheet.show(childFragmentManager, "Resume Order Bottom Sheet")
            } ?: run {
                navController.navigate(
                    R.id.action_global_orderInitialFragment,
                    Bundle().apply { putParcelable("arg_restaurant", restaurant) },
                    null
                )
            }
        }
    }

    override fun onPhoneClick(number: String?) {
        // A null or blank number does nothing.
        if (!number.isNullOrBlank()) {
            requireActivity().dial(number)
        }
    }

    override fun onAddressClick(address: String, latitude: Double, longitude: Double) {
        // Only the address text is passed to the map; latitude and longitude are not used.
        requireActivity().openMap(address)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the restaurant argument is absent, for example when the fragment was
        // opened without createArgs.
        restaurant = arguments?.getParcelable(ARG_RESTAURANT)!!
        fromOrderSetup = arguments?.getBoolean(ARG_FROM_ORDER_SETUP, false) == true
        isCatering = arguments?.getBoolean(ARG_IS_CATERING, false) == true
    }

    companion object Factory {

        private const val ARG_IS_CATERING = "arg_is_catering"
        private const val ARG_FROM_ORDER_SETUP = "arg_from_order_setup"
        private const val ARG_RESTAURANT = "arg_restaurant"

        /**
         * createArgs always marks the screen as opened from order setup. Arguments built any other
         * way leave fromOrderSetup false, which sends onOrderClick down the basket-check path.
         */
        fun createArgs(restaurant: Restaurant, isCatering: Boolean): Bundle = Bundle().apply {
            putParcelable(ARG_RESTAURANT, restaurant)
            putBoolean(ARG_IS_CATERING, isCatering)
            putBoolean(ARG_FROM_ORDER_SETUP, true)
        }
    }
}
