/*
 * Animates a value as two independent scalar animations, one per dimension, and combines their
 * keyframes into one SplitDimensionKeyframes when asked.
 */
package app.animation.keyframes;

import keyframe.Keyframes;
import keyframe.SplitDimensionKeyframes;

import java.util.List;

/**
 * Implementation of {@link AnimatableValue} whose path value is split into two separately
 * animated dimensions.
 */
public final class SplitDimensionPathValue implements AnimatableValue {
    public final ScalarKeyframeAnimation xValue;
    public final ScalarKeyframeAnimation yValue;

    public SplitDimensionPathValue(ScalarKeyframeAnimation xValue, ScalarKeyframeAnimation yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public Keyframes createKeyframes() {
        // Builds new keyframes from both parts on every call; a null part throws
        // NullPointerException.
        return new SplitDimensionKeyframes(xValue.createKeyframes(), yValue.createKeyframes());
    }

    @Override
    public List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only when both dimensions are; a single animated dimension makes the whole value
        // animated.
        return xValue.isStatic() && yValue.isStatic();
    }
}
