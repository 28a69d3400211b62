/*
 * Declares NavDialog, a NavItem subtype that adds no methods of its own.
 */
package app.navigation;

public interface NavDialog extends NavItem {
}
