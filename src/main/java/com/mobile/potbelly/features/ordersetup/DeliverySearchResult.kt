package com.mobile.potbelly.features.ordersetup

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.mobile.potbelly.data.network.model.basket.DispatchAddress
import kotlinx.parcelize.Parcelize

/**
 * A delivery destination found on the search screen: a place picked from the suggestions, or an
 * address the user had delivered to before.
 */
@Parcelize
class DeliverySearchResult(
    val latLng: LatLng,
    val name: String,
    val place: Place? = null,
    val dispatchAddress: DispatchAddress? = null
) : Parcelable
