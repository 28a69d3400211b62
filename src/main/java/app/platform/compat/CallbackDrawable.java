/*
 * Abstract Drawable that is also a Drawable.Callback and a DrawableHost, with a settable content
 * drawable.
 */
package app.platform.compat;

import android.graphics.drawable.Drawable;

public abstract class CallbackDrawable extends Drawable implements DrawableHost, Drawable.Callback {
    public abstract void setContentDrawable(Drawable contentDrawable);
}
