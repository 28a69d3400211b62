/*
 * Builds a three-tab perks screen in which a pager of My Perks, Offers and History child fragments
 * sits under a tab strip, and the Offers tab title shows a count when one is reported. The titled
 * fragment list is created once in onCreate, so it must exist before onViewCreated hands it to the
 * pager adapter. The offers fragment gets this fragment as its listener, which is how
 * updateOffersTabTitle gets called. The view model here only feeds message events to the shared
 * message handler.
 */
package com.mobile.potbelly.features.perks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.FragmentsPagerAdapter
import com.mobile.potbelly.common.TitledFragment
import com.mobile.potbelly.features.perks.history.PerksHistoryFragment
import com.mobile.potbelly.features.perks.myperks.MyPerksFragment
import com.mobile.potbelly.features.perks.offers.OffersFragment
import com.mobile.potbelly.R
import com.mobile.potbelly.databinding.FragmentPerksBinding
import javax.inject.Inject

class PerksFragment : BaseFragment(), OffersFragment.OffersCallback {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private var binding: FragmentPerksBinding by viewLifecycle()

    lateinit var fragments: List<TitledFragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list order sets the tab order, so index 1 must stay the Offers entry for
        // updateOffersTabTitle to retitle the right tab.
        fragments = listOf(
            TitledFragment(
                title = getString(R.string.perks_my_perks),
                fragment = MyPerksFragment()
            ),
            TitledFragment(
                title = getString(R.string.perks_offers),
                fragment = OffersFragment().also { offersFragment ->
                    offersFragment.listener = this@PerksFragment
                }
            ),
            TitledFragment(
                title = getString(R.string.perks_history),
                fragment = PerksHistoryFragment()
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPerksBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages belong to childFragmentManager, and when the view is recreated the adapter gets
        // the same fragment instances made in onCreate.
        binding.perksViewPager.adapter = FragmentsPagerAdapter(childFragmentManager, fragments)
        // Tabs are filled from the adapter set on the line above, so this call has to follow it.
        binding.perksTabLayout.setupWithViewPager(binding.perksViewPager)

        val viewModel = ViewModelProvider(this, viewModelFactory)
            .get(PerksViewModel::class.java)

        observe(viewModel.messageEvent) { messageEvent ->
            messageHandler().handle(messageEvent)
        }
    }

    override fun updateOffersTabTitle(offerCount: Int) {
        // The offers tab is the second page of the pager.
        when {
            // For example, a count of 3 formats perks_offers_d with 3, while 0 or a negative count
            // falls back to the plain title. If tab 1 doesn't exist yet, the safe call does
            // nothing.
            offerCount >= 1 -> binding.perksTabLayout.getTabAt(1)?.setText(getString(R.string.perks_offers_d, offerCount))
            else -> binding.perksTabLayout.getTabAt(1)?.setText(getString(R.string.perks_offers))
        }
    }
}
