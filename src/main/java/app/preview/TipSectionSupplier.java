/*
 * Keeps the callbacks and state given at construction and, on invoke, passes both to one of two
 * TipSelectionSectionKt focus functions, returning its result.
 */
package app.preview;

import com.mobile.potbelly.compose.checkout.widgets.TipSelectionSectionKt;

import m2.b0_2;

import s1.w2_2;
import s1.z0_2;

// Calls one of two TipSelectionSectionKt functions, selected by id.
public final class TipSectionSupplier implements dw.a_2 {
    public final int id;
    public final b0_2 callbacks;
    public final w2_2 state;

    /**
     * state arrives as a z0_2 but is stored in a w2_2 field. Id 0 picks clearFocusWhenUnfocused
     * and every other id picks clearFocusOnBlur.
     */
    public TipSectionSupplier(b0_2 callbacks, z0_2 state, int id) {
        this.id = id;
        this.callbacks = callbacks;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return TipSelectionSectionKt.clearFocusWhenUnfocused(this.callbacks, this.state);
            default:
                return TipSelectionSectionKt.clearFocusOnBlur(this.callbacks, this.state);
        }
    }
}
