/*
 * Base Parcelable that wraps a parent superState, with EMPTY_STATE standing for an absent parent.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import f2.r_2;

public abstract class AbstractSavedState implements Parcelable {
    public static final ComposableSingletonLambda EMPTY_STATE = new ComposableSingletonLambda();
    public static final Parcelable.Creator<AbstractSavedState> CREATOR = new r_2(1);

    public final Parcelable superState;

    public final Parcelable getSuperState() {
        return this.superState;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A stored null is written as a null parcelable, which the Parcel constructor then reads
        // back as EMPTY_STATE.
        dest.writeParcelable(this.superState, flags);
    }

    public AbstractSavedState() {
        this.superState = null;
    }

    public AbstractSavedState(Parcelable superState) {
        // Null is refused, so a caller with no parent passes EMPTY_STATE, which is kept internally
        // as null.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    public AbstractSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // A null read back from the parcel is turned into EMPTY_STATE, so this path never stores
        // null.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }
}
