/*
 * Request to navigate to a ManageScreenRoute. Equality, hashing and toString all delegate to that
 * route.
 */
package app.manage;

public final class GoToScreenAction extends ManageAction {
    public final ManageScreenRoute screen;

    public GoToScreenAction(ManageScreenRoute screen) {
        this.screen = screen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The call is made on this.screen directly, so a null screen throws NullPointerException
        // here and in hashCode.
        return (obj instanceof GoToScreenAction) && this.screen.equals(((GoToScreenAction) obj).screen);
    }

    @Override
    public final int hashCode() {
        return this.screen.hashCode();
    }

    @Override
    public final String toString() {
        return "GoToScreen(screen=" + this.screen + ")";
    }
}
