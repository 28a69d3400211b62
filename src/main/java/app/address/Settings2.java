/*
 * Contract for a named object that applies boolean options, exposes a supplier and lists its keys.
 */
package app.address;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public interface Settings2 {
   String getName();

   boolean applyOption(String option, boolean value);

   Function0 getSupplier();

   Set getKeys();
}
