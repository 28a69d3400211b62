/*
 * Lifecycle event holding the time the app entered the foreground. Equality, hash and text form
 * depend only on that timestamp.
 */
package app.coroutines;

import app.dispatch.TextHelpers;

public final class EnterForeground extends LifecycleEvent {
    public final long timestamp;

    public EnterForeground(long j) {
        this.timestamp = j;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EnterForeground)) {
            return false;
        }
        EnterForeground enterForeground = (EnterForeground) object;

        // The instanceof check means an ExitForeground with the same timestamp is never equal to
        // this.
        return this.timestamp == enterForeground.timestamp;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timestamp);
    }

    @Override
    public final String toString() {
        return TextHelpers.appendLongAndChar(new StringBuilder("EnterForeground(timestamp="), this.timestamp, ')');
    }
}
