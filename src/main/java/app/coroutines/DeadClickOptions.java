/*
 * Options value with no fields whose enabled flag is always true. All instances are equal, hash as
 * Boolean.hashCode(true) and print enabled=true.
 */
package app.coroutines;

public final class DeadClickOptions {

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeadClickOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "DeadClickOptions(enabled=" + true + ")";
    }
}
