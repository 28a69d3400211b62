/*
 * Supplier whose result depends on kind. Kind 0 returns four m0_2 values looked up through
 * registry.l() for the constants l, n_2, o and m of n, in that order. Any other kind resolves, for
 * each j_2 constant, the classes named by its two parts and returns them as a MappingTable.
 */
package app.registry;

import dw.a_2;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import py.c0_2;

import app.registry.h_2;
import app.registry.j_2;
import app.registry.n;

import tw.m0_2;

public final class MappingSupplier implements a_2 {
    public final int kind;

    public final h_2 registry;

    public MappingSupplier(h_2 registry, int kind) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        h_2 registry = this.registry;
        switch (this.kind) {
            case 0:
                // Arrays.asList gives a fixed-size list, so adding or removing elements throws
                // UnsupportedOperationException.
                return Arrays.asList(new m0_2[]{registry.l().I(n.l), registry.l().I(n.n_2), registry.l().I(n.o), registry.l().I(n.m)});
            default:
                EnumMap enumMap = new EnumMap(j_2.class);
                HashMap firstToSecond = new HashMap();
                HashMap secondToFirst = new HashMap();
                // If two entries resolve to the same class, the later entry overwrites the earlier
                // one in the HashMaps, while the EnumMap keeps one value per entry.
                for (j_2 entry : j_2.values()) {
                    String firstName = entry.a.b();
                    if (firstName == null) {
                        // reports the missing value and fails
                        h_2.a(47);
                        throw null;
                    }
                    c0_2 firstClass = registry.k(firstName).n();
                    if (firstClass == null) {
                        // Each check calls h_2.a with a code, 47 when a name is null and 48 when a
                        // lookup yields no class, then throws null, which raises a
                        // NullPointerException if h_2.a returns.
                        h_2.a(48);
                        throw null;
                    }
                    String secondName = entry.b.b();
                    if (secondName == null) {
                        h_2.a(47);
                        throw null;
                    }
                    c0_2 secondClass = registry.k(secondName).n();
                    if (secondClass == null) {
                        h_2.a(48);
                        throw null;
                    }
                    // The EnumMap keys each entry to its second class only; the first class
                    // appears only in the two HashMaps.
                    enumMap.put(entry, secondClass);
                    firstToSecond.put(firstClass, secondClass);
                    secondToFirst.put(secondClass, firstClass);
                }
                return new MappingTable(enumMap, firstToSecond, secondToFirst);
        }
    }
}
