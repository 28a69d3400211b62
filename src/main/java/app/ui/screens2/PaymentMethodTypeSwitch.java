/*
 * Builds, once at class load, an int array sized to the PaymentMethodType count. Indices 9, 20 and
 * 41 hold 1, 2 and 3, and every other slot keeps 0.
 */
package app.ui.screens2;

import p00.y_2;

import zq.PaymentMethodType;

// Maps PaymentMethodType ordinals to switch case numbers
public abstract class PaymentMethodTypeSwitch {
    public static final int[] $SwitchMap$zq$PaymentMethodType;

    static {
        int[] map = new int[PaymentMethodType.values().length];
        // Each entry is set in its own try block, so a NoSuchFieldError while reading
        // PaymentMethodType.g skips only that entry.
        try {
            y_2 holder = PaymentMethodType.g;
            map[9] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            y_2 holder = PaymentMethodType.g;
            map[20] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            y_2 holder = PaymentMethodType.g;
            map[41] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zq$PaymentMethodType = map;
    }
}
