/*
 * Saved view state carrying a current item, a scroll offset and a nested Parcelable. writeToParcel
 * appends them after the superclass state as int, int, Parcelable. The Parcel constructor reads
 * them back in the same order, so the two must change together.
 */
package pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.SavedStateCreator;

public final class PagerSavedState extends View.BaseSavedState {
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.currentItem);
        out.writeInt(this.scrollOffset);
        out.writeParcelable(this.adapterState, flags);
    }

    public static final Creator<PagerSavedState> CREATOR = new SavedStateCreator(3);
    public Parcelable adapterState;
    public int currentItem;
    public int scrollOffset;

    public PagerSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.currentItem = in.readInt();
        this.scrollOffset = in.readInt();
        this.adapterState = in.readParcelable(loader);
    }

    /**
     * The fields start at 0, 0 and null until the caller sets them.
     */
    public PagerSavedState(Parcelable superState) {
        super(superState);
    }
}
