/*
 * Declares NavScreen, a NavItem subtype that adds no further methods.
 */
package app.navigation;

public interface NavScreen extends NavItem {
}
