/*
 * Reports its type, accepts event sinks, and may filter events, passing them through unchanged by
 * default.
 */
package app.events2;

import analytics.AnalyticsEvent;

import app.coroutines.EventSink;

public interface ListenerSource {

    ListenerType getType();

    void addListener(EventSink listener);

    default AnalyticsEvent filter(AnalyticsEvent event) { return event; }
}
