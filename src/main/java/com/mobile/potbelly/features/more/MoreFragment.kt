/*
 * Hosts the More screen, feeding a MoreController with titles from a string array and with
 * MoreViewModel state. LiveData changes in sign-in state switch the header text and buttons and
 * are forwarded to the controller, which rebuilds its rows. Menu links reach the controller in the
 * same way. Loading and error values are re-posted to pointsProgress and pointsError. The fragment
 * implements both listener interfaces, turning row clicks into navigation actions or URL opens.
 * The viewModel field is set only at the end of onViewCreated, so refreshData relies on that
 * having run first.
 */
package com.mobile.potbelly.features.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.analytics.Analytics.ScreenViewEvent
import com.mobile.potbelly.databinding.FragmentMoreBinding
import com.mobile.potbelly.ui.more.MoreViewModel
import com.mobile.potbelly.ui.more.components.MoreFooterComponents
import com.mobile.potbelly.common.extensions.openUrl
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.common.extensions.viewLifecycle
import javax.inject.Inject

class MoreFragment : BaseFragment(), MoreController.MoreMenuListener,
    MoreFooterComponents.MoreFooterListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned at the end of onViewCreated; calling refreshData before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MoreViewModel

    private var binding: FragmentMoreBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The array's order must match the indexes the controller reads: recent orders, payment
        // methods, find a store.
        val menuItems =
            resources.getStringArray(R.array.more_menu_options)
        val controller = MoreController(menuItems.toList(), this, this)

        (binding.moreRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are turned off just before this, so rebuilt rows are not cross-faded;
        // the cast throws if the recycler uses an animator of another type.
        binding.moreRecycler.setController(controller)

        // This local shadows the field, which is only assigned further down.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(MoreViewModel::class.java)

        // A null loading value is treated as not loading.
        observe(viewModel.loading) { loading ->
            binding.loadingIndicator.setVisible(loading ?: false)
            pointsProgress.postValue(loading?.toEvent())
        }

        observe(viewModel.error) { event ->
            pointsError.postValue(event)
        }

        observe(viewModel.signedIn) { signedIn ->
            controller.signedIn = signedIn == true
            if (signedIn == true) {
                // The first name is read once, when signedIn emits, so a later change to firstName
                // alone leaves the title as it was.
                binding.moreTitle.text =
                    getString(R.string.more_hi_s, viewModel.firstName.value)
                binding.moreSubtitle.text =
                    getString(R.string.more_were_glad_your_here)
                binding.editProfileBtn.setVisible(true)
                binding.signUpBtn.setVisible(false)
            } else {
                binding.moreTitle.text =
                    getString(R.string.more_more_potbelly)
                binding.moreSubtitle.text =
                    getString(R.string.more_get_even_more_when_you_sign_up)
                binding.editProfileBtn.setVisible(false)
                binding.signUpBtn.setVisible(true)
            }

            // Both click listeners are reassigned on every emission; only visibility decides which
            // button the user can reach.
            binding.editProfileBtn.setOnClickListener {
                findNavController().navigate(R.id.action_moreFragment_to_updateProfileFragment)
            }
            binding.signUpBtn.setOnClickListener {
                findNavController().navigate(R.id.action_moreFragment_to_signUpFragment)
            }
        }

        observe(viewModel.moreMenuLinks) { links ->
            controller.moreMenuLinks = links
        }

        this.viewModel = viewModel
        // signedIn is read once here, so if it has not emitted yet the screen view event reports
        // false.
        setAnalyticsViewModel(
            ScreenViewEvent(
                screenName = "More Potbelly",
                screenClass = "Account and Profile",
                signedIn = viewModel.signedIn.value == true
            )
        )
    }

    override fun onRecentOrdersClick() {
        findNavController().navigate(R.id.action_moreFragment_to_recentOrdersFragment)
    }

    override fun onPaymentMethodsClick() {
        findNavController().navigate(R.id.action_moreFragment_to_paymentMethodsFragment)
    }

    override fun onExternalLinkClick(url: String?) {
        // Null or blank destinations are ignored instead of being opened.
        if (url.isNullOrBlank()) return
        requireActivity().openUrl(url)
    }

    override fun onFindPotbellyClick() {
        val bundle = Bundle()
        // This flag tells the pickup screen that it was opened from the store finder; the key must
        // match what that destination reads.
        bundle.putBoolean("arg_from_find_location", true)
        findNavController().navigate(R.id.action_moreFragment_to_orderPickUpFragment, bundle)
    }

    override fun refreshData() {
        // Works only after onViewCreated has assigned viewModel.
        viewModel.refreshData()
    }
}
