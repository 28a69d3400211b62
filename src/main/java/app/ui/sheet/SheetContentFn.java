/*
 * Renders content with the stored enabled flag. invoke takes a Composer and an Integer, sets the
 * lowest bit of the stored flags, passes the result through updateChangedFlags and calls
 * JsonUtils2.render.
 */
package app.ui.sheet;

import kotlin.jvm.functions.Function2;

import json.JsonUtils2;

import runtime.Composer;
import runtime.ComposerUtils;

import stdlib.Unit;

public final class SheetContentFn implements Function2 {
    public final boolean enabled;
    public final Function2 content;
    public final int flags;

    public SheetContentFn(boolean enabled, Function2 content, int flags) {
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;

        ((Integer) object2).intValue();

        int i = ComposerUtils.updateChangedFlags(flags | 1);

        JsonUtils2.render(enabled, content, composer, i);

        return Unit.INSTANCE;
    }
}
