/*
 * Immutable long wrapper implementing Value, compared, hashed and printed by its single field.
 */
package app.values;

import app.dispatch.TextHelpers;

public final class LongValue implements Value {
   public final long value;

   public LongValue(long value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LongValue)) {
         return false;
      } else {
         LongValue that = (LongValue)other;
         return this.value == that.value;
      }
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.value);
   }

   @Override
   public String toString() {
      // This helper takes the prefix and suffix first and the value last.
      return TextHelpers.concat("LongVal(value=", ")", this.value);
   }
}
