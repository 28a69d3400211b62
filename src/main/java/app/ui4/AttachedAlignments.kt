/*
 * Holds a pair of horizontal alignments in which the expanded value is copied from the minimized
 * one, so both are the start alignment; equality, hashing and the text form are built from those
 * fields.
 */
package app.ui4

import app.hashing.ObjectHashHelper
import app.ui.Alignments
import app.ui.HorizontalAlign

class AttachedAlignments {
    val minimizedAlignment: HorizontalAlign = Alignments.start
    val expandedAlignment: HorizontalAlign = minimizedAlignment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AttachedAlignments &&
            minimizedAlignment == other.minimizedAlignment &&
            expandedAlignment == other.expandedAlignment
    }

    override fun hashCode(): Int {
        // The hash starts from false's hash times 31, folds in the minimized alignment value, then
        // adds the expanded value's hash.
        val i = false.hashCode() * 31
        val alignment = minimizedAlignment
        val combined = ObjectHashHelper.hashFloat(alignment.alignment, i, 31)
        return expandedAlignment.alignment.hashCode() + combined
    }

    override fun toString(): String {
        val alignment = minimizedAlignment
        return "Attached(alwaysMinimize=false, minimizedAlignment=$alignment, expandedAlignment=$alignment)"
    }
}
