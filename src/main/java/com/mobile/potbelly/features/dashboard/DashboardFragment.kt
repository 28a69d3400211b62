/*
 * Runs the signed-in and guest dashboard screen. onViewCreated builds a DashboardController that
 * gets this fragment in all five callback roles, pushes list and sign-in state into it from
 * DashboardViewModel, and fills the promo header from a dashboard config kept as JSON in
 * preferences. Callbacks from the list either navigate or open bottom sheets. Several of them
 * first read BottomNavViewModel's basketState, so a bag already in progress leads to a resume or
 * replace sheet instead of going straight to order start. Observers are attached before the
 * controller is set on the recycler and before fetchDashboard is launched.
 */
package com.mobile.potbelly.features.dashboard

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.ReplaceBagSheet
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.features.orderdetails.OrderDetails
import com.mobile.potbelly.databinding.FragmentDashboardBinding
import com.mobile.potbelly.features.bottomnav.BottomNavViewModel
import com.mobile.potbelly.common.ResumeOrderBottomSheet
import com.mobile.potbelly.features.orderdetails.CurbsidePickupDetailsSheet
import com.mobile.potbelly.features.dashboard.items.CurbsideCallbacks
import com.mobile.potbelly.features.dashboard.items.DashboardDefaults
import com.mobile.potbelly.features.dashboard.items.NavigationCallbacks
import com.mobile.potbelly.features.dashboard.items.OrderSheetCallbacks
import com.mobile.potbelly.features.dashboard.items.RecentOrdersCallbacks
import com.mobile.potbelly.features.orderagain.OrderAgainActionViewModel
import com.mobile.potbelly.common.extensions.glideWith
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.openUrl
import com.mobile.potbelly.common.extensions.setTextOrHide
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.config.DashboardConfig
import com.mobile.potbelly.data.network.model.order.Order
import com.mobile.potbelly.features.orderagain.OrderAgainFragment
import com.mobile.potbelly.features.orderdetails.orderdetail.OrderDetailFragment
import com.mobile.potbelly.features.orderdetails.receipt.OrderReceiptFragment
import com.bumptech.glide.load.engine.DiskCacheStrategy
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements every callback interface the controller takes, so one instance serves as each of its
 * five constructor arguments.
 */
class DashboardFragment : BaseFragment(), CurbsideCallbacks.Callback, DashboardDefaults.Callback, OrderSheetCallbacks.Callback, NavigationCallbacks.Callback, RecentOrdersCallbacks.Callback {

    /**
     * Injected factory used for all three ViewModelProvider lookups in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment; its basketState value is read at click time, and null there means
     * no bag is in progress.
     */
    private lateinit var existingBasketViewModel: BottomNavViewModel
    lateinit var viewModel: DashboardViewModel
    /**
     * Assigned in onCreateView and read from observers and click listeners that run while the view
     * exists.
     */
    private var binding: FragmentDashboardBinding by viewLifecycle()

    /**
     * The update runs in viewModelScope, so it keeps going if the sheet or view goes away, until
     * the view model itself is cleared.
     */
    override fun onCurbsideDetailsRequested(orderId: String) {
        // Show sheet
        CurbsidePickupDetailsSheet().apply {
            listener = object : CurbsidePickupDetailsSheet.Listener {
                override fun onConfirmed(carDetails: String) {
                    val dashboardViewModel = this@DashboardFragment.viewModel
                    dashboardViewModel.viewModelScope.launch {
                        dashboardViewModel.updateCurbsideDetails(orderId, carDetails)
                    }
                }
            }
        }.show(childFragmentManager, "CurbsidePickupDetailsSheet")
    }

    override fun onResumeOrderRequested() {
        val basketAndRestaurant = existingBasketViewModel.basketState.value

        if (basketAndRestaurant != null) {
            val basket = basketAndRestaurant.basket
            // The double-bang throws if basketState holds a value whose restaurant is null.
            val restaurant = basketAndRestaurant.restaurant!!
            ResumeOrderBottomSheet().apply {
                this.restaurant = restaurant
                this.basket = basket
                this.listener = object : ResumeOrderBottomSheet.Listener {
                    override fun onMenuSelected() {
                        this@DashboardFragment.navController.navigate(R.id.action_bottomNavFragment_to_menuCategoriesFragment)
                    }

                    override fun onStartNewOrder() {
                        // The bag is cleared before navigating, so order start begins without the
                        // old items.
                        existingBasketViewModel.bagManager.clear()
                        this@DashboardFragment.navController.navigate(R.id.action_global_orderInitialFragment)
                    }
                }

            }.show(childFragmentManager, "Resume Order Bottom Sheet")

        } else {
            navController.navigate(R.id.action_global_orderInitialFragment)
        }
    }

