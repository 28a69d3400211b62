/*
 * Contract for something that draws on a Canvas and reports its width, height, size and readiness.
 */
package imageloader;

import android.graphics.Canvas;

public interface Renderable {
    void draw(Canvas canvas);

    int getHeight();

    long getSize();

    int getWidth();

    boolean isReady();
}
