package com.mobile.potbelly.features.orderagain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import javax.inject.Inject

/**
 * What the menu should open once an order is set up, shared by the activity's screens: a product
 * (by its chain ids) or a category, as a promotion asked for.
 */
class OrderAgainActionViewModel @Inject constructor() : ViewModel() {

    sealed class Action {
        class ProductAction(val chainProductId: Long, val chainCategoryId: Long) : Action()
        class CategoryAction(val chainCategoryId: Long) : Action()
    }

    val action = MutableLiveData<Event<Action>?>()
}
