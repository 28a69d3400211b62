/*
 * Builds the same ordinal table as MaskLevelSwitchMap: LIGHT 1, MEDIUM 2, CONSERVATIVE 3 and other
 * constants 0. A constant missing at run time is skipped by catching NoSuchFieldError.
 */
package norlavo;

import com.amplitude.android.norlavo.config.MaskLevel;

public abstract class MaskLevelSwitchMapCopy {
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
