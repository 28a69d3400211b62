/*
 * Immutable float wrapper implementing Value, compared, hashed and printed by its single field.
 */
package app.values;

public final class FloatValue implements Value {
   public final float value;

   public FloatValue(float value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FloatValue)) {
         return false;
      } else {
         FloatValue that = (FloatValue)other;
         // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f.
         // This matches Float.hashCode.
         return Float.compare(this.value, that.value) == 0;
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.value);
   }

   @Override
   public String toString() {
      return "FloatVal(value=" + this.value + ")";
   }
}
