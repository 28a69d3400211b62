/*
 * Runs the menu categories screen. In onViewCreated it gets the activity-scoped CartViewModel and
 * CategoryCardViewModel and attaches a MenuCategoriesController to the recycler. Each in-progress
 * basket emission updates the controller, the location card, the bag button and analytics, and may
 * replace categoryCardSheet. Clicks from the controller and the sheet, and the quick-view events,
 * lead to navigation or to bottom sheets. Those handlers read the basket emitted last, so they
 * only work once cartViewModel is assigned and a basket has arrived.
 */
package com.mobile.potbelly.features.menu.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.ViewModelProvider
import com.mobile.potbelly.R
import com.mobile.potbelly.common.AddressFormatter
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SpacingItemDecoration
import com.mobile.potbelly.common.ViewCartItems
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.common.analytics.AnalyticsEvent
import com.mobile.potbelly.data.network.model.menu.MenuCategory
import com.mobile.potbelly.data.network.model.menu.MenuProduct
import com.mobile.potbelly.databinding.FragmentMenuCategoriesBinding
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.openUrl
import com.mobile.potbelly.extensions.show
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.features.bag.MissingItemsBottomSheet
import com.mobile.potbelly.features.categorycard.CategoryCardBottomSheet
import com.mobile.potbelly.features.menu.AddToBagBottomSheet
import com.mobile.potbelly.features.menu.CartViewModel
import com.mobile.potbelly.features.menu.CategoryCardViewModel
import com.mobile.potbelly.features.productdetail.details.ProductDetailFragment

