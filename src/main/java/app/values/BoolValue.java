/*
 * Immutable boolean wrapper implementing Value; equality, hashing and text all come from its
 * single field.
 */
package app.values;

public final class BoolValue implements Value {
   public final boolean value;

   public BoolValue(boolean value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BoolValue)) {
         return false;
      } else {
         BoolValue that = (BoolValue)other;
         // Two distinct instances compare equal when their booleans match, for example two
         // separate BoolValue(true) objects.
         return this.value == that.value;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.value);
   }

   @Override
   public String toString() {
      // The text uses the prefix BoolVal rather than the class name, giving for example
      // BoolVal(value=false).
      return "BoolVal(value=" + this.value + ")";
   }
}
