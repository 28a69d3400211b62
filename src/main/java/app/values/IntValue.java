/*
 * Immutable int wrapper implementing Value, compared, hashed and printed by its single field.
 */
package app.values;

import app.text.StringHelpers;

public final class IntValue implements Value {
   public final int value;

   public IntValue(int value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntValue)) {
         return false;
      } else {
         IntValue that = (IntValue)other;
         return this.value == that.value;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public String toString() {
      // The helper takes the value first, then the prefix and suffix, which is a different
      // argument order from LongValue's helper.
      return StringHelpers.concat(this.value, "IntVal(value=", ")");
   }
}