    /**
     * With a bag in progress the user must confirm replacing it, and only the replace choice
     * navigates; keeping the bag just dismisses. Without a bag, navigation is immediate and the
     * Bundle is built by hand under the key arg_order_again rather than through createArguments.
     */
    override fun onOrderAgainRequested(order: Order) {
        val basketAndRestaurant = existingBasketViewModel.basketState.value

        if (basketAndRestaurant != null) {
            val newBagTitle = getString(R.string.order_again_replace_current_bag)
            val message = getString(R.string.order_again_you_have_an_order_in_progress_reordering_these_items_wi_l_change_your_order_type_and_replace_any_items_in_your_bag)
            val topButtonText = getString(R.string.order_again_continue_to_order_again)
            val bottomButtonText = getString(R.string.order_again_keep_current_bag)

            ReplaceBagSheet().apply {
                title = newBagTitle
                this.message = message
                this.topButtonText = topButtonText
                this.bottomButtonText = bottomButtonText
                listener = object : ReplaceBagSheet.Listener {
                    override fun onReplaceBag() {
                        this@DashboardFragment.navController.navigate(
                            R.id.action_global_orderAgainFragment,
                            OrderAgainFragment.createArguments(order)
                        )
                    }

                    override fun onKeepCurrentBag() {
                        // no-op
                    }
                }
            }.show(childFragmentManager, "Replace Current Bag Sheet")
        } else {
            navController.navigate(
                R.id.action_global_orderAgainFragment,
                Bundle().apply { putParcelable("arg_order_again", order) }
            )
        }
    }

    /**
     * signedIn is passed as true only when the LiveData value is exactly true, so a null value
     * counts as signed out.
     */
    override fun showOrderReceipt(orderDetails: OrderDetails) {
        navController.navigate(
            R.id.action_global_orderReceiptFragment,
            OrderReceiptFragment.newInstance(orderDetails, signedIn = viewModel.signedIn.value == true, fromDetails = false)
        )
    }

    override fun openOnboarding() {
        navController.navigate(R.id.action_global_onboarding)
    }

    override fun openRecentOrders() {
        // Uses findNavController() directly, unlike the other callbacks, which go through
        // navController.
        findNavController().navigate(R.id.action_dashboardFragment_to_recentOrdersFragment)
    }

