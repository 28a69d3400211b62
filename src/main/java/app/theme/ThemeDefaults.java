/*
 * Shared theme defaults: a packed colour built at class load and the default scrim transform.
 */
package app.theme;

import app.colorspace.ColorSpaceSet;
import app.graphics.ColorExt;

public abstract class ThemeDefaults {
    public static final long DEFAULT_COLOR = ColorExt.color(0f, 0f, 0f, 0.3f, ColorSpaceSet.DEFAULT);
    public static final ColorTransform DEFAULT_SCRIM = ColorTransform.DEFAULT;
}
