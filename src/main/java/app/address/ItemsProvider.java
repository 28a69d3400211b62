/*
 * Declares a single method that supplies an untyped list of items.
 */
package app.address;

import java.util.List;

public interface ItemsProvider {
   List getItems();
}
