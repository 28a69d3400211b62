package animation2;

// Holds a state with the current packed size.
public final class SizeStateHolder implements SizeTracker {
    public final runtime.MutableStateHolder sizeState;

    public SizeStateHolder() {
        // Starts at packed size 0, with width and height both zero.
        this.sizeState = runtime.ComposerUtils.createState(new geometry.PackedSize(0L));
    }
}
