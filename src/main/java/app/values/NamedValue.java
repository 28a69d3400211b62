/*
 * Immutable pair of a name and its ValueKind, with no behaviour of its own.
 */
package app.values;

import app.core.ValueKind;

public final class NamedValue {
   public final String name;
   public final ValueKind value;

   public NamedValue(String name, ValueKind value) {
      this.name = name;
      this.value = value;
   }
}
