/*
 * Declares NavOverlay, a NavItem subtype that adds no further methods.
 */
package app.navigation;

public interface NavOverlay extends NavItem {
}
