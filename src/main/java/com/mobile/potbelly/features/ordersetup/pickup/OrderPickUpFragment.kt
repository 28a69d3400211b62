/*
 * Hosts a two-tab pickup screen with a nearby-locations page and a favorite-locations page, shown
 * in a ViewPager under a tab strip and a toolbar. onCreate reads the incoming flags and builds
 * both child fragments with the arguments each needs. onCreateView inflates the layout and binds
 * its three required views. onViewCreated then wires the toolbar and attaches the pages. The page
 * list is ready by then because onCreate runs before onViewCreated.
 */
package com.mobile.potbelly.features.ordersetup.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.FragmentsPagerAdapter
import com.mobile.potbelly.common.TitledFragment
import com.mobile.potbelly.databinding.OrderPickUpBinding
import com.mobile.potbelly.features.ordersetup.DeliverySearchResult
import com.mobile.potbelly.features.ordersetup.pickup.favorite.FavoriteLocationsFragment
import com.mobile.potbelly.features.ordersetup.pickup.nearby.NearbyLocationsFragment
import com.mobile.potbelly.common.extensions.viewLifecycle

class OrderPickUpFragment : BaseFragment() {

    /**
     * Keys for this fragment's own arguments; the two flag keys are also reused when passing
     * arguments down to the child pages.
     */
    companion object {
        const val ARG_FROM_FIND_LOCATION = "arg_from_find_location"
        const val ARG_SEARCHED_LOCATION = "arg_searched_location"
        const val ARG_IS_CATERING = "arg_is_catering"
    }

    private var binding: OrderPickUpBinding by viewLifecycle()
    /**
     * Built once in onCreate and handed to the pager adapter in onViewCreated.
     */
    private lateinit var fragments: List<TitledFragment>

    /**
     * Kept as a field because onViewCreated needs it again to choose the toolbar title.
     */
    private var fromFindLocations: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments and a missing key both fall back to false.
        fromFindLocations = arguments?.getBoolean(ARG_FROM_FIND_LOCATION, false) ?: false
        val isCatering = arguments?.getBoolean(ARG_IS_CATERING, false) ?: false

        fragments = listOf(
                TitledFragment(
                        requireContext().getString(R.string.order_pickup_nearby),
                        NearbyLocationsFragment().also {
                            // fromFindLocations takes priority over catering, so with both flags
                            // true the nearby page gets only the find-location flag. With neither
                            // flag, the searched location is forwarded under the key
                            // arg_searched_value, possibly as null.
                            it.arguments = if (fromFindLocations) Bundle().apply { putBoolean(ARG_FROM_FIND_LOCATION, true) }
                            else {
                                if (isCatering) Bundle().apply { putBoolean(ARG_IS_CATERING, true) }
                                else Bundle().apply {
                                    putParcelable("arg_searched_value",
                                            arguments?.getParcelable<DeliverySearchResult>(ARG_SEARCHED_LOCATION))
                                }
                            }
                        }
                ),
                TitledFragment(
                        requireContext().getString(R.string.order_pickup_favorites),
                        FavoriteLocationsFragment().also {
                            // Without either flag the favorites screen keeps no arguments at all
                            if (fromFindLocations) it.arguments = Bundle().apply { putBoolean(ARG_FROM_FIND_LOCATION, true) }
                            else if (isCatering) it.arguments = Bundle().apply { putBoolean(ARG_IS_CATERING, true) }
                        }
                )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with no parent and without attaching, so the container argument is not used.
        val view = layoutInflater.inflate(R.layout.fragment_order_pick_up, null, false)
        // Tracks which view is being looked up, so the exception below names the first absent one;
        // for example, a missing toolbar gives a message naming pickUpToolbar.
        var missingId = R.id.pickUpTabLayout
        val tabLayout = view.findViewById<TabLayout>(R.id.pickUpTabLayout)
        if (tabLayout != null) {
            missingId = R.id.pickUpToolbar
            val toolbar = view.findViewById<Toolbar>(R.id.pickUpToolbar)
            if (toolbar != null) {
                missingId = R.id.pickUpViewPager
                val viewPager = view.findViewById<ViewPager>(R.id.pickUpViewPager)
                if (viewPager != null) {
                    // The layout root must be a CoordinatorLayout, otherwise this cast throws.
                    binding = OrderPickUpBinding(view as CoordinatorLayout, tabLayout, toolbar, viewPager)
                    return binding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pickUpToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Otherwise the toolbar keeps the title from the layout.
        if (fromFindLocations) {
            binding.pickUpToolbar.title = getString(R.string.locations_find_a_potbelly)
        }

        // Using the child fragment manager makes the pages children of this fragment; the tab
        // layout then builds its tabs from the adapter's page titles.
        binding.pickUpViewPager.adapter = FragmentsPagerAdapter(childFragmentManager, fragments)
        binding.pickUpTabLayout.setupWithViewPager(binding.pickUpViewPager)
    }
}
