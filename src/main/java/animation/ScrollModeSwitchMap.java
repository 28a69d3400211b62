/*
 * Builds, once when the class loads, an int table with one slot per ScrollMode constant; slot 1 is
 * set to 1 and the other slots stay 0.
 */
package animation;

/** Maps {@link ScrollMode} ordinals to switch cases. */
public abstract class ScrollModeSwitchMap {
    public static final int[] $SwitchMap$animation$ScrollMode;

    static {
        int[] table = new int[ScrollMode.values().length];
        try {
            ScrollMode mode = ScrollMode.Immediately;
            table[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$animation$ScrollMode = table;
    }
}
