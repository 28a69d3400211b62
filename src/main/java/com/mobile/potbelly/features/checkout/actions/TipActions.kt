package com.mobile.potbelly.features.checkout.actions

/** The tip: a chosen amount, or the sheet for another one. */
object TipActions {
    interface Listener {
        fun showCustomTipSheet(currentTip: Float)
        fun applyTip(tip: Float)
    }
}
