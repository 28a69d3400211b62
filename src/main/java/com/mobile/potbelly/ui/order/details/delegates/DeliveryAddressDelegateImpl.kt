/*
 * Holds the state for picking a delivery address, kept as pairs of private mutable flows that are
 * exposed read-only, with one set for regular delivery and a parallel set for catering. Typed text
 * goes through onQueryChanged to autocomplete predictions. Picking a prediction or a saved address
 * resolves it through fetchLocationFromPlace, which writes the same values into both sets,
 * recomputes the form flags and signals the timing section. Saved addresses are loaded and
 * deduplicated by loadDeliveryAddressList, and cart data can prefill fields directly. Network
 * calls run in launchIO and retry through onOfflineRetry under a fixed tag.
 */
package com.mobile.potbelly.ui.order.details.delegates

import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import app.billing.DeliveryAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.inject
import location.LocationQuery as Place
import app.service.api.LocationApi as LocationRepository
import app.service.api.AccountApi as UserRepository

class DeliveryAddressDelegateImpl : BaseViewModel(), DeliveryAddressDelegate {

	/**
	 * Koin's inject delegate is lazy, so both repositories are resolved on first use rather than
	 * at construction.
	 */
	private val locationRepository by inject<LocationRepository>()
	private val userRepository by inject<UserRepository>()

	private val _deliveryQuery = MutableStateFlow("")
	override val deliveryQuery: StateFlow<String> = _deliveryQuery.asStateFlow()
	private val _predictionList = MutableStateFlow(emptyList<Place>())
	override val predictionList: StateFlow<List<Place>> = _predictionList.asStateFlow()

	private val _deliveryAddressList = MutableStateFlow(emptyList<DeliveryAddress>())
	override val deliveryAddressList: StateFlow<List<DeliveryAddress>> = _deliveryAddressList.asStateFlow()
	/**
	 * Invoked with true each time a resolved location is applied; while it is null the call is
	 * skipped.
	 */
	override var onShowTimingSectionChanged: ((Boolean) -> Unit)? = null
	private val _deliveryAddressStreet = MutableStateFlow("")
	override val deliveryAddressStreet: StateFlow<String> = _deliveryAddressStreet.asStateFlow()
	private val _deliveryAddressShort = MutableStateFlow("")
	override val deliveryAddressShort: StateFlow<String> = _deliveryAddressShort.asStateFlow()
	private val _deliveryAddressCity = MutableStateFlow("")
	override val deliveryAddressCity: StateFlow<String> = _deliveryAddressCity.asStateFlow()
	private val _deliveryAddressPostalCode = MutableStateFlow("")
	override val deliveryAddressPostalCode: StateFlow<String> = _deliveryAddressPostalCode.asStateFlow()
	private val _deliveryAddressId = MutableStateFlow("")
	override val deliveryAddressId: StateFlow<String> = _deliveryAddressId.asStateFlow()
	private val _deliveryAddress = MutableStateFlow("")
	override val deliveryAddress: StateFlow<String> = _deliveryAddress.asStateFlow()
	/**
	 * Starts at (-1.0, -1.0), the same value setDeliveryAddressFromLocation stores when a place
	 * lacks a latitude or longitude.
	 */
	private val _deliveryLatLong = MutableStateFlow<Pair<Double?, Double?>>(Pair(-1.0, -1.0))
	override val deliveryLatLong: StateFlow<Pair<Double?, Double?>> = _deliveryLatLong.asStateFlow()
	private val _addressComplement = MutableStateFlow("")
	override val addressComplement: StateFlow<String> = _addressComplement.asStateFlow()
	private val _addressInstructions = MutableStateFlow("")
	override val addressInstructions: StateFlow<String> = _addressInstructions.asStateFlow()
	private val _showDeliveryAddressForm = MutableStateFlow(false)
	override val showDeliveryAddressForm: StateFlow<Boolean> = _showDeliveryAddressForm.asStateFlow()

