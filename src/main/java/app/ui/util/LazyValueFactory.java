/*
 * A Function0 whose behaviour is chosen by mode. Mode 0 calls owner.computeValue(owner.input) anew
 * on each invoke, with no caching here, and every other mode returns the owner itself.
 */
package app.ui.util;

import kotlin.jvm.functions.Function0;

public final class LazyValueFactory implements Function0 {
    public final int mode;
    public final SecondaryPreviewLambda owner;

    public LazyValueFactory(SecondaryPreviewLambda owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int currentMode = this.mode;
        SecondaryPreviewLambda owner = this.owner;
        switch (currentMode) {
            case 0:
                return owner.computeValue(owner.input);
            default:
                return owner;
        }
    }
}
