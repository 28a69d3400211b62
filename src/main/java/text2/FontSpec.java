/*
 * Describes a font by family, style and path. Its Typeface starts as null and is filled in later
 * through setTypeface.
 */
package text2;

import android.graphics.Typeface;

public final class FontSpec {
    public final String family;
    public final String path;
    public final String style;
    /**
     * The only mutable field. Nothing shown here reads it, and it stays null until setTypeface
     * runs.
     */
    public Typeface typeface;

    public FontSpec(String family, String style, String path) {
        this.family = family;
        this.style = style;
        this.path = path;
    }

    public final String getFamily() {
        return this.family;
    }

    public final String getStyle() {
        return this.style;
    }

    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