    override fun onOrderDetailsRequested(order: Order) {
        navController.navigate(
            R.id.action_global_orderDetailFragment,
            OrderDetailFragment.newInstance(order)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and without the container.
        binding = FragmentDashboardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val controller = DashboardController(
            this,
            this,
            this,
            this,
            this
        )

        // The fragment-scoped providers give view models owned by this fragment, while the
        // activity-scoped one is shared with other fragments in the same activity, which is how
        // the promo button's action reaches the menu screens.
        existingBasketViewModel = ViewModelProvider(this, viewModelFactory).get(BottomNavViewModel::class.java)
        val orderAgainViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OrderAgainActionViewModel::class.java)
        viewModel = ViewModelProvider(this, viewModelFactory).get(DashboardViewModel::class.java)

        observe(viewModel.listState) { dashboardListState ->
            controller.listState = dashboardListState
        }

        // The indicator shows only for true; null hides it and also posts a null event to
        // loadingEvents().
        observe(viewModel.loading) {
            binding.loadingIndicator.setVisible(it == true)

            loadingEvents().value = it?.toEvent()
        }

        observe(viewModel.messages) {
            snackbarMessage.value = it
        }

        // Stored dashboard config, or the defaults when none is stored
        val dashboardStorage = viewModel.dashboardStorage
        // Read once per onViewCreated, so a config stored later is not applied until the view is
        // created again.
        val dashboardConfig = dashboardStorage.configAdapter.fromJson(
            dashboardStorage.preferences.getString("dashboard_config", null) ?: ""
        ) ?: DashboardConfig()

        // Re-run on each sign-in change, and it also tells the controller, so the list and header
        // switch together.
        viewModel.signedIn.observe(viewLifecycleOwner, Observer {
            controller.signedIn = it == true

            if (it == true) {
                binding.topMessage.apply {
                    gravity = Gravity.START
                    binding.bannerImg.setVisible(true)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_next_arrow, 0)

                    val total = viewModel.dashboardStorage.rewardPointTotal()
                    val rewardType = viewModel.dashboardStorage.rewardType()
                    val pointCount = viewModel.dashboardStorage.preferences.getInt("rewardPointsCount", 0)

                    // Points still needed are the total minus the stored count, for example a
                    // total of 100 with rewardPointsCount 40 gives 60; a missing count defaults to
                    // 0, so the whole total is shown.
                    val pointsInt = total - pointCount
                    val pointsString = requireContext().getString(R.string.perks_d_points, pointsInt)

                    val cta = requireContext().getString(R.string.perks_s_until_your_next_free_s, pointsString, rewardType)

                    val sb = SpannableStringBuilder.valueOf(cta)
                    // The bold span starts at index 0 and covers pointsString.length characters,
                    // so it lines up with the points text only where the resource places it first.
                    sb.setSpan(StyleSpan(Typeface.BOLD), 0, pointsString.length, 0)

                    text = sb
                }
            } else {
                binding.topMessage.apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    binding.bannerImg.setVisible(false)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

                    // Signed out, the whole config top message is bold and centred, with no banner
                    // and no arrow.
                    val sb = SpannableStringBuilder.valueOf(dashboardConfig.topMessage)
                    sb.setSpan(StyleSpan(Typeface.BOLD), 0, sb.length, 0)

                    binding.topMessage.text = sb
                }
            }
        })

        binding.pointsHeader.setOnClickListener {
            findNavController().navigate(R.id.action_dashboardFragment_to_perksGuestFragment)
        }

        // Both images are cached on disk with DiskCacheStrategy.ALL and show a local placeholder
        // while loading.
        glideWith(requireActivity())
            .load(dashboardConfig.promoImage?.file?.secureUrl)
            .placeholder(R.drawable.img_dashboard_promo_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.promoImg)

        glideWith(requireActivity())
            .load(dashboardConfig.wallpaperImg?.pattern?.file?.secureUrl)
            .placeholder(R.drawable.img_dashboard_wallpaper_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.wallpaperImg)

        binding.promoSubtitle.setTextOrHide(dashboardConfig.headline1Top)
        binding.promoTitle.setTextOrHide(dashboardConfig.headline2Bottom)
        binding.promoBtn.setTextOrHide(dashboardConfig.ctaText)
        // A product id takes priority over a category id. Either one posts an action event to the
        // shared view model, then goes to the menu if a bag exists and otherwise falls through to
        // order start. With neither id, only ctaPath is opened and nothing is navigated. For
        // example, product "12" with category "" posts ProductAction(12, 0).
        binding.promoBtn.setOnClickListener {
            val basketAndRestaurant = existingBasketViewModel.basketState.value

            if (!dashboardConfig.ctaChainProductId.isNullOrBlank()) {
                // Both ids must be numeric strings, or toLong() throws; a missing or blank category
                // id becomes 0.
                val chainProductIdLong = dashboardConfig.ctaChainProductId.toLong()
                val categoryIdLong = dashboardConfig.ctaCategoryId?.takeIf { it.isNotBlank() }?.toLong() ?: 0L

                orderAgainViewModel.action.value = Event(
                    OrderAgainActionViewModel.Action.ProductAction(
                        chainProductId = chainProductIdLong,
                        chainCategoryId = categoryIdLong
                    )
                )

                if (basketAndRestaurant != null) {
                    navController.navigate(R.id.action_bottomNavFragment_to_menuCategoriesFragment)
                    return@setOnClickListener
                }
            } else if (!dashboardConfig.ctaCategoryId.isNullOrBlank()) {
                // toLong() here needs a numeric category id and throws on any other non-blank
                // text.
                orderAgainViewModel.action.value = Event(
                    OrderAgainActionViewModel.Action.CategoryAction(
                        chainCategoryId = dashboardConfig.ctaCategoryId.toLong()
                    )
                )

                if (basketAndRestaurant != null) {
                    navController.navigate(R.id.action_bottomNavFragment_to_menuCategoriesFragment)
                    return@setOnClickListener
                }
            } else {
                // Without a product or category the button only opens its path, if there is one
                if (!dashboardConfig.ctaPath.isNullOrBlank()) {
                    requireActivity().openUrl(dashboardConfig.ctaPath)
                }
                return@setOnClickListener
            }

            // Reached only after a product or category action when no bag exists, so order setup
            // comes before the menu.
            navController.navigate(R.id.action_global_orderInitialFragment)
        }

        // Attached after the observers above, so the controller already has its state wiring when
        // the recycler starts using it.
        binding.recycler.setController(controller)

        // The fetch runs in viewModelScope, and its results arrive through the listState, loading
        // and messages observers above.
        viewModel.viewModelScope.launch {
            viewModel.fetchDashboard()
        }

        // signedIn is read once at this point, so the event carries whatever value the LiveData
        // holds when the view is created.
        trackScreenView(
            Analytics.ScreenViewEvent(
                screenName = "User Dashboard",
                screenClass = "User Dashboard",
                signedIn = viewModel.signedIn.value == true
            )
        )
    }
}
