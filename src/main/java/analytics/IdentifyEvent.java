/*
 * Analytics event whose reported type is always the fixed string "$identify".
 */
package analytics;

public final class IdentifyEvent extends AnalyticsEvent {
    @Override
    public final String getEventType() {
        return "$identify";
    }
}