	private val _cateringDeliveryAddressStreet = MutableStateFlow("")
	override val cateringDeliveryAddressStreet: StateFlow<String> = _cateringDeliveryAddressStreet.asStateFlow()
	private val _cateringDeliveryAddressCity = MutableStateFlow("")
	override val cateringDeliveryAddressCity: StateFlow<String> = _cateringDeliveryAddressCity.asStateFlow()
	private val _cateringDeliveryAddressPostalCode = MutableStateFlow("")
	override val cateringDeliveryAddressPostalCode: StateFlow<String> = _cateringDeliveryAddressPostalCode.asStateFlow()
	private val _cateringDeliveryAddressId = MutableStateFlow("")
	override val cateringDeliveryAddressId: StateFlow<String> = _cateringDeliveryAddressId.asStateFlow()
	private val _cateringDeliveryAddress = MutableStateFlow("")
	override val cateringDeliveryAddress: StateFlow<String> = _cateringDeliveryAddress.asStateFlow()
	private val _cateringDeliveryAddressShort = MutableStateFlow("")
	override val cateringDeliveryAddressShort: StateFlow<String> = _cateringDeliveryAddressShort.asStateFlow()
	private val _cateringDeliveryLatLong = MutableStateFlow<Pair<Double?, Double?>>(Pair(-1.0, -1.0))
	override val cateringDeliveryLatLong: StateFlow<Pair<Double?, Double?>> = _cateringDeliveryLatLong.asStateFlow()
	private val _cateringAddressComplement = MutableStateFlow("")
	override val cateringAddressComplement: StateFlow<String> = _cateringAddressComplement.asStateFlow()
	private val _cateringAddressInstructions = MutableStateFlow("")
	override val cateringAddressInstructions: StateFlow<String> = _cateringAddressInstructions.asStateFlow()
	private val _showCateringDeliveryAddressForm = MutableStateFlow(false)
	override val showCateringDeliveryAddressForm: StateFlow<Boolean> = _showCateringDeliveryAddressForm.asStateFlow()

	/**
	 * The caller's loading flow is wrapped around the whole lookup. When offline, the method calls
	 * itself again with the same indicator.
	 */
	override fun loadDeliveryAddressList(loadingIndicator: MutableStateFlow<Boolean>) {
		launchIO {
			loadingIndicator.wrapIndicator {
				if (userRepository.isLoggedIn()) {
					userRepository.deliveryAddresses()
						.onSuccess { dirtyList ->
							val deliveryAddresses = arrayListOf<DeliveryAddress>()
							// Keeps only the first of several equal addresses
							dirtyList?.forEach { dirtyItem ->
								if (deliveryAddresses.none { deliveryAddress ->
										compareValuesBy(
											deliveryAddress,
											dirtyItem,
											{ it.streetAddress },
											{ it.city },
											{ it.state },
											{ it.zipCode },
											{ it.id },
											{ it.building },
											{ it.specialInstructions },
										) == 0
									}
								) {
									deliveryAddresses.add(dirtyItem)
								}
							}
							// An item is dropped only when all seven fields match one already
							// kept. Two entries with the same street but different ids both
							// survive. A null list publishes an empty list.
							_deliveryAddressList.update { deliveryAddresses }
						}
						.onOfflineRetry("DeliveryAddressGetDeliveryAddressList") { loadDeliveryAddressList(loadingIndicator) }
				} else {
					// Logged-out users get an empty list, which replaces any list published
					// earlier.
					_deliveryAddressList.update { emptyList() }
				}
			}
		}
	}

	/**
	 * Clears the query and predictions together, so no prediction list stays shown under an empty
	 * field.
	 */
	override fun onClearTextClicked() {
		_deliveryQuery.update { "" }
		_predictionList.update { emptyList() }
	}

	/**
	 * The query is set to the full formatted address. The analytics event counts the predictions
	 * on screen at that moment. No saved address is passed, so the id, complement and instructions
	 * become empty strings.
	 */
	override fun onPredictionSelected(place: Place) {
		launchIO {
			_deliveryQuery.update {
				place.formattedAddress
			}
			PotbellyAnalytics.logSearchEvent(place.formattedAddress, predictionList.value.size, "location")
			fetchLocationFromPlace(place)
		}
	}

	/**
	 * The query updates at once. Empty text skips the lookup but leaves the previous prediction
	 * list as it is.
	 */
	override fun onQueryChanged(text: String) {
		updateDeliveryQueryText(text)
		if (text.length >= 1) {
			launchIO {
				locationRepository
					.autocompletePredictions(text, true)
					.onSuccess { predictions ->
						if (_deliveryQuery.value == text) {
							// Replies are published only while the query still equals the text
							// they were requested for. For example, a late reply for "ab" that
							// arrives after the user typed "abc" is dropped.
							_predictionList.update { predictions }
						}
					}
					.onOfflineRetry("DeliveryAddressOnQueryChanged") { onQueryChanged(text) }
			}
		}
	}

