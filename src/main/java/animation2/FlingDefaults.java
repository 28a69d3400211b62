package animation2;

public abstract class FlingDefaults {
    // Packed size with both halves set to Integer.MIN_VALUE; marks a size not measured yet.
    public static final long UNSPECIFIED;

    static {
        long unset = Integer.MIN_VALUE;
        // Height sits in the low 32 bits, masked against sign extension, and width in the high
        // bits, giving 0x8000000080000000.
        UNSPECIFIED = unset & 0xffffffffL | unset << 32;
    }

    public static ui.Modifier2 createFlingSpec() {
        long one = 1;
        app.dispatch.SpringAnimationSpec spring = app.dispatch.AnimationSpecFactory.springWithDefaults(0.0f, 400.0f,
                new geometry.PackedSize(one & 0xffffffffL | one << 32), 1);
        return draw.ModifierFactory.create(ui.ModifierCompanion.INSTANCE).chain(new SpringModifierElement(spring));
    }
}
