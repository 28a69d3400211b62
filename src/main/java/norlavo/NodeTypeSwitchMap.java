/*
 * Maps ViewNodeType ordinals to case numbers: 0 to 1, 3 to 2, 1 to 3 and 2 to 4. The array is
 * sized to the constant count, and any other ordinal keeps 0.
 */
package norlavo;

public abstract class NodeTypeSwitchMap {
    public static final int[] $SwitchMap$norlavo$ViewNodeType;

    static {
        int[] iArr = new int[ViewNodeType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$norlavo$ViewNodeType = iArr;
    }
}
