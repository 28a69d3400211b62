/*
 * Lookup table sized to SheetValue's constants, with slot 0 set to 1 and the other slots left at
 * 0.
 */
package app.ui2;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$ui2$SheetValue;

    static {
        int[] mapping = new int[SheetValue.values().length];
        try {
            SheetValue hidden = SheetValue.Hidden;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui2$SheetValue = mapping;
    }
}
