/*
 * Configuration holding an insertion-ordered set of listeners with no duplicates, and fixing the
 * session and lifecycle sources to SESSIONS and APP_LIFECYCLES.
 */
package app.coroutines;

import java.util.LinkedHashSet;

public final class TrackingConfig {
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final TrackingSource sessionType = TrackingSource.SESSIONS;
    public final TrackingSource lifecycleType = TrackingSource.APP_LIFECYCLES;

}
