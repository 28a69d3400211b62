/*
 * Shows the user's saved payment methods. onViewCreated first wires the list controller, then gets
 * the view model and observes it, then starts fetchBillingAccounts. Each billing list that arrives
 * decides whether the empty state or the list is visible and feeds the controller. Tapping an item
 * reaches onAccountSelected, which opens a sheet to make that account the default or remove it. A
 * separate basket state sets up the start-order button.
 */
package com.mobile.potbelly.features.paymentmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.ReplaceBagSheet
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.data.network.model.billing.BillingAccount
import com.mobile.potbelly.databinding.FragmentPaymentMethodsBinding
import com.mobile.potbelly.features.bottomnav.BottomNavViewModel
import com.mobile.potbelly.features.paymentmethods.models.PaymentMethodActions
import kotlinx.coroutines.launch

class PaymentMethodsFragment : BaseFragment(), PaymentMethodActions.Listener {

    /**
     * Must be assigned before onViewCreated, where it is read for both view models. Reading a
     * lateinit before it is assigned throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * It is assigned in onViewCreated, and the sheet callbacks in onAccountSelected depend on that
     * having already run.
     */
    lateinit var viewModel: PaymentMethodsViewModel

    var binding: FragmentPaymentMethodsBinding by viewLifecycle()

    /**
     * Each tap builds a new sheet whose listener captures the chosen account. As a result, the
     * buttons act on that account and not on whichever account was tapped later.
     */
    override fun onAccountSelected(billingAccount: BillingAccount) {
        val clickListener = object : ReplaceBagSheet.Listener {
            override fun onTopButtonClicked() {
                // The work runs in viewModelScope, so it can keep going after the sheet or the
                // view is gone.
                viewModel.viewModelScope.launch {
                    viewModel.makeDefault(billingAccount)
                }
            }

            override fun onBottomButtonClicked() {
                // The default payment method cannot be removed.
                if(billingAccount.isDefault) {
                    // The tap on a default account is ignored without any message.
                    return
                }

                viewModel.viewModelScope.launch {
                    viewModel.removePaymentMethod(billingAccount)
                }
            }
        }

        val sheet = ReplaceBagSheet().apply {
            topButtonIcon = null
            bottomButtonIcon = null
            topButtonText = "Make Default"
            bottomButtonText = "Remove Payment Method"
            this.clickListener = clickListener
        }

        // The sheet uses childFragmentManager, so it belongs to this fragment.
        sheet.show(childFragmentManager, "paymentMethodBottomSheet")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the one passed in, and does not
        // attach to container.
        binding = FragmentPaymentMethodsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.paymentMethodsToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // The fragment passes itself as the listener, so item taps come back to onAccountSelected.
        val controller = PaymentMethodsController(this)
        binding.paymentMethodsRecycler.setController(controller)

        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentMethodsViewModel::class.java)
        observe(viewModel.messageEvent) { messageEvent ->
            messageHandler().handle(messageEvent)
        }
        // A null value counts as not loading and hides the bar.
        observe(viewModel.isLoading) { isLoading ->
            binding.progressBar.setVisible(isLoading == true)
        }
        // Only content returned by getContentIfNotHandled is applied. A null result leaves both
        // the indicator and loadingState unchanged.
        observe(viewModel.loadingEvent) { isLoading ->
            isLoading?.getContentIfNotHandled()?.let { loading ->
                binding.loadingIndicator.setVisible(loading)
                loadingState.value = loading.toEvent()
            }
        }
        // With a null or empty list, the empty state is shown and the recycler and halftone are
        // hidden. With one or more accounts, the reverse happens. The controller gets the list in
        // both cases.
        observe(viewModel.billingAccounts) { billingAccounts ->
            binding.emptyStateContainer.setVisible(billingAccounts.isNullOrEmpty())
            binding.paymentMethodsRecycler.setVisible(!billingAccounts.isNullOrEmpty())
            binding.halftoneBackground.setVisible(!billingAccounts.isNullOrEmpty())

            controller.billingAccounts = billingAccounts
        }

        // The fetch starts only after every observer above is attached.
        viewModel.viewModelScope.launch {
            viewModel.fetchBillingAccounts()
        }

        val bottomNavViewModel: BottomNavViewModel =
            ViewModelProvider(this, viewModelFactory).get(BottomNavViewModel::class.java)
        // The click listener is replaced on each basket state, so the button always uses the
        // latest one. Until the first state arrives, this code gives the button no listener.
        observe(bottomNavViewModel.basketState) { basketState ->
            binding.startOrderBtn.setOnClickListener(
                StartOrderClickListener(
                    this,
                    basketState
                )
            )
        }
        bottomNavViewModel.refresh()

        // signedIn is always sent as true from this screen.
        trackScreenView(Analytics.ScreenViewEvent(
            screenName = "Payment Methods",
            screenClass = "Account and Profile",
            signedIn = true
        ))
    }
}
