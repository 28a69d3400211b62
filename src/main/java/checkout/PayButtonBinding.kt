/*
 * Two untyped callbacks for a Google Pay PayButton. PayButtonBinding casts its argument to
 * PayButton and sets the button's opacity, enabled flag and click listener from the captured
 * Boolean. PayButtonColorBinding casts its argument to a Boolean theme flag and passes it to
 * onToggleClick along with its captured values. A wrong argument type throws ClassCastException.
 */
package checkout

import callback.Callback
import com.google.android.gms.wallet.button.PayButton
import com.mobile.potbelly.compose.ui.checkbox.onToggleClick
import state.MutableState2

/**
 * Applies the enabled look and click handling to a [PayButton].
 * Nothing is changed while [enabledState] holds true.
 */
internal class PayButtonBinding(
    val enabledState: MutableState2<Boolean>,
    val enabled: Boolean,
    val onClick: Callback,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        // The cast fails with ClassCastException when the argument is not a PayButton.
        val button = p1 as PayButton
        if (!enabledState.value) {
            // A disabled button is drawn at half opacity: enabled=false gives alpha 0.5,
            // enabled=true gives 1.0.
            button.alpha = if (enabled) 1.0f else 0.5f
            button.isEnabled = enabled
            if (enabled) {
                button.setOnClickListener { onClick.invoke() }
            } else {
                // Removing the listener keeps a handler set by an earlier enabled pass from firing
                // while the button is disabled.
                button.setOnClickListener(null)
            }
        }
        return Unit
    }
}

/**
 * The argument must be a Boolean, and it is forwarded to onToggleClick as isDarkTheme.
 */
internal class PayButtonColorBinding(
    val enabled: Boolean,
    val onClick: Callback,
    val enabledState: MutableState2<Boolean>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        val isDarkTheme = p1 as Boolean
        return onToggleClick(enabled, onClick, enabledState, isDarkTheme)
    }
}
