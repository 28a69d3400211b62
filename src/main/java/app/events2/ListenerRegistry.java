/*
 * Keeps listeners in a copy-on-write list, so an iteration sees a snapshot while others add
 * listeners.
 */
package app.events2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
}
