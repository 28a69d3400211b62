/*
 * Defines the logout row as a single shared menu item with a fixed tag, resource-backed text and
 * an enabled state that is always true.
 */
package app.navigation2;

import common.DateTimeUtils2;

import menu.MenuItem;

import text.ResourceText;
import text.UiText;

public final class LogoutMenuItem implements MenuItem {

    public static final LogoutMenuItem INSTANCE = new LogoutMenuItem();
    public static final ResourceText text = DateTimeUtils2.resourceText(2132018562);
    public static final String tag;
    public static final boolean enabled;

    static {
        tag = "logout_menu_row_tag";
        enabled = true;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final String getTag() {
        return tag;
    }

    /**
     * Any LogoutMenuItem counts as equal to any other, which matches the constant hash code below.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LogoutMenuItem)) {
            return false;
        }

        return true;
    }

    @Override
    public final UiText getText() {
        return text;
    }

    /**
     * The fixed value keeps all equal instances hashing alike.
     */
    @Override
    public final int hashCode() {
        return -1597127691;
    }

    @Override
    public final String toString() {
        return "LogoutMenuItem";
    }
}
