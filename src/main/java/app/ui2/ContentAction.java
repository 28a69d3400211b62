/*
 * Captures every argument of SheetLayouts.simpleSheetLayout so the call can be replayed with a new
 * composer. invoke ORs bit 1 into the stored flags, passes them through updateChangedFlags and
 * forwards all fields unchanged.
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

public final class ContentAction implements Function2 {

    public final Producer provider;
    public final ComposableLambdaImpl content;
    public final Modifier2 modifier;
    public final Function2 leading;
    public final Function2 trailing;
    public final Shape shape;
    public final long color;
    public final long contentColor;
    public final WindowSettings config;
    public final int flags;

    public ContentAction(Producer provider, ComposableLambdaImpl content, Modifier2 modifier, Function2 leading, Function2 trailing, Shape shape, long color, long contentColor, WindowSettings config, int flags) {
        this.provider = provider;
        this.content = content;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.shape = shape;
        this.color = color;
        this.contentColor = contentColor;
        this.config = config;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The next cast forces the second argument to be an Integer; a null or other type throws
        // before the layout runs.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // For stored flags 6, the value handed to updateChangedFlags is 7; bits that are already
        // set stay set.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        SheetLayouts.simpleSheetLayout(this.provider, this.content, this.modifier, this.leading, this.trailing, this.shape, this.color, this.contentColor, this.config, composer, changed);
        return Unit.INSTANCE;
    }
}
