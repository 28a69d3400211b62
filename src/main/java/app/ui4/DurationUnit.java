/*
 * Wraps an int unit with value equality and a text label.
 */
package app.ui4;

public final class DurationUnit {
    public final int unit;

    public DurationUnit(int unit) {
        super();
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Only the unit is compared. null and other types give false.
        if (other instanceof DurationUnit) {
            result = this.unit == ((DurationUnit) other).unit;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.unit);
    }

    @Override
    public final String toString() {
        int unit = this.unit;
        // A unit other than 0 or 1 prints as an empty string.
        String label = "";
        if (unit == 0) {
            label = "Hour";
        }

        if (unit == 1) {
            label = "Minute";
        }

        return label;
    }
}
