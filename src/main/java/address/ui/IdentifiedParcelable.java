/*
 * Abstract base for Parcelable values that expose a string identifier through getId.
 */
package address.ui;

import android.os.Parcelable;

public abstract class IdentifiedParcelable implements Parcelable {
    public abstract String getId();
}
