/*
 * Declares NavRoute, a NavItem subtype that adds no further methods.
 */
package app.navigation;

public interface NavRoute extends NavItem {
}
