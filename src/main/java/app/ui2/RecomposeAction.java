/*
 * Captures all arguments of SheetLayouts.sheetLayout, including three slot functions and two
 * colors, so the layout can be re-run with a fresh composer. invoke recomputes the first changed
 * value from the stored flags with bit 1 set. It passes the stored changed field through as the
 * last argument.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

import app.model.core.ComposableLambdaImpl;
import base.Unit;
import functions.Producer;
import graphics.Shape;
import modifier.Modifier2;
import popup.WindowSettings;
import runtime.Composer;
import runtime.ComposerUtils;

public final class RecomposeAction implements Function2 {

    public final Producer provider;
    public final ComposableLambdaImpl content;
    public final Modifier2 modifier;
    public final Function2 leadingSlot;
    public final Function2 trailingSlot;
    public final Function2 bodySlot;
    public final Shape shape;
    public final long startColor;
    public final long endColor;
    public final WindowSettings config;
    public final int flags;
    public final int changed;

    public RecomposeAction(Producer provider, ComposableLambdaImpl content, Modifier2 modifier, Function2 leadingSlot, Function2 trailingSlot, Function2 bodySlot, Shape shape, long startColor, long endColor, WindowSettings config, int flags, int changed) {
        this.provider = provider;
        this.content = content;
        this.modifier = modifier;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.bodySlot = bodySlot;
        this.shape = shape;
        this.startColor = startColor;
        this.endColor = endColor;
        this.config = config;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The next cast throws if the second argument is not an Integer; the number itself is
        // ignored.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // This local changed shadows the field, which is read explicitly as this.changed below.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        SheetLayouts.sheetLayout(this.provider, this.content, this.modifier, this.leadingSlot, this.trailingSlot, this.bodySlot, this.shape, this.startColor, this.endColor, this.config, composer, changed, this.changed);
        return Unit.INSTANCE;
    }
}
