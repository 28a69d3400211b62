/*
 * Shows the member's offers in a list driven by PerksOffersController, reading them from the
 * PerksViewModel held by the parent fragment. Each time the offers change, the controller gets the
 * new list, and the listener, if one is set, gets their count for the tab title.
 */
package com.mobile.potbelly.features.perks.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.databinding.FragmentLegacyListBinding
import com.mobile.potbelly.features.perks.PerksViewModel
import javax.inject.Inject

/**
 * The Offers tab: the member's offers; the listener hears how many there are, for the tab title.
 */
class OffersFragment : BaseFragment() {

    /**
     * Implemented by whatever hosts this tab, to put the offer count in the tab's title.
     */
    interface OffersCallback {
        fun updateOffersTabTitle(offerCount: Int)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var listener: OffersCallback? = null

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
        // The ViewModel is scoped to the parent fragment, so this tab reads the same
        // PerksViewModel and offers as its parent. requireParentFragment throws if this fragment
        // has no parent fragment.
        val viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)[PerksViewModel::class.java]
        val controller = PerksOffersController()
        binding.list.setController(controller)
        observe(viewModel.offers) { offers ->
            controller.offerItems = offers
            // A null offers list reports a count of 0.
            listener?.updateOffersTabTitle(offers?.size ?: 0)
        }
    }
}
