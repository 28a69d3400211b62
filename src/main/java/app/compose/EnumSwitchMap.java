/*
 * Builds a lookup from tracking.EventType ordinals to small case numbers so that a switch can
 * branch on event type. Ordinals 1, 0, 5 and 34 map to 1, 2, 3 and 4, and every other ordinal
 * stays 0.
 */
package app.compose;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$tracking$EventType;

    static {
        int[] map = new int[tracking.EventType.values().length];
        // Each assignment sits in its own try block, so a NoSuchFieldError leaves only that entry
        // at 0 and the rest still fill in.
        try {
            collections.EnumEntryList entries = tracking.EventType.ENTRIES;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            collections.EnumEntryList entries = tracking.EventType.ENTRIES;
            map[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            collections.EnumEntryList entries = tracking.EventType.ENTRIES;
            map[5] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            collections.EnumEntryList entries = tracking.EventType.ENTRIES;
            map[34] = 4;
        } catch (NoSuchFieldError e) {
        }
        // The array is published only after all four entries have been attempted.
        $SwitchMap$tracking$EventType = map;
    }
}
