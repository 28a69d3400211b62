/*
 * Shows the pickup restaurants near a point in a list. It builds a controller that sends taps to
 * PickupLocationActions, to the view model or back to the controller itself, and it observes
 * sign-in state, restaurants, loading and messages. The point is the searched place from the
 * arguments when one is given. Otherwise it is the device's last known location, fetched
 * asynchronously, whose success listener calls loadNearby.
 */
package com.mobile.potbelly.features.ordersetup.pickup.nearby

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.LocationServices
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.databinding.FragmentLegacyListBinding
import com.mobile.potbelly.features.ordersetup.DeliverySearchResult
import com.mobile.potbelly.features.ordersetup.pickup.OrderPickUpFragment
import com.mobile.potbelly.features.ordersetup.pickup.PickupLocationActions
import com.mobile.potbelly.features.ordersetup.pickup.PickupLocationsViewModel
import javax.inject.Inject
import timber.log.Timber

/**
 * The pickup tab of the restaurants near the searched place, or near the user when nothing was
 * searched.
 */
class NearbyLocationsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private var binding: FragmentLegacyListBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLegacyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comparing with true turns a missing arguments bundle into false.
        val fromFindLocations = arguments?.getBoolean(OrderPickUpFragment.ARG_FROM_FIND_LOCATION, false) == true
        val isCatering = arguments?.getBoolean(OrderPickUpFragment.ARG_IS_CATERING, false) == true
        val actions = PickupLocationActions(this, fromFindLocations, isCatering)
        val viewModel = ViewModelProvider(this, viewModelFactory)[PickupLocationsViewModel::class.java]

        // Declared before it is assigned so that the onCardSelected lambda can refer to the
        // controller it is passed to; that lambda only runs on a tap, after the assignment.
        lateinit var controller: LocationNearbyController
        // A card tap pins the card's restaurant by its id as a string (id 42 selects pin "42");
        // favorite taps pass false to toggleFavorite.
        controller = LocationNearbyController(
            fromFindLocations,
            onOrderClicked = actions::order,
            onDetailsClicked = actions::details,
            onCardSelected = { controller.pinSelected(it.id.toString(), true) },
            onFavoriteClicked = { viewModel.toggleFavorite(it, false) }
        )
        binding.list.setController(controller)

        // The signed-in state comes from the view model's session; null counts as signed out.
        observe(viewModel.session.signedIn) { controller.signedIn = it == true }
        observe(viewModel.restaurants) { controller.locations = it }
        observe(viewModel.isLoading) { binding.listLoading.setVisible(it == true) }
        observe(viewModel.messageEvent) { messageHandler().handle(it) }

        // Read under ARG_SEARCHED_VALUE; absent when no place was searched.
        val searched = arguments?.getParcelable<DeliverySearchResult>(ARG_SEARCHED_VALUE)
        if (searched != null) {
            // A searched place takes precedence over the device location, and only its coordinates
            // are passed on.
            viewModel.loadNearby(searched.latLng.latitude, searched.latLng.longitude)
        } else {
            loadNearUser(viewModel)
        }
    }

    // Without the location permission, or without a known location, the list stays empty.
    @SuppressLint("MissingPermission")
    private fun loadNearUser(viewModel: PickupLocationsViewModel) {
        // Only errors thrown while starting the request are caught and logged; the success
        // listener runs later, outside this block, and ignores a null location.
        runCatching {
            LocationServices.getFusedLocationProviderClient(requireContext()).lastLocation
                .addOnSuccessListener { location ->
                    location?.let { viewModel.loadNearby(it.latitude, it.longitude) }
                }
        }.onFailure { Timber.e(it) }
    }

    companion object {
        /**
         * Key of the searched DeliverySearchResult in this fragment's arguments.
         */
        private const val ARG_SEARCHED_VALUE = "arg_searched_value"
    }
}