	/**
	 * Every value is written to both the regular and the catering flow. Id, complement and
	 * instructions come from the saved address when one is given and are empty otherwise. Form
	 * visibility is recomputed only after deliveryAddress and cateringDeliveryAddress are set,
	 * because updateShowDeliveryAddressForm reads them. The timing callback comes last.
	 */
	private fun Place.setDeliveryAddressFromLocation(deliveryAddress: DeliveryAddress? = null) {
		_cateringDeliveryAddress.update { formattedAddress }
		_deliveryAddress.update { formattedAddress }
		_cateringDeliveryAddressShort.update { name }
		_deliveryAddressShort.update { name }
		val id = deliveryAddress?.id?.toString() ?: ""
		_cateringDeliveryAddressId.update { id }
		_deliveryAddressId.update { id }
		_cateringDeliveryAddressStreet.update { street }
		_deliveryAddressStreet.update { street }
		_cateringDeliveryAddressCity.update { city }
		_deliveryAddressCity.update { city }
		_cateringDeliveryAddressPostalCode.update { postalCode }
		_deliveryAddressPostalCode.update { postalCode }
		val addressComplement = deliveryAddress?.building ?: ""
		_cateringAddressComplement.update { addressComplement }
		_addressComplement.update { addressComplement }
		val addressInstructions = deliveryAddress?.specialInstructions ?: ""
		_cateringAddressInstructions.update { addressInstructions }
		_addressInstructions.update { addressInstructions }
		val latLng = Pair(latitude ?: -1.0, longitude ?: -1.0)
		_cateringDeliveryLatLong.update { latLng }
		_deliveryLatLong.update { latLng }
		updateShowDeliveryAddressForm()
		onShowTimingSectionChanged?.invoke(true)
	}

	/**
	 * A saved address is resolved by autocompleting its formatted text and taking the first
	 * prediction. If there are no predictions, fetchLocationFromPlace returns without changing
	 * anything. The address is passed along so that its id, building and instructions end up in
	 * the flows.
	 */
	override fun onRecentAddressSelected(
		deliveryAddress: DeliveryAddress,
		shouldTriggerEvent: Boolean,
		loadingIndicator: MutableStateFlow<Boolean>,
	) {
		launchIO {
			loadingIndicator.wrapIndicator {
				locationRepository
					.autocompletePredictions(deliveryAddress.formatAddress(), false)
					.onSuccess { predictions ->
						if (shouldTriggerEvent) {
							PotbellyAnalytics.logSelectRecentAddressEvent()
						}
						val place = predictions.firstOrNull()
						fetchLocationFromPlace(place, deliveryAddress)
					}
					.onOfflineRetry("DeliveryAddressOnRecentAddressSelected") { onRecentAddressSelected(deliveryAddress, shouldTriggerEvent, loadingIndicator) }
			}
		}
	}

	/**
	 * A null address does nothing. The cart values are copied into both sets at once and then
	 * refined by onRecentAddressSelected without analytics. That step later overwrites them with
	 * the place's fields, coordinates, short name, complement and instructions.
	 */
	override fun setAddressInformationFromCart(deliveryAddress: DeliveryAddress?, loadingIndicator: MutableStateFlow<Boolean>) {
		if (deliveryAddress != null) {
			val zipcode = deliveryAddress.zipCode
			val street = deliveryAddress.streetAddress
			val city = deliveryAddress.city
			val deliveryAddressId = deliveryAddress.id?.toString() ?: ""
			_cateringDeliveryAddress.update {
				deliveryAddress.formatAddress()
			}
			_cateringDeliveryAddressId.update {
				deliveryAddressId
			}
			_cateringDeliveryAddressCity.update {
				city
			}
			_cateringDeliveryAddressStreet.update {
				street
			}
			_cateringDeliveryAddressPostalCode.update {
				zipcode
			}
			_deliveryAddress.update { deliveryAddress.formatAddress() }
			_deliveryAddressId.update { deliveryAddressId }
			_deliveryAddressCity.update { city }
			_deliveryAddressStreet.update { street }
			_deliveryAddressPostalCode.update { zipcode }
			onRecentAddressSelected(deliveryAddress, false, loadingIndicator)
		}
	}

