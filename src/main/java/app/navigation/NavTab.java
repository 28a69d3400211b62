/*
 * Declares NavTab, a NavItem subtype that adds no further methods.
 */
package app.navigation;

public interface NavTab extends NavItem {
}
