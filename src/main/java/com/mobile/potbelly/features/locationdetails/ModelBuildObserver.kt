package com.mobile.potbelly.features.locationdetails

import androidx.lifecycle.Observer

// Rebuilds the controller's models on every emitted value.
class ModelBuildObserver<T>(private val controller: LocationDetailsController) : Observer<T> {

    /**
     * The emitted value is ignored. Each emission only triggers a rebuild from the controller's
     * own state.
     */
    override fun onChanged(t: T) {
        controller.requestModelBuild()
    }
}
