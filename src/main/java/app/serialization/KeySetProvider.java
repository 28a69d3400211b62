/*
 * A contract for anything that exposes its keys as a set of type K.
 */
package app.serialization;

import java.util.Set;

public interface KeySetProvider<K> {
    Set<K> keys();
}
