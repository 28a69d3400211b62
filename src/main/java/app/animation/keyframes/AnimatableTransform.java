/*
 * Groups up to twelve optional animated parts of a transform into one content factory with a
 * mutable enabled flag: a path builder, a position value, and scalar or keyframe animations. The
 * constructor sets the parts once, and they are final. Only the public flag can change afterwards,
 * through setEnabled or by a direct write.
 */
package app.animation.keyframes;

import drawing.DrawingNode;

import content.ContentFactory;

import layer.ContentContext;

import composition.LayerOptions;
import composition.LottieComposition;

public final class AnimatableTransform implements ContentFactory {

    /**
     * Starts false for every instance; neither constructor sets it.
     */
    public boolean enabled = false;

    public final ShapeDataBuilder path;
    public final AnimatableValue position;
    public final KeyframeAnimation scale;
    public final ScalarKeyframeAnimation rotation;
    public final KeyframeAnimation skew;
    public final ScalarKeyframeAnimation skewAngle;
    public final ScalarKeyframeAnimation anchor;
    public final ScalarKeyframeAnimation opacity;
    public final ScalarKeyframeAnimation startOpacity;
    public final ScalarKeyframeAnimation endOpacity;
    public final ScalarKeyframeAnimation startRotation;
    public final ScalarKeyframeAnimation endRotation;

    /**
     * Leaves all twelve parts null, so code that reads a field of such an instance must handle
     * null.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null,null, null, null, null);
    }

    /**
     * Stores each argument as given, with no null check or copy, so any part may be null.
     */
    public AnimatableTransform(ShapeDataBuilder path,
                               AnimatableValue position,
                               KeyframeAnimation scale,
                               ScalarKeyframeAnimation rotation,
                               KeyframeAnimation skew,
                               ScalarKeyframeAnimation skewAngle,
                               ScalarKeyframeAnimation anchor,
                               ScalarKeyframeAnimation opacity,
                               ScalarKeyframeAnimation startOpacity,
                               ScalarKeyframeAnimation endOpacity,
                               ScalarKeyframeAnimation startRotation,
                               ScalarKeyframeAnimation endRotation)
    {
        this.path = path;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.anchor = anchor;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.startRotation = startRotation;
        this.endRotation = endRotation;
    }

    /**
     * Builds no drawing node for the transform and always returns null, so a caller that asks for
     * content must handle that.
     */
    @Override
    public final DrawingNode createContent(LottieComposition composition, LayerOptions layer, ContentContext contentContext) {
        return null;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
