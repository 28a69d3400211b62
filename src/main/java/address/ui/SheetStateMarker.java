/*
 * Marker interface with no members, implemented by sheet state values such as ShowCheckedState.
 */
package address.ui;

public interface SheetStateMarker {}
