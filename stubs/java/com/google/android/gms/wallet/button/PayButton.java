// Stand-in for the Google Pay wallet library's PayButton view (play-services-wallet, not served by the
// registry), which the Compose pay button wraps: a plain rounded button with a text label. It starts no
// payment; a click goes to the listener the Compose button sets. Only the members that button calls.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PayButton extends FrameLayout {
    /** The theme value of the light button; any other value draws the dark one. */
    private static final int THEME_LIGHT = 2;

    private final TextView label;

    public PayButton(Context context) {
        super(context);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setText("Google Pay");
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
    }

    /** Draws the button in the options' theme and corner radius. */
    public void initialize(ButtonOptions options) {
        boolean light = options.buttonTheme == THEME_LIGHT;
        GradientDrawable background = new GradientDrawable();
        background.setColor(light ? Color.WHITE : Color.BLACK);
        background.setCornerRadius(options.cornerRadius);
        if (light) {
            background.setStroke(1, Color.GRAY);
        }
        setBackground(background);
        label.setTextColor(light ? Color.BLACK : Color.WHITE);
    }
}
