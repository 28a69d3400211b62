/*
 * Close request that carries one flag, shouldInvokeRowSelectionCallback. Equality, hashing and
 * text output all depend on that flag alone.
 */
package app.manage;

public final class CloseAction extends ManageAction {
    public final boolean shouldInvokeRowSelectionCallback;

    public CloseAction(boolean z) {
        this.shouldInvokeRowSelectionCallback = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two CloseActions are equal exactly when their flags match, so any two instances built
        // with true compare equal.
        return (obj instanceof CloseAction) && this.shouldInvokeRowSelectionCallback == ((CloseAction) obj).shouldInvokeRowSelectionCallback;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldInvokeRowSelectionCallback);
    }

    @Override
    public final String toString() {
        return "Close(shouldInvokeRowSelectionCallback=" + this.shouldInvokeRowSelectionCallback + ")";
    }
}
