/*
 * Holds one CoercionAction slot per entry of EnumTables.table(10).
 */
package app.serialization2;

import java.io.Serializable;
import java.util.Arrays;

import app.enums.EnumTables;

public final class TypeBindings implements Serializable
{
    public final static int EMPTY_SIZE = EnumTables.table(10).length;
    public final CoercionAction[] bindings;

    public TypeBindings() {
        bindings = new CoercionAction[EMPTY_SIZE];
    }

    public TypeBindings(TypeBindings src) {
        CoercionAction[] b = src.bindings;
        // The copy gives this instance its own array, so changing one slot here leaves src
        // untouched.
        bindings = Arrays.copyOf(b, b.length);
    }
}
