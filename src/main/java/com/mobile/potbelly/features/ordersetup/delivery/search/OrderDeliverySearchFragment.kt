/*
 * Lets the user pick a delivery address, either by typing into a field backed by Places
 * autocomplete or by tapping a saved address, and asks the view model for a restaurant that
 * delivers there. Typed text goes to findAutocompletePredictions and the results are handed to the
 * controller. A tapped prediction is fetched for its location and address components, while a
 * saved address is geocoded on a background thread. The view model's deliveryAddressState then
 * drives the outcome: a snackbar on error, a dialog when no restaurant is found, or navigation
 * whose destination depends on whether the result holds a Place or a DispatchAddress.
 */
package com.mobile.potbelly.features.ordersetup.delivery.search

import android.app.AlertDialog
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.hideKeyboard
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.setVisible
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.data.network.model.basket.DispatchAddress
import com.mobile.potbelly.databinding.FragmentOrderDeliverySearchBinding
import com.mobile.potbelly.features.ordersetup.DeliveryAddressModel
import com.mobile.potbelly.features.ordersetup.DeliverySearchResult
import com.mobile.potbelly.features.ordersetup.delivery.search.OrderDeliverySearchViewModel.SearchState
import com.mobile.potbelly.features.ordersetup.timeselect.OrderTimeSelectFragment
import javax.inject.Inject
import timber.log.Timber

class OrderDeliverySearchFragment : BaseFragment() {

    /**
     * Inflated in onCreateView and read from onViewCreated onward, including by
     * showFullscreenLoading.
     */
    private var binding: FragmentOrderDeliverySearchBinding by viewLifecycle()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: OrderDeliverySearchViewModel
    /**
     * Read once in onCreate and passed to every restaurant lookup and to both navigation targets.
     */
    private var isCatering = false

    /**
     * Created once per fragment instance and shared by every autocomplete request made while the
     * fragment lives.
     */
    private lateinit var placesToken: AutocompleteSessionToken
    private lateinit var placesClient: PlacesClient

    /**
     * Kept on the fragment rather than the view, so it survives view recreation and is written
     * back into the field in onViewCreated.
     */
    private var searchText = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderDeliverySearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to false both when there are no arguments and when the key is missing.
        isCatering = arguments?.getBoolean("arg_is_catering", false) ?: false

