/*
 * Holds a carousel layout manager together with a mode and a fixed orientation derived from it,
 * and gives the start offset for that mode.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutState {
    public int mode;
    public CarouselLayoutManager layoutManager;
    public final int orientation;
    
    public LayoutState(int orientation) {
        this.orientation = orientation;
    }

    public final int getStartOffset() {
        switch (mode) {
            case 0:
                return 0;
            default:
                return layoutManager.J0() ? layoutManager.n : 0;
        }
    }

    public LayoutState(CarouselLayoutManager carouselLayoutManager, int type) {
        // Type 1 maps to orientation 0 and every other type maps to 1.
        this(type == 1 ? 0 : 1);
        this.mode = type;
        this.layoutManager = carouselLayoutManager;
    }
}
