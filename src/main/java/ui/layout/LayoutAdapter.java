/*
 * Final TypeWrapper subclass that passes an integer kind to its parent.
 */
package ui.layout;

import app.wrapper2.TypeWrapper;

public final class LayoutAdapter extends TypeWrapper {
    public LayoutAdapter(int kind) {
        super(kind);
    }
}
