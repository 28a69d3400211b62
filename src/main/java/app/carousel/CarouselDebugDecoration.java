/*
 * Draws debug guide lines over a carousel RecyclerView after its items are drawn, one line per
 * entry in debugItems. Each pass resets the shared paint's width from a dimension resource and its
 * colour from a two-colour blend. It then reads the CarouselLayoutManager's LayoutState q to
 * choose where the line starts and ends. When I0() returns true the line runs vertically at x = 0,
 * otherwise horizontally at y = 0, and the LayoutState mode decides which offsets trim each end.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import app.colorutil.ColorBlending;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
     
     /**
      * Reused for every line; width and colour are overwritten during each draw, so the
      * constructor values hold only until the first onDrawOver.
      */
     public final Paint debugPaint = new Paint();
     public final List debugItems = Collections.unmodifiableList(new ArrayList());
     
     public CarouselDebugDecoration() {
          debugPaint.setStrokeWidth(5.0F);
          debugPaint.setColor(-65281);
     }
     
     @Override
     public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
          super.onDrawOver(canvas, recyclerView, state);
          
          float dimension = recyclerView.getResources().getDimension(R.dimen.debug_guideline_size);
          // getDimension returns pixels, so this replaces the constructor's 5 px width on every
          // draw.
          debugPaint.setStrokeWidth(dimension);
          List debugItems = this.debugItems;
          
          for (DebugItem debugItem : (List<DebugItem>) debugItems) {
               ThreadLocal colorBuffer = ColorBlending.BUFFER;
               
               // Blend magenta toward blue with a fraction of 0.
               float inverseFraction = 1.0F - 0.0F;
               // With fraction 0, inverseFraction is 1, so each channel equals the second colour's
               // channel and the casts give that colour back unchanged.
               float alpha = Color.alpha(-16776961) * 0.0F + Color.alpha(-65281) * inverseFraction;
               float red = Color.red(-16776961) * 0.0F + Color.red(-65281) * inverseFraction;
               float green = Color.green(-16776961) * 0.0F + Color.green(-65281) * inverseFraction;
               float blue = Color.blue(-16776961) * 0.0F + Color.blue(-65281) * inverseFraction;
               Paint paint = this.debugPaint;
               paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
               int start = 0;
               if (((CarouselLayoutManager) recyclerView.getLayoutManager()).I0()) {
                    LayoutState startState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                    // Mode 0 keeps start at 0; other modes start at K().
                    switch (startState.mode) {
                         case 0:
                              break;
                         default:
                              start = startState.layoutManager.K();
                              break;
                    }
                    LayoutState endState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                    int end;
                    // Other modes stop H() short of o_3, e.g. o_3 = 800 and H() = 40 end the line
                    // at 760.
                    switch (endState.mode) {
                         case 0:
                              end = endState.layoutManager.o_3;
                              break;
                         default: {
                              RecyclerView.LayoutManager manager = endState.layoutManager;
                              end = manager.o_3 - manager.H();
                              break;
                         }
                    }
                    canvas.drawLine(0.0F, (float) start, 0.0F, (float) end, paint);
               } else {
                    LayoutState startState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                    // In this branch mode 0 starts at I() and other modes start at 0.
                    switch (startState.mode) {
                         case 0:
                              start = startState.layoutManager.I();
                              break;
                         default:
                              break;
                    }
                    LayoutState endState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                    int end;
                    switch (endState.mode) {
                         case 0: {
                              RecyclerView.LayoutManager manager = endState.layoutManager;
                              // Mode 0 ends J() before n, e.g. n = 1080 and J() = 24 give 1056.
                              end = manager.n - manager.J();
                              break;
                         }
                         default:
                              end = endState.layoutManager.n;
                              break;
                    }
                    canvas.drawLine((float) start, 0.0F, (float) end, 0.0F, paint);
               }
          }
     }
}
