/*
 * Disables a back handler chosen by kind. Kind 0 treats spec as a BackCallback and disables its
 * view and presenter directly. Any other kind calls SheetBackHandler.setBackEnabled(false), so
 * spec must have the matching runtime type or the cast fails.
 */
package app.ui.sheet;

import activity.SheetView;
import back.BackHandlerBase;
import owners.HandlerOwner;
import presenter.Presenter;

public final class SheetAction {
    public final int kind;
    public final BackHandlerBase spec;

    public SheetAction(HandlerOwner owner, BackHandlerBase handler, int kind) {
        this.kind = kind;
        this.spec = handler;
    }

    public final void applyEnabled() {
        switch (kind) {
            case 0: {
                final BackHandlerBase callback = (BackCallback) spec;
                ((SheetView) callback.view).setEnabled(false);
                ((Presenter) callback.owner).setExpanded(false);
                return;
            }
            default: {
                ((SheetBackHandler) spec).setBackEnabled(false);
                return;
            }
        }
    }
}
