/*
 * Shared layout constants: an all-zero packed padding, spacing values of 16 and 12, and a modifier
 * built from Modifier.Companion with 48 and 48.
 */
package app.ui3;

import modifiers.Modifier;
import modifiers.Modifier2;

public abstract class ComposeDefaults {
    public static final long NoContentPadding = layoutunits.LayoutValues.pack(0, 0, 0, 0);
    public static final float SmallSpacing = 16;
    public static final float MediumSpacing = 12;
    public static final Modifier2 DefaultModifier = androidx.compose.foundation.layout.b_2.a(Modifier.Companion, 48f, 48f);
}
