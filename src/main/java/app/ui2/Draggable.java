/*
 * Implements Insets by delegating every side to whatever Insets value its MutableState currently
 * holds, starting from the FixedInsets given to the constructor. Each getter reads the state
 * afresh, so a new value stored in state is used on the next call.
 */
package app.ui2;

import layout.FixedInsets;
import layout.Insets;
import runtime.ComposerUtils;
import runtime.MutableState;
import unit.Density;
import unit.LayoutDirection;

public final class Draggable implements Insets {

    public final MutableState state;

    public Draggable(FixedInsets insets) {
        this.state = ComposerUtils.mutableStateOf(insets);
    }

    @Override
    public final int getBottom(Density density) {
        return ((Insets) this.state.getValue()).getBottom(density);
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return ((Insets) this.state.getValue()).getLeft(density, layoutDirection);
    }

    @Override
    public final int getTop(Density density) {
        return ((Insets) this.state.getValue()).getTop(density);
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return ((Insets) this.state.getValue()).getRight(density, layoutDirection);
    }
}
