package app.animation.keyframes;

import keyframe.Keyframes;

import java.util.List;

/**
 * A value that can be animated through keyframes.
 */
public interface AnimatableValue {
    /**
     * Creates the keyframes for this value.
     */
    Keyframes createKeyframes();

    /**
     * Implementations may throw UnsupportedOperationException when no single list exists.
     */
    List getKeyframes();

    boolean isStatic();
}
