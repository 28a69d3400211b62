/*
 * Shows guests a horizontally scrolling carousel of how-perks-works cards with a title, plus a
 * sign-up button that leads to onboarding. Card data flows from the view model's
 * howPerksWorksCards into the controller, whose setter triggers a model rebuild. When the view
 * model signals navigateToPerks, the screen moves on to the full perks fragment.
 */
package com.mobile.potbelly.features.perks.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.BaseFragment

import com.mobile.potbelly.R
import com.mobile.potbelly.common.PeekingLinearLayoutManager
import com.mobile.potbelly.databinding.FragmentPerksGuestBinding
import javax.inject.Inject

class PerksGuestFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private var binding: FragmentPerksGuestBinding by viewLifecycle()
    private var viewModel: PerksGuestViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPerksGuestBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new controller is made for each view creation, and the cards observer below writes
        // into this same instance.
        val howPerksWorksController = PerksHowPerksWorksController()
        binding.howPerksWorks.howPerksWorksRecycler.layoutManager =
            PeekingLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
        binding.howPerksWorks.howPerksWorksRecycler.setController(howPerksWorksController)

        val viewModel = ViewModelProvider(this, viewModelFactory)
            .get(PerksGuestViewModel::class.java)

        observe(viewModel.messageEvent) { messageEvent ->
            messageHandler().handle(messageEvent)
        }

        // A null emission clears the title and leaves the controller with no cards, because the
        // safe calls pass null through.
        observe(viewModel.howPerksWorksCards) { cards ->
            binding.howPerksWorks.title.text = cards?.title
            howPerksWorksController.howPerksWorksItemCards = cards?.cards
        }

        this@PerksGuestFragment.viewModel = viewModel
        // Only an explicit true navigates, while false or null is ignored. Observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.navigateToPerks.observe(viewLifecycleOwner) { navigateToPerks ->
            if (navigateToPerks == true) {
                findNavController().navigate(R.id.action_perksGuestFragment_to_perksFragment)
            }
        }

        binding.signUpBtn.setOnClickListener {
            // Goes through the base class's navController, passing no arguments and no navigation
            // options.
            navController.navigate(R.id.action_global_onboarding, null, null)
        }
    }
}
