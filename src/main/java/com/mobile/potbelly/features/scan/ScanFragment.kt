/*
 * Shows the scan screen. It sets the window to full brightness while the screen is resumed and
 * puts back the brightness read at view creation on pause. It builds one ScanController from
 * stored preferences and rewardsSource values and attaches it to the recycler. Perk lists from the
 * view model then flow through PerksObserver into that controller. The emptyState value chooses
 * between the list and the empty-state view, whose button opens onboarding.
 */
package com.mobile.potbelly.features.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.analytics.AnalyticsEvent
import com.mobile.potbelly.databinding.FragmentScanBinding
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.setVisible
import javax.inject.Inject
import kotlinx.coroutines.launch

class ScanFragment : BaseFragment() {
    /**
     * The activity window's attributes object, captured in onViewCreated; setWindowBrightness
     * edits this same object and writes it back.
     */
    private lateinit var windowManager: WindowManager.LayoutParams
    /**
     * Overwritten in onViewCreated with the window's brightness before any full-brightness change,
     * so onPause restores that earlier value.
     */
    private var savedBrightness = 0.5f
    private var binding: FragmentScanBinding by viewLifecycle()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Full brightness while the code is shown; the previous value is restored in onPause
        requireActivity().window.attributes.let {
            windowManager = it
            savedBrightness = it.screenBrightness
            setWindowBrightness(1.0f)
        }
        binding.scanRecycler.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        val vm =
            ViewModelProvider(this, viewModelFactory).get(ScanViewModel::class.java)
        val sharedPreferences = vm.rewardsSource.prefs
        // The stored count is subtracted from pointsTotal: a total of 40 with 10 stored passes 30
        // as pointsUntil, and a missing key subtracts 0.
        val customPointsUntil = sharedPreferences.getInt(
            "rewardPointsCount",
            0
        )
        // Missing contact number or card fall back to empty strings, so the QR code row always
        // gets non-null text.
        val controller = ScanController(
            sharedPreferences.getString("contact_number", null) ?: "",
            vm.rewardsSource.paytronixCard() ?: "",
            vm.rewardsSource.pointsTotal() - customPointsUntil,
            vm.rewardsSource.pointReward()
        )
        binding.scanRecycler.setControllerAndBuildModels(controller)

        // True is treated as signed in, as the analytics event below also does. True shows the
        // list; false or null shows the empty-state view.
        observe(vm.emptyState) { emptyState ->
            if (emptyState == true) {
                binding.emptyState.setVisible(false)
                binding.scanRecycler.setVisible(true)
            } else {
                binding.emptyState.setVisible(true)
                binding.scanRecycler.setVisible(false)
            }
        }
        observe(vm.events) { messageHandler().handle(it) }
        // Every list emitted replaces controller.perks, which rebuilds the models.
        observe(vm.perks, PerksObserver(controller))

        if (vm.onboardingFlag.isCompleted.value == true) {
            // Runs in the view model's scope, so the prefetch is tied to the view model's lifetime
            // rather than the fragment view's.
            vm.viewModelScope.launch {
                vm.prefetchPerks()
            }
        }

        binding.signUpBtn.setOnClickListener {
            navController.navigate(R.id.action_global_onboarding, null, null)
        }

        // signedIn takes emptyState's value at this moment instead of observing later changes.
        trackScreenView(
            Analytics.ScreenViewEvent(
                "Scan",
                "User Dashboard",
                signedIn = vm.emptyState.value == true
            )
        )
    }

    private fun setWindowBrightness(brightness: Float) {
        windowManager.screenBrightness = brightness
        // Assigning the attributes back to the window is what applies the new brightness.
        requireActivity().window.attributes = windowManager
    }

    override fun onResume() {
        super.onResume()
        // Reapplies full brightness on each return, since onPause lowered it.
        setWindowBrightness(1.0f)
    }

    override fun onPause() {
        super.onPause()
        setWindowBrightness(savedBrightness)
    }
}
