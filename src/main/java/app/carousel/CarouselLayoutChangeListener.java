/*
 * Watches a view's layout changes and, when its size changes, posts a p_2 task built from the held
 * CarouselLayoutManager to run later on the view's queue.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import io.sentry.android.replay.p_2;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
     
     public final CarouselLayoutManager layoutManager;
     
     public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager) {
          this.layoutManager = carouselLayoutManager;
     }
     
     @Override
     public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          // Only width and height are compared, so a move that keeps the size posts nothing.
          if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
               return;
          }
          
          view.post(new p_2(layoutManager, 8));
     }
}
