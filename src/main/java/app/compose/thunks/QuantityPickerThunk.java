/*
 * Wraps the quantity picker's subtract and add callbacks as a no-argument function over a stored
 * QuantityPickerState; selector 0 runs subtract, and any other value, negative included, runs add.
 */
package app.compose.thunks;

import com.mobile.potbelly.compose.utils.quantity.QuantityPickerKt;
import com.mobile.potbelly.compose.utils.quantity.QuantityPickerState;

// Runs the quantity picker callback chosen by selector on the captured state.
public final class QuantityPickerThunk implements dw.a_2 {
    public final int selector;
    public final QuantityPickerState state;

    public QuantityPickerThunk(QuantityPickerState state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return QuantityPickerKt.invokeSubtractClick(state);
            default: return QuantityPickerKt.invokeAddClick(state);
        }
    }
}
