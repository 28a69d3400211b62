/*
 * Builds scroll and drag modifier chains. Each public method first appends a layout effect chosen
 * by orientation: Vertical gets ScrollEffects.vertical and any other value gets
 * ScrollEffects.horizontal. It then appends a ScrollableElement that carries the state, the
 * orientation and the interaction holder. The eight-argument scrollableModifier does the work, and
 * the seven-argument overload forwards to it with a null fling handler. draggableModifier builds
 * its own element, with nulls in the colour scheme, fling and brush slots.
 */
package app.ui;

import fling.FlingHandler;
import gestures.Brush;
import gestures.Orientation;
import gestures.ScrollableState;
import interaction.InteractionHolder;
import layout.LayoutModifiers;
import modifiers.Modifier2;
import modifiers.ModifierCompanion;

public abstract class PointerModifiers {

    /**
     * Adds the scroll effect for the given orientation and a {@link ScrollableElement} to the modifier.
     */
    public static final Modifier2 scrollableModifier(
            Modifier2 q,
            ScrollableState scroll,
            Orientation orientation,
            ColorScheme secondaryOrientationDensity,
            boolean reverse,
            Brush border,
            InteractionHolder opacity,
            FlingHandler fling
                                                                 ) {
        float a = PointerConfig.edgeSlop;

        // Here the element's last two flags are the caller's reverse value and false, whereas
        // draggableModifier passes true and true.
        return q.then(orientation == Orientation.Vertical ? LayoutModifiers.withEffect(ModifierCompanion.INSTANCE, ScrollEffects.vertical)
                : LayoutModifiers.withEffect(ModifierCompanion.INSTANCE, ScrollEffects.horizontal))
                .then(new ScrollableElement(secondaryOrientationDensity, fling, border, orientation, scroll, opacity, reverse, false));
    }

    /**
     * Same as {@link #scrollableModifier} for a {@link PointerState}, without the optional handlers.
     */
    public static Modifier2 draggableModifier(
            Modifier2 q,
            PointerState scroll,
            Orientation orientation,
            InteractionHolder opacity
                                                              ) {
        float a = PointerConfig.edgeSlop;

        // PointerState implements ScrollableState, so it fills the same state slot; the position
        // that takes reverse in scrollableModifier is fixed to true here.
        return q.then(orientation == Orientation.Vertical ? LayoutModifiers.withEffect(ModifierCompanion.INSTANCE, ScrollEffects.vertical)
                                                                : LayoutModifiers.withEffect(ModifierCompanion.INSTANCE, ScrollEffects.horizontal)).then(new ScrollableElement(null, null, null, orientation, scroll, opacity, true, true));
    }

    public static Modifier2 scrollableModifier(Modifier2 q, ScrollableState scroll, Orientation orientation, ColorScheme secondaryOrientationDensity, boolean reverse, Brush border, InteractionHolder interactionSource) {
        return scrollableModifier(q, scroll, orientation, secondaryOrientationDensity, reverse, border, interactionSource, null);
    }
}
