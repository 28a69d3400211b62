/*
 * Holds a segment's text, secondary text, index and count. When invoked with a Composer and an
 * Integer, it forwards these values and both arguments to one of four label composables. The four
 * targets are the reorder item text and the labels of the plain, hollow and filled rounded
 * segmented buttons. classId, set by the constructor, picks the target, and invoke returns the
 * callee's result.
 */
package com.mobile.potbelly.compose.menu.reorder;

import com.mobile.potbelly.compose.ui.buttons.PotbellySegmentedButtonKt;
import com.mobile.potbelly.compose.ui.buttons.RoundedSingleSelectHollowSegmentedButtonKt;
import com.mobile.potbelly.compose.ui.buttons.RoundedSingleSelectSegmentedButtonKt;

import kotlin.jvm.functions.Function2;

import s1.Composer;

// Several composable lambdas share this class; classId selects which body runs.
public final class SegmentedButtonLambda implements Function2 {
    public final int classId;
    public final String text;
    public final int index;
    public final String secondaryText;
    public final int count;

    /**
     * Always builds the classId 0 variant; its parameter order (text, index, secondaryText, count)
     * differs from the five-argument overload.
     */
    public SegmentedButtonLambda(String text, int index, String secondaryText, int count) {
        classId = 0;
        this.text = text;
        this.index = index;
        this.secondaryText = secondaryText;
        this.count = count;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Every branch passes index, count, text, secondaryText in that order,
                    // whichever constructor stored them; the Integer is unboxed first, so a null
                    // second argument throws NullPointerException.
                    return ReorderItemKt.updateProductItemText(index, count, text, secondaryText, composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return PotbellySegmentedButtonKt.segmentedButtonLabel(index, count, text, secondaryText, composer, intValue);
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return RoundedSingleSelectHollowSegmentedButtonKt.segmentedButtonLabel(index, count, text, secondaryText, composer, intValue);
                }
            // Any classId other than 0, 1 or 2 reaches this branch.
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return RoundedSingleSelectSegmentedButtonKt.segmentedButtonLabel(index, count, text, secondaryText, composer, intValue);
                }
        }
    }

    /**
     * Takes text, secondaryText, index, count, classId, so the two Strings are adjacent here but
     * separated by index in the four-argument overload.
     */
    public SegmentedButtonLambda(String text, String secondaryText, int index, int count, int classId) {
        this.classId = classId;
        this.index = index;
        this.count = count;
        this.text = text;
        this.secondaryText = secondaryText;
    }
}
