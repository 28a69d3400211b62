/*
 * Draws a tinted icon inside a composable lambda, fading the stored color to 0.6 alpha when
 * selected and using ColorUtils.DEFAULT_COLOR otherwise.
 */
package app.compose;

import androidx.compose.foundation.layout.FillElement;

import core.UnitValue;
import graphics.ColorUtils;
import icons.TintedIcon;
import painting.PainterLoader;
import runtime.ComposerHandle;
import runtime.DefaultComposer;

import kotlin.jvm.functions.Function2;

public final class FillLambda implements Function2 {
    public final int iconRes;
    public final boolean selected;
    public final long color;

    public FillLambda(int i, long j, boolean z) {
        this.iconRes = i;
        this.selected = z;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        // For example flags 2 (low bits 10) with a skipping composer jumps to the end, while flags
        // 3 or 0 always draw; the cast to DefaultComposer happens only when the low bits are 2.
        DefaultComposer composerImpl;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (DefaultComposer) composer).isSkipping()) {
            composerImpl.skipToEnd();
        } else {
            FillElement fill = androidx.compose.foundation.layout.b_2.c;
            TintedIcon.draw(PainterLoader.load(this.iconRes, composer, 0), null, fill, this.selected ? ColorUtils.withAlpha(0.6F, this.color) : ColorUtils.DEFAULT_COLOR, composer, 432, 0);
        }
        return UnitValue.VALUE;
    }
}
