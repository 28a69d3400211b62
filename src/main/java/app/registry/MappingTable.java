package app.registry;

import java.util.EnumMap;
import java.util.HashMap;

/**
 * byEntry and secondToFirst are stored as given, not copied.
 */
public final class MappingTable {

    public final EnumMap byEntry;

    public final HashMap secondToFirst;

    // the first-to-second map is accepted but not kept
    public MappingTable(EnumMap byEntry, HashMap firstToSecond, HashMap secondToFirst) {
        this.byEntry = byEntry;
        this.secondToFirst = secondToFirst;
    }
}
