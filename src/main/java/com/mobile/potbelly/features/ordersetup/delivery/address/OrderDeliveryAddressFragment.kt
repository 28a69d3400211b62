/*
 * Shows the chosen delivery address, lets the user add a suite and delivery instructions, and then
 * moves on to time selection. onCreate reads the address, restaurant and catering flag from the
 * arguments before onViewCreated uses them. Both text fields write into the DeliveryAddressModel
 * and the DeliveryAddressViewModel on each change. The ViewModel keeps the typed values across
 * view recreation. The Deliver Here button passes the updated model to OrderTimeSelectFragment.
 */
package com.mobile.potbelly.features.ordersetup.delivery.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.features.ordersetup.DeliveryAddressModel

import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.databinding.FragmentOrderDeliveryAddressBinding
import com.mobile.potbelly.features.ordersetup.timeselect.OrderTimeSelectFragment
import javax.inject.Inject

class OrderDeliveryAddressFragment : BaseFragment() {

    companion object {
        private const val ARG_ADDRESS = "arg_delivery_address"
        private const val ARG_RESTAURANT = "arg_restaurant"
        private const val ARG_IS_CATERING = "arg_is_catering"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: DeliveryAddressViewModel

    private var binding: FragmentOrderDeliveryAddressBinding by viewLifecycle()

    private lateinit var deliveryAddressModel: DeliveryAddressModel
    private lateinit var restaurant: Restaurant
    private var isCatering: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderDeliveryAddressBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.deliveryAddressToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Scoped to this fragment, so suite and instructions held here outlive view recreation
        // while the fragment instance stays.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DeliveryAddressViewModel::class.java)

        binding.addressHeader.deliveringFromContainer.setVisible(false)
        binding.addressHeader.locationAddress.text = deliveryAddressModel.addressText()

        // Each keystroke copies the full text into both the navigation model and the ViewModel,
        // keeping the two equal.
        binding.suiteEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                deliveryAddressModel.suite = s.toString()
                viewModel.suite = s.toString()
            }
        })
        binding.instructionsEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                deliveryAddressModel.instructions = s.toString()
                viewModel.instructions = s.toString()
            }
        })
        // The watchers must be attached first: setText fires onTextChanged, which also copies the
        // restored ViewModel values into deliveryAddressModel. Setting text before attaching them
        // would show the values without putting them into the model sent onward.
        binding.suiteEt.setText(viewModel.suite)
        binding.instructionsEt.setText(viewModel.instructions)

        binding.addressHeader.changeButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Sends the current deliveryAddressModel, with any suite and instructions typed so far,
        // plus the restaurant and catering flag.
        binding.deliverHereBtn.setOnClickListener {
            findNavController().navigate(
                R.id.action_orderDeliveryAddressFragment_to_orderTimeSelectFragment,
                OrderTimeSelectFragment.createDeliveryArgs(
                    restaurant,
                    deliveryAddressModel,
                    isCatering
                ),
                null
            )
        }

        // Flow name depends on isCatering, e.g. "Catering - Delivery" when true. A null signed-in
        // value counts as not signed in.
        trackScreenView(
            Analytics.ScreenViewEvent(
                "Delivery - Address",
                if (isCatering) "Catering - Delivery" else "Order - Delivery",
                2,
                viewModel.session.signedIn.value == true,
                "Delivery",
                isCatering
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These arguments are required; a missing address or restaurant throws at the !! here,
        // before any view is built.
        deliveryAddressModel = arguments?.getParcelable(ARG_ADDRESS)!!
        restaurant = arguments?.getParcelable(ARG_RESTAURANT)!!
        // A missing flag, or missing arguments, both fall back to non-catering.
        isCatering = arguments?.getBoolean(ARG_IS_CATERING, false) ?: false
    }
}
