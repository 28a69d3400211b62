/*
 * Holds the enter and exit transitions, a scale wrapped in a float state holder, and a replaceable
 * spec provider.
 */
package animation2;

public final class TransitionConfig {
    public final SourceType enterTransition;
    public final ExitSourceType exitTransition;
    public final runtime.FloatStateHolder scaleAnimatable;
    public SpecProvider transitionSpec;

    public TransitionConfig(SourceType enterTransition, ExitSourceType exitTransition, float scale, SpecProvider p3) {
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.scaleAnimatable = new runtime.FloatStateHolder(scale);
        this.transitionSpec = p3;
    }

    // Bit 8 of defaultMask selects the default spec provider
    public TransitionConfig(SourceType enterTransition, ExitSourceType exitTransition, FixedSpecProvider facade, int defaultMask) {
        // Mask values with 8 set, such as 8 or 12, replace facade with a provider of
        // SpecDefaults.DEFAULT; the scale always starts at 0.
        this(enterTransition, exitTransition, 0.0f, (defaultMask & 8) != 0 ? new FixedSpecProvider(SpecDefaults.DEFAULT) : facade);
    }
}
