/*
 * Shows the screen that reorders a past order passed in through the fragment arguments.
 * onViewCreated gets an OrderAgainActionViewModel scoped to the activity and an
 * OrderAgainViewModel scoped to this fragment, then watches the fragment model's state. An Error
 * state shows a dialog with the message. A Success state posts a Reorder action to the activity
 * model and then moves to the menu categories screen.
 */
package com.mobile.potbelly.features.orderagain

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.Event
import androidx.navigation.fragment.findNavController
import com.mobile.potbelly.features.actions.OrderAgainActionViewModel
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.order.Order
import com.mobile.potbelly.databinding.FragmentOrderAgainBinding
import javax.inject.Inject

class OrderAgainFragment : BaseFragment() {

    /**
     * Must be injected before onViewCreated, which uses it to build both view models.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {

        private const val ARG_ORDER_AGAIN = "arg_order_again"

        /**
         * Callers build the fragment's arguments here, because onViewCreated reads the order back
         * under the same key.
         */
        fun createArguments(order: Order): Bundle = Bundle().apply {
            putParcelable(ARG_ORDER_AGAIN, order)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentOrderAgainBinding.inflate(inflater).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity scope lets the Reorder action outlive this fragment after it navigates away,
        // since the model is shared with anything else using the same activity and factory.
        val actionViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[OrderAgainActionViewModel::class.java]
        val viewModel =
            ViewModelProvider(this, viewModelFactory)[OrderAgainViewModel::class.java]
        // A null event, or one whose content was already taken, falls to the empty else branch, so
        // nothing is done twice.
        observe(viewModel.state) { event: Event<OrderAgainViewModel.OrderAgainState>? ->
            when (val state = event?.getContentIfNotHandled()) {
                is OrderAgainViewModel.OrderAgainState.Error ->
                    AlertDialog.Builder(requireContext())
                        .setMessage(state.message)
                        .setOnDismissListener(OrderAgainDismissListener(this))
                        .setPositiveButton("OK", OrderAgainDialogs.okListener)
                        .create()
                        .show()

                is OrderAgainViewModel.OrderAgainState.Success -> {
                    // postValue hands the value to observers on the main thread later, not at
                    // once, so they see the action after navigation has started.
                    actionViewModel.actions.postValue(
                        Event(OrderAgainActionViewModel.Action.Reorder(state.isAvailable))
                    )
                    findNavController().navigate(R.id.action_orderAgainFragment_to_menuCategoriesFragment)
                }

                else -> {}
            }
        }
        // Loads once per view model, so a view made again on return keeps the handled result.
        // Throws if the fragment was created without arguments from createArguments.
        if (viewModel.state.value == null) viewModel.loadOrderAgain(arguments?.getParcelable<Order>(ARG_ORDER_AGAIN)!!)
    }
}
