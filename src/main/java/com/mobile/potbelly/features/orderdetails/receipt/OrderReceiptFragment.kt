/*
 * Shows a receipt for an order that arrives in the fragment arguments, and handles reorder
 * requests from the receipt header. onCreate reads the arguments. onViewCreated sets up the
 * toolbar and the Epoxy controller, then sends the order through OrderReceiptViewModel LiveData
 * into the controller and logs a screen view. reorder checks BottomNavViewModel for a bag already
 * in progress, and asks before replacing it. newInstance builds the argument bundle that onCreate
 * expects.
 */
package com.mobile.potbelly.features.orderdetails.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.mobile.potbelly.R
import com.mobile.potbelly.databinding.FragmentOrderReceiptBinding
import com.mobile.potbelly.features.orderagain.OrderAgainFragment
import javax.inject.Inject
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.ReplaceBagSheet
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.features.orderdetails.OrderDetails
import com.mobile.potbelly.features.bottomnav.BottomNavViewModel
import com.mobile.potbelly.features.orderdetails.receipt.models.ReceiptModels
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.viewLifecycle

class OrderReceiptFragment : BaseFragment(), ReceiptModels.ReceiptHeaderListener {

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  private var binding: FragmentOrderReceiptBinding by viewLifecycle()
  private lateinit var existingBasketViewModel: BottomNavViewModel

  lateinit var orderDetails: OrderDetails
  private var signedIn = false
  private var fromDetails = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The !! throws if the arguments are missing or hold no order. It relies on the bundle being
    // built by newInstance.
    orderDetails = arguments?.getParcelable<OrderDetails>(ARG_ORDER_DETAILS)!!
    signedIn = arguments?.getBoolean(ARG_SIGNED_IN, false)!!
    fromDetails = arguments?.getBoolean(ARG_FROM_DETAILS, false)!!
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentOrderReceiptBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.orderReceiptToolbar.also {
      // Opened from the details screen it shows a back arrow, otherwise a close icon. Both act as
      // a back press.
      it.setNavigationIcon(if (fromDetails) R.drawable.ic_back_arrow else R.drawable.ic_close)
      it.setNavigationOnClickListener {
        requireActivity().onBackPressed()
      }
    }
    // The fragment passes itself as the header listener, so header actions reach reorder.
    val controller = OrderReceiptController(signedIn, this@OrderReceiptFragment)
    binding.recycler.setController(controller)

    // This view model is assigned only here. reorder reads it, so reorder depends on being called
    // after onViewCreated, which holds when the header row triggers it.
    existingBasketViewModel = ViewModelProvider(this, viewModelFactory).get(BottomNavViewModel::class.java)

    val receiptViewModel: OrderReceiptViewModel =
      ViewModelProvider(this, viewModelFactory).get(OrderReceiptViewModel::class.java)
    // The observer is registered before the value is posted. The posted order then reaches the
    // controller setter on the main thread and triggers a rebuild. Each view creation posts the
    // argument order again.
    observe(receiptViewModel.orderDetails) {
      controller.orderDetails = it
    }
    receiptViewModel.orderDetails.postValue(orderDetails)

    trackScreenView(
      Analytics.ScreenViewEvent(
        screenName = "Order Receipt",
        signedIn = receiptViewModel.session.signedIn.value == true,
        handOff = if (orderDetails.order.isCollection == true) "Pickup"
               else "Delivery",
      )
    )
  }

  override fun reorder(orderDetails: OrderDetails) {
    // A non-null basket state means a bag is in progress, and reordering would replace it.
    val existingBasket = existingBasketViewModel.basketState.value
    if (existingBasket != null) {
      val title = getString(R.string.order_again_replace_current_bag)
      val message = getString(R.string.order_again_you_have_an_order_in_progress_reordering_these_items_wi_l_change_your_order_type_and_replace_any_items_in_your_bag)
      val topButtonText = getString(R.string.order_again_continue_to_order_again)
      val bottomButtonText = getString(R.string.order_again_keep_current_bag)
      val clickListener = object : ReplaceBagSheet.Listener {
        // Only "continue" navigates. The bottom button does nothing, so the sheet just closes and
        // the current bag is kept.
        override fun onTopButtonClicked() {
          navController.navigate(
            R.id.action_global_orderAgainFragment,
            OrderAgainFragment.createArguments(orderDetails.order),
            null
          )
        }
        override fun onBottomButtonClicked() { }
      }
      ReplaceBagSheet().also {
        it.title = title
        it.message = message
        it.topButtonText = topButtonText
        it.bottomButtonText = bottomButtonText
        it.clickListener = clickListener
      }.show(childFragmentManager, "Replace Current Bag Sheet")
    } else {
      // With no bag in progress it goes straight to order again, with the order stored under
      // arg_order_again.
      navController.navigate(
        R.id.action_global_orderAgainFragment,
        Bundle().apply { putParcelable("arg_order_again", orderDetails.order) },
        null
      )
    }
  }

  companion object {
    private const val ARG_ORDER_DETAILS = "arg_order_details"
    private const val ARG_SIGNED_IN = "arg_signed_in"
    private const val ARG_FROM_DETAILS = "arg_from_details"

    /**
     * Returns a navigation argument bundle, not a fragment. Its keys match the ones onCreate
     * reads.
     */
    fun newInstance(
      orderDetails: OrderDetails,
      signedIn: Boolean,
      fromDetails: Boolean,
    ): Bundle = Bundle().apply {
      putParcelable(ARG_ORDER_DETAILS, orderDetails)
      putBoolean(ARG_SIGNED_IN, signedIn)
      putBoolean(ARG_FROM_DETAILS, fromDetails)
    }
  }
}
