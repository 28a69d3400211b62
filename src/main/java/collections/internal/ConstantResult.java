package collections.internal;

import core.UnitValue;
import functions.Callback3;

// Callback that ignores its arguments and returns the unit value
public final class ConstantResult implements Callback3 {

    /**
     * One shared instance suffices, since the callback keeps no state.
     */
    public static final ConstantResult INSTANCE = new ConstantResult();

    @Override
    public final Object invoke(Object obj, Object param, Object continuation) {
        // All three arguments, including the continuation, are ignored.
        return UnitValue.INSTANCE;
    }
}
