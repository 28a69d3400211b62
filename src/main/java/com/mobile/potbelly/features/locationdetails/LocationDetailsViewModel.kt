package com.mobile.potbelly.features.locationdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.UserSession
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import javax.inject.Inject

/**
 * A restaurant's details: whether the user is signed in, and the expanded or collapsed hours
 * section (each change rebuilds the list).
 */
class LocationDetailsViewModel @Inject constructor(session: UserSession) : ViewModel() {

    val signedIn: LiveData<Boolean> = session.signedIn

    /** Messages to show, e.g. when a link can't be opened. */
    val linkToastFlow = MutableLiveData<Event<String>?>()

    val loadingFlow = MutableLiveData<Event<Boolean>>()

    /** Emits whenever the list must be built again. */
    val modelBuildFlow = MutableLiveData<Unit>()

    fun expand(restaurant: Restaurant) {
        restaurant.isExpanded = true
        modelBuildFlow.value = Unit
    }

    fun collapse(restaurant: Restaurant) {
        restaurant.isExpanded = false
        modelBuildFlow.value = Unit
    }
}
