/*
 * Value holder for five color longs: a background, its on-color, a success pair and a border.
 * Equality, hashing and text go through o2.t_2 and o.d0_2 helpers rather than raw long comparison.
 */
package app.compose;

public final class PrimaryButtonColors {
    public final long background;
    public final long border;
    public final long onBackground;
    public final long onSuccessBackground;
    public final long successBackground;

    /**
     * Parameters run background, onBackground, successBackground, onSuccessBackground, border,
     * which differs from the field declaration order. Positional callers must pass border last.
     */
    public PrimaryButtonColors(long background, long onBackground, long successBackground, long onSuccessBackground, long border) {
        this.background = background;
        this.onBackground = onBackground;
        this.successBackground = successBackground;
        this.onSuccessBackground = onSuccessBackground;
        this.border = border;
    }

    /**
     * Identity returns true early. Otherwise every field is compared with o2.t_2.c, stopping at
     * the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryButtonColors)) {
            return false;
        }
        PrimaryButtonColors primaryButtonColors = (PrimaryButtonColors) obj;
        if (!o2.t_2.c(this.background, primaryButtonColors.background)) {
            return false;
        }
        if (!o2.t_2.c(this.onBackground, primaryButtonColors.onBackground)) {
            return false;
        }
        if (!o2.t_2.c(this.successBackground, primaryButtonColors.successBackground)) {
            return false;
        }
        if (!o2.t_2.c(this.onSuccessBackground, primaryButtonColors.onSuccessBackground)) {
            return false;
        }
        if (!o2.t_2.c(this.border, primaryButtonColors.border)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from Long.hashCode(background) times 31 and folds in the three middle colors with
     * o.d0_2.g, then adds Long.hashCode(border). That hash xors the two 32-bit halves, so a border
     * of 0x100000001L contributes 0.
     */
    public final int hashCode() {
        int seed = o2.t_2.l;
        return Long.hashCode(this.border) + o.d0_2.g(o.d0_2.g(o.d0_2.g(Long.hashCode(this.background) * 31, 31, this.onBackground), 31, this.successBackground), 31, this.onSuccessBackground);
    }

    /**
     * Each color is first turned into text by o2.t_2.i. The five labelled parts are then written
     * in constructor order.
     */
    public final String toString() {
        String backgroundText = o2.t_2.i(this.background);
        String onBackgroundText = o2.t_2.i(this.onBackground);
        String successBackgroundText = o2.t_2.i(this.successBackground);
        String onSuccessBackgroundText = o2.t_2.i(this.onSuccessBackground);
        String borderText = o2.t_2.i(this.border);
        StringBuilder sb = new StringBuilder("PrimaryButtonColors(background=");
        sb.append(backgroundText);
        sb.append(", onBackground=");
        sb.append(onBackgroundText);
        sb.append(", successBackground=");
        o.d0_2.C(sb, successBackgroundText, ", onSuccessBackground=", onSuccessBackgroundText, ", border=");
        return a0.t0_2.s(sb, borderText, ")");
    }
}
