/*
 * Builds, once at class load, an int table sized to ActionType's value count, puts case number 1
 * in slot 34 and 2 in slot 5, and publishes it. Each write reads ActionType.VARIANT inside its own
 * try, so a NoSuchFieldError leaves that slot at 0.
 */
package app.payments.state;

import app.model.ActionType;

import app.support.ActionTypeVariant;

/**
 * Ordinal lookup table for switches over {@link ActionType}.
 */
public abstract class ActionTypeSwitchMap {

    public static final int[] $SwitchMap$app$model$ActionType;

    static {
        int[] ordinals = new int[ActionType.values().length];
        try {
            ActionTypeVariant variant = ActionType.VARIANT;
            ordinals[34] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActionTypeVariant variant = ActionType.VARIANT;
            ordinals[5] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$ActionType = ordinals;
    }
}
