/*
 * Binds a NavigationItem, a flag, an index and a size into a Function2 that is called later with a
 * composer and changed flags. Variant 0 forwards to renderItem and every other variant to
 * renderAlternateItem. Both receive the same captured values in the same order.
 */
package checkout.navigation;

import androidx.compose.runtime.Composer;

import com.mobile.potbelly.utils.nav.NavigationItem;
import com.mobile.potbelly.utils.nav.NavigationItemKt;

import kotlin.jvm.functions.Function2;

public final class NavigationItemLambda implements Function2 {
    public final int switching_field;
    public final NavigationItem caller;
    public final boolean owner;
    public final int index;
    public final int size;

    public NavigationItemLambda(NavigationItem navigationItem, boolean flag, int index, int size, int variant) {
        this.switching_field = variant;
        this.caller = navigationItem;
        this.owner = flag;
        this.index = index;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is unboxed to int, so it must be a non-null Integer.
        switch (this.switching_field) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return NavigationItemKt.renderItem(this.caller, this.owner, this.index, this.size, composer, intValue);
                }
            default:
                {
                    Composer composer2 = (Composer) composerArg;
                    int intValue2 = (Integer) changedArg;
                    return NavigationItemKt.renderAlternateItem(this.caller, this.owner, this.index, this.size, composer2, intValue2);
                }
        }
    }
}
