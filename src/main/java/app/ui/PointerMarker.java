/*
 * PointerMarker is a final ModifierMarker implementation with no members of its own.
 */
package app.ui;

import modifiers.ModifierMarker;

public final class PointerMarker implements ModifierMarker {
}
