/*
 * Lifecycle event holding the time the app left the foreground. It is compared, hashed and printed
 * by that timestamp alone.
 */
package app.coroutines;

import app.dispatch.TextHelpers;

public final class ExitForeground extends LifecycleEvent {
    public final long timestamp;

    public ExitForeground(long j) {
        this.timestamp = j;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * This still overrides Object.equals despite the missing annotation, since the parameter type
     * is Object.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only the exact ExitForeground type passes, so an EnterForeground with an equal timestamp
        // compares unequal.
        if (!(object instanceof ExitForeground)) {
            return false;
        }
        ExitForeground exitForeground = (ExitForeground) object;

        return this.timestamp == exitForeground.timestamp;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timestamp);
    }

    @Override
    public final String toString() {
        return TextHelpers.appendLongAndChar(new StringBuilder("ExitForeground(timestamp="), this.timestamp, ')');
    }
}
