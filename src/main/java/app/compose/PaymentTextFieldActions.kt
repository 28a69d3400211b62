/*
 * Maps an integer kind to one keyboard action handler, so a single class can act as the IME
 * callback for many text fields. Kinds 1 to 15 pass the state and scope to the Next, Done, Go,
 * Search and Send handlers of three outlined field variants, five kinds per variant in that order.
 * Kinds 0, 16 and 18, and any kind not listed, cast state to Tracker and move or clear focus.
 * Kinds 17 and 19 call a helper with state and 1.
 */
package app.compose

import androidx.compose.foundation.text.KeyboardActionScope
import app.focus.ItemModel
import app.focus.Tracker
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt
import com.mobile.potbelly.compose.ui.text.PotbellySecureOutlinedTextFieldKt
import com.mobile.potbelly.compose.ui.text.PotbellySecureWithCheckmarkOutlinedTextFieldKt

class PaymentTextFieldActions(
    val state: ItemModel,
    val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (kind) {
            // Only the focus kinds cast state to Tracker; the handler kinds pass the ItemModel
            // through as it is.
            0 -> (state as Tracker).moveFocus(1, true)
            1 -> PotbellyOutlinedTextFieldKt.onNextAction(state, scope)
            2 -> PotbellyOutlinedTextFieldKt.onDoneAction(state, scope)
            3 -> PotbellyOutlinedTextFieldKt.onGoAction(state, scope)
            4 -> PotbellyOutlinedTextFieldKt.onSearchAction(state, scope)
            5 -> PotbellyOutlinedTextFieldKt.onSendAction(state, scope)
            6 -> PotbellySecureOutlinedTextFieldKt.onNextAction(state, scope)
            7 -> PotbellySecureOutlinedTextFieldKt.onDoneAction(state, scope)
            8 -> PotbellySecureOutlinedTextFieldKt.onGoAction(state, scope)
            9 -> PotbellySecureOutlinedTextFieldKt.onSearchAction(state, scope)
            10 -> PotbellySecureOutlinedTextFieldKt.onSendAction(state, scope)
            11 -> PotbellySecureWithCheckmarkOutlinedTextFieldKt.onNextAction(state, scope)
            12 -> PotbellySecureWithCheckmarkOutlinedTextFieldKt.onDoneAction(state, scope)
            13 -> PotbellySecureWithCheckmarkOutlinedTextFieldKt.onGoAction(state, scope)
            14 -> PotbellySecureWithCheckmarkOutlinedTextFieldKt.onSearchAction(state, scope)
            15 -> PotbellySecureWithCheckmarkOutlinedTextFieldKt.onSendAction(state, scope)
            16 -> (state as Tracker).clearFocus(true)
            17 -> com.google.common.util.concurrent.v_2.C(state, 1)
            18 -> (state as Tracker).clearFocus(true)
            19 -> com.google.common.util.concurrent.v_2.C(state, 1)
            else -> (state as Tracker).clearFocus(true)
        }
    }
}
