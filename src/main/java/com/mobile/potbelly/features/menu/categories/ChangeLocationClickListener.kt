package com.mobile.potbelly.features.menu.categories

import android.view.View
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BasketState

/** The location card's change button: back to order setup to choose another place or hand-off. */
internal class ChangeLocationClickListener(
    private val fragment: MenuCategoriesFragment,
    private val basketState: BasketState
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navController.navigate(R.id.action_global_orderInitialFragment)
    }
}
