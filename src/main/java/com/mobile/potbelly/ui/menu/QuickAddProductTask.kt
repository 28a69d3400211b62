package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import kotlinx.coroutines.CoroutineScope

// Runs the quick add for a single product inside a coroutine
internal class QuickAddProductTask(
    private val viewModel: MenuPagerViewModel,
    private val product: MenuProductUIModel,
) {

    /**
     * The add runs in the calling coroutine and suspends it until addQuickAddProduct returns.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.addQuickAddProduct(product = product)
    }
}
