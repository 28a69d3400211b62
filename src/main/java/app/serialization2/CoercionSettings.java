/*
 * Holds coercion settings: an input action, a default TypeBindings, override bindings and an
 * override map.
 */
package app.serialization2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.enums.EnumTables;

public final class CoercionSettings implements Serializable
{
    public final TypeBindings defaultAction;

    public final CoercionAction inputType;

    public final TypeBindings[] overrides;

    public final Map overrideMap;

    static {
        // Loads the shared enum table when this class is initialised.
        EnumTables.table(13);
    }

    /**
     * References are stored as passed with no null replacement, so later changes to the caller's
     * array or map show through here.
     */
    public CoercionSettings(CoercionAction inputType, TypeBindings defaultAction, TypeBindings[] overrides, HashMap overrideMap)
    {
        this.defaultAction = defaultAction;
        this.inputType = inputType;
        this.overrides = overrides;
        this.overrideMap = overrideMap;
    }
}
