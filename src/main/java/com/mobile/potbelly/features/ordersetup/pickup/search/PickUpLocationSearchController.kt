/*
 * Builds the list shown while searching for a pickup location: an optional row for the user's own
 * location, then one row per autocomplete prediction. Callers only assign addLocation or
 * predictions, because each setter requests a rebuild. Taps are passed on through the two
 * constructor callbacks, and the tapped prediction goes to the caller unchanged.
 */
package com.mobile.potbelly.features.ordersetup.pickup.search

import com.airbnb.epoxy.AsyncEpoxyController
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.mobile.potbelly.features.ordersetup.pickup.search.models.LocationItemModel
import com.mobile.potbelly.features.ordersetup.pickup.search.models.PredictionItemModel

class PickUpLocationSearchController(
    val myLocationClicked: () -> Unit,
    val predictionClicked: (AutocompletePrediction) -> Unit
): AsyncEpoxyController(true) {

    var addLocation: Boolean = false
        set(value) {
            field = value
            // The field is stored before the rebuild is requested because buildModels reads it.
            // Assigning the same value again still triggers a rebuild.
            requestModelBuild()
        }

    var predictions: List<AutocompletePrediction>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        if (addLocation) {
            add(LocationItemModel().apply {
                id("my_location_item")
                clickListener {
                    myLocationClicked.invoke()
                }
            })
        }

        predictions?.forEach { prediction ->
            add(PredictionItemModel().apply {
                // Prediction place IDs share one id space with "my_location_item", so each id
                // needs to be unique across the whole list.
                id(prediction.placeId)
                // Passing null applies no style to the matched parts, and toString turns the
                // result into plain text.
                text(prediction.getFullText(null).toString())
                clickListener { predictionClicked(prediction) }
            })
        }
    }
}
