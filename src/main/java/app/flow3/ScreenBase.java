/*
 * Abstract Parcelable base whose subclasses each expose their current ScreenModel through
 * screenState.
 */
package app.flow3;

import android.os.Parcelable;

public abstract class ScreenBase implements Parcelable {

    public abstract ScreenModel screenState();
}
