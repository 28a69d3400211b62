/*
 * Shows the details of one placed order in a list driven by an OrderDetailController, with the
 * fragment serving as that controller's order, contact and curbside listener. onCreate reads the
 * Order from the arguments. onViewCreated then binds view-model state to the controller and views
 * through observers, records a screen view, and starts loading the full details. User actions from
 * the list or the curbside sheet launch the matching view-model call in viewModelScope. The
 * callbacks use the viewModel and order fields, so they rely on onCreate and onViewCreated having
 * run first.
 */
package com.mobile.potbelly.features.orderdetails.orderdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.features.orderdetails.OrderDetails
import com.mobile.potbelly.features.orderdetails.CurbsidePickupDetailsSheet
import com.mobile.potbelly.features.orderdetails.orderdetail.models.ContactActions
import com.mobile.potbelly.features.orderdetails.orderdetail.models.CurbsideActions
import com.mobile.potbelly.features.orderdetails.orderdetail.models.OrderDetailActions
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.dial
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.openMap
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.order.Order
import com.mobile.potbelly.databinding.FragmentOrderDetailBinding
import com.mobile.potbelly.features.orderdetails.receipt.OrderReceiptFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class OrderDetailFragment : BaseFragment(),
        OrderDetailActions.Listener, ContactActions.Listener, CurbsideActions.Listener {

    var binding: FragmentOrderDetailBinding by viewLifecycle()

    /**
     * Assigned only in onViewCreated, so listener callbacks that arrive earlier would fail as an
     * uninitialized lateinit.
     */
    private lateinit var viewModel: OrderDetailViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Filled in onCreate from the "arg_order" argument.
     */
    private lateinit var order: Order

    companion object {
        /** The arguments for the order's details, as toArguments makes them. */
        fun newInstance(order: Order): Bundle = toArguments(order)

        /**
         * Stores the order under "arg_order", the same key onCreate reads back, so the two must
         * stay in step.
         */
        fun toArguments(order: Order): Bundle {
            return Bundle().apply {
                putParcelable("arg_order", order)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.orderDetailToolbar.title = getString(R.string.order_thanks_for_your_order)

        binding.orderDetailToolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        val epxoyController = OrderDetailController(
                this,
                this,
                this
        )

        binding.recycler.setController(epxoyController)

        // This local copy shadows the field until it is assigned below.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(OrderDetailViewModel::class.java)

        // Each observer treats a null Boolean as false through the == true comparison.
        observe(viewModel.isSignedIn) { epxoyController.signedIn = it == true }
        observe(viewModel.orderDetails) { epxoyController.orderDetails = it }
        observe(viewModel.isUpdatingCurbsidePickup) { binding.progressBar.setVisible(it == true) }
        observe(viewModel.isRefreshing) { binding.swipeRefresh.isRefreshing = it == true }
        observe(viewModel.isLoading) {
            binding.loadingIndicator.setVisible(it == true)
            loadingState.value = it?.toEvent()
        }
        observe(viewModel.validationErrorEvents) {
            snackbarMessage.value = it
        }

        this.viewModel = viewModel

        // Reads isSignedIn once, at this moment: if it has no value yet, the screen view is
        // recorded as a guest's.
        val isGuest = viewModel.isSignedIn.value != true
        // A collection order is reported as "Pickup"; any other order is reported as "Delivery".
        val orderType = if (order.isCollection) "Pickup" else "Delivery"

        trackScreenView(Analytics.ScreenViewEvent(
                screenName = "Order Confirmation",
                screenClass = "Order Confirmation",
                signedIn = !isGuest,
                handOff = orderType
        ))

        binding.swipeRefresh.setColorSchemeColors(requireContext().getColor(R.color.colorAccent))
        binding.swipeRefresh.setOnRefreshListener {
            // Copies the field and the order before launching, so the coroutine keeps the
            // instances in place when the user pulled to refresh.
            val refreshViewModel = this.viewModel
            val refreshOrder = this.order
            refreshViewModel.viewModelScope.launch { refreshViewModel.refreshOrder(refreshOrder) }
        }

        val order = this.order
        // Show the order we already have until the full details are loaded
        if (viewModel.orderDetails.value == null) {
            // The null check means details already loaded into the view model are kept when the
            // view is recreated.
            viewModel.orderDetails.value = OrderDetails(order, null, null)
        }
        // Runs on every view creation, including recreation, so the full details are requested
        // again each time.
        viewModel.viewModelScope.launch { viewModel.loadOrder(order) }
    }

    override fun navigateToReceipt(orderDetails: OrderDetails) {
        navController.navigate(
            R.id.action_orderDetailFragment_to_orderReceiptFragment,
            OrderReceiptFragment.newInstance(
                orderDetails = orderDetails,
                signedIn = this.viewModel.isSignedIn.value == true,
                fromDetails = true
            ),
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws a NullPointerException if the fragment was created without an "arg_order"
        // argument.
        order = arguments?.getParcelable<Order>("arg_order")!!
    }

    override fun saveOrder(save: Boolean) {
        val viewModel = viewModel
        val vendorId = order.vendorId
        // Only the vendorId of the order is passed along with the save flag.
        viewModel.viewModelScope.launch { viewModel.saveOrder(save, vendorId) }
    }

    override fun showCurbsidePickupDetails() {
        val listener = object : CurbsidePickupDetailsSheet.Listener {
            override fun onPickupSelected(notes: String?) {
                val viewModel = viewModel
                val orderId = order.id
                // The notes may be null and are forwarded unchanged with the order id.
                viewModel.viewModelScope.launch { viewModel.setPickupDetails(orderId, notes) }
            }
        }

        val sheet = CurbsidePickupDetailsSheet().apply { this.listener = listener }

        sheet.show(childFragmentManager, "CurbsidePickupDetailsSheet")
    }

    /**
     * Both contact actions hand off to activity extensions and need the fragment to be attached.
     */
    override fun openAddress(addressString: String) = requireActivity().openMap(addressString)

    override fun callPhoneNumber(phoneNumber: String) = requireActivity().dial(phoneNumber)

}
