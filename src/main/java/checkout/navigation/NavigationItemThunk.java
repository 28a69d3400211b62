/*
 * Defers a call to one of two NavigationItemKt actions, using a captured flag and NavigationItem.
 * Variant 0 runs primaryItemAction and any other variant runs secondaryItemAction.
 */
package checkout.navigation;

import com.mobile.potbelly.utils.nav.NavigationItem;
import com.mobile.potbelly.utils.nav.NavigationItemKt;

import kotlin.jvm.functions.Function0;

public final class NavigationItemThunk implements Function0 {
    public final int switching_field;
    /**
     * This field holds the boolean flag and owner holds the item, and both actions receive them in
     * that order.
     */
    public final boolean caller;
    public final NavigationItem owner;

    public NavigationItemThunk(boolean flag, NavigationItem navigationItem, int variant) {
        this.switching_field = variant;
        this.caller = flag;
        this.owner = navigationItem;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return NavigationItemKt.primaryItemAction(this.caller, this.owner);
            default:
                return NavigationItemKt.secondaryItemAction(this.caller, this.owner);
        }
    }
}
