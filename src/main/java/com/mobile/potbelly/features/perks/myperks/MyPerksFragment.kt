/*
 * Shows points, rewards and the how-perks-work cards in one list. It reads them from the perks
 * screen's view model, scoped to the parent fragment, and passes each update to the controller. It
 * also handles the controller's two callbacks, going to order setup on start order and showing a
 * dialog for a selected reward.
 */
package com.mobile.potbelly.features.perks.myperks

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.data.network.model.rewards.MembershipReward
import com.mobile.potbelly.databinding.FragmentLegacyListBinding
import com.mobile.potbelly.features.perks.PerksViewModel
import com.mobile.potbelly.features.perks.myperks.models.MyPerksRewardCallbacks
import com.mobile.potbelly.features.perks.myperks.models.PerksAvailabilityCallbacks
import javax.inject.Inject

/**
 * The My Perks tab: points towards the next reward, the usable rewards and how perks work. Reads
 * the perks screen's view model.
 */
class MyPerksFragment : BaseFragment(), PerksAvailabilityCallbacks.Listener, MyPerksRewardCallbacks.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: FragmentLegacyListBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLegacyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment, so this tab shares the perks screen's view model and its
        // single load.
        val viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)[PerksViewModel::class.java]
        // The threshold and reward name are passed once, at construction, and are not observed.
        val controller = PerksMyPerksController(viewModel.pointsMax, viewModel.rewardType, this, this)
        binding.list.setController(controller)
        // Points, rewards and cards each update the controller as they arrive.
        observe(viewModel.points) { controller.pointCount = it }
        observe(viewModel.rewards) { controller.rewards = it }
        observe(viewModel.howPerksWorksCards) { controller.howPerksWorksItemCards = it }
    }

    override fun onStartOrderClicked() {
        // Opens order setup through the global action.
        navController.navigate(R.id.action_global_orderInitialFragment)
    }

    override fun onRewardSelected(reward: MembershipReward) {
        // The message joins the description and the expiration with a newline and leaves out the
        // nulls; with only a description, that alone is shown.
        AlertDialog.Builder(requireContext())
            .setTitle(reward.label)
            .setMessage(listOfNotNull(reward.description, reward.expirationDate).joinToString("\n"))
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
