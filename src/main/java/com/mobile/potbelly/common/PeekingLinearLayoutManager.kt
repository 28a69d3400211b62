/*
 * A LinearLayoutManager that shrinks each child along the scrolling axis to peekRatio of the
 * manager's size minus its padding, so part of the next item stays in view. All three
 * layout-params factory methods pass their result through applyPeekLayoutSize. As a result, params
 * built from defaults, from XML attributes or from existing params are sized the same way.
 */
package com.mobile.potbelly.common

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PeekingLinearLayoutManager : LinearLayoutManager {

    @JvmOverloads
    constructor(
        context: Context, orientation: Int = VERTICAL, reverseLayout: Boolean = false,
    ) : super(context, orientation, reverseLayout)

    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int, defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Fixed ratio; e.g. a 1000 px wide horizontal manager with 20 px start and end padding gives
     * items (1000 - 40) * 0.9 = 864 px.
     */
    val peekRatio: Float = 0.9f

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return (super.generateDefaultLayoutParams().applyPeekLayoutSize())
    }

    override fun generateLayoutParams(
        c: Context,
        attrs: AttributeSet?,
    ): RecyclerView.LayoutParams {
        return (super.generateLayoutParams(c, attrs).applyPeekLayoutSize())
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return (super.generateLayoutParams(lp).applyPeekLayoutSize())
    }

    // Sizes each item to a fraction of the layout manager's usable space so the next item peeks in.
    private fun RecyclerView.LayoutParams.applyPeekLayoutSize(): RecyclerView.LayoutParams {
        // Only the main axis is changed; the cross-axis size from the params is left as it was.
        if (orientation == HORIZONTAL) {
            val start = paddingStart
            val end = paddingEnd

            // The qualified width is the manager's measured width at the moment the params are
            // generated; unqualified, it would be the params' own width.
            width = ((this@PeekingLinearLayoutManager.width - start - end) * peekRatio).toInt()
        } else if (orientation == VERTICAL) {
            height = ((this@PeekingLinearLayoutManager.height - paddingTop - paddingBottom) * peekRatio).toInt()
        }

        return this
    }
}
