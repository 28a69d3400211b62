/*
 * Builds a lookup table sized to FieldPhase's constants, storing 1, 2 and 3 in the first three
 * slots; any other slot stays 0. A NoSuchFieldError during a step leaves that slot at 0.
 */
package app.ui2;

public abstract class FocusSwitchMap {
    public static final int[] $SwitchMap$app$ui2$FieldPhase;

    static {
        int[] mapping = new int[FieldPhase.values().length];
        try {
            FieldPhase phase = FieldPhase.Focused;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FieldPhase phase = FieldPhase.Focused;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FieldPhase phase = FieldPhase.Focused;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui2$FieldPhase = mapping;
    }
}
