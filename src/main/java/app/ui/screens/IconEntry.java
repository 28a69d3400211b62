/*
 * Exposes an entry's LoyaltyLocation target, boxed Integer icon and enabled flag.
 */
package app.ui.screens;

import loyalty.LoyaltyLocation;

public interface IconEntry {
    LoyaltyLocation getTarget();

    Integer getIcon();

    boolean isEnabled();
}
