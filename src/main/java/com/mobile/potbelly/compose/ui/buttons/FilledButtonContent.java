/*
 * Holds the inputs for a filled button's row content. When invoked with a w1_2, an s1.n and a
 * boxed int, it casts them and passes them, after its four stored values, to the filled-button row
 * helper for id 0 or the border-button row helper for any other id.
 */
package com.mobile.potbelly.compose.ui.buttons;

import l0.w1_2;

// Row content of a filled button; id selects which button body is drawn.
public final class FilledButtonContent implements dw.o_2 {
    public final int id;
    public final String background;
    public final ButtonBooleanState title;
    public final ButtonStyle style;
    public final String label;

    /**
     * Parameter order matches the helpers' leading arguments (background, title, style, label),
     * with id last. Any id other than 0, including negatives, selects the border variant.
     */
    public FilledButtonContent(String background, ButtonBooleanState title, ButtonStyle style, String label, int id) {
        this.id = id;
        this.background = background;
        this.title = title;
        this.style = style;
        this.label = label;
    }

    @Override
    public final Object invoke(Object rowScopeValue, Object composerValue, Object changedValue) {
        switch (id) {
            case 0:
                {
                    w1_2 rowScope = (w1_2) rowScopeValue;
                    // A wrong argument type throws ClassCastException, and a null third argument
                    // throws NullPointerException on unboxing.
                    s1.n composer = (s1.n) composerValue;
                    int intValue = (Integer) changedValue;
                    return PotbellyFilledButtonKt.filledButtonRowContent(background, title, style, label, rowScope, composer, intValue);
                }
            default:
                {
                    w1_2 rowScope = (w1_2) rowScopeValue;
                    s1.n composer = (s1.n) composerValue;
                    int intValue = (Integer) changedValue;
                    return PotbellyFilledButtonKt.borderButtonRowContent(background, title, style, label, rowScope, composer, intValue);
                }
        }
    }
}
