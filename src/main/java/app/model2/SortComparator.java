/*
 * Comparator whose ordering depends on kind. Kinds 0, 2 and 3 pass both objects to a two-argument
 * function held in source and use its Number result as an int. Kind 1 orders buttons within a
 * toggle group. Any other kind compares by an array of key extractors in turn.
 */
package app.model2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import checkout.compose.ComposableLambdaDispatcher;

import app.dispatch.ComposeLambda;

import resources.StringResources;

public final class SortComparator implements Comparator {
    public final Object source;
    public final int kind;

    /**
     * source must be of the type that kind casts it to in compare, or compare throws
     * ClassCastException.
     */
    public SortComparator(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((Number) ((ComposeLambda) this.source).invoke(obj, obj2)).intValue();
            case 1: {
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.source;
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Buttons compare first by field o, then by pressed state, with false before true
                // each time, then by child index in the group. For example, two unpressed buttons
                // with equal o at indexes 2 and 0 give a positive result.
                int compareTo = Boolean.valueOf(materialButton.o).compareTo(Boolean.valueOf(materialButton2.o));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        compareTo = Integer.compare(materialButtonToggleGroup.indexOfChild(materialButton), materialButtonToggleGroup.indexOfChild(materialButton2));
                    }
                }
                return compareTo;
            }
            case 2:
                return ((Number) ((ComposableLambdaDispatcher) this.source).invoke(obj, obj2)).intValue();
            case 3:
                return ((Number) ((Function2) this.source).invoke(obj, obj2)).intValue();
            default:
                Function1[] function1Arr = (Function1[]) this.source;
                int i = 0;
                // Each extractor is applied to both objects, and the loop stops at the first
                // nonzero comparison, which is returned. If every key is equal, or the array is
                // empty, the result is 0.
                for (int i2 = 0; i2 < function1Arr.length && (i = StringResources.compareValues((Comparable) function1Arr[i2].invoke(obj), (Comparable) function1Arr[i2].invoke(obj2))) == 0; i2++) {
                }
                return i;
        }
    }
}
