/*
 * Maps each MaskLevel ordinal to a case number: LIGHT to 1, MEDIUM to 2, CONSERVATIVE to 3 and any
 * other constant to 0. If a constant is missing at run time, the NoSuchFieldError is caught and
 * that entry stays 0.
 */
package norlavo;

import com.amplitude.android.norlavo.config.MaskLevel;

public abstract class MaskLevelSwitchMap {
    public static final int[] caseByOrdinal;

    static {
        int[] iArr = new int[MaskLevel.values().length];
        try {
            iArr[MaskLevel.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MaskLevel.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MaskLevel.CONSERVATIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        caseByOrdinal = iArr;
    }
}
