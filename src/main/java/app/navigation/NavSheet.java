/*
 * Declares NavSheet, a NavItem subtype that adds no further methods.
 */
package app.navigation;

public interface NavSheet extends NavItem {
}
