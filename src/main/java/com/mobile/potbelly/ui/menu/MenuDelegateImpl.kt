/*
 * Fetches a restaurant's menu through the injected RestaurantApi and publishes the result into
 * private mutable flows that are exposed read-only. A successful response is converted to a UI
 * model and stored on the shared basket, and its image path and categories are pushed into their
 * flows. A failure or an empty menu sets the failed flag. Loading callbacks bracket the request so
 * the caller can show progress.
 */
package com.mobile.potbelly.ui.menu

import app.service.api.RestaurantApi
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.menu.categories.toUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Impl class that provides retrieval of menu data, from which a list
 * of categories is retrieved and assigned.
 */
class MenuDelegateImpl : BaseViewModel(), MenuDelegate {
    private val restaurantRepo: RestaurantApi by inject()

    private val _imagePath = MutableStateFlow("")
    override var imagePath = _imagePath.asStateFlow()

    private val _unfilteredMenuCategoriesList = MutableStateFlow(emptyList<CategoryUIModel>())
    override var unfilteredMenuCategoriesList = _unfilteredMenuCategoriesList.asStateFlow()

    private val _menuCategoriesList = MutableStateFlow(emptyList<CategoryUIModel>())
    override var menuCategoriesList = _menuCategoriesList.asStateFlow()

    private val _failedToLoadMenu = MutableStateFlow(false)
    override var failedToLoadMenu = _failedToLoadMenu.asStateFlow()


    override suspend fun requestMenuInformation(
        vendorId: RestaurantId,
        isCateringMenu: Boolean,
        onRetryApiCall: () -> Unit,
        onLoadingUpdate: (Boolean) -> Unit
    ) {
        // A zero id stops before any network call: the failed flag is set and loading is reported
        // as finished, so onLoadingUpdate(true) is never sent.
        if (vendorId == RestaurantId.ZERO) {
            log.d { "Illegal Argument: No vendor id at menu fetch" }

            _failedToLoadMenu.value = true
            onLoadingUpdate(false)
            return
        }

        onLoadingUpdate(true)
        restaurantRepo.menu(
            restaurantId = vendorId.ulongValue(),
            isCateringMenu = isCateringMenu,
            null
        )
            .onSuccess {

                // This is true when the category list is null or empty, including when menu itself
                // is null, so an empty menu counts as a failure even on success.
                _failedToLoadMenu.value =
                    it.menu?.categories?.isNullOrEmpty() ?: true
                // Attaches Responses directly to Shared Basket
                val uiModel = it.toUIModel()
                sharedBasketViewModel.menu = uiModel.menu

                updateImagePath(uiModel.menu?.imagePath.orEmpty())

                // Only the unfiltered list is filled here; menuCategoriesList keeps its old value
                // until updateMenuCategoryList is called.
                updateUnfilteredMenuCategoryList(uiModel.menu?.categories.orEmpty())

                onLoadingUpdate(false)
            }
            .onFailure("menu") {
                _failedToLoadMenu.value = true
                onLoadingUpdate(false)
            }
            .onFailureLogged("MENU", R.string.menu_categories_fetch_error)
            .onOfflineRetry("BaseMenuViewModelRequestMenuInformation") {
                // On an offline retry, the caller's callback runs in a coroutine started by
                // launchIO rather than inside this call.
                launchIO {
                    onRetryApiCall()
                }
            }
    }

    override fun updateFailedToLoadMenu(failed: Boolean) {
        _failedToLoadMenu.value = failed
    }

    override fun updateImagePath(imagePath: String) {
        _imagePath.value = imagePath
    }

    override fun updateUnfilteredMenuCategoryList(categories: List<CategoryUIModel>?) {
        _unfilteredMenuCategoriesList.value = categories ?: emptyList()
    }

    override fun updateMenuCategoryList(categories: List<CategoryUIModel>?) {
        _menuCategoriesList.value = categories ?: emptyList()
    }
}
