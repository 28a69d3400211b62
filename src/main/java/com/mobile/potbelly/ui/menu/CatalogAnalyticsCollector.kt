/*
 * Receives pairs of a category list and a Boolean flag and, for a non-empty list, sends one
 * page-view event built from the category names, logging any exception instead of throwing it.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.getCategoryNames
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import kotlinx.coroutines.flow.FlowCollector
import mg.n

// Fires catalog analytics when the category list loads, using the active toggle state
internal class CatalogAnalyticsCollector(
    private val viewModel: MenuPagerViewModel
) : FlowCollector<Pair<List<CategoryUIModel>, Boolean>> {

    override suspend fun emit(value: Pair<List<CategoryUIModel>, Boolean>) {
        val categoryUIModels = value.first
        val isCatering = value.second

        // An empty list sends nothing, so only a loaded list is reported.
        if (categoryUIModels.isNotEmpty()) {
            try {
                // The title comes from the flow's Boolean (true gives "Catering Menu List"), while
                // isCater is read separately from the view model's cart when emit runs.
                PotbellyAnalytics.logDYPageViewInformation(
                    dYPage = PotbellyDYAnalytics.prepareDYPage(
                        productTitle = if (isCatering) "Catering Menu List"
                        else "Menu List",
                        pageType = n.CATEGORY,
                        category = getCategoryNames(categoryUIModels)
                    ),
                    isCater = viewModel.isCartCatering()
                )
            } catch (exception: Exception) {
                viewModel.log.d(exception.toString())
            }
        }
    }
}
