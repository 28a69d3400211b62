/*
 * Captures every argument of one FormButton.content call so the composable can be replayed later
 * with a fresh composer.
 */
package app.compose;

import core.UnitValue;
import functions.Callback;
import runtime.ComposerHandle;
import runtime.ComposerUtils;
import ui.Modifier2;
import unit.Dimension;

import kotlin.jvm.functions.Function2;

public final class FormFieldLambda implements Function2 {
    public final Callback onClick;
    public final String text;
    public final Modifier2 modifier;
    public final FormButtonStyle style;
    public final FormButtonColors colors;
    public final Dimension size;
    public final float weight;
    public final boolean enabled;
    /**
     * Changed-flags mask from the original call; invoke sets its lowest bit before passing it
     * through ComposerUtils.updateChangedFlags.
     */
    public final int changed;

    public FormFieldLambda(Callback callback, String str, Modifier2 pVar, FormButtonStyle buttonStyle, FormButtonColors buttonColors, Dimension dimension, float f, boolean z, int i) {
        this.onClick = callback;
        this.text = str;
        this.modifier = pVar;
        this.style = buttonStyle;
        this.colors = buttonColors;
        this.size = dimension;
        this.weight = f;
        this.enabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
        FormButton.content(this.onClick, this.text, this.modifier, this.style, this.colors, this.size, this.weight, this.enabled, composer, flags);
        return UnitValue.VALUE;
    }
}
