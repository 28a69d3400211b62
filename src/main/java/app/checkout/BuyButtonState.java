/*
 * Contract for a buy button's look and state: shape, colors, border, elevation, alpha and text
 * style, plus enabled and loading flags. The background depends on both flags, the foreground only
 * on enabled.
 */
package app.checkout;

import h2.q_2;
import jz.d1_2;
import jz.q1_2;
import app.checkout.f_2;
import s1.n;

public interface BuyButtonState {
    void bind(q_2 modifier, n composer);

    q1_2 buildBackground(boolean enabled, boolean loading);

    q1_2 buildForeground(boolean enabled);

    f_2 getShape();

    q1_2 getBackground();

    float getBorderWidth();

    float getElevation();

    float getAlpha();

    d1_2 getTextStyle();

    boolean isEnabled();

    boolean isLoading();

}
