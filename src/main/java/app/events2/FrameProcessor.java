/*
 * A flushable listener source whose two filter hooks return their event unchanged unless
 * overridden.
 */
package app.events2;

import analytics.AnalyticsEvent;
import analytics.IdentifyEvent;

public interface FrameProcessor extends ListenerSource {

    void flush();

    default IdentifyEvent filterFrame(IdentifyEvent e) {
        return e;
    }

    default AnalyticsEvent filterShape(AnalyticsEvent e) {
        return e;
    }
}
