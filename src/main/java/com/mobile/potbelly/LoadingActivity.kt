/*
 * Runs the splash step: it sends a screen-view event, asks for fine location, and passes either a
 * location or null to LoadingViewModel.loadWithLocation. The view model's state events then drive
 * what happens next: Loaded posts a HomeNavigationTask, Killswitch swaps this screen for
 * KillswitchActivity, and Failure shows a retry snackbar. A separate loading flag toggles the
 * progress indicator, and dashboard config events preload two images into Glide's disk cache.
 * viewModelFactory has to be set before onCreate reaches the ViewModelProvider call, or reading
 * the lateinit field throws.
 */
package com.mobile.potbelly

import timber.log.Timber
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.mobile.potbelly.LoadingViewModel.State
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.databinding.ActivityLoadingBinding
import com.bumptech.glide.Glide
import com.mobile.potbelly.common.InjectedAppCompatActivity
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.setVisible
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions

class LoadingActivity : InjectedAppCompatActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    private lateinit var binding: ActivityLoadingBinding
    private lateinit var viewModel: LoadingViewModel
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before the window and views are
        // created.
        setTheme(R.style.Theme_Potbelly)
        super.onCreate(savedInstanceState)

        // Prepare the activity
        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Analytics
        Analytics.enable()
        Analytics.sendEvent(Analytics.ScreenViewEvent("Splash Screen"))

        // Load the ViewModel and set the event listeners
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoadingViewModel::class.java)
        observe(viewModel.stateEvent, ::onLoaded)
        observe(viewModel.isLoading, ::isLoading)

        // The images are preloaded only when getContentIfNotHandled hands back content, and null
        // URLs pass through the safe calls unchanged.
        viewModel.dashboardConfig.observe(this@LoadingActivity) { dashboard ->
            dashboard?.getContentIfNotHandled()?.let { config ->
                Glide.with(this@LoadingActivity).load(config.promoImage?.file?.url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).preload()

                Glide.with(this@LoadingActivity).load(config.wallpaperImg?.pattern?.file?.url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).preload()
            }
        }

        // Request Location
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Every path ends in requestLocation: it runs at once if the permission is already held,
        // or otherwise through onPermissionsGranted or onPermissionsDenied after the dialog, so
        // loading always starts.
        if (!EasyPermissions.hasPermissions(this, *locationPermissions)) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.location_permission_explanation),
                2211, // location permission request code
                *locationPermissions
            )
        } else {
            requestLocation(true) // Continue to location
        }
    }

    /**
     * The lint check is suppressed because requestLocation(true) is only called after
     * hasPermissions succeeds or from onPermissionsGranted.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation(isGranted: Boolean) {
        when (isGranted) {
            true -> {
                // lastLocation can succeed with a null location when none is cached, so
                // loadWithLocation gets null in that case as well as on failure and denial.
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location ->
                        Timber.i("Retrieved Location...")
                        viewModel.loadWithLocation(location)
                    }
                    .addOnFailureListener { viewModel.loadWithLocation(null) }
            }
            false -> {
                Timber.i("Location Denied...")
                viewModel.loadWithLocation(null)
            }
        }
    }

    private fun onLoaded(event: Event<State>?) {
        // A null result means no event or one already handled, so nothing is done. Loaded
        // navigation runs 100 ms later on this thread's looper.
        when (val state = event?.getContentIfNotHandled()) {
            is State.Loaded -> Handler().postDelayed(HomeNavigationTask(this), 100)
            is State.Pending -> {
                // Pending
            }
            null -> {}
            is State.Killswitch -> {
                val activity = Intent(this, KillswitchActivity::class.java).apply {
                    // CLEAR_TOP with NEW_TASK, together with finish() below, keeps Back from
                    // returning to the splash screen.
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    // The store URL travels with the three texts that KillswitchActivity's
                    // onCreate reads.
                    putExtra("appstore_url", state.config?.androidPlayStoreUrl)
                    putExtra("force_upgrade_message", state.config?.forceUpgradeMessage)
                    putExtra("force_upgrade_title", state.config?.forcedUpgradeTitle)
                    putExtra("min_version_upgrade_text", state.config?.minimumVersionButtonText)
                }

                startActivity(activity)
                finish()
            }
            is State.Failure -> {
                // The snackbar is indefinite, so it stays until acted on, and a null message falls
                // back to a generic one.
                val snackbar = Snackbar.make(
                    binding.layout,
                    state.message ?: "Something went wrong.",
                    Snackbar.LENGTH_INDEFINITE
                ).apply { setAction(getString(R.string.widget_retry), RetryClickListener(this@LoadingActivity)) }

                snackbar.show()
            }
        }
    }

    private fun isLoading(isLoading: Boolean?) {
        // A null loading value counts as not loading.
        binding.loadingIndicator.setVisible(isLoading == true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this as the receiver lets EasyPermissions route the result to
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The rationale callbacks do nothing, because a refusal still reaches onPermissionsDenied,
     * which loads without a location.
     */
    override fun onRationaleAccepted(requestCode: Int) {}
    override fun onRationaleDenied(requestCode: Int) {}
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) = requestLocation(true)
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) = requestLocation(false)
}