        // Places is initialized for the whole process, so the guard skips the call when an earlier
        // screen already did it.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(requireContext().applicationContext, getString(R.string.google_maps_key))
        }

        placesToken = AutocompleteSessionToken.newInstance()
        placesClient = Places.createClient(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.deliverySearchToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Only the location and the address components are requested: the location feeds the
        // restaurant lookup and the components are parsed in the Success branch. If the fetched
        // place has no location, nothing further happens.
        val onPredictionClicked: (AutocompletePrediction) -> Unit = { prediction ->
            hideKeyboard(requireActivity())

            val placeFields = listOf(Place.Field.LOCATION, Place.Field.ADDRESS_COMPONENTS)
            val request = FetchPlaceRequest.builder(prediction.placeId, placeFields).build()
            placesClient.fetchPlace(request).addOnSuccessListener { response ->
                // The picked place goes on to the search for a restaurant that delivers there.
                response.place.location?.let { latLng ->
                    val placeItem = DeliverySearchResult(latLng, prediction.getPrimaryText(null).toString(), place = response.place)
                    // The result carries the Place, so a successful lookup takes the place branch
                    // below.
                    viewModel.retrieveDeliveryRestaurant(placeItem, isCatering)
                }
            }
        }

        // Geocoding by name blocks, so the loader is shown first and the lookup runs on a new
        // thread.
        val onRecentAddressClicked = { address: DispatchAddress ->
            showFullscreenLoading(true)

            val geocoder = Geocoder(requireActivity())
            Thread {
                // runCatching turns any exception from the geocoder into null, so a failure takes
                // the same path as no match.
                val result: MutableList<Address>? = runCatching {
                    geocoder.getFromLocationName(address.formattedAddress, 1)
                }.getOrNull()

                // If the fragment is detached by now, activity is null and the block is skipped.
                activity?.runOnUiThread {
                    // Guards against a destroyed view, because the else branch touches binding
                    // through showFullscreenLoading.
                    if (this@OrderDeliverySearchFragment.view == null) return@runOnUiThread

                    // At most one result is requested, and getOrNull also covers an empty list.
                    val location = result?.getOrNull(0)
                    if (location != null) {
                        val latLng = LatLng(location.latitude, location.longitude)
                        // The result carries the DispatchAddress and no Place, so a successful
                        // lookup takes the dispatch branch below.
                        val placeItem = DeliverySearchResult(latLng, address.streetAddress, dispatchAddress = address)
                        viewModel.retrieveDeliveryRestaurant(placeItem, isCatering)

                    } else {
                        showFullscreenLoading(false)
                    }
                }
            }.start()
        }

        val controller = DeliverySearchController(onPredictionClicked, onRecentAddressClicked)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(OrderDeliverySearchViewModel::class.java)

        // Anything but an explicit true, null included, counts as signed out.
        observe(viewModel.searchToggle) {
            controller.signedIn = it == true
        }

        observe(viewModel.recentAddresses) {
            controller.recentAddresses = it
        }

        observe(viewModel.deliveryAddressState) { event ->
            val state = event?.getContentIfNotHandled() ?: return@observe

            when (state) {
                is SearchState.Loading -> {
                    Timber.e("Retrieving delivery restaurant...")
                }
                is SearchState.Error -> {
                    Timber.e("Retrieve delivery restaurant failed")
                    // When the error is null, a null value is posted.
                    snackbarMessage.postValue(state.error?.toEvent())
                }
                is SearchState.Success -> {
                    val restaurant = state.restaurant

                    // A Success with no restaurant means no restaurant delivers to the address.
                    // Both dialog buttons only close the dialog.
                    if (restaurant == null) {
                        Timber.e("No Delivery Restaurant")
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.order_setup_were_sorry)
                            .setMessage(R.string.order_setup_unavailable_for_delivery)
                            .setNegativeButton(R.string.widget_cancel) { _, _ ->

                            }
                            .setPositiveButton(R.string.order_setup_try_pickup_instead) { _, _ ->

                            }
                            .create()
                            .show()

                    } else {
                        Timber.e("Retrieved delivery restaurant")
                        val searchResult = state.placeItem

                        val place = searchResult.place
                        val dispatchAddress = searchResult.dispatchAddress

                        if (place != null) {
                            val components = place.addressComponents?.asList()
                            // Each part is the first component whose types include the key; a
                            // missing part becomes an empty string.
                            val streetNumber = components?.firstOrNull { it.types.contains("street_number") }?.name.orEmpty()
                            val route = components?.firstOrNull { it.types.contains("route") }?.name.orEmpty()
                            val city = components?.firstOrNull { it.types.contains("locality") }?.name.orEmpty()
                            // This local shadows the outer SearchState for the rest of the block,
                            // and the outer one is not read again here.
                            val state = components?.firstOrNull { it.types.contains("administrative_area_level_1") }?.name.orEmpty()
                            val zipCode = components?.firstOrNull { it.types.contains("postal_code") }?.name.orEmpty()

                            // For example, "123" and "Main St" give "123 Main St", while a missing
                            // street number gives just "Main St".
                            val addressLine = if (streetNumber.isNotBlank()) "$streetNumber $route" else route
                            val result = DeliveryAddressModel(addressLine, city, state, zipCode)

                            // A searched place goes to the address screen with a restaurant and
                            // catering flag; a saved address skips ahead to time selection.
                            val arguments = Bundle()
                            arguments.putParcelable("arg_delivery_address", result)
                            arguments.putParcelable("arg_restaurant", restaurant)
                            arguments.putBoolean("arg_is_catering", isCatering)

                            navController.navigate(
                                R.id.action_orderDeliverySearchFragment_to_orderDeliveryAddressFragment,
                                arguments
                            )

                        } else if (dispatchAddress != null) {
                            val streetAddress = dispatchAddress.streetAddress
                            val city = dispatchAddress.city
                            val zipCode = dispatchAddress.zipcode
                            val addressId = dispatchAddress.id
                            val deliveryNotes = dispatchAddress.deliveryInstructions.orEmpty()
                            // DispatchAddress gives no state here, so state is empty, while its id
                            // and instructions are carried along.
                            val result = DeliveryAddressModel(streetAddress, city, "", zipCode, instructions = deliveryNotes, addressId = addressId)

                            navController.navigate(
                                R.id.action_orderDeliverySearchFragment_to_orderTimeSelectFragment,
                                OrderTimeSelectFragment.createDeliveryArgs(restaurant, result, isCatering)
                            )
                        }
                    }
                }
            }
        }

        observe(viewModel.fullscreenLoading) {
            showFullscreenLoading(it)
        }

        observe(viewModel.isLoading) {
            // Shown only for an explicit true.
            binding.progressBar.setVisible(it == true)
        }

        binding.deliverySearchRecycler.setControllerAndBuildModels(controller)

        binding.searchEt.addTextChangedListener(object: TextWatcher {

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each change sends a new request, restricted to US addresses. Blank text clears the
            // predictions instead.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchText = s.toString()
                if (searchText.isNotBlank()) {
                    val request = FindAutocompletePredictionsRequest.builder()
                        .setSessionToken(placesToken)
                        .setCountries("us")
                        .setTypesFilter(listOf("address"))
                        .setQuery(searchText)
                        .build()
                    // A failed request is only logged, and the controller keeps the predictions it
                    // already has.
                    placesClient.findAutocompletePredictions(request)
                        .addOnSuccessListener { response ->
                            controller.predictions = response.autocompletePredictions
                        }
                        .addOnFailureListener {
                            Timber.e(it)
                        }
                } else {
                    controller.predictions = null
                }
            }
        })

        // setText fires onTextChanged, so restored non-blank text starts a fresh search and empty
        // text clears the predictions.
        binding.searchEt.setText(searchText)
        // The field takes focus only when searchToggle is explicitly false, not when it is null.
        if (viewModel.searchToggle.value == false) {
            binding.searchEt.requestFocus()
        }
    }

    /**
     * Null counts as false. The state is both posted as an event to loadingState and applied to
     * this screen's own indicator.
     */
    private fun showFullscreenLoading(isFullscreenLoading: Boolean?) {
        val isLoading = isFullscreenLoading == true
        loadingState.postValue(isLoading.toEvent())

        binding.loadingIndicator.setVisible(isLoading)
    }

    companion object
}
