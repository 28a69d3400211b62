package com.mobile.potbelly.features.shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import javax.inject.Inject

/** Items that dropped out of the bag, posted by one screen of an activity for another to show. */
class MissingItemsViewModel @Inject constructor() : ViewModel() {
    val missingItems = MutableLiveData<Event<List<String>>?>()
}
