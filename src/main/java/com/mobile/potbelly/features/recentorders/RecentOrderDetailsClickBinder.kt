package com.mobile.potbelly.features.recentorders

import android.view.View
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.BasketState
import com.mobile.potbelly.features.paymentmethods.StartOrderClickListener

/**
 * The start-order button of the empty order history: the same as on the saved cards screen.
 */
class RecentOrderDetailsClickBinder(
    fragment: BaseFragment,
    basketState: BasketState?
) : View.OnClickListener by StartOrderClickListener(fragment, basketState)
