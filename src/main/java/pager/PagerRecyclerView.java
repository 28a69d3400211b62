/*
 * Ties touch and accessibility behaviour to the owning ViewPager2: touches are handled only while
 * its r flag is true, and accessibility events are filled from its d and t fields.
 */
package pager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * RecyclerView subclass used by ViewPager2 to contain pages.
 */
public final class PagerRecyclerView extends RecyclerView {
    public final ViewPager2 pager;

    public PagerRecyclerView(ViewPager2 pager, Context context) {
        super(context, null);
        this.pager = pager;
    }

    @Override
    public final CharSequence getAccessibilityClassName() {
        // The result is discarded; the call throws only if t is null.
        this.pager.t.getClass();
        return super.getAccessibilityClassName();
    }

    @Override public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // The from and to indexes are both d, and the class name is fixed whatever this view's
        // real class is.
        event.setFromIndex(this.pager.d);
        event.setToIndex(this.pager.d);
        event.setSource((ViewPager2) this.pager.t.d);
        event.setClassName("androidx.viewpager.widget.ViewPager");
    }

    @Override public final boolean onInterceptTouchEvent(MotionEvent event) {
        // With r false the superclass is never consulted, and the event is neither intercepted nor
        // consumed.
        return this.pager.r && super.onInterceptTouchEvent(event);
    }

    @Override public final boolean onTouchEvent(MotionEvent event) {
        if (this.pager.r && super.onTouchEvent(event)) return true;
        return false;
    }
}
