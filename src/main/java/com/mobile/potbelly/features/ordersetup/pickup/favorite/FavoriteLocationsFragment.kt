/*
 * Shows the user's favorite pickup restaurants in a list. It reads two flags from the arguments
 * and builds a controller that sends order and details taps to PickupLocationActions and favorite
 * taps to the view model. It then observes the view model's restaurants, loading flag and
 * messages, and finally asks it to load favorites. The view model is scoped to this fragment, so
 * the loaded list is kept as long as the fragment is.
 */
package com.mobile.potbelly.features.ordersetup.pickup.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.databinding.FragmentLegacyListBinding
import com.mobile.potbelly.features.ordersetup.pickup.OrderPickUpFragment
import com.mobile.potbelly.features.ordersetup.pickup.PickupLocationActions
import com.mobile.potbelly.features.ordersetup.pickup.PickupLocationsViewModel
import javax.inject.Inject

/**
 * The pickup tab of the user's saved restaurants; removing one takes it off the list.
 */
class FavoriteLocationsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private var binding: FragmentLegacyListBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLegacyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comparing with true turns a missing arguments bundle into false; isCatering below works
        // the same way.
        val fromFindLocations = arguments?.getBoolean(OrderPickUpFragment.ARG_FROM_FIND_LOCATION, false) == true
        val isCatering = arguments?.getBoolean(OrderPickUpFragment.ARG_IS_CATERING, false) == true
        val actions = PickupLocationActions(this, fromFindLocations, isCatering)
        val viewModel = ViewModelProvider(this, viewModelFactory)[PickupLocationsViewModel::class.java]

        // Favorite taps call toggleFavorite with true, where the nearby tab passes false.
        val controller = LocationFavoritesController(
            fromFindLocations,
            onOrderClicked = actions::order,
            onDetailsClicked = actions::details,
            onFavoriteClicked = { viewModel.toggleFavorite(it, true) }
        )
        binding.list.setController(controller)

        observe(viewModel.restaurants) { controller.locations = it }
        // A null loading value counts as not loading.
        observe(viewModel.isLoading) { binding.listLoading.setVisible(it == true) }
        observe(viewModel.messageEvent) { messageHandler().handle(it) }

        // Starts the load only after the list and its observers are set up.
        viewModel.loadFavorites()
    }
}
