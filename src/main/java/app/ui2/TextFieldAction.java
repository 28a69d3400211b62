/*
 * Replays an icon call with a stored image, label, modifier and color. Mode 0 calls
 * IconButtonScreen.icon and any other mode calls IconKt.icon, with identical arguments. Changed
 * flags come from the stored flags with bit 1 set, and extraFlags is passed through unchanged as
 * the last argument.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

import app.ui4.IconKt;
import base.Unit;
import modifier.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;
import vector.ImageAsset;

public final class TextFieldAction implements Function2 {

    public final int mode;
    /**
     * Holds the ImageAsset given as image, which is passed as the first icon argument.
     */
    public final ImageAsset colorScheme;
    public final String label;
    public final Modifier2 modifier;
    public final long color;
    public final int flags;
    public final int extraFlags;

    public TextFieldAction(ImageAsset image, String str, Modifier2 modifier2, long j, int i, int i2, int i3) {
        this.mode = i3;
        this.colorScheme = image;
        this.label = str;
        this.modifier = modifier2;
        this.color = j;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.mode) {
            case 0:
                {
                    // The next cast forces an Integer second argument, whose value is ignored.
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                    IconButtonScreen.icon(this.colorScheme, this.label, this.modifier, this.color, composer, changed, this.extraFlags);
                    break;
                }
            default:
                {
                    Composer composer2 = (Composer) o;
                    ((Integer) o1).getClass();
                    int changed2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                    IconKt.icon(this.colorScheme, this.label, this.modifier, this.color, composer2, changed2, this.extraFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
