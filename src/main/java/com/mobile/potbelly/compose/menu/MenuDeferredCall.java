/*
 * Defers one of several single-int calls until invoke runs, pairing a captured int with a captured
 * object whose expected type depends on the selector. Branches 0 and 8 forward to the menu pager
 * and perks screen handlers, and 5 updates a promo state's int. The other branches hand the int
 * and object to helper calls and return their result. Both constructors store the same three
 * values and differ only in parameter order.
 */
package com.mobile.potbelly.compose.menu;

import android.app.Activity;

import androidx.recyclerview.widget.j0_2;

import com.braze.enums.inappmessage.Orientation;
import com.braze.managers.u0_2;
import com.braze.support.BrazeImageUtils;
import com.braze.support.JsonUtils;
import com.braze.ui.support.ViewUtils;
import com.mobile.potbelly.compose.perk.PerksScreenKt;
import com.mobile.potbelly.compose.perk.PerksScreenState;

import java.net.URL;

import app.ui4.PromoState;

import core.Unit;

import org.json.JSONArray;

import collect.ValueCollector;

import kotlin.jvm.functions.Function0;

public final class MenuDeferredCall implements Function0 {
    // Picks which call invoke makes.
    public final int selector;
    public final int index$delegate;
    public final Object this$0;

    /**
     * Int first and object second, with the trailing int always the selector.
     */
    public MenuDeferredCall(int i, Object obj, int i1) {
        this.selector = i1;
        this.index$delegate = i;
        this.this$0 = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (selector) {
            case 0:
                return MenuPagerScreenKt.categoryTabSelectedAction$lambda$29((MenuPagerScreenState) this.this$0, index$delegate);
            case 1:
                // Reads the entry at index$delegate from the store reached through the captured
                // object's e field cast to ValueCollector.
                return ((ValueCollector) ((j0_2) this.this$0).e).store.get(index$delegate);
            case 2:
                {
                    Activity activity = (Activity) this.this$0;
                    return ViewUtils.b(index$delegate, activity);
                }
            case 3:
                {
                    Orientation orientation = (Orientation) this.this$0;
                    return ViewUtils.a(index$delegate, orientation);
                }
            case 4:
                return u0_2.a((Integer) this.this$0, index$delegate);
            case 5:
                {
                    PromoState state = (PromoState) this.this$0;
                    int current = state.getIntValue();
                    int value = index$delegate;
                    // Only write the state when the value actually changes.
                    if (value != current) {
                        state.setIntValue(value);
                    }
                    // Returns Unit whether or not a write happened, so a 4 to 4 call looks the
                    // same to callers as a 4 to 7 call.
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    URL url = (URL) this.this$0;
                    return BrazeImageUtils.d(index$delegate, url);
                }
            case 7:
                {
                    JSONArray array = (JSONArray) this.this$0;
                    return JsonUtils.d(index$delegate, array);
                }
            // Every selector above 7, and any negative one, lands here and needs a
            // PerksScreenState.
            default:
                return PerksScreenKt.selectPerk((PerksScreenState) this.this$0, index$delegate);
        }
    }

    public MenuDeferredCall(Object obj, int i, int i1) {
        this.selector = i1;
        this.this$0 = obj;
        this.index$delegate = i;
    }
}
