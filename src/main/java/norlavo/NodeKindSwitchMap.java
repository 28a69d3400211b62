/*
 * Maps SourceType ordinals to case numbers for a switch. The array is sized to the number of
 * SourceType constants. Each listed index gets a distinct number from 1 to 14, and any ordinal not
 * listed keeps 0.
 */
package norlavo;

public abstract class NodeKindSwitchMap {
    public static final int[] $SwitchMap$norlavo$SourceType;

    static {
        int[] iArr = new int[SourceType.values().length];
        try {
            // The order of the assignments sets the case numbers: ordinal 0 gets 1, 12 gets 2, 6
            // gets 3, and so on. For example, a constant with ordinal 12 lands in case 2.
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[12] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[7] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[2] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[5] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[3] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[9] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[13] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[8] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[10] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[14] = 14;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$norlavo$SourceType = iArr;
    }
}
