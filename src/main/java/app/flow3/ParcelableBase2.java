/*
 * A second empty abstract Parcelable base; subclasses supply all parceling methods.
 */
package app.flow3;

import android.os.Parcelable;

public abstract class ParcelableBase2 implements Parcelable {
}
