/*
 * Callback for Renderable events; an implementer that does not override onEvent ignores them.
 */
package listeners;

import imageloader.Renderable;

public interface Listener {
    default void onEvent(Renderable renderable) {
        // Do nothing.
    }
}
