/*
 * getItems returns the value held by items, a Lazy that StringResources.lazyOf builds from
 * NavItemsInitializer, cast to a raw List.
 */
package app.navigation;

import java.util.List;

import stdlib.Lazy;
import support.StringResources;

public final class NavItems {
    public static final NavItems INSTANCE = new NavItems();
    public static final Lazy items = StringResources.lazyOf(NavItemsInitializer.INSTANCE);

    public static List getItems() {
        return (List) items.getValue();
    }
}
