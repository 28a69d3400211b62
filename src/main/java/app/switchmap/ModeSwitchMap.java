/*
 * Builds a table from Mode ordinal to a small case number, sized to Mode.values().length and
 * filled once in the static initializer. Eleven ordinals get the numbers 1 to 11, and every other
 * slot stays 0.
 */
package app.switchmap;

import enumsupport.EntryList;

import modes.Mode;

// Ordinal lookup table used by switches over Mode.
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$modes$Mode;

    static {
        // The highest index written is 34, so Mode needs at least 35 constants for these writes to
        // fit.
        int[] map = new int[Mode.values().length];
        try {
            EntryList entries = Mode.ENTRIES;
            // Each write has its own try, so a NoSuchFieldError in one block is swallowed and the
            // later blocks still run.
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Mode.ENTRIES;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Mode.ENTRIES;
            // Ordinal 4 maps to 3 and ordinal 3 to 4, so the case numbers do not follow ordinal
            // order.
            map[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Mode.ENTRIES;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Mode.ENTRIES;
            map[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Mode.ENTRIES;
            map[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Mode.ENTRIES;
            map[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Mode.ENTRIES;
            map[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Mode.ENTRIES;
            map[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Mode.ENTRIES;
            map[19] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Mode.ENTRIES;
            map[34] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$modes$Mode = map;
    }
}
