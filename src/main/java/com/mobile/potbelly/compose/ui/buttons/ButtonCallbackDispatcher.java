/*
 * Turns one stored dw.a_2 callback into a dw.a_2 whose behaviour is fixed by an integer id.
 * invoke() switches on id. Ids 0 to 11 hand the callback to a static helper in a button,
 * text-field, modifier-extension or biometric file and return that helper's result. The other ids
 * call the callback directly and return Boolean.TRUE, a0_2.a, or a clamped float. Both fields are
 * final and set only in the constructor, so a given instance takes the same branch on every call.
 */
package com.mobile.potbelly.compose.ui.buttons;

import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt;
import com.mobile.potbelly.compose.utils.extensions.ModifierExtensionsKt;
import com.mobile.potbelly.utils.biometric.BiometricsAuthImpl;

import nv.a0_2;

// Wraps a callback; id selects which lambda body runs when invoked.
public final class ButtonCallbackDispatcher implements dw.a_2 {
    /**
     * Read on each invoke. Any value outside 0 to 28, negatives included, reaches the default
     * branch, which behaves exactly like ids 13 to 21 and 26 to 28.
     */
    public final int id;
    public final dw.a_2 callback;

    /**
     * Takes the callback first and the id second, the reverse of the field order. The id is not
     * range-checked, so a wrong number picks another branch instead of failing.
     */
    public ButtonCallbackDispatcher(dw.a_2 callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return ClickableTextButtonKt.invokeTextClick(callback);
            case 1:
                return ClickableTextButtonKt.invokeLinkClick(callback);
            case 2:
                return ClickableTextButtonKt.invokeIconClick(callback);
            case 3:
                return ClickableTextButtonKt.invokeUnderlinedClick(callback);
            case 4:
                return PotbellyFilledButtonKt.invokeFilledButtonClick(callback);
            case 5:
                return PotbellyFilledButtonKt.invokeBorderButtonClick(callback);
            case 6:
                return PrimaryButtonKt.invokeTwoStatesSmallThinPrimaryButtonClick(callback);
            case 7:
                return PotbellyOutlinedTextFieldKt.invokeTailingApplyClick(callback);
            case 8:
                return PotbellyOutlinedTextFieldKt.invokeTailingIconClick(callback);
            case 9:
                return ModifierExtensionsKt.invokePreviousAndReturnTrue(callback);
            case 10:
                return ModifierExtensionsKt.invokeNextAndReturnTrue(callback);
            case 11:
                return BiometricsAuthImpl.promptInternalFailed(callback);
            // Ids 12 and 22 to 24 run the callback only for its side effect and report true,
            // discarding whatever the callback returned.
            case 12:
                {
                    callback.invoke();
                    return Boolean.TRUE;
                }
            // Ids 13 to 21, 26 to 28 and the default run the callback and return a0_2.a in place
            // of the callback's own result.
            case 13:
                {
                    callback.invoke();
                    return a0_2.a;
                }
            case 14:
                {
                    callback.invoke();
                    return a0_2.a;
                }
            case 15:
                {
                    callback.invoke();
                    return a0_2.a;
                }
            case 16:
                {
                    callback.invoke();
                    return a0_2.a;
                }
            case 17:
                {
                    callback.invoke();
                    return a0_2.a;
                }
            case 18:
                {
                    callback.invoke();
                    return a0_2.a;
                }
            case 19:
                {
                    callback.invoke();
                    return a0_2.a;
                }
            case 20:
                {
                    callback.invoke();
                    return a0_2.a;
                }
            case 21:
                {
                    callback.invoke();
                    return a0_2.a;
                }
            case 22:
                {
                    callback.invoke();
                    return Boolean.TRUE;
                }
            case 23:
                {
                    callback.invoke();
                    return Boolean.TRUE;
                }
            case 24:
                {
                    callback.invoke();
                    return Boolean.TRUE;
                }
            // Only this direct branch uses the callback's return value. It must be a Number: any
            // other type throws ClassCastException at the cast, and null throws
            // NullPointerException at floatValue().
            case 25:
                {
                    // Clamps the supplied fraction to the range [0, 1].
                    float floatValue = ((Number) callback.invoke()).floatValue();
                    // Example: -0.3 becomes 0.0, 1.7 becomes 1.0 and 0.42 passes through
                    // unchanged.
                    if (floatValue < 0.0F) {
                        floatValue = 0.0F;
                    }
                    // NaN fails both the less-than-zero and greater-than-one tests, so it comes
                    // back as NaN. The float result is boxed as a Float.
                    return floatValue > 1.0F ? 1.0F : floatValue;
                }
            case 26:
                {
                    callback.invoke();
                    return a0_2.a;
                }
            case 27:
                {
                    callback.invoke();
                    return a0_2.a;
                }
            case 28:
                {
                    callback.invoke();
                    return a0_2.a;
                }
            default:
                {
                    callback.invoke();
                    return a0_2.a;
                }
        }
    }
}
