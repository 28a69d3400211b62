/*
 * Implements Listener and declares no members of its own, so it adds no behaviour.
 */
package requests;

import listeners.Listener;

public final class EmptyMarker implements Listener {}
