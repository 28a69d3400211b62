/*
 * Forwards a category row click with its category to the controller's current listener; clicks do
 * nothing while that listener is null.
 */
package com.mobile.potbelly.features.menu.categories

import android.view.View
import com.mobile.potbelly.data.network.model.menu.MenuCategory

internal class CategoryClickListener(
    private val category: MenuCategory,
    imageUrl: String?,
    private val controller: MenuCategoriesController
) : View.OnClickListener {
    override fun onClick(v: View?) {
        controller.listener?.onCategoryClicked(category)
    }
}
