/*
 * Screen that lists a user's recent orders and routes row actions to order again, the receipt,
 * order details or the guest perks screen. The view model feeds the loading state, messages and
 * the order list into the views and the Epoxy controller. The bottom nav view model's basket state
 * decides whether order again asks first before replacing the bag.
 */
package com.mobile.potbelly.features.recentorders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.order.Order
import com.mobile.potbelly.databinding.FragmentRecentOrdersBinding
import com.mobile.potbelly.features.orderagain.OrderAgainFragment
import com.mobile.potbelly.features.orderdetails.orderdetail.OrderDetailFragment
import com.mobile.potbelly.features.orderdetails.receipt.OrderReceiptFragment
import com.mobile.potbelly.features.bottomnav.BottomNavViewModel
import com.mobile.potbelly.features.recentorders.models.RecentOrdersCallbacks
import com.mobile.potbelly.features.recentorders.models.RecentOrdersFooter
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.ReplaceBagSheet
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.features.orderdetails.OrderDetails
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.common.extensions.viewLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch

class RecentOrdersFragment : BaseFragment(), RecentOrdersCallbacks.Listener,
    RecentOrdersFooter.Listener {

    /**
     * Tied to the view lifecycle, so it is only usable between onCreateView and the view being
     * destroyed.
     */
    private var binding: FragmentRecentOrdersBinding by viewLifecycle()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onViewCreated, and onOrderAgain reads it. The order-again callback therefore
     * depends on the view already having been set up.
     */
    private lateinit var existingBasketViewModel: BottomNavViewModel

    override fun openPerksGuest() {
        findNavController().navigate(R.id.action_recentOrdersFragment_to_perksGuestFragment)
    }

    override fun onOrderAgain(order: Order) {
        // Any non-null basket state counts as an order in progress. The user is asked before the
        // bag is replaced.
        if (existingBasketViewModel.basketState.value != null) {
            val title = getString(R.string.order_again_replace_current_bag)
            val description = getString(R.string.order_again_you_have_an_order_in_progress_reordering_these_items_wi_l_change_your_order_type_and_replace_any_items_in_your_bag)
            val positiveText = getString(R.string.order_again_continue_to_order_again)
            val negativeText = getString(R.string.order_again_keep_current_bag)
            ReplaceBagSheet().apply {
                this.title = title
                this.message = description
                topButtonText = positiveText
                bottomButtonText = negativeText
                clickListener = object : ReplaceBagSheet.Listener {
                    override fun onTopButtonClicked() {
                        val action =
                            R.id.action_global_orderAgainFragment
                        // Navigation happens only if the user picks the top button. The bottom
                        // button dismisses the sheet and changes nothing.
                        navController.navigate(action, OrderAgainFragment.createArguments(order))
                    }

                    override fun onBottomButtonClicked() {}
                }
            }.show(childFragmentManager, "Replace Current Bag Sheet")
        } else {
            // With no basket, the screen goes straight to order again and passes the order under
            // the "arg_order_again" key.
            navController.navigate(
                R.id.action_global_orderAgainFragment,
                Bundle().apply {
                    putParcelable("arg_order_again", order)
                }
            )
        }
    }

    override fun onReceipt(orderDetails: OrderDetails) {
        val action =
            R.id.action_global_orderReceiptFragment
        navController.navigate(
            action,
            OrderReceiptFragment.newInstance(orderDetails, true, false)
        )
    }

    override fun onOrderDetails(order: Order) {
        val action =
            R.id.action_global_orderDetailFragment
        navController.navigate(
            action,
            OrderDetailFragment.toArguments(order)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRecentOrdersBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recentOrdersToolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        binding.recentOrdersToolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                requireActivity().onBackPressed()
            }
        })

        // The fragment itself handles both the order-row callbacks and the footer callbacks.
        val controller = RecentOrdersController(this, this)
        binding.recentOrdersRecycler.setController(controller)

        val recentOrdersViewModel =
            ViewModelProvider(this, viewModelFactory).get(RecentOrdersViewModel::class.java)

        // View model messages go to the shared message handler from BaseFragment.
        observe(recentOrdersViewModel.messageEvent) { messageHandler().handle(it) }

        // A null loading value hides the progress bar, just as false does.
        observe(recentOrdersViewModel.isLoading) { isLoading ->
            binding.progressBar.setVisible(isLoading == true)
        }

        // A null or empty list shows the empty state and hides both the list and the halftone
        // background. Any orders reverse that.
        observe(recentOrdersViewModel.recentOrders) { recentOrders ->
            binding.emptyStateContainer.setVisible(recentOrders.isNullOrEmpty())
            binding.recentOrdersRecycler.setVisible(recentOrders.isNullOrEmpty().not())
            binding.halftoneBackground.setVisible(recentOrders.isNullOrEmpty().not())

            // The controller's setter requests the model rebuild.
            controller.recentOrders = recentOrders
        }
        // Runs in the view's lifecycle scope, so it is cancelled with the view. Each new view
        // launches a fresh collection.
        viewLifecycleOwner.lifecycleScope.launch {
            recentOrdersViewModel.collectRecentOrders()
        }

        val bottomNavViewModel =
            ViewModelProvider(this, viewModelFactory).get(BottomNavViewModel::class.java)
        observe(bottomNavViewModel.basketState) {
            // The listener is replaced on each basket state update, so it always holds the latest
            // state.
            binding.startOrderBtn.setOnClickListener(RecentOrderDetailsClickBinder(this, it))
        }
        bottomNavViewModel.refresh()

        // Kept so onOrderAgain can check the current basket state.
        existingBasketViewModel = bottomNavViewModel

        // Logged each time the view is created, marked as a signed-in view.
        trackScreenView(
            Analytics.ScreenViewEvent(
                "Order History", "Account and Profile", signedIn = true
            )
        )
    }
}
