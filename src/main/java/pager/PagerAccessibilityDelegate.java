/*
 * Extends m1_2 around a ViewPager2. f reads the pager's n.b and then returns the superclass's
 * result unchanged, so a null n throws NullPointerException first.
 */
package pager;

import android.view.View;

import androidx.recyclerview.widget.c2_2;
import androidx.recyclerview.widget.m1_2;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerAccessibilityDelegate extends m1_2 {
    public final ViewPager2 pager;

    public PagerAccessibilityDelegate(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public final View f(c2_2 layoutManager) {
        Object ignored = this.pager.n.b;
        return super.f(layoutManager);
    }
}
