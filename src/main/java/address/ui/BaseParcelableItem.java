/*
 * Parcelable base whose subclasses must report an integer item type through getItemType.
 */
package address.ui;

import android.os.Parcelable;

public abstract class BaseParcelableItem implements Parcelable {
    public abstract int getItemType();
}
