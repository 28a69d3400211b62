/*
 * Empty abstract base for Parcelable types that adds no members of its own.
 */
package model.base;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {}