class MenuCategoriesFragment : BaseFragment(),
    CategoryCardBottomSheet.Listener, MenuCategoriesController.CategoryListener {

    /**
     * Assigned in onViewCreated; any listener callback that runs before that throws on access.
     */
    lateinit var cartViewModel: CartViewModel

    /**
     * Must be assigned before onViewCreated runs, because both view models are built from it
     * there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: FragmentMenuCategoriesBinding by viewLifecycle()
    /**
     * Null until the first basket emission and again after onDestroyView.
     */
    private var categoryCardSheet: CategoryCardBottomSheet? = null

    /**
     * Opens the lists screen with no selected category; the non-null assertion throws if no basket
     * has been emitted yet.
     */
    override fun onFeaturedClicked() {
        val inProgressBasketValues = cartViewModel.inProgressBasket.value!!
        val isCatering = inProgressBasketValues.basket.hasCateringMenu
        val handoffMode = inProgressBasketValues.basket.deliveryMode
        val bundle = Bundle()
        bundle.putString("arg_handoff_mode", handoffMode)
        bundle.putBoolean("arg_is_catering", isCatering)
        navController.navigate(R.id.action_menuCategoriesFragment_to_menuListsFragment, bundle, null)
    }

    /**
     * A null category is ignored, so a promo whose category id is not found in the menu content
     * leads nowhere.
     */
    override fun onCategoryClicked(category: MenuCategory?) {
        category?.let {
            val inProgressBasketValues = cartViewModel.inProgressBasket.value!!
            val isCatering = inProgressBasketValues.basket.hasCateringMenu
            val handoffMode = inProgressBasketValues.basket.deliveryMode
            val bundle = Bundle()
            bundle.putString("arg_handoff_mode", handoffMode)
            bundle.putParcelable("arg_selected_category", it)
            bundle.putBoolean("arg_is_catering", isCatering)
            navController.navigate(R.id.action_menuCategoriesFragment_to_menuListsFragment, bundle, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and not attached to the container; the
        // passed inflater goes unused.
        binding = FragmentMenuCategoriesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPromoClicked(url: String?) {
        // A null or blank URL is dropped without feedback.
        if (!url.isNullOrBlank()) requireActivity().openUrl(url)
    }

    override fun onPromoProductClicked(
        product: MenuProduct?,
        categoryId: Long,
        imagePath: String?,
        categoryName: String?
    ) {
        // May be null; the navigation args then fall back to an empty delivery mode and a
        // non-catering menu.
        val basket = cartViewModel.inProgressBasket.value
        product?.let {
            navController.navigate(
                R.id.action_menuCategoriesFragment_to_productDetailFragment,
                ProductDetailFragment.newInstance(
                    categoryId,
                    it,
                    imagePath,
                    basket?.basket?.deliveryMode.orEmpty(),
                    basket?.basket?.hasCateringMenu ?: false,
                    categoryName
                ),
                null
            )
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Passed to BaseFragment's loadingState as an Event with postValue, which may be called
        // from any thread.
        loadingState.postValue(isLoading.toEvent())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the sheet with the view, so the next basket emission on a new view builds a
        // fresh one.
        categoryCardSheet = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.menuCategoriesToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // One controller per view; it receives menu data only from the basket observer below.
        val menuCategoriesController = MenuCategoriesController()
        menuCategoriesController.listener = this

        binding.menuCategoriesRecycler.also {
            it.setController(menuCategoriesController)
            it.addItemDecoration(SpacingItemDecoration(requireContext()))
        }

        // Scoped to the activity, so other fragments in the same activity that ask with this
        // factory and class get the same instance.
        cartViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CartViewModel::class.java]

        observe(cartViewModel.errorMsg, ::onErrorMsg)
        observe(cartViewModel.missingItems, ::missingTransferItems)
        observe(cartViewModel.isLoading, ::isLoading)

        // A new sheet is built on each basket emission unless the current one is open. Until the
        // first one arrives, categoryCardSheet stays null and the bag button and promo events show nothing.
        observe(cartViewModel.inProgressBasket) {
            // "!= true" treats a null sheet like one that is not added. An open sheet is kept so
            // its state survives the update.
            if (categoryCardSheet?.isAdded != true) {
                categoryCardSheet = CategoryCardBottomSheet().apply {
                    listener = this@MenuCategoriesFragment
                }
            }
            menuCategoriesController.isCatering = it?.basket?.hasCateringMenu
            menuCategoriesController.imagePath = it?.content?.menu?.imagePath
            menuCategoriesController.menuContent = it?.content
            // Everything from here on treats the emission as non-null.
            binding.locationCard.deliveryType.text = AddressFormatter.addressPrefix(it!!.basket, requireContext(), true, false)
            // Pickup shows the restaurant name and delivery shows the street address. Either may
            // be null.
            binding.locationCard.deliveryAddress.text = when {
                it.basket.isPickup() -> it.restaurant?.name
                else -> it.basket.deliveryAddress?.streetAddress
            }
            binding.locationCard.changeLocation.setOnClickListener(ChangeLocationClickListener(this, it))
            // The bag icon is a bitmap drawn with the product count, or 0 when the basket is
            // absent.
            binding.bagBtn.setImageBitmap(
                ViewCartItems.createAddToBagText(
                    requireContext(),
                    it.basket?.productCount ?: 0
                )
            )
            // Runs on every emission. Screen name and class are both "Catering Menu" or "Menu".
            // Hand-off is "Delivery" for dispatch baskets, otherwise "Pickup", and null with no
            // basket.
            trackScreenView(
                Analytics.ScreenViewEvent(
                    if (it.basket?.hasCateringMenu == true) "Catering Menu" else "Menu",
                    if (it.basket?.hasCateringMenu == true) "Catering Menu" else "Menu",
                    1,
                    handOff = it.basket?.let { basket -> if (basket.isDispatch()) "Delivery" else "Pickup" },
                    isCatering = it.basket?.hasCateringMenu == true
                )
            )
        }

        // Called after the observers are attached, so the result reaches them.
        cartViewModel.refreshMenuOrPopMenuCategoriesFragment()

        binding.bagBtn.setOnClickListener {
            // "== false" is false for a null sheet, so a tap before the first basket, or while the
            // sheet is already shown, does nothing.
            if((categoryCardSheet?.isVisible) == false) categoryCardSheet?.show(childFragmentManager, "CategoryCardBottomSheet")
        }

        // Also activity-scoped. quickViewEvent delivers Events, so each one is handled once, even
        // after re-observation.
        val viewModelExt = ViewModelProvider(requireActivity(), viewModelFactory)[CategoryCardViewModel::class.java]
        observe(viewModelExt.quickViewEvent) { cardEvent ->
            when (val event = cardEvent?.getContentIfNotHandled()) {
                is CategoryCardViewModel.CategoryCardEvent.FlyAnimatedView -> {
                    // Scales the bag button to 1.15x over 350 ms with a 200 ms delay and an
                    // overshoot. BagButtonAnimatorListener receives the event's image view.
                    binding.bagBtn.apply {
                        animate()
                            .scaleX(1.15f)
                            .scaleY(1.15f)
                            .setDuration(350)
                            .setInterpolator(OvershootInterpolator())
                            .setListener(BagButtonAnimatorListener(this@MenuCategoriesFragment, event.imageView))
                            .setStartDelay(200)
                            .start()
                    }
                }
                is CategoryCardViewModel.CategoryCardEvent.ViewPromoProduct -> {
                    // Looks up the product and category name in the current menu content. If the
                    // product id is not found, onPromoProductClicked gets null and does nothing.
                    onPromoProductClicked(
                        product = cartViewModel.inProgressBasket.value?.content?.findProductByOptionalId(event.productId),
                        categoryId = event.categoryId,
                        imagePath = cartViewModel.inProgressBasket.value?.content?.menu?.imagePath.orEmpty(),
                        categoryName = cartViewModel.inProgressBasket.value?.content?.findCategoryById(event.categoryId)?.name
                    )
                }
                is CategoryCardViewModel.CategoryCardEvent.ViewPromo -> {
                    // Reuses the category path, which is skipped if the id is not in the content.
                    onCategoryClicked(cartViewModel.inProgressBasket.value?.content?.findCategoryById(event.categoryId))
                }
                is CategoryCardViewModel.CategoryCardEvent.ViewPromoDisabled -> {
                    // The PromoDisabled state is set only when the sheet exists and is hidden, and
                    // it is set before show.
                    if((categoryCardSheet?.isVisible) == false) {
                        categoryCardSheet?.apply {
                            state = CategoryCardBottomSheet.State.PromoDisabled(event.categoryId)
                            show(this@MenuCategoriesFragment.childFragmentManager, "CategoryCardBottomSheet")
                        }
                    }
                }
                is CategoryCardViewModel.CategoryCardEvent.AddItemClick -> {
                    // Read again from the LiveData instead of captured, so the basket emitted last
                    // is used.
                    val inProgressBasketValue = cartViewModel.inProgressBasket.value
                    val categoryName = inProgressBasketValue?.content?.findCategoryById(event.categoryId)?.name
                    // Without menu content no sheet appears.
                    inProgressBasketValue?.content?.menu?.let { menu ->
                        val isCatering = inProgressBasketValue.basket.hasCateringMenu
                        val handOff = inProgressBasketValue.basket.deliveryMode
                        val listener = AddToBagClickListener(this, menu, categoryName, inProgressBasketValue)
                        // Every property is set before show so the sheet has its menu, category,
                        // hand-off mode, prior product name, catering flag and listener ready.
                        val addToBagSheet = AddToBagBottomSheet()
                        addToBagSheet.menu = menu
                        addToBagSheet.categoryId = event.categoryId
                        addToBagSheet.handOffMode = handOff
                        addToBagSheet.priorProductName = event.priorProductName
                        addToBagSheet.isCatering = isCatering
                        addToBagSheet.clickListener = listener
                        addToBagSheet.show(childFragmentManager, "Product AddToBag Bottom Sheet")
                    }
                }
                is CategoryCardViewModel.CategoryCardEvent.MorePromoClick -> {
                    // Same null-and-visible guard as the bag button.
                    if((categoryCardSheet?.isVisible) == false) categoryCardSheet?.show(childFragmentManager, "CategoryCardBottomSheet")
                }
                // An event already handled (or none) does nothing.
                null -> {}
            }
        }
    }

    /**
     * Each error is posted to BaseFragment's snackbarMessage once. Repeated deliveries of a
     * handled Event are ignored.
     */
    private fun onErrorMsg(event: Event<String>?) {
        event?.getContentIfNotHandled()?.let { errorMsg ->
            snackbarMessage.postValue(errorMsg.toEvent())
        }
    }

    private fun missingTransferItems(event: Event<List<String>>?) {
        event?.getContentIfNotHandled()?.let { missingItems ->
            if (missingItems.isNotEmpty()) {
                val missingItemsSheet = MissingItemsBottomSheet()
                missingItemsSheet.items = missingItems
                missingItemsSheet.show(childFragmentManager, "Missing Items Bottom Sheet")
            }
        }
    }

    /**
     * Shows or hides the progress bar once for each unhandled Event.
     */
    private fun isLoading(event: Event<Boolean>?) {
        event?.getContentIfNotHandled()?.let { isLoading ->
            binding.progressBar.show(isLoading)
        }
    }
}
