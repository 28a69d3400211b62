/*
 * Hosts the bottom navigation bar, wired to a nested nav host, together with an order button and a
 * basket-count label. A membership view model's rewards show or clear a badge on the perks tab,
 * while the bottom-nav view model's basket state drives the count and decides where the order
 * button leads. One-shot review events from that view model are re-posted into promptReview and
 * handed to MainActivity. Observers are attached before the loads they wait on are started.
 */
package com.mobile.potbelly.features.bottomnav

import timber.log.Timber
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.mobile.potbelly.MainActivity
import com.mobile.potbelly.NavGraphDirections
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.UserButtonTouchInterceptor
import com.mobile.potbelly.common.BasketState
import com.mobile.potbelly.data.network.model.rewards.MembershipReward
import com.mobile.potbelly.databinding.FragmentBottomNavBinding
import com.mobile.potbelly.features.perks.membership.MembershipViewModel
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.setTextOrHide
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.common.extensions.viewLifecycle

class BottomNavFragment : BaseFragment() {

    /**
     * Must be assigned before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: BottomNavViewModel

    private var binding: FragmentBottomNavBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBottomNavBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the rewards state lasts only as long as this fragment does.
        val rewardsViewModel = ViewModelProvider(this, viewModelFactory)[MembershipViewModel::class.java]
        // The perks tab carries a badge while the member has rewards
        observe(rewardsViewModel.rewards) { rewards: List<MembershipReward>? ->

            if (rewards.isNullOrEmpty()) {
                binding.bottomNavigationMain.removeBadge(R.id.perksGuestFragment)
            } else {
                binding.bottomNavigationMain.getOrCreateBadge(R.id.perksGuestFragment).apply {
                    backgroundColor = requireContext().getColor(R.color.badgeColor)
                    isVisible = true
                }
            }
        }
        rewardsViewModel.loadRewards(false)

        // getContentIfNotHandled lets each review event through once, then re-wraps its content as
        // a fresh event.
        viewModel = ViewModelProvider(this, viewModelFactory)[BottomNavViewModel::class.java].apply {
            this@BottomNavFragment.observe(promptReviewEvent) { event: Event<Boolean>? ->
                event?.getContentIfNotHandled()?.let {
                    promptReview.value = it.toEvent()
                }
            }

            this@BottomNavFragment.observe(basketState) { basketState: BasketState? ->

                if (basketState != null) {
                    binding.basketCount.setTextOrHide(basketState.basket.itemCount().toString())
                    // The listener is replaced on every emission, so a tap navigates with the
                    // basket from the latest emission rather than a stale one.
                    binding.orderBtn.setOnClickListener {
                        findNavController().navigate(NavGraphDirections.actionShowBasket(basketState.basket))
                    }
                } else {
                    binding.basketCount.setTextOrHide(null)
                    binding.orderBtn.setOnClickListener {
                        findNavController().navigate(NavGraphDirections.actionCheckout())
                    }
                }
            }
        }

        // A null tint list makes the Material bar draw each icon in its own colours.
        binding.bottomNavigationMain.itemIconTintList = null

        // This cast throws if the container does not hold a NavHostFragment.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.bottomNavHostFragment) as NavHostFragment

        binding.bottomNavigationMain.setupWithNavController(
            navHostFragment.navController,
        )

        // Set alongside the click listeners, which is why ClickableViewAccessibility is suppressed
        // above.
        binding.orderBtn.setOnTouchListener(UserButtonTouchInterceptor())

        // Runs after the observers are attached, so the refreshed state reaches them.
        viewModel.refresh()

        // Any exception here, including a failed cast when the host is not MainActivity, is logged
        // and never rethrown.
        promptReview.observe(
            viewLifecycleOwner,
            Observer { e ->
                try {
                    (requireActivity() as MainActivity).onReviewRequested(e)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            },
        )
    }
}
