package com.mobile.potbelly.features.ordersetup

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.mobile.potbelly.data.network.model.basket.DispatchAddress

/**
 * A delivery destination found on the search screen: a place picked from the suggestions, or an
 * address the user had delivered to before.
 */
class DeliverySearchResult(
    val latLng: LatLng,
    val name: String,
    val place: Place? = null,
    val dispatchAddress: DispatchAddress? = null
)
