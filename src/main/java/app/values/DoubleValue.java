/*
 * Immutable double wrapper implementing Value, compared, hashed and printed by its single field.
 */
package app.values;

public final class DoubleValue implements Value {
   public final double value;

   public DoubleValue(double value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DoubleValue)) {
         return false;
      } else {
         DoubleValue that = (DoubleValue)other;
         // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
         // This keeps equals consistent with Double.hashCode.
         return Double.compare(this.value, that.value) == 0;
      }
   }

   @Override
   public int hashCode() {
      return Double.hashCode(this.value);
   }

   @Override
   public String toString() {
      return "DoubleVal(value=" + this.value + ")";
   }
}
