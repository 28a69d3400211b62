/*
 * Declares Tracker, a final TrackerSink implementation that adds no members of its own.
 */
package app.analytics2;

import tracking.TrackerSink;

public final class Tracker implements TrackerSink {
}
