/*
 * Keeps scalar keyframe data in its base class and always builds ScalarKeyframes in mode 1; the
 * kind given to the constructor goes only to the base class.
 */
package app.animation.keyframes;

import app.dispatch.BaseAnnotationVisitor;

import keyframe.ScalarKeyframes;

import java.util.List;

/**
 * Animatable value backed by {@link ScalarKeyframes}.
 */
public final class ScalarKeyframeAnimation extends BaseAnnotationVisitor {

    @Override
    public final ScalarKeyframes createKeyframes() {
        return new ScalarKeyframes((List) data, 1);
    }

    public ScalarKeyframeAnimation(Object value, int kind) {
        super(value, kind);
    }
}
