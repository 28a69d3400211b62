/*
 * Hands a keyframe list to its base class and records in kind2 which keyframe type createKeyframes
 * builds. The list constructor fixes kind2 at 1. It also aligns each path keyframe whose start and
 * end sample arrays differ in length by resampling both onto one shared set. The other constructor
 * takes kind2 from its caller without checking it.
 */
package app.animation.keyframes;

import app.dispatch.BaseAnnotationVisitor;

import keyframe.ColorKeyframes;
import keyframe.Keyframes;
import keyframe.PathKeyframes;
import keyframe.ScalarKeyframes;

import content.PathData;

import value.KeyframePair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Animatable value whose keyframe type is chosen by {@link #kind2}.
 */
public final class KeyframeAnimation extends BaseAnnotationVisitor {

    /**
     * Picks the branch in createKeyframes: 0 to 5 map to fixed types, and any other value takes
     * the default branch.
     */
    public final int kind2;

    public KeyframeAnimation(ArrayList keyframes) {
        super(keyframes, 3);
        kind2 = 1;

        // When start and end path data differ in size, resample both onto the sorted, de-duplicated union of their values.
        for (int i = 0; i < keyframes.size(); i++) {
            // Every entry must be a KeyframePair whose start and end values are PathData or null;
            // otherwise these casts throw ClassCastException.
            KeyframePair keyframe = (KeyframePair) keyframes.get(i);

            PathData startPathData = (PathData) keyframe.startValue;
            PathData endPathData = (PathData) keyframe.endValue;

            if (startPathData == null || endPathData == null ||
                    startPathData.values.length == endPathData.values.length) {
                continue;
            }

            int size = startPathData.values.length + endPathData.values.length;
            float[] mergedValues = new float[size];
            System.arraycopy(startPathData.values, 0, mergedValues, 0, startPathData.values.length);
            System.arraycopy(endPathData.values, 0, mergedValues, startPathData.values.length, endPathData.values.length);
            Arrays.sort(mergedValues);

            // NaN never compares equal, so the first sorted value is always kept, and sorting puts
            // duplicates side by side so each repeat is skipped. Example: start {0, 0.5, 1} and
            // end {0, 1} merge to {0, 0, 0.5, 1, 1}, which compacts to {0, 0.5, 1} with
            // targetIndex ending at 3.
            float placeholder = Float.NaN;
            int targetIndex = 0;
            for (int j = 0; j < mergedValues.length; j++) {
                float current = mergedValues[j];
                if (current != placeholder) {
                    mergedValues[targetIndex] = current;
                    placeholder = mergedValues[j];
                    targetIndex++;
                }
            }

            float[] resizedMergedValues = Arrays.copyOfRange(mergedValues, 0, targetIndex);
            keyframe = new KeyframePair(
                    startPathData.resample(resizedMergedValues),
                    endPathData.resample(resizedMergedValues)
            );

            // Replaces the entry in the caller's own list, so the change is visible wherever that
            // list is held.
            keyframes.set(i, keyframe);
        }
    }

    public KeyframeAnimation(List scalarKeyframeAnimations, int kind) {
        super(scalarKeyframeAnimations, 3);
        kind2 = kind;
    }

    @Override
    public final Keyframes createKeyframes() {
        return switch (kind2) {
            case 0 -> new ScalarKeyframes((List) data, 0);
            case 1 -> new PathKeyframes((List) data, 0);
            case 2 -> new ScalarKeyframes((List) data, 2);
            case 3 -> new PathKeyframes((List) data, 1);
            case 4 -> new PathKeyframes((List) data, 2);
            case 5 -> new ColorKeyframes((List) data);
            default -> new ScalarKeyframes((List) data, 3);
        };
    }
}
