/*
 * Builds the delivery search list with Epoxy, showing either Places autocomplete predictions or
 * the signed-in user's recent addresses. A null predictions list selects the recent-address
 * section, and any non-null list, even an empty one, selects the prediction rows. Each property
 * setter asks for a rebuild. Clicks are passed back through the two lambdas given to the
 * constructor.
 */
package com.mobile.potbelly.features.ordersetup.delivery.search

import com.mobile.potbelly.common.epoxy.DividerModel_
import com.mobile.potbelly.features.ordersetup.delivery.search.models.PredictionModel_
import com.mobile.potbelly.features.ordersetup.delivery.search.models.RecentAddressModel_
import com.mobile.potbelly.features.ordersetup.delivery.search.models.RecentAddressTitleModel_
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.AutoModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.mobile.potbelly.data.network.model.basket.DispatchAddress

/**
 * The true argument turns on asynchronous model building and diffing, so buildModels may run off
 * the main thread.
 */
class DeliverySearchController(
    val predictionClicked: (prediction: AutocompletePrediction) -> Unit,
    val recentAddressClicked: (dispatchAddress: DispatchAddress) -> Unit
) : AsyncEpoxyController(true) {

    var predictions: List<AutocompletePrediction>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Rebuilds only when predictions are null or empty, since otherwise the recent section isn't
     * on screen.
     */
    var signedIn: Boolean = false
        set(value) {
            field = value
            if (predictions.isNullOrEmpty()) {
                requestModelBuild()
            }
        }

    var recentAddresses: List<DispatchAddress>? = null
        set(value) {
            field = value
            if (predictions.isNullOrEmpty()) {
                requestModelBuild()
            }
        }

    @AutoModel
    lateinit var recentAddressTitle: RecentAddressTitleModel_

    @AutoModel
    lateinit var dottedLine: DividerModel_

    override fun buildModels() {
        // The recent section needs both no predictions and a signed-in user. Otherwise nothing is
        // added.
        if (predictions == null) {
            if (signedIn) {
                dottedLine.addTo(this)
                recentAddressTitle.addTo(this)
                recentAddresses?.forEach {
                    // Prefixing "recent" keeps these IDs apart from prediction rows, which use the
                    // raw placeId.
                    RecentAddressModel_()
                        .id("recent${it.id}")
                        .addressText(it.formattedAddress)
                        .onClick { _ -> recentAddressClicked.invoke(it) }
                        .addTo(this)
                }
            }
        } else {
            predictions?.forEach { prediction ->
                PredictionModel_()
                    .id(prediction.placeId)
                    .addressText(prediction.getFullText(null).toString())
                    .onClick { _ -> predictionClicked.invoke(prediction) }
                    .addTo(this)
            }
        }
    }
}