	/**
	 * Copies the same five values as setAddressInformationFromCart but makes no lookup.
	 * Coordinates, short name, complement, instructions and the form flags keep their previous
	 * values.
	 */
	override fun updateAddressInformationFromCart(deliveryAddress: DeliveryAddress) {
		val zipcode = deliveryAddress.zipCode
		val street = deliveryAddress.streetAddress
		val city = deliveryAddress.city
		val deliveryAddressId = deliveryAddress.id?.toString() ?: ""
		_cateringDeliveryAddress.update {
			deliveryAddress.formatAddress()
		}
		_cateringDeliveryAddressId.update {
			deliveryAddressId
		}
		_cateringDeliveryAddressCity.update {
			city
		}
		_cateringDeliveryAddressStreet.update {
			street
		}
		_cateringDeliveryAddressPostalCode.update {
			zipcode
		}
		_deliveryAddress.update { deliveryAddress.formatAddress() }
		_deliveryAddressId.update { deliveryAddressId }
		_deliveryAddressCity.update { city }
		_deliveryAddressStreet.update { street }
		_deliveryAddressPostalCode.update { zipcode }
	}

	/**
	 * This setter and the ones below each write a single flow. None of them mirrors the value into
	 * the other set or recomputes form visibility.
	 */
	override fun updateDeliveryAddress(address: String) {
		_deliveryAddress.update { address }
	}

	override fun updateDeliveryAddressStreet(street: String) {
		_deliveryAddressStreet.update { street }
	}

	override fun updateDeliveryAddressCity(city: String) {
		_deliveryAddressCity.update { city }
	}

	override fun updateDeliveryAddressPostalCode(postalCode: String) {
		_deliveryAddressPostalCode.update { postalCode }
	}

	override fun updateDeliveryAddressId(id: String) {
		_deliveryAddressId.update { id }
	}

	override fun updateDeliveryQueryText(text: String) {
		_deliveryQuery.update { text }
	}

	/**
	 * Each form is shown exactly when its full address string is non-empty: "" gives false, and
	 * any resolved address gives true.
	 */
	override fun updateShowDeliveryAddressForm() {
		_showDeliveryAddressForm.update { deliveryAddress.value.isNotEmpty() }
		_showCateringDeliveryAddressForm.update { cateringDeliveryAddress.value.isNotEmpty() }
	}

	override fun updateAddressComplement(addressComplement: String) {
		_addressComplement.update { addressComplement }
	}

	override fun updateAddressInstructions(addressInstructions: String) {
		_addressInstructions.update { addressInstructions }
	}

	override fun updateCateringDeliveryAddress(address: String) {
		_cateringDeliveryAddress.update { address }
	}

	override fun updateCateringDeliveryAddressStreet(street: String) {
		_cateringDeliveryAddressStreet.update { street }
	}

	override fun updateCateringDeliveryAddressCity(city: String) {
		_cateringDeliveryAddressCity.update { city }
	}

	override fun updateCateringDeliveryAddressPostalCode(postalCode: String) {
		_cateringDeliveryAddressPostalCode.update { postalCode }
	}

	override fun updateCateringDeliveryAddressId(id: String) {
		_cateringDeliveryAddressId.update { id }
	}

	override fun updateCateringAddressComplement(addressComplement: String) {
		_cateringAddressComplement.update { addressComplement }
	}

	override fun updateCateringAddressInstructions(addressInstructions: String) {
		_cateringAddressInstructions.update { addressInstructions }
	}

	/**
	 * A null place returns before any network call, and a null location on success leaves all
	 * state unchanged.
	 */
	private suspend fun fetchLocationFromPlace(place: Place?, deliveryAddress: DeliveryAddress? = null) {
		locationRepository
			.fetchLocationFromPlace(place ?: return)
			.onSuccess { location ->
				location?.setDeliveryAddressFromLocation(deliveryAddress)
			}
			.onOfflineRetry("DeliveryAddressFetchLocationFromPlace") {
				// The retry runs in a new launchIO coroutine, with the same place and saved
				// address as the first attempt.
				launchIO { fetchLocationFromPlace(place, deliveryAddress) }
			}
	}
}
