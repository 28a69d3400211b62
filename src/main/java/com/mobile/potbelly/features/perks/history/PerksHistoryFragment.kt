/*
 * Shows the points history in a list: it observes the history that the perks screen's shared view
 * model loads and hands each update to the controller.
 */
package com.mobile.potbelly.features.perks.history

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

/** The History tab: the member's points history. */
class PerksHistoryFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: FragmentLegacyListBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLegacyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment, so this tab reads the perks screen's PerksViewModel
        // instead of creating its own; requireParentFragment throws when there is no parent.
        val viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)[PerksViewModel::class.java]
        val controller = PerksHistoryController()
        binding.list.setController(controller)
        // Nothing is loaded here; the history arrives from the parent view model's own load.
        observe(viewModel.history) { controller.historyItems = it }
    }
}
