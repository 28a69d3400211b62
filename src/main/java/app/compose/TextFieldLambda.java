/*
 * Captures the arguments of one IconLabel.content call so the label can be recomposed later with
 * the composer the runtime passes in.
 */
package app.compose;

import core.UnitValue;
import labels.IconLabel;
import runtime.ComposerHandle;
import runtime.ComposerUtils;
import ui.Modifier2;

import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final Integer iconRes;
    public final String text;
    public final long color;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    public TextFieldLambda(Integer num, String str, long j, Modifier2 pVar, boolean z, boolean z_2, int i, int i_2) {
        this.iconRes = num;
        this.text = str;
        this.color = j;
        this.modifier = pVar;
        this.enabled = z;
        this.selected = z_2;
        this.changed = i;
        this.defaults = i_2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
        // defaults goes after the computed flags, the order IconLabel.content takes.
        IconLabel.content(this.iconRes, this.text, this.color, this.modifier, this.enabled, this.selected, composer, flags, this.defaults);
        return UnitValue.VALUE;
    }
}
