/*
 * Holds the location-permission state for the order details screen and drives the user through
 * in-app prompts, system prompts and an optional background-location prompt. The UI observes the
 * StateFlows to decide which dialog to show and calls the on… methods back with the user's choice.
 * Those methods update the flows, write the denial flag and recommendedUpdateCount to preferences,
 * and mark the request on sharedBasketViewModel. When the flow settles, they call
 * onShouldAutoSelectClosestRestaurant. The host must assign the two callback properties; while
 * they are null, the ?.invoke calls do nothing.
 */
package com.mobile.potbelly.ui.order.details.delegates

import android.os.Build
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.BaseViewModel
import store.EncryptedDataStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import org.koin.core.component.inject

class LocationPermissionDelegateImpl : BaseViewModel(),
    LocationPermissionDelegate {
    override var onShouldAutoSelectClosestRestaurant: (() -> Unit)? = null
    override var onRequestCurrentLocation: (() -> Unit)? = null

    /**
     * This flag lives only in memory, per instance.
     * onUpdateLocationBackgroundPermissionDialogVisibility sets it, and both the background prompt
     * in onPermissionGranted and the resume check in updateConfigurationOnResume read it.
     */
    private var backgroundPermissionAlreadyAsked = false

    private val preferences by inject<EncryptedDataStore>()


    private val deviceUtils by inject<DeviceUtils>()

    private val _showLocationPermissionDialog = MutableStateFlow(false)
    override val showLocationPermissionDialog = _showLocationPermissionDialog.asStateFlow()

    private val _showLocationBackgroundPermissionDialog = MutableStateFlow(false)
    override val showLocationBackgroundPermissionDialog =
        _showLocationBackgroundPermissionDialog.asStateFlow()

    private val _showSystemDialog = MutableStateFlow(false)
    override val showSystemDialog = _showSystemDialog.asStateFlow()

    private val _showLocationBackgroundSystemDialog = MutableStateFlow(false)
    override val showLocationBackgroundSystemDialog =
        _showLocationBackgroundSystemDialog.asStateFlow()


    private val _isLocationEnabled = MutableStateFlow(false)
    override val isLocationEnabled = _isLocationEnabled.asStateFlow()

    /**
     * Runs on an IO coroutine and takes only the first emitted location. It skips the update when
     * not all permissions are granted or when that location is null.
     */
    private fun updateBrazeLocationInfo() {
        launchIO {
            if (deviceUtils.allLocationPermissionsGranted()) {
                val location=deviceUtils.getBestLocationOfDeviceAsLatLng().first()
                 location?.let { updateBrazeLastKnownLocation(it) }
            }
        }
    }


    /**
     * Hides the system background dialog before recording the result. A denial stores
     * locationPermissionDenied = true, and only a grant triggers auto-selection.
     */
    override fun onBackgroundPermissionGranted(permissionGranted: Boolean) {
        updateSystemBackgroundLocationDialogVisibility(false)
        onLocationPermissionChanged()
        preferences.locationPermissionDenied = !permissionGranted
        updateBrazeLocationConsent(permissionGranted)

        if (permissionGranted)
            onShouldAutoSelectClosestRestaurant?.invoke()
    }

    /**
     * Every confirm first refreshes location info. LOCATION opens the system dialog,
     * LOCATION_RATIONALE marks the session and writes a count of 2, and LOCATION_BACKGROUND opens
     * the system background dialog. Any other type only refreshes.
     */
    override fun onConfirmLocationPermissionDialog(permissionType: DialogsPermissionType) {

        updateBrazeLocationInfo()
        when (permissionType) {
            DialogsPermissionType.LOCATION -> {
                _showSystemDialog.value = true

            }

            DialogsPermissionType.LOCATION_RATIONALE -> {

                sharedBasketViewModel.updateCurrentSessionLocationPermissionRequested(true)
                preferences.recommendedUpdateCount=2
            }

            DialogsPermissionType.LOCATION_BACKGROUND -> {
                updateSystemBackgroundLocationDialogVisibility(true)
                sharedBasketViewModel.updateCurrentSessionLocationBackgroundPermissionRequested(
                    true
                )
            }
            else -> {}
        }
    }

    /**
     * For each of the three types, dismissing still marks the session request and auto-selects the
     * closest restaurant, so the flow continues without the permission.
     */
    override fun onDismissLocationPermissionDialog(permissionType: DialogsPermissionType) {
        updateBrazeLocationInfo()
        when (permissionType) {
            DialogsPermissionType.LOCATION -> {

                sharedBasketViewModel.updateCurrentSessionLocationPermissionRequested(true)
                onShouldAutoSelectClosestRestaurant?.invoke()
            }

            DialogsPermissionType.LOCATION_RATIONALE -> {
                sharedBasketViewModel.updateCurrentSessionLocationPermissionRequested(true)
                onShouldAutoSelectClosestRestaurant?.invoke()

            }

            DialogsPermissionType.LOCATION_BACKGROUND -> {
                sharedBasketViewModel.updateCurrentSessionLocationBackgroundPermissionRequested(
                    true
                )
                onShouldAutoSelectClosestRestaurant?.invoke()
            }
            else -> {}
        }
    }



    // Stores the recommended-update dialog count depending on whether the location
    // permission was previously denied.
    override fun onMarkCurrentSessionLocationPermissionRequested(permissionType: DialogsPermissionType) {

        // A worked case: if the last result was a denial, LOCATION writes 1 and LOCATION_RATIONALE
        // writes 2. Otherwise both write 0.
        val hasRequestedPermissionTwoTimes = preferences.locationPermissionDenied
        when (permissionType) {
            DialogsPermissionType.LOCATION -> {
                sharedBasketViewModel.updateCurrentSessionLocationPermissionRequested(true)
                preferences.recommendedUpdateCount = if (hasRequestedPermissionTwoTimes) 1 else 0
            }
            DialogsPermissionType.LOCATION_RATIONALE -> {
                sharedBasketViewModel.updateCurrentSessionLocationPermissionRequested(true)
                preferences.recommendedUpdateCount = if (hasRequestedPermissionTwoTimes) 2 else 0
            }
            else -> {}
        }
    }

    /**
     * On a grant at API level Q or higher, before the background prompt has been asked, this shows
     * the in-app background dialog instead of auto-selecting; selection then comes from
     * onBackgroundPermissionGranted or the dismiss path. Below Q, or once the prompt has been
     * asked, it auto-selects immediately.
     */
    override fun onPermissionGranted(permissionGranted: Boolean) {
        onUpdateLocationPermission(permissionGranted)
        if (permissionGranted) {
            updateBrazeLocationInfo()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !backgroundPermissionAlreadyAsked) {
                onUpdateLocationBackgroundPermissionDialogVisibility(true)
            } else {
                onShouldAutoSelectClosestRestaurant?.invoke()
            }
        }
    }

    /**
     * Whether isVisible is true or false, each call adds 1 to numLocationPermissionRequested and
     * sets the asked flag. Passing false also opens the system background dialog directly.
     */
    override fun onUpdateLocationBackgroundPermissionDialogVisibility(isVisible: Boolean) {
        updateLocationBackgroundPermissionDialog(isVisible)
        sharedBasketViewModel.updateCurrentSessionLocationBackgroundPermissionRequested(true)
        preferences.numLocationPermissionRequested =
            preferences.numLocationPermissionRequested.plus(1)
        backgroundPermissionAlreadyAsked = true

        if (!isVisible)
            updateSystemBackgroundLocationDialogVisibility(true)
    }

    /**
     * The order of steps is: set the enabled flag, ask the host for the current location on a
     * grant, hide both the system and in-app dialogs, then store the denial flag.
     */
    override fun onUpdateLocationPermission(permissionGranted: Boolean) {
        _isLocationEnabled.value = permissionGranted
        onLocationPermissionChanged()
        if (permissionGranted) {
            requestCurrentLocation()
        }
        updateSystemDialogVisibility(false)

        preferences.locationPermissionDenied = !permissionGranted
        updateBrazeLocationConsent(permissionGranted)
    }

    override fun onUpdateLocationPermissionDialogVisibility(isVisible: Boolean) {
        updateShowLocationPermissionDialog(isVisible)
        // Writes a count of 1 whether the dialog is being shown or hidden.
        preferences.recommendedUpdateCount = 1
        sharedBasketViewModel.updateCurrentSessionLocationPermissionRequested(true)
    }

    override fun requestCurrentLocation() {
        onRequestCurrentLocation?.invoke()
    }

    /**
     * After a 500 ms delay on the main dispatcher, this re-reads the permissions. If location went
     * from off to on while the background prompt had already been asked in this instance, it
     * replays the grant path and auto-selects.
     */
    override fun updateConfigurationOnResume() {
        launchMain {
            delay(500L)
            val initialLocationValue = isLocationEnabled.value

            _isLocationEnabled.value = deviceUtils.allLocationPermissionsGranted()
            updateBrazeLocationConsent(isLocationEnabled.value)

            if (backgroundPermissionAlreadyAsked && isLocationEnabled.value && !initialLocationValue) {
                onUpdateLocationPermission(true)
                onShouldAutoSelectClosestRestaurant?.invoke()
            }

        }
    }

    override fun updateLocationBackgroundPermissionDialog(isVisible: Boolean) {
        _showLocationBackgroundPermissionDialog.value = isVisible
    }

    override fun updateShowLocationPermissionDialog(isVisible: Boolean) {
        _showLocationPermissionDialog.value = isVisible
    }

    override fun updateSystemBackgroundLocationDialogVisibility(isVisible: Boolean) {
        _showLocationBackgroundSystemDialog.value = isVisible
    }

    /**
     * Mirrors the same value onto the in-app location dialog, so hiding the system dialog hides
     * both.
     */
    override fun updateSystemDialogVisibility(isVisible: Boolean) {
        _showSystemDialog.value = isVisible
        updateShowLocationPermissionDialog(isVisible)
    }
}
