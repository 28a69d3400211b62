package com.selnonex.olopay.controls.callbacks

import com.selnonex.olopay.data.ICardFieldState

/**
 * Defines callbacks for changes to the CVV field.
 **/
interface CvvInputListener {
    /**
     * This callback fires after every text change.
     *
     *
     * **NOTE:** Does **not** indicate whether or not the CVV is valid.
     *
     *
     *
     * `state` contains the latest entered text.
     *
     * @param state Contains the current CvvField contents.
     */
    fun onInputChanged(state: ICardFieldState) {}

    /**
     * This callback fires when the valid state of the CVV field changes.
     *
     *
     * **NOTE:** Does indicate whether or not the CVV is valid.
     *
     * @param state Contains the current CvvField state.
     */
    fun onValidStateChanged(state: ICardFieldState) {}

    /**
     * This callback fires after user set or remove focus to the field.
     *
     * @param state Contains the current CvvField state.
     */
    fun onFocusChange(state: ICardFieldState) {}
}
