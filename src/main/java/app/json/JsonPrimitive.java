/*
 * Wraps one JSON scalar, a Boolean, Number or String, held in the final field value, and converts
 * it on demand. Each getAs method reads value directly when it already has the wanted type;
 * otherwise it goes through getAsString or getAsNumber, so digits in a String can serve as a
 * number. equals and hashCode compare numbers by magnitude rather than by boxed class, and
 * isIntegral chooses between a long, BigInteger, BigDecimal or double comparison.
 */
package app.json;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
    /**
     * Set once by a constructor. The Boolean and Number constructors accept null, so equals and
     * hashCode check for it; the String constructor rejects null with NullPointerException.
     */
    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        this.value = number;
    }

    public JsonPrimitive(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> cls = getClass();
        if (cls != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        if (this.value == null) {
            if (jsonPrimitive.value == null) {
                return true;
            }
            return false;
        } else if (isIntegral(this) && isIntegral(jsonPrimitive)) {
            if ((this.value instanceof BigInteger) || (jsonPrimitive.value instanceof BigInteger)) {
                return getAsBigInteger().equals(jsonPrimitive.getAsBigInteger());
            }
            return getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue();
        } else if (!(this.value instanceof Number) || !(jsonPrimitive.value instanceof Number)) {
            return this.value.equals(jsonPrimitive.value);
        } else {
            // Two BigDecimals compare with compareTo, which ignores scale, so 1.0 and 1.00 are
            // equal.
            if ((this.value instanceof BigDecimal) && (jsonPrimitive.value instanceof BigDecimal)) {
                BigDecimal bigDecimal = this.value instanceof BigDecimal ? (BigDecimal) this.value : ql.j_2.i(getAsString());
                BigDecimal bigDecimal2 = jsonPrimitive.value instanceof BigDecimal ? (BigDecimal) jsonPrimitive.value : ql.j_2.i(jsonPrimitive.getAsString());
                return bigDecimal.compareTo(bigDecimal2) == 0;
            }
            // The remaining mixed numbers meet as doubles, so Integer 1 and Double 1.0 are equal.
            // NaN is made equal to NaN, which == alone would reject.
            double asDouble = getAsDouble();
            double asDouble2 = jsonPrimitive.getAsDouble();
            if (asDouble == asDouble2) {
                return true;
            }
            return Double.isNaN(asDouble) && Double.isNaN(asDouble2);
        }
    }

    /**
     * True only for BigInteger, Long, Integer, Short and Byte. BigDecimal, Double, Float and any
     * non-Number count as non-integral.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        if (jsonPrimitive.value instanceof Number) {
            Number number = (Number) jsonPrimitive.value;
            return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
        } else {
            return false;
        }
    }

    public final BigInteger getAsBigInteger() {
        if (this.value instanceof BigInteger) {
            return (BigInteger) this.value;
        }
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        // Non-integral values go through their text, so Double 2.5 becomes "2.5" and the
        // BigInteger constructor throws NumberFormatException.
        String asString = getAsString();
        ql.j_2.d(asString);
        return new BigInteger(asString);
    }

    public final boolean getAsBoolean() {
        if (this.value instanceof Boolean) {
            return ((Boolean) this.value).booleanValue();
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case; every other text,
        // including "1", gives false.
        return Boolean.parseBoolean(getAsString());
    }

    public final String getAsString() {
        if (this.value instanceof String) {
            return (String) this.value;
        }
        if (this.value instanceof Number) {
            return getAsNumber().toString();
        }
        if (this.value instanceof Boolean) {
            return ((Boolean) this.value).toString();
        }
        throw new AssertionError("Unexpected value type: " + this.value.getClass());
    }

    public final double getAsDouble() {
        // A Boolean has no numeric form: its text "true" makes Double.parseDouble throw
        // NumberFormatException.
        return this.value instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    @Override
    public final Number getAsNumber() {
        if (this.value instanceof Number) {
            return (Number) this.value;
        }
        // Only a Boolean reaches this throw. A String is wrapped in ql.m rather than parsed here.
        if (!(this.value instanceof String)) {
            throw new UnsupportedOperationException("Primitive is neither a number nor a string");
        }
        return new ql.m((String) this.value);
    }

    @Override
    public final int getAsInt() {
        // Numbers narrow through intValue, so Long 4294967297 gives 1. Strings must be plain
        // integers, so "2.5" throws NumberFormatException.
        return this.value instanceof Number ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits;
        if (this.value == null) {
            return 31;
        }
        // Integral values hash their long value and other Numbers the bits of their double. The
        // final step XORs the high and low 32 bits together, so Long 5 hashes to 5.
        if (isIntegral(this)) {
            doubleToLongBits = getAsNumber().longValue();
        } else if (this.value instanceof Number) {
            doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        } else {
            return this.value.hashCode();
        }
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }
}
