/*
 * One class serves four variants, tagged by kind 0 to 3. Each constructor stores different objects
 * in primary and secondary. The methods cast those fields and only work on the matching variant:
 * containsPoint needs kind 0, getCrossed kind 1, and adjust and updateSelection a TextFieldState
 * in secondary with a TextRange in primary. toString chooses its text by kind, and a mismatched
 * kind fails with ClassCastException.
 */
package app.callbacks;

import androidx.recyclerview.widget.j0_2;
import app.flow.ButtonClickCallback;
import app.flow.HandoffMode;
import app.flow.SelectionRule;
import app.flow.TextFieldState;
import app.holder.ObjectHolder;
import handles.HandleKind;
import input.InputSource;
import java.util.List;
import lookup.ReportLevelLookup;
import nullability.AnnotationNames;
import nullability.Jsr305Settings;
import nullability.ReportLevel;
import scrolling.ScrollState;
import textlayout.TextRange;

public final class SelectionState {

    // set by each constructor; selects the toString form
    public final int kind;
    /**
     * Left unset by the kind 2 constructor, yet read as a TextRange by adjust and updateSelection;
     * unlike secondary it is not final.
     */
    public Object primary;
    public final Object secondary;
    /**
     * Kind 1 stores the caller's flag. Kind 2 starts true, and updateSelection clears it, which
     * disables adjust. Kind 3 stores whether the settings are disabled or the default annotation
     * level is IGNORE.
     */
    public boolean isStartHandle;

    public SelectionState(InputSource inputSource, ObjectHolder objectHolder) {
        this.kind = 0;
        this.primary = inputSource;
        this.secondary = objectHolder;
    }

    public SelectionState(boolean isStartHandle, HandoffMode handoffMode, j0_2 info) {
        this.kind = 1;
        this.isStartHandle = isStartHandle;
        this.primary = handoffMode;
        this.secondary = info;
    }

    /**
     * Scans the record list linearly for the first record whose id matches under PointerId.same
     * and returns that record's pressed flag. An empty list or no match gives false.
     */
    public final boolean containsPoint(long pointerId) {
        Object obj;
        List list = (List) ((ObjectHolder) this.secondary).first;
        int size = list.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                obj = null;
                break;
            }
            obj = list.get(index);
            if (PointerId.same(((PointerRecord) obj).id, pointerId)) {
                break;
            }
            index++;
        }
        PointerRecord record = (PointerRecord) obj;
        if (record != null) {
            return record.pressed;
        }
        return false;
    }

    public final ButtonClickCallback getCrossed() {
        j0_2 info = (j0_2) this.secondary;
        // Compares b with c: 2 and 5 give NOT_CROSSED, 7 and 3 give CROSSED, and equal values give
        // COLLAPSED.
        int start = info.b;
        int end = info.c;
        if (start < end) {
            return ButtonClickCallback.NOT_CROSSED;
        }
        if (start > end) {
            return ButtonClickCallback.CROSSED;
        }
        return ButtonClickCallback.COLLAPSED;
    }

    /**
     * Restores the primary range into the text field only while isStartHandle is still true.
     */
    public final void adjust() {
        if (this.isStartHandle) {
            TextFieldState.restoreSelection((TextFieldState) this.secondary, (TextRange) this.primary);
        }
    }

    public final long updateSelection(ScrollState scrollState, long position, boolean isStart, SelectionRule rule) {
        Object obj = this.secondary;
        TextFieldState textFieldState = (TextFieldState) obj;
        // Both extra flags passed to computeSelection are fixed to false.
        long selection = TextFieldState.computeSelection(textFieldState, scrollState, position, isStart, false, rule, false);
        // Any result that differs from primary clears isStartHandle, and nothing in this class
        // sets it back, so every later adjust call does nothing.
        if (!TextRange.matches(selection, (TextRange) this.primary)) {
            this.isStartHandle = false;
        }
        // A collapsed range, for example start 4 and end 4, shows a Cursor handle; any other range
        // shows a Selection handle.
        textFieldState.setHandleKind(TextRange.isCollapsed(selection) ? HandleKind.Cursor : HandleKind.Selection);
        return selection;
    }

    public String toString() {
        switch (this.kind) {
            case 1:
                // Kinds 0 and 2 fall through to Object.toString.
                return "SingleSelectionLayout(isStartHandle=" + this.isStartHandle + ", crossed=" + getCrossed() + ", info=\n\t" + ((j0_2) this.secondary) + ')';
            case 3:
                return "JavaTypeEnhancementState(jsr305=" + ((Jsr305Settings) this.primary) + ", getReportLevelForAnnotation=" + ((ReportLevelLookup) this.secondary) + ')';
            default:
                return super.toString();
        }
    }

    public SelectionState(TextFieldState textFieldState) {
        this.kind = 2;
        this.secondary = textFieldState;
        this.isStartHandle = true;
    }

    public SelectionState(Jsr305Settings settings, ReportLevelLookup lookup) {
        this.kind = 3;
        this.primary = settings;
        this.secondary = lookup;
        // The lookup is consulted only when the settings are not disabled, because of the
        // short-circuit.
        this.isStartHandle = settings.disabled || lookup.invoke(AnnotationNames.DEFAULT) == ReportLevel.IGNORE;
    }
}
