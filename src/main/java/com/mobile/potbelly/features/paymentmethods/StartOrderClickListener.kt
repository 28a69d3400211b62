package com.mobile.potbelly.features.paymentmethods

import android.view.View
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.BasketState
import com.mobile.potbelly.common.ReplaceBagSheet

/**
 * The start-order button: opens order setup; with a bag in progress, first asks whether to start
 * over (order setup then makes a new bag) or keep it.
 */
class StartOrderClickListener(
    private val fragment: BaseFragment,
    private val basketState: BasketState?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (basketState == null) {
            fragment.navController.navigate(R.id.action_global_orderInitialFragment)
            return
        }
        ReplaceBagSheet().apply {
            title = fragment.getString(R.string.order_setup_start_a_new_order)
            message = fragment.getString(R.string.order_setup_continue_to_start_new_order)
            topButtonText = fragment.getString(R.string.order_again_replace_current_bag)
            bottomButtonText = fragment.getString(R.string.order_again_keep_current_bag)
            clickListener = object : ReplaceBagSheet.Listener {
                override fun onTopButtonClicked() {
                    fragment.navController.navigate(R.id.action_global_orderInitialFragment)
                }

                override fun onBottomButtonClicked() {}
            }
        }.show(fragment.childFragmentManager, "Start Order Sheet")
    }
}
