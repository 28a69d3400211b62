package com.mobile.potbelly.features.actions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import javax.inject.Inject

/**
 * Actions one screen hands to the next within MainActivity, e.g. that a past order was put in the
 * bag again.
 */
class OrderAgainActionViewModel @Inject constructor() : ViewModel() {

    sealed class Action {
        /** The past order is in the bag; isAvailable is false when some items could not be added. */
        class Reorder(val isAvailable: Boolean) : Action()
    }

    val actions = MutableLiveData<Event<Action>>()
}
